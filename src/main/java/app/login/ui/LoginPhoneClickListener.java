/*
 * Opens a country code selector sheet on click and writes the country picked there back into the
 * login view model. The sheet receives the full country list and the currently selected code as
 * bundle arguments. Its callback sets the view model's country code value.
 */
package app.login.ui;

import android.view.View;

import app.auth.coroutines.CountryCodeSelectorFragmentArgs;

import com.branelor.auth.login.ui.CountryCodeSelectorFragment;
import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.auth.login.ui.adapters.CountryCode;
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment;

import kotlin.Unit;

//Phone click listener
public final class LoginPhoneClickListener implements View.OnClickListener {
    public final LoginPhoneFragment fragment;

    public LoginPhoneClickListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the country list; the picked country becomes the selected code.
        final LoginViewModel viewModel = fragment.getViewModel().getValue();
        final CountryCodeSelectorFragment sheet = new CountryCodeSelectorFragment();
        // The country list is copied into a CountryCode array; toArray allocates an array of the
        // right size from the zero-length hint.
        sheet.setArguments(new CountryCodeSelectorFragmentArgs(
                viewModel.getCountriesState().getValue().toArray(new CountryCode[0]),
                viewModel.getCountryCode().getValue()).toBundle());
        sheet.setSheetConfig(country -> {
            viewModel.getCountryCode().setValue(country);
            return Unit.INSTANCE;
        });
        // The sheet is shown on the fragment's child fragment manager, tagged with the selector
        // class's simple name.
        sheet.show(fragment.getChildFragmentManager(), CountryCodeSelectorFragment.class.getSimpleName());
    }
}
