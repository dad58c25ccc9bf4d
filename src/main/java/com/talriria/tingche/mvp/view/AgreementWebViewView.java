/*
 * Marker view for the agreement web page; it adds nothing to BaseView.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface AgreementWebViewView extends BaseView {

}
