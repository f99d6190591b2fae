package app.login.ui;

import android.view.View;

import com.branelor.auth.login.ui.adapters.LoginPhoneFragment;

//Phone click listener
public final class LoginPhoneClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        // Only reads the fragment's static value; the click has no other effect.
        final int value = LoginPhoneFragment.DEFAULT_VALUE;
    }
}
