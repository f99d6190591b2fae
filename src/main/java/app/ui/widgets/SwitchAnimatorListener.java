/*
 * Animator listener that toggles a BranelorSwitch's enabled state around an animation, with
 * behaviour chosen by mode. Mode 1 disables at start; modes 0 and 2 re-enable at end. Any other
 * mode flips switchedOn, disables the view and reports the new state at start. Cancel and repeat
 * do nothing.
 */
package app.ui.widgets;

import android.animation.Animator;

import com.branelor.core.ui.customviews.BranelorSwitch;

public final class SwitchAnimatorListener implements Animator.AnimatorListener {
    public final BranelorSwitch switchView;

    public final int mode;

    public SwitchAnimatorListener(BranelorSwitch switchView, int mode) {
        this.mode = mode;
        this.switchView = switchView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0: break;
            case 1: switchView.setEnabled(false);
            break;
            case 2:
            break;
            // XOR with true toggles the flag, so onStateChanged receives the value after the
            // toggle.
            default: switchView.switchedOn ^= true;
            switchView.setEnabled(false);
            switchView.onStateChanged.invoke(switchView.switchedOn);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0: switchView.setEnabled(true);
            break;
            case 2:
            switchView.setEnabled(true);
            break;
            default:
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
