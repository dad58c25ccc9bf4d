/*
 * Keeps one shared helper that shows at most one dialog at a time and lets callers fill in that
 * dialog's views through chained calls. Each show method first dismisses any current dialog,
 * builds a new AlertDialog with a style, shows it, sets the content view, and sizes the window
 * from the screen width times a fraction. The setters find views through a cache tied to the
 * current content view, so they only work after a show method has run, because contentView is null
 * before that. Every method returns the shared instance, and each getInstance call swaps in the
 * caller's context.
 */
package com.talriria.tingche.baseLib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talriria.tingche.R;
import com.talriria.tingche.utils.ImageLoader;

public class DialogHelper {
	/**
	 * One helper for the whole process, so a new show call from any screen replaces the dialog
	 * another screen opened.
	 */
	private static DialogHelper instance = null;
	/**
	 * Overwritten on every getInstance call, so inflation, styling and screen measurement in later
	 * show calls use the most recent caller's context.
	 */
	private Context context;
	private AlertDialog dialog;
	private View contentView;
	/**
	 * Maps view ids to views found in the current contentView; dismissDialog clears it so views
	 * from an old layout are never returned for a new dialog.
	 */
	private final SparseArray<View> viewCache = new SparseArray<View>();

	/**
	 * The result is cast unchecked to whatever type the caller assigns it to, so a wrong type
	 * fails with ClassCastException at the call site. A miss stores null, which reads back as
	 * null, so an id not found is searched again on the next call.
	 */
	private <T extends View> T getCachedView(int id) {
		View v = viewCache.get(id);
		if (v == null) {
			v = contentView.findViewById(id);
			viewCache.put(id, v);
		}
		return (T) v;
	}

