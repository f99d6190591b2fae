/*
 * Keeps the phone page's country code label, its icons and its continue button in step with the
 * view model's country code flow, re-checking the typed number each time the code changes.
 */
package app.login.ui

import androidx.core.content.ContextCompat
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.flow.collectLatest

suspend fun LoginPhoneFragment.collectCountryCode() {
    viewModel.value.countryCode.collectLatest { countryCode ->
        binding?.let {
            // The number is read from the input as it stands when the code arrives, not cached.
            val phoneNumber = it.phoneInput.text.toString()
            // An empty code falls back to the view model's code for the current context, so the
            // label is never left blank.
            val newCountryCode = if (countryCode.isEmpty())
                viewModel.value.getCountryCode(requireContext())
            else countryCode

            it.countryCodeText.text = newCountryCode
            it.countryCodeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_dropdown), /* start */
                null, /* top */
                ContextCompat.getDrawable(requireContext(), viewModel.value.getCountryIcon()), /* end */
                null, /* bottom */
            )

            // Continue is enabled only while checkPhoneNumber accepts this code with the typed
            // number.
            if (viewModel.value.checkPhoneNumber(
                    newCountryCode,
                    phoneNumber
                )
            ) enableContinue()
            else disableContinue()
        }
    }
}
