/*
 * Binds the phone-binding view to BasePresenter without adding any behaviour of its own.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.BindingPhoneView;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneView> {
}
