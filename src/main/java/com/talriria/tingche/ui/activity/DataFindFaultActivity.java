/*
 * Shows a form for reporting an error in one data item: the user picks one of four fault
 * categories, types a description and taps the toolbar's right-hand "提交" text to submit. initView
 * reads the item id from the "id" intent extra and preselects the title category. onViewClicked
 * keeps faultType and the single checked box in step. The submit handler checks the trimmed text
 * and passes id, type and content to the presenter. The view callbacks then show a toast and
 * either close the screen or leave it open so the user can try again.
 */
package com.talriria.tingche.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.mvp.presenter.databank.DataFindFaultPresenter;
import com.talriria.tingche.mvp.view.dababank.DataFindFaultView;

/**
 * 资料纠错
 */
public class DataFindFaultActivity extends BaseActivity<DataFindFaultView, DataFindFaultPresenter>
        implements DataFindFaultView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ctv_fault_title)
    CheckedTextView mCtvFaultTitle;
    @BindView(R.id.tv_fault_title)
    AppCompatTextView mTvFaultTitle;
    @BindView(R.id.ctv_fault_content)
    CheckedTextView mCtvFaultContent;
    @BindView(R.id.tv_fault_content)
    AppCompatTextView mTvFaultContent;
    @BindView(R.id.ctv_fault_icon)
    CheckedTextView mCtvFaultIcon;
    @BindView(R.id.tv_fault_icon)
    AppCompatTextView mTvFaultIcon;
    @BindView(R.id.ctv_fault_other)
    CheckedTextView mCtvFaultOther;
    @BindView(R.id.tv_fault_other)
    AppCompatTextView mTvFaultOther;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;

    private String dataId;
    /**
     * The default of 1 matches the title box that initView checks, so the visible selection and
     * the submitted type agree before any tap; change both together.
     */
    private int faultType = 1;//1:标题 2:内容 3:图标 4:其他

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_find_fault;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("资料纠错");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClicked
        );
        mCommonToolbarRightTv.setText("提交");
        mCommonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);

        // Keeps the UI consistent with faultType's initial value of 1 when the user submits
        // without touching any category.
        mCtvFaultTitle.setChecked(true);

        // Null when the launching intent carries no "id" extra; the value is passed to
        // submitDataFault as it is.
        dataId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        // The submit logic lives in NoDoubleClickListener's onViewClick rather than a plain
        // onClick.
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Trimming makes whitespace-only input such as "   " become "" before the
                // emptiness check, so it is rejected with the toast and no request is made.
                String content = mEtContent.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    showToast("您还未输入问题描述...");
                    return;
                }
                mPresenter.submitDataFault(dataId, faultType, content);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onReload() {

    }

    /**
     * Acts like a radio group. clearFaultChecks sets every box to false first, so the toggle below
     * always ends at true. For example, tapping the already checked title box clears it, re-checks
     * it and leaves faultType at 1.
     */
    @OnClick({R.id.ctv_fault_title, R.id.ctv_fault_content, R.id.ctv_fault_icon, R.id.ctv_fault_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_fault_title:
                clearFaultChecks();
                mCtvFaultTitle.setChecked(!mCtvFaultTitle.isChecked());
                faultType = 1;
                break;
            case R.id.ctv_fault_content:
                clearFaultChecks();
                mCtvFaultContent.setChecked(!mCtvFaultContent.isChecked());
                faultType = 2;
                break;
            case R.id.ctv_fault_icon:
                clearFaultChecks();
                mCtvFaultIcon.setChecked(!mCtvFaultIcon.isChecked());
                faultType = 3;
                break;
            case R.id.ctv_fault_other:
                clearFaultChecks();
                mCtvFaultOther.setChecked(!mCtvFaultOther.isChecked());
                faultType = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Must run before the toggle in onViewClicked; without it several boxes could show as checked
     * while faultType holds only the last one.
     */
    private void clearFaultChecks() {
        mCtvFaultTitle.setChecked(false);
        mCtvFaultContent.setChecked(false);
        mCtvFaultIcon.setChecked(false);
        mCtvFaultOther.setChecked(false);
    }

    /**
     * Closes the screen only on success, so the typed description is lost only after it has been
     * accepted.
     */
    @Override
    public void onSubmitDataFaultSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onSubmitDataFaultFault(int errorCode, String msg) {
        showToast(msg);
    }

    @Override
    protected DataFindFaultPresenter createPresenter() {
        return new DataFindFaultPresenter();
    }

    @Override
    protected void processError(String error) {

    }

}
