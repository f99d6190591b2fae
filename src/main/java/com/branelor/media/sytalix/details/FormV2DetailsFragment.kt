package com.branelor.media.sytalix.details

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FormV2DetailsBinding
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import app.forms.details.FormDetailsCallback
import app.forms.details.FormDetailsClickListener
import app.forms.details.FormQuestionsAdapter
import app.forms.details.FormV2DetailsFragmentArgs
import app.forms.details.FormV2DetailsResultListener
import app.forms.details.sendQuestionEvent
import app.forms.details.showAttachmentsSheet
import app.forms.details.updateIndividualAnswer
import app.forms.details.FormV2DetailsFlowEvent
import app.forms.details.IntIdHolder
import app.forms.details.IntValueHolder
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * A form of the forms service: its questions to answer (text, choices, dates, files, e-signatures),
 * then submit; an e-signed form has the signer's e-mail checked with a code first.
 */
@AndroidEntryPoint
class FormV2DetailsFragment : Hilt_FormV2DetailsFragment<FormV2DetailsBinding>() {

    val viewModel: FormV2DetailsViewModel by viewModels()

    val navArgs: FormV2DetailsFragmentArgs by navArgs()

    /** The question rows. */
    lateinit var individualFormAdapter: FormQuestionsAdapter

    /** The brand's colour ("#RRGGBB"), once the brand is loaded. */
    var accentColor = ""

    override fun getLayoutId(): Int = R.layout.form_v2_details_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun initData() {
        if (viewModel.currentForm == null) viewModel.load(navArgs.form)
        // The disclosure screen's acceptance and the e-mail check's answer.
        setFragmentResultListener(E_SIGNATURE_RESULT) { key, bundle -> FormV2DetailsResultListener(this, 0)(key, bundle) }
        setFragmentResultListener(OTP_RESULT) { key, bundle -> FormV2DetailsResultListener(this, 1)(key, bundle) }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun setupViews() {
        individualFormAdapter = FormQuestionsAdapter(viewModel)
        individualFormAdapter.fragmentManager = childFragmentManager
        binding.rvQuestions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuestions.adapter = individualFormAdapter
        binding.backButton.setOnClickListener(FormDetailsClickListener(this, 0))
        binding.privacyPolicyLink.setOnClickListener(FormDetailsClickListener(this, 1))

        viewModel.emptyFormError.observe(viewLifecycleOwner, FormDetailsCallback(0, this)::invoke)
        viewModel.emailValidation.collectWhenStarted(viewLifecycleOwner) { FormDetailsCallback(1, this)(it) }
        viewModel.mutableBrand.observe(viewLifecycleOwner, FormDetailsCallback(2, this)::invoke)
        viewModel.validations.observe(viewLifecycleOwner, FormDetailsCallback(3, this)::invoke)
        viewModel.submitResult.observe(viewLifecycleOwner, FormDetailsCallback(5, this)::invoke)
        viewModel.title.observe(viewLifecycleOwner, FormDetailsCallback(6, this)::invoke)
        viewModel.questionEvents.collectWhenStarted(viewLifecycleOwner) { sendQuestionEvent(it) }
        // A file-upload row's add button opens the attachments sheet; a file picked there redraws the row.
        viewModel.answerChannel.collectWhenStarted(viewLifecycleOwner) { showAttachmentsSheet(this, IntValueHolder(it.position)) }
        viewModel.submitChannel.collectWhenStarted(viewLifecycleOwner) {
            if (it is FormV2DetailsFlowEvent) updateIndividualAnswer(this, IntIdHolder(it.position))
        }
    }

    /** Leaves the form. */
    fun handleExit() {
        findNavController().navigateUp()
    }

    companion object {
        /** The fragment results this screen listens to. */
        const val E_SIGNATURE_RESULT = "e_signature_result"
        const val OTP_RESULT = "otp_result"
    }
}
