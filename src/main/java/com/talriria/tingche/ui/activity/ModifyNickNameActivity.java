/*
 * Lets the user edit a nickname and save it through a presenter. The intent's nickname prefills
 * the field, any text change marks the form as changed and colours the save label orange, and a
 * save click sends the trimmed text only after such a change. The delete icon empties the field.
 * On success a non-empty name is written to the single local user row, broadcast and returned to
 * the caller before the screen closes, while failures are toasted.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.mvp.presenter.ModifyNickNamePresenter;
import com.talriria.tingche.mvp.view.ModifyNickNameView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ModifyNickNameActivity extends BaseActivity<ModifyNickNameView, ModifyNickNamePresenter>
    implements ModifyNickNameView {

  public static final int CODE_EDIT = 1;

  @BindView(R.id.common_toolbar)
  Toolbar mCommonToolbar;
  @BindView(R.id.common_toolbar_left_tv)
  TextView mCommonToolbarLeftTv;
  @BindView(R.id.common_toolbar_title_tv)
  TextView mCommonToolbarTitleTv;
  @BindView(R.id.common_toolbar_right_tv)
  TextView mCommonToolbarRightTv;
  @BindView(R.id.et_nickname)
  AppCompatEditText mEtNickname;
  @BindView(R.id.iv_del_activity_modify_nick_name) ImageView ivDelNickName;
  @BindView(R.id.top_view) View mTopView;

  /**
   * Becomes true on the first text change, including the one caused by the delete icon, and is
   * never reset.
   */
  private boolean hasChanged = false;

  @OnClick({R.id.common_toolbar_left_tv, R.id.common_toolbar_right_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.common_toolbar_left_tv:
        finish();
        break;
      case R.id.common_toolbar_right_tv:
        // Save clicks before any edit do nothing; the label stays clickable throughout.
        if (hasChanged)
          mPresenter.editNickName(mEtNickname.getText().toString().trim());

        break;
    }
  }

  @Override protected void initData() {
    if (getIntent() != null && getIntent().hasExtra("nick_name")) {
      mEtNickname.setText(getIntent().getStringExtra("nick_name"));
      mEtNickname.setSelection(mEtNickname.getText().length());
    }
  }

  @Override protected void initView() {

  }

  @Override protected void processError(String errMsg) {

  }

  @Override protected void initEvent() {
    mEtNickname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasChanged = true;
        mCommonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    ivDelNickName.setOnClickListener(this::clearNickName);
  }

  @Override protected void onReload() {

  }

  @Override protected boolean isShowLoading() {
    return false;
  }

  @Override protected ModifyNickNamePresenter createPresenter() {
    return new ModifyNickNamePresenter();
  }

  /**
   * The success toast shows before the name is checked. If the trimmed name is empty, a second
   * toast follows and the method returns without touching the local row, broadcasting or closing
   * the screen.
   */
  @Override public void modifySuccess(Object o) {
    showToast("修改成功！");
    String nickName = mEtNickname.getText().toString().trim();
    if (TextUtils.isEmpty(nickName)) {
      showToast("您还未输入昵称");
      return;
    }
    // querySingle returns one row or null; with no row, only the local write is skipped.
    UserInfo userInfo = SQLite.select().from(UserInfo.class).querySingle();
    if (userInfo != null) {
      userInfo.setNickname(nickName);
      userInfo.update();
    }
    sendBroadcast(new Intent("UPDATE_USER_INFO"));
    Intent intent = new Intent();
    intent.putExtra("NICKNAME", nickName);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void modifyFailed(int errCode, String errMsg) {
    showToast(errMsg);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_modify_nick_name;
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
    // The toolbar labels are set here rather than in initView, which is empty, so they depend on
    // the base class calling initImmersionBar.
    mCommonToolbarTitleTv.setText("编辑昵称");
    mCommonToolbarRightTv.setVisibility(View.VISIBLE);
    mCommonToolbarRightTv.setText("保存");
    mCommonToolbarLeftTv.setText("取消");
    mCommonToolbarRightTv.setSelected(false);
    mCommonToolbar.setNavigationIcon(null);
  }

  private void clearNickName(View view) {
    // Setting empty text fires onTextChanged, so clearing also counts as a change and a later save
    // click sends an empty string.
    mEtNickname.setText("");
  }
}
