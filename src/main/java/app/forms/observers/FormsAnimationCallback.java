/*
 * When an animated vector drawable finishes, starts watching the forms view model's error
 * LiveData, handing the fragment, the drawable and this callback to a FormsStatusObserver.
 */
package app.forms.observers;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.branelor.media.forms.ui.FormsFragment;

public final class FormsAnimationCallback extends Animatable2.AnimationCallback {
    public final FormsFragment fragment;
    public final AnimatedVectorDrawable drawable;
    public final FormsAnimationCallback self = this;

    public FormsAnimationCallback(FormsFragment fragment, AnimatedVectorDrawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    /**
     * Uses the drawable given to the constructor, not the argument, and ties the observer to the
     * fragment's view lifecycle owner, so LiveData stops delivering to it once that view is
     * destroyed.
     */
    @Override
    public final void onAnimationEnd(Drawable drawable) {
        int stable = FormsFragment.stable;
        FormsFragment fragment = this.fragment;
        MutableLiveData error = fragment.getViewModel().error;
        error.observe(fragment.getViewLifecycleOwner(), new FormsStatusObserver(error, this.drawable, fragment, this));
    }
}
