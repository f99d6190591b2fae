/*
 * Checked-change handler whose behaviour is chosen by kind. Kind 0 is for subscribe rows:
 * unchecking a row resets the box to the school's favorite flag while any favorite exists. Any
 * other kind updates a form field's selection set and its label. target and item are untyped, so
 * each branch casts them to the types it expects.
 */
package app.ui.click

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import app.forms.FormItem
import app.forms.observers.FormFieldHolder
import domain.School
import app.prefs.isNotEmptyList

class SchoolCheckedChangeListener(
    private val kind: Int, private val target: Any?, private val item: Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton, isChecked: Boolean
    ) {
        when (kind) {
            0 -> {
                val holder = target as SubscribeViewHolder
                val school = item as School
                // Only unchecking is handled; checking a box changes nothing here. A missing view
                // model or list gives null, which is treated like no favorites.
                if (!isChecked) {
                    val favoriteSchools = holder.binding.viewModel?.schools?.value
                        ?.filter { it.isFavorite }
                    // Restores the box while any school is still marked as favorite
                    if (favoriteSchools.isNotEmptyList()) {
                        holder.binding.checkBox.isChecked = school.isFavorite
                    }
                }
            }
            else -> {
                val listener = target as FormFieldHolder
                val formItem = item as FormItem
                val value = formItem.name
                // Values are added and removed by name. Example: checking A and then B shows "A,
                // B", and unchecking both falls back to the question's label.
                val selectedValues = listener.blocks
                if (isChecked) {
                    selectedValues.add(value)
                } else {
                    selectedValues.remove(value)
                }
                val animation: Animation =
                    AnimationUtils.loadAnimation(listener.label.context, android.R.anim.fade_in)
                val valueView = listener.label
                if (selectedValues.size > 0) {
                    valueView.text = TextUtils.join(", ", selectedValues)
                } else {
                    valueView.text = listener.questions.label
                }
                // The fade-in replays on every toggle, including the one that empties the
                // selection.
                valueView.startAnimation(animation)
            }
        }
    }
}
