/*
 * Binds a CombinedFeed to the live-feed card and launches a fetch for its feed when the card is
 * tapped. setVariable stores the profile or the view model and sets bit 1, and invalidateAll sets
 * bit 4. executeBindings clears both bits, writes author and content as content descriptions when
 * either is set, and attaches the click listener only for bit 4. onClick uses the profile and view
 * model current at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;
import com.google.android.material.textview.MaterialTextView;

import feed.CombinedFeed;
import app.home.feed.FetchValsaLinContinuation;

import app.progress.BindingClickListener;
import com.branelor.palmsc.R;
import coroutines.CoroutineLauncher;
import callback.BindableComponent;

public final class ProfileCardBindingImpl extends ProfileCardBinding implements BindableComponent {
    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public ProfileCardBindingImpl(View view) {
        // Three slots with no extra id map: 0 the root layout, 1 the avatar image, 2 the title
        // view.
        this(view, r(view, 3, null, null));
    }

    // The views are mapped once and handed to the superclass
    private ProfileCardBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 1, this);
        n();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof CombinedFeed) {
            this.profile = (CombinedFeed) variable;
        } else if (variable instanceof HomeViewModel) {
            this.viewModel = (HomeViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int viewModelId) {
        CombinedFeed valsaLin = this.profile;
        HomeViewModel viewModel = this.viewModel;
        // Both values are required; the profile's feedId, a Long that may be null, goes to
        // FetchValsaLinContinuation in the view model's viewModelScope.
        if ((viewModel != null ? 1 : 0) != 0 && (valsaLin == null ? 0 : 1) != 0) {
            Long feedId = valsaLin.feedId;
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchValsaLinContinuation(viewModel, feedId, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long _lFlagsLocal;
        synchronized (this) {
            _lFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CombinedFeed valsaLin = this.profile;

        long lFlagsLocal = _lFlagsLocal & 5;
        String author;
        String content;
        // A missing profile leaves both strings null, which clears the content descriptions on the
        // next write.
        if (lFlagsLocal != 0 && valsaLin != null) {
            author = valsaLin.author;
            content = valsaLin.content;
        } else {
            author = null;
            content = null;
        }

        // Bit 4 comes from invalidateAll or the constructor's -1, never from setVariable, so a new
        // profile alone does not re-attach the listener.
        if ((_lFlagsLocal & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if (lFlagsLocal != 0) {
            // Only content descriptions are written: author on the avatar and content on the title
            // view; no text or image is set here.
            if (r_2.Q >= 4) {
                this.avatarView.setContentDescription(author);
                this.titleView.setContentDescription(content);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing still falls in mask 5, so a full invalidation
            // refreshes the descriptions and the listener together.
            this.dirtyFlags = 4;
        }
        D();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int field) {
        return false;
    }
}
