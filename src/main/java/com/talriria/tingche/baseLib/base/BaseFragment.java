/*
 * Base fragment that inflates a shared frame with a loading/error overlay and optional title and
 * content ViewStubs, fills the stubs from subclass layout ids, binds views with ButterKnife and
 * attaches the presenter from createPresenter. The setup hooks run in onViewCreated. onLazyLoad
 * runs at most once, at whichever of onCreateView or setUserVisibleHint(true) comes second. Errors
 * reported through BaseView either replace the content with an error page or go to processError,
 * depending on dataLoaded. onDestroyView detaches the presenter and unbinds views, and the class
 * also handles the bad-token, kick-off and account-forbidden callbacks.
 */
package com.talriria.tingche.baseLib.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.ThreadUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.annotations.NotNull;

/**
 * The subclass must itself implement V, because the fragment is cast to V when the presenter is
 * attached.
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView, AnkoLogger {
    protected Unbinder unbinder;
    protected T mPresenter;
    protected View rootView;
    protected ImmersionBar mImmersionBar;
    /**
     * Defaults to true. enableLazyLoad(false) only stops onLazyLoad if it is called before the
     * load has fired.
     */
    private boolean lazyLoadEnabled = true;
    private boolean created;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView msgText;
    private Button reloadButton;
    private Intent launchIntent;
    private AnimationDrawable loadingAnim;
    /**
     * Only ever set to true, so a later setUserVisibleHint(false) does not reset it.
     */
    private boolean userVisible;
    /**
     * Never reset, not even in onDestroyView, so onLazyLoad fires once per fragment instance even
     * if its view is recreated.
     */
    private boolean lazyLoaded;
    protected ViewStub vsTitle;
    protected ViewStub vsContent;
    /**
     * Set by a page once its content has loaded, so later errors go to processError instead of
     * replacing the content with the error page.
     */
    protected boolean dataLoaded;
    private Disposable subscription;

    public BaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i(" ivan: " + this.getClass().getSimpleName());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        loadingLayout = rootView.findViewById(R.id.ll_loading_fragment_base);
        loadingImage = rootView.findViewById(R.id.iv_loading_fragment_base);
        msgText = rootView.findViewById(R.id.tv_msg_fragment_base);
        reloadButton = rootView.findViewById(R.id.btn_reload_fragment_base);
        vsTitle = rootView.findViewById(R.id.vs_title_fragment_base);
        vsContent = rootView.findViewById(R.id.vs_content_fragment_base);
        int layoutId = getLayoutId();
        // A zero title id removes the title stub from the root, which relies on fragment_base's
        // root being a ViewGroup. A zero content id just leaves the content stub uninflated.
        if (getTitleLayoutId() != 0) {
            vsTitle.setLayoutResource(getTitleLayoutId());
            vsTitle.inflate();
        } else {
            ((ViewGroup) rootView).removeView(vsTitle);
        }
        if (layoutId != 0) {
            vsContent.setLayoutResource(layoutId);
            vsContent.inflate();
        }
        // Binding comes after both stubs are inflated, so views declared in the subclass title and
        // content layouts exist when ButterKnife looks them up.
        unbinder = ButterKnife.bind(this, rootView);
        // createPresenter may return null; every use of mPresenter in this class is null-checked.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V)this);
        }
        // Handles the case where setUserVisibleHint(true) arrived before the view existed: the
        // load deferred there runs now.
        if (userVisible && !lazyLoaded && lazyLoadEnabled) {
            lazyLoaded = true;
            onLazyLoad();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
        }
        // Before onCreateView there is no view to load into, so only the visibility is recorded
        // and onCreateView runs the load later.
        if (rootView == null) {
            return;
        }
        if (!lazyLoaded && userVisible && lazyLoadEnabled) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }


    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract int getTitleLayoutId();

    /**
     * Empty by default; override it to fetch data only when the page first becomes visible.
     */
    protected void onLazyLoad() {
    }


    @Override
    public void showErrorMsg(String errorMsg) {
        // Until the page sets dataLoaded, the error replaces the content area with the error page
        // instead of going to processError.
        if (dataLoaded) {
            processError(errorMsg);
        } else {
            showLoadingError(errorMsg);
        }
    }

    protected abstract void processError(String errorMsg);

    protected abstract boolean showLoading();


    /**
     * 显示加载时的错误信息
     *
     * @param errorMsg
     */
    protected void showLoadingError(String errorMsg) {
        loadingLayout.setVisibility(View.VISIBLE);
        vsContent.setVisibility(View.GONE);
        loadingImage.setImageResource(R.drawable.loading_error);
        msgText.setText(errorMsg);
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(this::onReloadClick);
    }

    private void onReloadClick(View v) {
        onReload();
    }

    protected abstract void onReload();


    /**
     * 显示加载内容
     */
    protected void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        vsContent.setVisibility(View.GONE);
        reloadButton.setVisibility(View.GONE);
        msgText.setText("努力加载中...");
        loadingImage.setImageResource(R.drawable.loading_animlist);
        // The cast requires loading_animlist to be an animation-list drawable. The instance is
        // kept so hiddenLoadingAnim can stop it.
        loadingAnim = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnim.start();
    }

    /**
     * 显示加载时的错误信息
     *
     * @param errorMsg
     */
    protected void showLoadingError(String errorMsg, boolean showReloadBtn) {
        loadingLayout.setVisibility(View.VISIBLE);
        vsContent.setVisibility(View.GONE);
        loadingImage.setImageResource(R.drawable.loading_error);
        msgText.setText(errorMsg);
        if (!showReloadBtn) {
            reloadButton.setVisibility(View.GONE);
        } else {
            reloadButton.setVisibility(View.VISIBLE);
            NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    onReload();
                }
            };
            reloadButton.setOnClickListener(noDoubleClickListener);
        }
    }

    /**
     * Shows the loading state only when showLoading() is true. Otherwise it leaves the current
     * overlay and content visibility untouched.
     */
    protected void showOrHiddenLoadingAnim() {
        //加载框显示
        if (showLoading()) {
            loadingLayout.setVisibility(View.VISIBLE);
            vsContent.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            msgText.setText("努力加载中...");
            loadingImage.setImageResource(R.drawable.loading_animlist);
            loadingAnim = (AnimationDrawable) loadingImage.getDrawable();
            loadingAnim.start();
        }
    }

    /**
     * Undoes either loading method: hides the overlay, shows the content and stops loadingAnim if
     * one was started.
     */
    protected void hiddenLoadingAnim() {
        loadingLayout.setVisibility(View.GONE);
        vsContent.setVisibility(View.VISIBLE);
        if (loadingAnim != null) {
            loadingAnim.stop();
        }
    }

    /**
     * Makes the same visibility change as hiddenLoadingAnim but does not stop loadingAnim.
     */
    protected void hideLoadingView() {
        loadingLayout.setVisibility(View.GONE);
        vsContent.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    protected void startActivity(Class activityToBeLaunched) {
        launchIntent = new Intent(getContext(), activityToBeLaunched);
        startActivity(launchIntent);
    }


    /**
     * Nulling rootView makes setUserVisibleHint skip lazy loading until a new view is created.
     * detachView also clears the presenter's subscriptions.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView, so bound views and mPresenter are ready. The order is bar style,
     * then initView, initData and initEvent.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) initImmersionBar();
        initView();
        initData();
        initEvent();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initEvent();


    /**
     * The bar style belongs to the window, so it is applied again each time a hidden fragment is
     * shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null)
                mImmersionBar.init();
        }
    }

    @Override
    public void onDestroy() {
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        super.onDestroy();
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * False by default, so initImmersionBar runs only for subclasses that override this to return
     * true.
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    private static void showToastMessage(String message) {
        ToastHelper.getInstance().show(message);
    }

    /**
     * 显示Toast消息
     *
     * @param message
     */
    protected void showToast(String message) {
        // Goes through ThreadUtil.runOnUIThread; showErrorToast uses this same path.
        ThreadUtil.getInstance().runOnUIThread(() -> showToastMessage(message));
    }

    /**
     * Empty hook that subclasses override to react to a search string.
     */
    public void requestSearch(String content) {
    }

    /**
     * Only has an effect before onLazyLoad has fired; after that, lazyLoaded stays true and
     * nothing fires again.
     */
    protected void enableLazyLoad(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    @Override
    public void showErrorToast(String toast) {
        showToast(toast);
    }

    @Override
    public void showKickOff() {
        TcDialogUtil.showKickOff(getContext());
    }

    /**
     * Shows a non-cancellable dialog with the message and an icon. Cancel dismisses it and exits
     * the app through ActivityController; confirm dismisses it and dials the customer-service
     * number from the app config.
     */
    @Override
    public void showUserForbidden(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setContentView(R.layout.dialog_warmtip)
                .setText(R.id.tv_tip, msg).setText(R.id.tv_sure, "联系客服")
                .setText(R.id.tv_cancel, "取消").fullWidth().fullHeight().show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tipText = (TextView) dialog.getView(R.id.tv_tip);
        ImageUtils.setTextViewDrawable(getContext(), R.drawable.iv_user_forbidden, tipText, 2);
        dialog.setOnClickListener(R.id.tv_cancel, v -> onExitConfirm(dialog, v))
                .setOnClickListener(R.id.tv_sure, v -> onCallServiceConfirm(dialog, v));
    }

    @Override
    public void badToken() {
        // Delegates to AppFunctionHelper.exitLogin with the host activity.
        AppFunctionHelper.Companion.exitLogin(getActivity());
    }


    @NotNull
    @Override
    public String getLoggerTag() {
        return "Ivan";
    }

    private void onExitConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        ActivityController.getInstance().exitApp(getActivity());
    }

    private void onCallServiceConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        call(Api.getInstance().appConfig.getKefu_tel());
    }

    /**
     * Asks for CALL_PHONE at runtime, which ACTION_CALL needs because it places the call without
     * opening the dialer. If the permission is denied, only a toast is shown.
     */
    private void call(String phoneNumber) {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissons(Manifest.permission.CALL_PHONE)
                .onPermissonsAction(new PermissionHelper.PermissonAction() {
                    @Override
                    public void onAllGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }

                    @Override
                    public void denied(List<String> permissions) {
                        ToastHelper.getInstance().show("权限被拒绝");
                    }
                })
                .requestPermission();
    }
}
