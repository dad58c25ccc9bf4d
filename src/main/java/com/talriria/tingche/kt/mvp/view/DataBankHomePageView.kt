/*
 * Marker view for the data bank home page, adding nothing to BaseView.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView

interface DataBankHomePageView : BaseView
