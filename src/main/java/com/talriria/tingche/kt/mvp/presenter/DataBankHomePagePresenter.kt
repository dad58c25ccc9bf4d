/*
 * Presenter for the data bank home page that only holds a DataManager, built on first use; it
 * sends no requests itself.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.mvp.view.DataBankHomePageView

class DataBankHomePagePresenter : BasePresenter<DataBankHomePageView>() {

    val mDataManager by lazy {
        DataManager(TcApplication.getContxt())
    }
}
