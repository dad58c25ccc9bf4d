/*
 * Ties the case video play view to the base presenter and adds no requests.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.CaseVideoPlayView;

public class CaseVideoPlayPresenter extends BasePresenter<CaseVideoPlayView> {
}
