/*
 * Routes results from the form details screen back into its UI, picking the behavior from a
 * numeric type fixed at construction. invoke casts the untyped item for that type. It then scrolls
 * to a question, navigates on a Boolean, or passes on to handleOptions for lists or handleResult
 * for UiState values. Both helpers switch on the same type again, so one instance handles one kind
 * of event. A wrong item type for the chosen code throws ClassCastException.
 */
package app.forms.details

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import branding.BrandDTO
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.model.FieldItem
import app.prefs.UiState
import app.prefs.isNotBlank

/**
 * Used as a plain function value, so one instance can be passed wherever a (Any?) -> Unit listener
 * is expected.
 */
class FormDetailsCallback(val type: Int, val fragment: FormV2DetailsFragment) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        // Mapping: 0, 2 and 5 go to handleResult, 1 navigates, 3 and any other code go to
        // handleOptions, and 4 scrolls.
        when (type) {
            0 -> handleResult(item as UiState<*>?)
            // Only true navigates, and a form without a uniqueId passes an empty string; false
            // does nothing.
            1 -> return if (item as Boolean) fragment.findNavController().navigate(
                ActionToESignatureEmailValidation(fragment.navArgs.form.uniqueId ?: "")
            ) else Unit
            2 -> return handleResult(item as UiState<*>?)
            3 -> return handleOptions(item as List<*>)
            // Scrolls the question list to the stored index of the required question.
            4 -> return fragment.binding.questionsList.scrollToPosition((item as RequiredQuestion).index)
            5 -> return handleResult(item as UiState<*>?)
            else -> return handleOptions(item as List<*>)
        }
    }

    private fun handleOptions(items: List<*>) {
        when (type) {
            3 -> {
                val fields = items as List<FieldItem>
                fragment.individualFormAdapter.submitList(fields)
                // With 5 fields of which 2 are answered, unanswered is 3, and it both selects the
                // plural form and fills its argument.
                val unanswered = fields.count { !it.answered }
                val message = SpannableStringBuilder().apply {
                    append(
                        (fragment.view?.resources?.getQuantityString(
                            R.plurals.questions, unanswered, unanswered.toString()
                        ))
                    )
                }
                fragment.binding.apply {
                    nameText.isVisible = true
                    questionsCountLabel.isVisible = true
                    questionsCountLabel.text = message.toString()
                }
            }
            else -> (items as List<RequiredQuestion>).forEach { required ->
                fragment.individualFormAdapter.notifyItemChanged(required.index)
            }
        }
    }

    private fun handleResult(uiState: UiState<*>?) {
        when (type) {
            // A null state, null data or false shows nothing.
            0 ->
                if ((uiState?.data as Boolean?) == true) {
                    fragment.binding.root.showSnackbarRes(R.string.submit_empty_form_error, error = true)
                }
            // Null data is ignored. true shows the error snackbar. false shows the success message
            // with the form name, or an empty name when there is no current form, and then leaves
            // the screen.
            5 -> {
                uiState?.let {
                    (it.data as Boolean?)?.let { hasError ->
                        if (hasError) {
                            fragment.binding.root.showSnackbar(
                                fragment.getString(R.string.submit_form_error), error = true
                            )
                        } else {
                            fragment.binding.root.showSnackbar(
                                String.format(
                                    fragment.getString(R.string.successfully_sent_notification),
                                    fragment.viewModel.currentForm?.name ?: ""
                                )
                            )
                            fragment.findNavController().navigateUp()
                        }
                    }
                }
            }
            else -> {
                // Reached for code 2, and a null state throws here.
                val brand = uiState!!.data as BrandDTO?
                if (brand?.id.isNotBlank()) {
                    fragment.apply {
                        accentColor = brand?.color.toString()
                        individualFormAdapter.errorColor = brand?.color.toString()
                        // Brand color with an alpha component put in front of its hex digits
                        val alpha = "#" + Integer.valueOf(20.toString(), 16) + accentColor.substringAfter("#")
                        individualFormAdapter.hint = alpha
                        // A full refresh lets rows already bound pick up the new error color and
                        // hint.
                        individualFormAdapter.notifyDataSetChanged()
                    }
                    fragment.binding.apply {

                        Glide.with(fragment)
                            .load(brand?.logoUrl)
                            .circleCrop()
                            .into(brandIcon)
                        questionsCountText.text = brand?.title
                        divider.background.setTint(Color.parseColor(fragment.accentColor))
                        // The description gets its background drawable before the tint, so the
                        // tint applies to that drawable.
                        expandableDescription.background = ContextCompat.getDrawable(root.context, R.drawable.form_description_background)
                        expandableDescription.background.setTint(Color.parseColor(fragment.accentColor))
                    }
                }
            }
        }
    }
}
