/*
 * Presenter bound to AgreementWebViewView that adds nothing to BasePresenter.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.AgreementWebViewView;

public class AgreementWebViewPresenter extends BasePresenter<AgreementWebViewView> {
}
