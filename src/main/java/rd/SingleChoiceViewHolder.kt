/*
 * Holder for a single-choice row; onBindViewHolder fills its binding.
 */
package rd

import app.databinding.submit.AssessmentItemBinding
import app.ui.adapter.LifecycleViewHolder

class SingleChoiceViewHolder(val binding: AssessmentItemBinding) :
    LifecycleViewHolder(binding)
