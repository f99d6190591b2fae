/*
 * Static wrapper that sets an update listener on a ViewPropertyAnimator. It returns the same
 * animator, so further calls can be chained.
 */
package app.ui.compat;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class ViewPropertyAnimatorUpdater {
    public static ViewPropertyAnimator withUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        return animator.setUpdateListener(listener);
    }
}
