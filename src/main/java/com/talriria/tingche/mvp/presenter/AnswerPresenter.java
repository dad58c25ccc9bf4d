/*
 * Presenter bound to AnswerView that adds nothing beyond BasePresenter.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.AnswerView;

public class AnswerPresenter extends BasePresenter<AnswerView> {
}
