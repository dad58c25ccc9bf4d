/*
 * Reads a cached BadgeNum from shared preferences as JSON and draws number badges on views with
 * QBadgeView. Reading the cache swallows any failure and returns null. Both badge setters bind the
 * badge to the view, pin it to the top-end corner and hide it when the count is not positive.
 */
package com.talriria.tingche.kt.utils

import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.http.bean.BadgeNum
import q.rorbin.badgeview.QBadgeView

class BadgeNumUtil {
    companion object {

        /**
         * Returns null when the stored string is empty or parsing throws, so callers must handle a
         * missing cache.
         */
        fun getCacheBadge(): BadgeNum? {
            try {
                val cacheBadgeStr =
                    SharedHelper.getString(TcApplication.getContxt(), "SP_BADGE_NUM")
                if (StringUtil.isNotEmpty(cacheBadgeStr)) {
                    return Gson().fromJson<BadgeNum>(cacheBadgeStr, BadgeNum::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun setBadgeNum(num: Int, target: View, qBadgeView: QBadgeView) {
            qBadgeView.bindTarget(target)
                .setBadgeNumber(num)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(1F, 1F, true);
            // Hides without animation for zero or negative counts so no empty badge is left on the
            // view.
            if (num <= 0) {
                qBadgeView.hide(false)
            }
        }
        /**
         * Same steps as the overload above, but the caller supplies the x and y gravity offsets
         * instead of the fixed 1 and 1.
         */
        fun setBadgeNum(num: Int, target: View, qBadgeView: QBadgeView,x:Float,y:Float) {
            qBadgeView.bindTarget(target)
                .setBadgeNumber(num)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(x, y, true);
            if (num <= 0) {
                qBadgeView.hide(false)
            }
        }
    }
}
