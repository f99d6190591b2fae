package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

import domain.School;

public abstract class SchoolsMenuCheckItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView titleView;
    public final ImageView avatarView;
    public final MaterialCheckBox checkBox;

    public SchoolsMenuViewModel viewModel;
    public School item;

    static {
        // DEFAULT_VALUE is set once, in the static initializer, to 0.
        DEFAULT_VALUE = 0;
    }

    public SchoolsMenuCheckItemBinding(Object _bindingComponent, View _root, MaterialCheckBox checkBox,
                                       TextView titleView, ImageView avatarView) {
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.avatarView = avatarView;
    }
}
