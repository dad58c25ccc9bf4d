/*
 * Builds, but does not start, one ObjectAnimator that runs scale X, scale Y and rotation keyframes
 * together on the view. The caller starts it and can attach listeners, such as an
 * AbsAnimationListener.
 */
package com.talriria.tingche.baseLib.widget.anim;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ShakeAnimation {

    /**
     * The view shrinks to scaleSmall, swells to scaleLarge while it rocks by ±shakeDegrees, and
     * comes back to its size and angle, all in duration ms.
     */
    public static Animator shake(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, scaleFrames(scaleSmall, scaleLarge));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, scaleFrames(scaleSmall, scaleLarge));
        Keyframe[] rotation = new Keyframe[11];
        for (int i = 0; i <= 10; i++) {
            // Eleven frames at tenths of the time. The first and last are 0, odd indices are
            // negative and even ones positive. With 10 degrees the angles are 0, -10, 10, -10, ...
            // and -10 at 0.9, then 0 at 1.0.
            float degrees = i == 0 || i == 10 ? 0 : (i % 2 == 0 ? shakeDegrees : -shakeDegrees);
            rotation[i] = Keyframe.ofFloat(i / 10f, degrees);
        }
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, rotation);
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(duration);
    }

    private static Keyframe[] scaleFrames(float small, float large) {
        // The size is 1 at the start, scaleSmall from 10% to 20%, scaleLarge from 30% to 90%, and
        // 1 again at the end, so the rocking happens mostly while the view is enlarged.
        return new Keyframe[]{Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1f, small), Keyframe.ofFloat(0.2f, small),
                Keyframe.ofFloat(0.3f, large), Keyframe.ofFloat(0.9f, large), Keyframe.ofFloat(1f, 1f)};
    }
}
