package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;

import domain.School;

/**
 * item is a plain field, so assigning it sets no dirty bit. Only setViewModel, through the Impl,
 * sets one (0x4).
 */
public abstract class SchoolsMenuItemBinding extends ViewDataBinding {
    public final TextView titleView;

    public School item;
    public SchoolsMenuViewModel viewModel;
    public final AppCompatImageView favoriteButton;
    public final ImageView avatarView;

    public SchoolsMenuItemBinding(Object _bindingComponent, View _root, TextView titleView,
                                  AppCompatImageView favoriteButton, ImageView avatarView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.favoriteButton = favoriteButton;
        this.avatarView = avatarView;
    }

    public abstract void setViewModel(SchoolsMenuViewModel viewModel);
}
