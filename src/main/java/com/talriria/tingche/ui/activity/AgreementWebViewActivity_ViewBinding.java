/*
 * Fills the activity's view fields by looking up each id under a root view, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup goes through ButterKnife's required-view helpers, which fail if the id is absent or,
 * for typed fields, of the wrong class. The target reference doubles as the bound/unbound marker.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.AgreementWebView;

public class AgreementWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private AgreementWebViewActivity target;

    @UiThread
    public AgreementWebViewActivity_ViewBinding(AgreementWebViewActivity target) {
        // The decor view holds the whole window, so ids from both the content layout and the
        // toolbar layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementWebViewActivity_ViewBinding(AgreementWebViewActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view is missing or has
        // the wrong type.
        target.webActAgreementWebview = Utils.findRequiredViewAsType(source, R.id.web_act_agreement_webview, "field 'webActAgreementWebview'", AgreementWebView.class);
        target.btnAgreeActAgreementWebview = Utils.findRequiredViewAsType(source, R.id.btn_agree_act_agreement_webview, "field 'btnAgreeActAgreementWebview'", Button.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementWebViewActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it holds no views after unbinding.
        target.webActAgreementWebview = null;
        target.btnAgreeActAgreementWebview = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbarRightIv = null;
        target.commonToolbar = null;
        target.commonToolbarView = null;
    }
}
