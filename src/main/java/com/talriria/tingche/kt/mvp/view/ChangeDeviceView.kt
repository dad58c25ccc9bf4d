/*
 * Callbacks reporting a device change: an untyped result on success, a code and message on
 * failure.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView

interface ChangeDeviceView : BaseView {
    fun onChangeUUIDResult(result: Any)

    fun onChangeUUIDFailure(code: Int, msg: String)
}
