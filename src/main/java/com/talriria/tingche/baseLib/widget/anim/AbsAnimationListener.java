package com.talriria.tingche.baseLib.widget.anim;

import android.animation.Animator;

/**
 * An AnimatorListener with empty bodies, so callers override only what they need.
 */
public abstract class AbsAnimationListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
