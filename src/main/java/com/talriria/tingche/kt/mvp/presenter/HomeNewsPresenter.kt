/*
 * Declares a presenter bound to HomeNewsView that adds no members of its own.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.mvp.view.HomeNewsView

class HomeNewsPresenter : BasePresenter<HomeNewsView>() {
}
