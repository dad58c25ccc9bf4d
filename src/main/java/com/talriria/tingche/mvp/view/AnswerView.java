/*
 * Marker view for the answer screen, adding nothing to BaseView.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface AnswerView extends BaseView {

}
