/*
 * Handler that passes each message, together with a weakly held Context, to a listener. The weak
 * reference lets the context be collected even while messages are queued. Messages that arrive
 * after the context is gone, or while no listener is set, are dropped.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerHelper extends Handler{

    WeakReference<Context> contextRef;
    private OnHandlerMessageContext messageListener;

    public HandlerHelper(Context context){
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // contextRef is package-visible and may be nulled from outside, so it is checked before
        // get().
        final Context context = contextRef != null ? contextRef.get() : null;
        if (null == msg)
            return;
        if(null != context)
            if(null != messageListener){
                messageListener.onMessage(msg, context);
            }
    }


    public HandlerHelper(Context context, OnHandlerMessageContext listener){
        contextRef = new WeakReference<Context>(context);
        messageListener = listener;
    }

    /**
     * Can be swapped at any time; the next handled message goes to the new listener.
     */
    public void setHandleMessage(OnHandlerMessageContext listener){
        messageListener = listener;
    }

    public interface OnHandlerMessageContext{
        public void onMessage(Message msg, Context ctx);
    }
}
