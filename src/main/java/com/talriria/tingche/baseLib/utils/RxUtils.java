/*
 * RxJava 2 helpers. createData wraps one value in an Observable that emits it and then completes.
 * The transformers are meant for compose(): one pair starts subscription on io threads and
 * delivers results on the Android main thread, one keeps both ends on the main thread, and the
 * last does io-to-main for Flowable.
 */
package com.talriria.tingche.baseLib.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtils {

    /**
     * Emits the value and completes; if either call throws, the error goes to onError instead of
     * escaping.
     */
    private static void emitValue(Object okResponse, ObservableEmitter emit) throws Exception {
        try {
            emit.onNext(okResponse);
            emit.onComplete();
        } catch (Exception e) {
            emit.onError(e);
        }
    }


    /**
     * The value is captured once and emitted again for each new subscriber.
     */
    public static <T> Observable<T> createData(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emit) throws Exception {
                emitValue(data, emit);
            }
        });
    }

    public static <T> ObservableTransformer<T, T> ioToMainSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return applyIoToMain(observable);
            }
        };
    }

    /**
     * subscribeOn picks where upstream work starts, and observeOn moves every downstream callback
     * to the main thread.
     */
    private static ObservableSource applyIoToMain(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> mainToMainSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return applyMainToMain(observable);
            }
        };
    }

    /**
     * observeOn on the main thread posts each item to the main looper, so callbacks run later even
     * when emission is already on the main thread.
     */
    private static ObservableSource applyMainToMain(Observable observable) {
        return observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * compose优化
     */

    public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {    //compose简化线程
        // Flowable counterpart of ioToMainSchedulerHelper, with the same thread choice; here
        // observeOn also buffers items under backpressure.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> observable) {
                return applyFlowableIoToMain(observable);
            }
        };
    }

    private static Publisher applyFlowableIoToMain(Flowable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
