/*
 * Ties the collection answer view to the base presenter and adds no requests.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.CollectionAnswerView;

public class CollectionAnswerPresenter extends BasePresenter<CollectionAnswerView> {
}
