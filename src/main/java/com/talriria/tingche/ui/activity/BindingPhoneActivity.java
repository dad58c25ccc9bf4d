/*
 * Shows the phone-binding screen with a toolbar back arrow and a phone/area field that opens
 * ChooseAreaActivity. Leaving the screen always goes through a confirmation dialog. The toolbar
 * arrow and the system back key both end in onBackPressed, which shows the dialog instead of
 * closing. Cancel only dismisses the dialog, while confirm calls the inherited onBackPressed,
 * which leaves the screen.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.mvp.presenter.BindingPhonePresenter;
import com.talriria.tingche.mvp.view.BindingPhoneView;

public class BindingPhoneActivity extends BaseActivity<BindingPhoneView, BindingPhonePresenter>
        implements BindingPhoneView {

    @BindView(R.id.tv_phone_activity_binding_phone)
    TextView tvPhoneFragmentBindingPhone;
    @BindView(R.id.et_phone_activity_binding_phone)
    EditText etPhoneFragmentBindingPhone;
    @BindView(R.id.et_code_activity_binding_phone)
    EditText etCodeFragmentBindingPhone;
    @BindView(R.id.tv_send_activity_binding_phone)
    TextView tvSendFragmentBindingPhone;
    @BindView(R.id.ll_code_activity_binding_phone)
    LinearLayout llCodeFragmentBindingPhone;
    @BindView(R.id.btn_login_activity_login)
    Button btnLoginFragmentLogin;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.top_view)
    View topView;

    public static BindingPhoneActivity newInstance() {
        return new BindingPhoneActivity();
    }

    @Override
    protected void initEvent() {
        // Sends the arrow through onBackPressed, so it asks for the same confirmation as the back
        // key.
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        tvPhoneFragmentBindingPhone.setOnClickListener(this::openChooseArea);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        // Dark status bar icons, with the status bar drawn behind topView.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    // Asks for confirmation before leaving the screen.
    @Override
    public void onBackPressed() {
        // Every back press shows the exit dialog layout through the helper returned for this
        // activity.
        DialogHelper helper = DialogHelper.getInstance(this)
                .showDialog(R.layout.dialog_exit_login);
        // Cancel closes only the dialog and keeps the user on this screen, while confirm goes on
        // to onExitConfirmed.
        helper.setOnClickListener(R.id.tv_cancel_dialog_exit_login,
                        view -> dismissExitDialog(helper, view))
                .setOnClickListener(R.id.tv_sure_dialog_exit_login, this::onExitConfirmed);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The icon is set here and its click listener in initEvent; without the icon there is
        // nothing to tap.
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    @Override
    protected void processError(String message) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openChooseArea(View view) {
        startActivity(ChooseAreaActivity.class);
    }

    /**
     * The view parameter is unused and exists only to fit the click listener signature.
     */
    private static void dismissExitDialog(DialogHelper helper, View view) {
        helper.dismissDialog();
    }

    /**
     * This calls super, because calling this class's onBackPressed would open the dialog again
     * instead of leaving.
     */
    private void onExitConfirmed(View view) {
        super.onBackPressed();
    }
}
