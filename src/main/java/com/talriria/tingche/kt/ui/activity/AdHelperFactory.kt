/*
 * Acts as a () -> AdHelper function that builds a new AdHelper on every invoke call.
 */
package com.talriria.tingche.kt.ui.activity

import com.talriria.tingche.ad.AdHelper

object AdHelperFactory : Function0<AdHelper> {
    override fun invoke() = AdHelper()

}
