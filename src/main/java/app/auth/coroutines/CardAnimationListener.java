/*
 * Hides a card when an animation that was meant to hide it finishes; start, repeat and cancel do
 * nothing.
 */
package app.auth.coroutines;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardAnimationListener implements Animator.AnimatorListener {
    public final boolean visible;
    public final View card;

    public CardAnimationListener(MaterialCardView view, boolean visible) {
        this.visible = visible;
        this.card = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only the hiding case acts. GONE also takes the card out of layout, unlike INVISIBLE, and
        // a showing animation leaves visibility untouched.
        if (!visible) {
            card.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
