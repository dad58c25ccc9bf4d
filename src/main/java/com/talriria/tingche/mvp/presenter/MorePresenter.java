/*
 * Presenter bound to MoreView, with no behavior beyond what BasePresenter supplies.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.MoreView;

public class MorePresenter extends BasePresenter<MoreView> {
}
