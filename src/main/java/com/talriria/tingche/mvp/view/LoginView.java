/*
 * Declares no methods; implementers satisfy only BaseView.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface LoginView extends BaseView {
}
