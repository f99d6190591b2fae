package com.branelor.media.sytalix.details

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.OptOutBinding
import app.core.common.NavigationViewModel
import app.forms.details.ESignatureDisclosureAgreementFragmentArgs
import app.forms.details.FormClickListener
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The disclosure an e-signature question opens: agreeing stamps the question with the moment of
 * acceptance, closing leaves it unsigned; either way the form screen gets the answer.
 */
@AndroidEntryPoint
class ESignatureDisclosureAgreementFragment : Hilt_ESignatureDisclosureAgreementFragment<OptOutBinding>() {

    val navArgs: ESignatureDisclosureAgreementFragmentArgs by navArgs()

    /** The forms view model: it formats the moment of acceptance. */
    val formViewModel: Lazy<FormV2DetailsViewModel> = viewModels()

    /** When the signer agreed (blank: not agreed). */
    var approvedAt = ""

    override fun getLayoutId(): Int = R.layout.esignature_disclosure_agreement_fragment

    override fun getBaseViewModel(): NavigationViewModel = formViewModel.value

    override fun setupViews() {
        binding.closeButton.setOnClickListener(FormClickListener(this, 0))
        binding.submitButton.setOnClickListener(FormClickListener(this, 1))
    }

    /** Gives the form screen the question's acceptance and goes back to it. */
    fun submitApproval() {
        setFragmentResult(
            FormV2DetailsFragment.E_SIGNATURE_RESULT,
            bundleOf("questionId" to navArgs.questionId, "questionPosition" to navArgs.questionPosition, "approvedAt" to approvedAt)
        )
        findNavController().navigateUp()
    }
}
