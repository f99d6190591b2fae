/*
 * Holder for a multi-choice row, also used as its LiveData lifecycle owner.
 */
package rd

import app.databinding.submit.SubmitItemBinding
import app.ui.adapter.LifecycleViewHolder

class MultiChoiceViewHolder(val binding: SubmitItemBinding) :
    LifecycleViewHolder(binding)
