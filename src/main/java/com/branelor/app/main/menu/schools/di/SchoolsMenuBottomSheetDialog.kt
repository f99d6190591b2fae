/*
 * Shows the schools menu as a full-height bottom sheet bound to the activity's
 * SchoolsMenuViewModel, with schools in one adapter and subscriptions in another. The view model's
 * schools LiveData fills the list. The subscribe animation is tried on start and on each loading
 * change, and is cancelled on stop. Two SecurePrefs flags record that the subscribe button was
 * tapped and that the info dialog was seen. Every button dismisses the dialog.
 */
package com.branelor.app.main.menu.schools.di

import app.ui.click.SchoolsMenuAdapter
import app.ui.click.SchoolsSubscribeAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SubscribeSchoolsBinding as SchoolsMenuBottomSheetDialogBinding
import dialogs.showInfoDialog
import app.prefs.orFalse

@AndroidEntryPoint
internal class SchoolsMenuBottomSheetDialog : Hilt_SchoolsMenuBottomSheetDialog() {

    private lateinit var bottomSheetBinding: SchoolsMenuBottomSheetDialogBinding
    private lateinit var adapter: SchoolsMenuAdapter
    private lateinit var adapterSubscribe: SchoolsSubscribeAdapter
    /**
     * Scoped to the hosting activity, so the dialog shares schools, loading state and labels with
     * the other screens of that activity.
     */
    private val viewModel: SchoolsMenuViewModel by activityViewModels()
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ThemeOverlay_Branelor_BottomSheetDialog
        )
        // The adapters are made once per fragment instance and are attached again to each new view
        // in onCreateView.
        adapter = SchoolsMenuAdapter(viewModel, this)
        adapterSubscribe = SchoolsSubscribeAdapter(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        bottomSheetBinding =
            SchoolsMenuBottomSheetDialogBinding(inflater.inflate(R.layout.schools_menu_bottom_sheet_dialog, container, false))
        bottomSheetBinding.schoolElements.adapter = adapter
        bottomSheetBinding.subscribeElements.adapter = adapterSubscribe
        return bottomSheetBinding.root
    }

    override fun onStart() {
        super.onStart()
        startSubscribeAnimation()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomSheetBinding.subscribeButton.setOnClickListener {
            viewModel.sharedPreferencesManager.prefs.edit()
                .putBoolean("subscribe_to_schools_button_tapped", true)
                .apply()
            animator?.cancel()
            dialog?.dismiss()
        }

        val cancelSubscribesClicked = View.OnClickListener {
            dialog?.dismiss()
        }

        bottomSheetBinding.cancelButton.setOnClickListener(cancelSubscribesClicked)
        bottomSheetBinding.secondaryButton.setOnClickListener(cancelSubscribesClicked)
        bottomSheetBinding.doneButton.setOnClickListener {
            dialog?.dismiss()
        }

        // An empty observer keeps the mediator active, so it keeps tracking loading while the view
        // exists.
        viewModel.mediator.observe(viewLifecycleOwner) { }

        viewModel.schools.observe(viewLifecycleOwner) { }
        // The list of schools to choose from: each load of the schools fills it.
        viewModel.schools.observe(viewLifecycleOwner) { schools -> adapter.submitList(schools) }

        // The info dialog keeps appearing on each new view until its callback writes
        // select_your_schools_seen.
        if (!viewModel.sharedPreferencesManager.prefs.getBoolean("select_your_schools_seen", false)) {
            requireContext().showInfoDialog(
                viewModel.selectSchoolsLabel.value,
                viewModel.customizeMenuLabel.value
            ) {
                viewModel.sharedPreferencesManager.prefs.edit()
                    .putBoolean("select_your_schools_seen", true)
                    .apply()
            }
        }

        // Each change of loading retries the animation, so it can start when loading turns true,
        // not only at onStart.
        viewModel.loading.observe(viewLifecycleOwner) {
            startSubscribeAnimation()
        }

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // Opens the sheet fully expanded, and skipCollapsed makes dragging down go straight to
        // hidden without stopping at the collapsed state.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    /**
     * DialogFragment builds its dialog from getTheme, so this style is the one applied to the
     * sheet.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_Branelor_BottomSheetDialog_Menu

    /**
     * Starts only if the subscribe button has never been tapped and loading is true. A null
     * loading counts as false through orFalse, and nothing happens while animator is null.
     */
    private fun startSubscribeAnimation() {
        if (!viewModel.sharedPreferencesManager.prefs.getBoolean("subscribe_to_schools_button_tapped", false) &&
            viewModel.loading.value.orFalse()
        ) {
            animator?.start()
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
