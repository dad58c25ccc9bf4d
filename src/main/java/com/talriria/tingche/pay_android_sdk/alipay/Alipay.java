package com.talriria.tingche.pay_android_sdk.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.function.Consumer;

/**
 * Alipay wrapper. The Alipay SDK is not in this build, so no payment can be made: doPay answers,
 * on the main thread, that the order is unpaid (onError with ERROR_PAY). Only a test may make it
 * answer paid, through setPaidForTest; with a notice, the test also stands in for the payment
 * service telling the app's server of the paid order (the order string the app paid) before the
 * app hears of it.
 */
public class Alipay {
    /** The payment did not go through. */
    public static final int ERROR_PAY = 4000;
    private static boolean paidForTest;
    private static Consumer<String> noticeForTest;
    private final String orderInfo;
    private final AlipayResultCallBack callback;

    public Alipay(Context context, String orderInfo, AlipayResultCallBack callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @VisibleForTesting
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
        noticeForTest = null;
    }

    @VisibleForTesting
    public static void setPaidForTest(Consumer<String> notice) {
        paidForTest = true;
        noticeForTest = notice;
    }

    public void doPay() {
        boolean paid = paidForTest && orderInfo != null && !orderInfo.isEmpty();
        if (paid && noticeForTest != null) {
            noticeForTest.accept(orderInfo);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (paid) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_PAY);
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
