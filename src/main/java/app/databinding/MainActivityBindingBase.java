/*
 * Holds the views of the main activity layout, together with its MainActivityViewModel, for a
 * subclass binding; it only stores the references it is given and has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.main.activity.MainActivityViewModel;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.BadgeView;
import com.google.android.material.button.MaterialButton;

public abstract class MainActivityBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public MainActivityViewModel viewModel;
    public final BranelorSwitch toggleSwitch;
    public final ImageView iconView;
    public final ImageView avatarView;
    public final BadgeView badgeView;
    public final FrameLayout contentFrame;
    public final MaterialButton actionButton;
    public final AppCompatTextView labelView;

    public MainActivityBindingBase(Object _bindingComponent, View root, BranelorSwitch toggleSwitch, ConstraintLayout rootLayout, FrameLayout contentFrame, ImageView iconView, ImageView avatarView, MaterialButton actionButton, BadgeView badgeView, AppCompatTextView labelView) {
        // 3 is the local field count given to ViewDataBinding, so bindings built on this class can
        // observe up to three sources, with ids 0 to 2.
        super(_bindingComponent, root, 3);
        this.toggleSwitch = toggleSwitch;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.badgeView = badgeView;
        this.labelView = labelView;
    }
}
