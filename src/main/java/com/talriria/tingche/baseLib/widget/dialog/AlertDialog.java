/*
 * Builds and shows a dialog whose content is a layout inflated from a resource id. Builder creates
 * the dialog in its constructor. Text, colour, visibility and listener calls look their view up in
 * the inflated layout, so setContentView must come first; until then, or for an absent id, they do
 * nothing. Size, gravity, animation and cancelable are only stored until show(). show() applies
 * them to the dialog and its window and returns the dialog, whose setText and setOnClickListener
 * still work afterwards.
 */
package com.talriria.tingche.baseLib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talriria.tingche.R;

/**
 * The app's dialog over a layout of its own, built with Builder: the layout, its texts, colours,
 * visibilities and click listeners, then the window's size and place, and show.
 */
public class AlertDialog extends Dialog {
    /**
     * Set by Builder.setContentView; while it is null every lookup returns null.
     */
    private View contentView;

    /**
     * Private: dialogs are made only through Builder, which passes the theme.
     */
    private AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A view of the dialog's layout, null if it has none with that id.
     */
    public <T extends View> T getView(int viewId) {
        // T is fixed by the caller's target type, so an id whose view is of another type throws
        // ClassCastException where the result is assigned, as in setText with an id that is not a
        // TextView.
        return contentView == null ? null : contentView.findViewById(viewId);
    }

    public AlertDialog setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    public AlertDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    /**
     * Wraps Dialog.setOnDismissListener, which returns nothing, so that it can sit in a chain of
     * calls.
     */
    public AlertDialog setMyOnDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public static class Builder {
        private final AlertDialog dialog;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        /**
         * 0 means no window animation is set; only fromBottom(true) changes it.
         */
        private int animations;
        private boolean cancelable = true;

        public Builder(Context context) {
            this(context, R.style.custom_dialog);
        }

        public Builder(Context context, int themeResId) {
            dialog = new AlertDialog(context, themeResId);
        }

        public Builder setContentView(int layoutId) {
            // A null root drops the layout_width and layout_height of the layout's root view, so
            // the dialog's size comes from the Builder's width and height. A second call replaces
            // the layout and loses what was set on the first one.
            view = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null);
            dialog.contentView = view;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            dialog.setText(viewId, text);
            return this;
        }

        public Builder setTextColor(int viewId, int color) {
            TextView textView = dialog.getView(viewId);
            if (textView != null) textView.setTextColor(color);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            dialog.setOnClickListener(viewId, listener);
            return this;
        }

        public Builder setViewVisibility(int viewId, int visibility) {
            View v = dialog.getView(viewId);
            if (v != null) v.setVisibility(visibility);
            return this;
        }

        public Builder fullWidth() {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder fullHeight() {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * At the bottom of the screen, sliding in and out when animated.
         */
        public Builder fromBottom(boolean animated) {
            gravity = Gravity.BOTTOM;
            // fromBottom(false) keeps any animation set by an earlier call.
            if (animated) animations = R.style.BottomDialog_Animation;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Fractions of the screen's width and height; 0 keeps the layout's own size.
         */
        public Builder setWidthAndHeightPercent(float widthPercent, float heightPercent) {
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // Example: a screen 1080 pixels wide and widthPercent 0.8 give 864. A negative
            // fraction also falls back to WRAP_CONTENT.
            width = widthPercent > 0 ? (int) (dm.widthPixels * widthPercent) : ViewGroup.LayoutParams.WRAP_CONTENT;
            height = heightPercent > 0 ? (int) (dm.heightPixels * heightPercent) : ViewGroup.LayoutParams.WRAP_CONTENT;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog show() {
            if (view != null) dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            // The animation is set before show() so that the entering animation already uses it.
            if (window != null && animations != 0) window.setWindowAnimations(animations);
            dialog.show();
            if (window != null) {
                // Gravity and size are applied to the window after show(). Each call of show() on
                // this Builder applies them again and returns the same dialog.
                window.setGravity(gravity);
                window.setLayout(width, height);
            }
            return dialog;
        }
    }
}
