/*
 * A presenter for CourseView that adds nothing beyond what BasePresenter supplies.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.mvp.view.CourseView;

public class CoursePresenter extends BasePresenter<CourseView> {
}
