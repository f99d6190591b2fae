package adapters

import androidx.databinding.InverseBindingListener
import app.attachments.history.SubmitAssignmentBinding

/**
 * Text write-back listener of the generated bindings: [kind] names the bound field. Kind 26 is the
 * submit screen's response, which the view model submits from originalTitle.
 */
class InverseListener(private val kind: Int, private val target: Any) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            26 -> {
                val binding = target as SubmitAssignmentBinding
                binding.viewModel?.originalTitle?.value = binding.et_additional_message.text?.toString()
            }
            else -> throw IllegalStateException("No text write-back for kind $kind")
        }
    }
}