	private DialogHelper(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked creation keyed on the class lock: only the first caller's context builds the
	 * object, and the context is then replaced below on every call.
	 */
	public static DialogHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DialogHelper.class) {
				if (instance == null) {
					instance = new DialogHelper(context);
				}
			}
		}
		instance.context = context;

		return instance;
	}

	/**
	 * Acts only when a dialog exists and resets dialog, contentView and the cache together so the
	 * next show starts clean; any exception from the dialog calls is swallowed, so every show
	 * method can call this first without a guard.
	 */
	public DialogHelper dismissDialog() {
		try {
			if (null != dialog) {
				dialog.dismiss();
				dialog.cancel();
				dialog = null;
				contentView = null;
				viewCache.clear();
			}
		} catch (Exception e) {
			// nothing
		}
		return instance;
	}

	public DialogHelper setImgView(int id, String url) {
		ImageView imageView = getCachedView(id);
		ImageLoader.loadHeadPic(context, url, imageView);
		return instance;
	}

	/**
	 * Height = (int)(screenWidth * percent) * wh[1] / wh[0], in integer math. Example: width 1080,
	 * percent 0.8 gives 864; wh {16, 9} gives 864 * 9 / 16 = 486. wh needs two entries with wh[0]
	 * non-zero, and the view must already have layout params.
	 */
	public DialogHelper setLayoutParams(int id, float percent, int[] wh) {
		View view = getCachedView(id);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = ((int) (ScreenHelper.getScreenWidth(context) * percent) * wh[1]) / wh[0];
		view.setLayoutParams(params);

		return instance;
	}

	public DialogHelper setOnClickListener(int id, View.OnClickListener listener) {
		View view = getCachedView(id);
		view.setOnClickListener(listener);
		return instance;
	}

	public DialogHelper setText(int id, String text) {
		TextView textView = getCachedView(id);
		textView.setText(text);
		return instance;
	}

	public DialogHelper setText(int id, CharSequence text) {
		TextView textView = getCachedView(id);
		textView.setText(text);
		return instance;
	}

	public DialogHelper setTextColor(int id, int color) {
		TextView textView = getCachedView(id);
		textView.setTextColor(color);
		return instance;
	}

	/**
	 * The drawable is placed at the right of the text at its intrinsic size; the text colour is
	 * set in the same call.
	 */
	public DialogHelper setTextDrawable(int id, int color, int imageId, int padding) {
		Drawable srcUp = context.getResources().getDrawable(imageId);
		TextView textView = getCachedView(id);
		textView.setTextColor(color);
		textView.setCompoundDrawablesWithIntrinsicBounds(null, null, srcUp, null);
		textView.setCompoundDrawablePadding(padding);
		return instance;
	}

	public DialogHelper setTextGravity(int id, int gravity) {
		TextView textView = getCachedView(id);
		textView.setGravity(gravity);
		return instance;
	}

	/**
	 * AlertDialog builds its own layout when first shown, so the content view is set after show()
	 * to replace it. Width is screenWidth * percent, and y, converted from dp to px, lifts the
	 * window off the bottom edge under BOTTOM gravity. setLayout reapplies that width and keeps
	 * the current height.
	 */
	public DialogHelper showBottomDialog(int layoutId, float percent, float dp) {
		dismissDialog();
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialog);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.width = (int) (ScreenHelper.getScreenWidth(context) * percent);

		layoutParams.y = ScreenHelper.dp2px(context, dp);
		dialogWindow.setAttributes(layoutParams);

		dialogWindow.setLayout(layoutParams.width, layoutParams.height);
		return instance;
	}

	/**
	 * Same as the two-argument form with the back key able to cancel.
	 */
	public DialogHelper showDialog(int layoutId) {
		showDialog(layoutId, true);
		return instance;
	}

	/**
	 * The EditText passed to the builder is replaced when setContentView runs after show(). Here
	 * the window type and full screen width are set before the dialog is shown.
	 */
	public DialogHelper showDialog2(int layoutId) {
		dismissDialog();
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.custom_dialog);
		builder.setCancelable(true);
		EditText et = new EditText(context);

		builder.setView(et);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = ScreenHelper.getScreenWidth(context);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.show();
		dialog.setContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		return instance;
	}

	/**
	 * Wraps a caller-built view instead of inflating one. When fillScreen is true, height equals
	 * width, giving a square window: width 1080 with percent 0.8 gives 864 x 864. Otherwise the
	 * current height is kept.
	 */
	public DialogHelper showDialog(View view, float percent, boolean fillScreen) {
		dismissDialog();
		contentView = view;
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.custom_dialog);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int) (ScreenHelper.getScreenWidth(context) * percent);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.getWindow().setLayout(layoutParams.width, fillScreen ? layoutParams.width : layoutParams.height);
		return instance;
	}

	public DialogHelper showDialog(View view, float percent) {
		showDialog(view, percent, false);
		return instance;
	}

	/**
	 * Uses 0.8 of the screen width as the base; for example width 1080 and wh {4, 3} gives 864 * 3
	 * / 4 = 648.
	 */
	public DialogHelper setLayoutParams(int id, int[] wh) {
		setLayoutParams(id, 0.8f, wh);
		return instance;
	}

	/**
	 * cancelable2 decides only whether the back key cancels; touching outside never does. Width is
	 * set to the full screen width before show().
	 */
	public DialogHelper showDialog(int layoutId, boolean cancelable2) {
		dismissDialog();

		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.custom_dialog);
		builder.setCancelable(cancelable2);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = ScreenHelper.getScreenWidth(context);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.show();
		dialog.setContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		return instance;
	}

	/**
	 * The parameter shadows the field, so this.contentView is needed to store the caller's view
	 * for the cached setters.
	 */
	public DialogHelper showBottomDialog(View contentView, float percent, float dp) {
		dismissDialog();
		this.contentView = contentView;
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialog);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setContentView(this.contentView);
		dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int) (ScreenHelper.getScreenWidth(context) * percent);
		layoutParams.y = ScreenHelper.dp2px(context, dp);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.getWindow().setLayout(layoutParams.width, layoutParams.height);
		return instance;
	}

	/**
	 * Like the View-based showDialog, but inflates the layout and applies the caller's gravity
	 * before the size is set.
	 */
	public DialogHelper showDialog(int layoutId, float percent, boolean fillScreen, int gravity) {
		dismissDialog();
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.custom_dialog);
		builder.setCancelable(true);
		EditText et = new EditText(context);
		builder.setView(et);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int) (ScreenHelper.getScreenWidth(context) * percent);
		dialog.getWindow().setGravity(gravity);
		dialog.getWindow().setAttributes(layoutParams);
		dialog.getWindow().setLayout(layoutParams.width, fillScreen ? layoutParams.width : layoutParams.height);
		return instance;
	}

	/**
	 * Same as the three-argument bottom dialog with no vertical offset, so the window sits on the
	 * bottom edge.
	 */
	public DialogHelper showBottomDialog(int layoutId, float percent) {
		dismissDialog();

		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialog);
		builder.setCancelable(true);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		dialog.setContentView(contentView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setWindowAnimations(R.style.BottomDialog_Animation);

		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = (int) (ScreenHelper.getScreenWidth(context) * percent);
		window.setAttributes(layoutParams);

		window.setLayout(layoutParams.width, layoutParams.height);
		return instance;
	}


	public DialogHelper showDialog(int layoutId, float percent, int gravity) {
		showDialog(layoutId, percent, false, gravity);
		return instance;
	}

	/**
	 * Goes through the cache, so it shares the rule that a dialog must be showing.
	 */
	public <T extends View> T findViewById(int id) {
		return getCachedView(id);
	}

	/**
	 * Bypasses the cache and searches contentView on every call.
	 */
	public View getView(int id) {
		return contentView.findViewById(id);
	}

	/**
	 * Same height rule on a base of half the screen width: width 1080 and wh {1, 1} gives 540.
	 */
	public DialogHelper setLayoutParamsExc2(int id, int[] wh) {
		setLayoutParams(id, 0.5f, wh);
		return instance;
	}

}
