/*
 * Takes all its behavior from the JPush JCommonService base class, with nothing overridden.
 */
package com.talriria.tingche.service

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
