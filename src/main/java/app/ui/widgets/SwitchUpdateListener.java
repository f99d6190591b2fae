package app.ui.widgets;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.BranelorSwitch;

/**
 * Update listener of the switch's toggle animation: mode 1 colours the secondary text, mode 2 the
 * primary text and mode 3 moves the divider (its horizontal bias).
 */
public final class SwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BranelorSwitch switchView;

    public final int mode;

    public SwitchUpdateListener(BranelorSwitch switchView, int mode) {
        this.mode = mode;
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 1: switchView.binding.secondaryText.setTextColor((Integer) animation.getAnimatedValue());
            break;
            case 2: switchView.binding.primaryText.setTextColor((Integer) animation.getAnimatedValue());
            break;
            default:
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) switchView.binding.divider.getLayoutParams();
                params.horizontalBias = (Float) animation.getAnimatedValue();
                switchView.binding.divider.setLayoutParams(params);
        }
    }
}
