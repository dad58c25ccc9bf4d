/*
 * Lets the user edit a profile introduction and save it through a presenter. The intro passed in
 * the launching intent prefills the text field. Typing marks the form as changed and turns the
 * save label orange and clickable, and only then does a save click send the trimmed text. On
 * success the single local user row is updated, an update broadcast goes out, and the new text
 * returns to the caller as the result before the screen closes; on failure the error message is
 * toasted.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.mvp.presenter.ModifyIntroPresenter;
import com.talriria.tingche.mvp.view.ModifyIntroView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.nio.charset.Charset;

public class ModifyIntroActivity
    extends BaseActivity<ModifyIntroView, ModifyIntroPresenter>
    implements ModifyIntroView {

  public static final int CODE_EDIT = 1;

  @BindView(R.id.common_toolbar)
  Toolbar mCommonToolbar;
  @BindView(R.id.common_toolbar_left_tv)
  TextView tvTitleLeft;
  @BindView(R.id.common_toolbar_title_tv)
  TextView mCommonToolbarTitleTv;
  @BindView(R.id.common_toolbar_right_tv)
  TextView mCommonToolbarRightTv;
  @BindView(R.id.et_content)
  AppCompatEditText mEtContent;
  @BindView(R.id.top_view) View mTopView;
  /**
   * Set on the first text change and never reset, so one edit arms the save action for the rest of
   * the screen's life.
   */
  private boolean hasChanged = false;

  @OnClick({R.id.common_toolbar_left_tv, R.id.common_toolbar_right_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.common_toolbar_left_tv:
        finish();
        break;
      case R.id.common_toolbar_right_tv:
        if (hasChanged)
          mPresenter.editIntroduce(new String(mEtContent.getText().toString().trim().getBytes(), Charset.forName("UTF-8")));
        break;
    }
  }

  @Override protected void initData() {
    if (getIntent() != null && getIntent().hasExtra("introduce")) {
      String  introduce = getIntent().getStringExtra("introduce");
      // When the launcher passes this placeholder text the field stays empty, so the placeholder
      // is never offered for editing or saved.
      if ("暂无简介".equals(introduce))
        return;
      mEtContent.setText(introduce);
      // Puts the cursor after the last character, for example at 12 for a 12-character intro.
      mEtContent.setSelection(mEtContent.getText().length());
    }
  }

  @Override protected void processError(String errMsg) {

  }

  @Override protected void initEvent() {
    mEtContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasChanged = true;
        // Reverses the unclickable grey state that initView sets up.
        mCommonToolbarRightTv.setClickable(true);
        mCommonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override protected void onReload() {

  }

  @Override protected void initView() {
    mCommonToolbarTitleTv.setText("编辑简介");
    mCommonToolbarRightTv.setVisibility(View.VISIBLE);
    mCommonToolbarRightTv.setText("保存");
    mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
    mCommonToolbarRightTv.setClickable(false);
    tvTitleLeft.setText("取消");
    mCommonToolbar.setNavigationIcon(null);
  }

  @Override protected boolean isShowLoading() {
    return false;
  }

  @Override protected ModifyIntroPresenter createPresenter() {
    return new ModifyIntroPresenter();
  }

  @Override public void modifySuccess(IsShowScoreDialogBean bean) {
    showToast("修改成功！");
    String introduce = mEtContent.getText().toString().trim();
    // querySingle yields one row, or null when the table is empty; in the null case only the local
    // update is skipped, and the broadcast and result still happen.
    UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
    if (userInfo != null) {
      userInfo.setIntroduction(introduce);
      userInfo.update();
    }
    sendBroadcast(new Intent("UPDATE_USER_INFO"));
    Intent intent = new Intent();
    intent.putExtra("INTRO", introduce);
    // IS_GIVE carries the flag from the server bean back to the caller alongside the new text.
    intent.putExtra("IS_GIVE", bean.getIs_give());
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void modifyFailed(int errCode, String errMsg) {
    showToast(errMsg);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_modify_intro;
  }

  @Override protected int getTitleLayoutId() {
    return R.layout.common_toolbar_no_scroll_white;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar
        .statusBarView(mTopView)
        .init();
    ImmersionBar.with(mActivity)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }
}
