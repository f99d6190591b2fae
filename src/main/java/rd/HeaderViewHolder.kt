/*
 * Holder for the dropdown's header view, which shows the question text.
 */
package rd

import app.core.common.BindingLifecycleOwner
import app.databinding.submit.SubmitQuestionTextBinding

class HeaderViewHolder(binding: SubmitQuestionTextBinding) : BindingLifecycleOwner(binding)
