/*
 * Inflates the forms screen and checks its three required children in a fixed order: empty-state
 * message, title, then progress view. Once all three are found it wraps them in a FormsBinding and
 * returns that binding's root. Before each lookup missingId is set to the view about to be
 * searched, so if a lookup returns null, the NullPointerException names that exact resource. The
 * root is cast to ConstraintLayout, so a layout with any other root type fails with a
 * ClassCastException. Dependency injection comes through @AndroidEntryPoint and the Hilt_ base
 * class, and both lifecycle overrides only call their super methods.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.palmsc.R
import com.bumptech.glide.d_2
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import formsbinding.FormsBinding

@AndroidEntryPoint
class RoomsFormsFragment : Hilt_RoomsFormsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_rooms_forms, container, false)
        var missingId = R.id.tv_empty_forms_message
        val emptyFormsMessage = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_empty_forms_message) as MaterialTextView?
        if (emptyFormsMessage != null) {
            missingId = R.id.tv_forms_title
            val formsTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_forms_title) as MaterialTextView?
            if (formsTitle != null) {
                missingId = R.id.wl_empty_forms
                val emptyFormsProgress = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.wl_empty_forms) as WaitListProgress?
                if (emptyFormsProgress != null) {
                    val binding = FormsBinding(5, view as ConstraintLayout, emptyFormsMessage, formsTitle, emptyFormsProgress)
                    // The root returned here is the view that was just inflated, not attached to
                    // container.
                    return binding.getRoot()
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
