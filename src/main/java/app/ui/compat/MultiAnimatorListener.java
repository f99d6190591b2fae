/*
 * A single AnimatorListenerAdapter whose start, end and cancel behaviour is chosen by mode, so
 * target and payload are cast to different types in each mode. Mode 0 forwards start, end and
 * cancel to the callback together with the payload view. Mode 1 acts only when the animation ends.
 * Mode 2 sets the overlay at start and clears it at end. Every mode other than 0 and 1 clears the
 * overlay on end.
 */
package app.ui.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import reveal.CircularRevealView;

// Mode 0 forwards to a ViewAnimationCallback, mode 1 finishes a reveal animation,
// other modes set or clear the circular reveal overlay drawable.
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is mode, extra, target, payload, not the order of the fields.
     */
    public MultiAnimatorListener(int mode, Object extra, Object target, Object payload) {
        this.mode = mode;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    public final Object extra;

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                ((ViewAnimationCallback) this.target).onAnimationCancel((View) this.payload);
                break;
            default:
                // Every mode except 0 falls through to the adapter's empty handler, so an overlay
                // set in mode 2 is not cleared on cancel.
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                ((ViewAnimationCallback) this.target).onAnimationEnd((View) this.payload);
                break;
            case 1:
                ((RevealAnimationHolder) this.target).animator.setProgress(1.0f);
                RevealHelper.hide((View) this.payload);
                break;
            default:
                ((CircularRevealView) this.target).setCircularRevealOverlayDrawable(null);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                ((ViewAnimationCallback) this.target).onAnimationStart((View) this.payload);
                break;
            case 2:
                ((CircularRevealView) this.target).setCircularRevealOverlayDrawable((Drawable) this.payload);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

}
