package com.branelor.media.sytalix.details

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.AuthCodeBinding
import app.core.common.NavigationViewModel
import app.forms.details.ESignatureEmailValidationFragmentArgs
import app.forms.details.EmailValidationClickListener
import app.forms.details.EmailValidationOtpListener
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The e-mail check before an e-signed form is sent: the user types an e-mail, a code is sent to it,
 * and the code typed back is checked; the form screen gets the checked e-mail.
 */
@AndroidEntryPoint
class ESignatureEmailValidationFragment : Hilt_ESignatureEmailValidationFragment<AuthCodeBinding>() {

    val viewModel: ESignatureEmailValidationViewModel by viewModels()

    val navArgs: ESignatureEmailValidationFragmentArgs by navArgs()

    /** The e-mail the code was sent to. */
    var email = ""

    override fun getLayoutId(): Int = R.layout.esignature_email_validation

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun setupViews() {
        binding.resendButton.text = getString(R.string.send_code)
        binding.resendButton.setOnClickListener(EmailValidationClickListener(this, 0))
        binding.cancelButton.setOnClickListener(EmailValidationClickListener(this, 1))
        binding.backButton.setOnClickListener(EmailValidationClickListener(this, 2))
        binding.submitButton.setOnClickListener(EmailValidationClickListener(this, 3))
        binding.otpView.setOnTextChanged(EmailValidationOtpListener(this, 0))
        viewModel.validation.observe(viewLifecycleOwner, EmailValidationOtpListener(this, 1)::invoke)
    }

    /** Gives the form screen the checked e-mail ([validated] false: none) and goes back to it. */
    fun finishValidation(email: String, validated: Boolean) {
        setFragmentResult(FormV2DetailsFragment.OTP_RESULT, bundleOf("otp_validated" to validated, "otp_email" to email))
        findNavController().navigateUp()
    }
}
