/*
 * Shows a rooms menu with a collapsible class selector, a feature tab list and a ward list, each
 * backed by an adapter built lazily around the shared view model. The view is inflated into a
 * binding. onViewCreated wires the adapters and click handlers, and startCollectors then launches
 * one coroutine per view-model stream, all tied to the view's lifecycle. updateClassSelector alone
 * switches the selector between open and closed, and it runs both on clicks and whenever the class
 * state changes. Back presses are swallowed, so the menu is left through close.
 */
package com.branelor.pririlor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRoomsMenuBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.pririlor.coroutines.ClassAdapter
import app.pririlor.coroutines.FeatureAdapter
import app.pririlor.coroutines.WardAdapter
import app.pririlor.coroutines.CollectClassListLambda
import app.pririlor.coroutines.CollectSelectedClassLambda
import app.pririlor.coroutines.CollectTitleLambda
import app.pririlor.coroutines.RoomsLoadingStateCoroutine
import app.pririlor.coroutines.RoomsMenuClickListener
import app.pririlor.coroutines.RoomsRefreshCoroutine
import app.pririlor.coroutines.UpdateEmptyStateLambda
import app.pririlor.coroutines.collectRoomsMenuFeaturesState
import app.pririlor.coroutines.collectRoomsMenuSelection

@AndroidEntryPoint
class RoomsMenuFragment : Hilt_RoomsMenuFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentRoomsMenuBinding
    val viewModel: RoomsMenuViewModel by viewModels()
    private val featureAdapter by lazy { FeatureAdapter(viewModel) }
    val classAdapter by lazy { ClassAdapter(viewModel) }
    val wardAdapter by lazy { WardAdapter(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback with an empty body consumes back presses while this fragment is at
        // least started, so pressing back does nothing here.
        requireActivity().onBackPressedDispatcher.addCallback(this, enabled = true) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomsMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            tvRoomsMenuSelectClassDropdownTitle.text = viewModel.classUIState.value.data.title

            rvRoomsMenuClassFeatureSelector.adapter = featureAdapter
            rvRoomsMenuClassSelector.adapter = classAdapter
            rvRoomsMenuWardsSelector.adapter = wardAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.classUIState.collect {
                    // Each class-state emission re-applies the current open or closed state, so
                    // the title and visibilities follow new data without toggling the selector.
                    updateClassSelector(cbRoomsMenuSelectClassDropdownIcon.isChecked)
                }
            }

            // The dropdown title and its icon share one toggle listener
            val selectClassClickListener = View.OnClickListener {
                // Flips the state: tapping the title while the selector is closed calls
                // updateClassSelector(true), which shows the list and divider and hides the badge.
                updateClassSelector(!cbRoomsMenuSelectClassDropdownIcon.isChecked)
            }
            tvRoomsMenuSelectClassDropdownTitle.setOnClickListener(selectClassClickListener)
            cbRoomsMenuSelectClassDropdownIcon.setOnClickListener(selectClassClickListener)

            fabCloseRoomsMenu.setOnClickListener {
                close()
            }
            btnClassSettings.setOnClickListener {
                openSettings()
            }
        }
        startCollectors()
    }

    /**
     * Collects the menu's state while the view exists: the user header, wards, title, class list,
     * tabs, their placeholder and badge, the class selector's open state and the close signal.
     */
    @Suppress("UNCHECKED_CAST")
    private fun startCollectors() {
        // Coroutines in this scope are cancelled when the view is destroyed, so none keep writing
        // to the binding after the view is gone.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { CollectSelectedClassLambda(this@RoomsMenuFragment) }
        scope.launch { CollectClassListLambda(this@RoomsMenuFragment) }
        scope.launch { CollectTitleLambda(this@RoomsMenuFragment) }
        scope.launch { collectRoomsMenuSelection(this@RoomsMenuFragment) }
        scope.launch { collectRoomsMenuFeaturesState(this@RoomsMenuFragment) }
        // collectLatest cancels an unfinished handler when a newer value arrives, so only the most
        // recent value is applied.
        scope.launch { viewModel.resultFlow.collectLatest { UpdateEmptyStateLambda(this@RoomsMenuFragment, it) } }
        scope.launch { viewModel.featureItems.collectLatest { featureAdapter.submitList(it) } }
        scope.launch {
            // The cast to a suspend function type is unchecked, which the @Suppress on this method
            // covers.
            viewModel.flagEmitter.collectLatest(RoomsLoadingStateCoroutine(this@RoomsMenuFragment, null) as suspend (Boolean) -> Unit)
        }
        scope.launch {
            viewModel.refreshEmitter.collectLatest(RoomsRefreshCoroutine(this@RoomsMenuFragment, null) as suspend (Unit) -> Unit)
        }
    }

    /** Keeps the selected tab and closes the menu (the refresh signal pops it). */
    fun close() {
        // A null view is passed because the call comes from code, not a click; the integer picks
        // the handler's action, with 2 used by openSettings.
        RoomsMenuClickListener(this, 1).onClick(null)
    }

    /** Opens the settings graph. */
    fun openSettings() {
        RoomsMenuClickListener(this, 2).onClick(null)
    }

    fun updateClassSelector(open: Boolean) {
        binding.run {
            // While open, the title always reads the select-class prompt; while closed, it shows
            // the class title, falling back to the prompt when that title is empty.
            tvRoomsMenuSelectClassDropdownTitle.text = if (open) getString(R.string.select_class)
            else viewModel.classUIState.value.data.title.ifEmpty { getString(R.string.select_class) }

            cbRoomsMenuSelectClassDropdownIcon.isChecked = open
            vDivider3.visibility = if (open) View.VISIBLE else View.GONE
            rvRoomsMenuClassSelector.visibility = if (open) View.VISIBLE else View.GONE
            // The badge is visible exactly when the class list is hidden.
            vRoomsMenuSelectClassDropdownBadge.visibility = if (open) View.GONE else View.VISIBLE
        }
    }
}
