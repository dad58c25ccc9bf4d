/*
 * Presenter bound to LoginView, with no behavior beyond what BasePresenter supplies.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
}
