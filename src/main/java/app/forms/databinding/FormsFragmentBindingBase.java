package app.forms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.forms.ui.FormsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the section forms screen binding: the views of forms_fragment and the model variable.
 */
public abstract class FormsFragmentBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    /**
     * The status message button inside the overlay; the fragment fades it in and out.
     */
    public final MaterialButton overlayContent;

    public final ConstraintLayout clFormsFragmentContainer;

    /**
     * The status message frame laid over the form.
     */
    public final FrameLayout overlay;

    public final CoordinatorLayout formsCoordinator;

    public final TextView introTitleView;

    public final TextView formNameView;

    public final TextView introTextView;

    protected FormsViewModel viewModel;

    public FormsFragmentBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, MaterialButton overlayContent, ConstraintLayout clFormsFragmentContainer, FrameLayout overlay, CoordinatorLayout formsCoordinator, TextView introTitleView, TextView formNameView, TextView introTextView) {
        // One observable slot: the view model's filteredResults.
        super(bindingComponent, root, 1);
        this.appBarLayout = appBarLayout;
        this.overlayContent = overlayContent;
        this.clFormsFragmentContainer = clFormsFragmentContainer;
        this.overlay = overlay;
        this.formsCoordinator = formsCoordinator;
        this.introTitleView = introTitleView;
        this.formNameView = formNameView;
        this.introTextView = introTextView;
    }

    public FormsViewModel getModel() {
        return viewModel;
    }

    public abstract void setModel(FormsViewModel model);
}
