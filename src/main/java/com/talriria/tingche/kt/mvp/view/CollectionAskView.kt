/*
 * Delivers the collected questions as a FaqHomePageList, or an error message that may be null.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.FaqHomePageList

interface CollectionAskView :BaseView{
    fun collectionAskSuccess(t:FaqHomePageList)
    fun collectionAskError(msg:String?)
}
