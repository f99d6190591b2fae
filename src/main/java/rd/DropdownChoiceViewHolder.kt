/*
 * Holder for one dropdown choice row, also used as its lifecycle owner.
 */
package rd

import app.core.common.BindingLifecycleOwner
import app.databinding.submit.SubmitItemCheckBinding

class DropdownChoiceViewHolder(val binding: SubmitItemCheckBinding) :
    BindingLifecycleOwner(binding)
