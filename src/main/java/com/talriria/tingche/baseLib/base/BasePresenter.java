/*
 * Keeps the attached view only through a WeakReference and collects subscriptions in a
 * CompositeDisposable created on the first addSubscribe. detachView drops the view and clears that
 * composite, disposing each subscription.
 */
package com.talriria.tingche.baseLib.base;

import com.talriria.tingche.baseLib.http.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {
    protected Reference<V> mViewRef;
    protected int mRefreshState;
    private CompositeDisposable disposables;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    protected void addSubscribe(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if(disposables != null){
            disposables.clear();
        }
    }

    protected V getView() {
        // Returns null before attachView, after detachView or once the view is collected, so
        // callers must check.
        return mViewRef == null ? null : mViewRef.get();
    }

}
