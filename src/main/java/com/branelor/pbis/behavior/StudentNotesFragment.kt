/*
 * Shows the notes tab. A StudentNotesAdapter receives the shared BehaviorViewModel so its rows can
 * send note actions back. While the view is started, the adapter gets each state's notes list.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import app.behavior.ui.StudentNotesAdapter
import com.branelor.palmsc.R
import databinding.StudentNotesFragmentBinding

class StudentNotesFragment : Hilt_StudentNotesFragment<StudentNotesFragmentBinding>() {
    override fun getLayoutId() = R.layout.student_notes_fragment
    // Shares the view model of the parent BehaviorFragment
    override val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })

    /**
     * Built on first use and then kept by the fragment, so the same adapter is reattached whenever
     * the binding is ready.
     */
    private val notesAdapter by lazy { StudentNotesAdapter(viewModel) }

    /** The notes list adapter, as the notes state renderer reaches it. */
    val behaviorNotesAdapter get() = notesAdapter

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state -> notesAdapter.submitList(state.notes) }
        }
    }

    /**
     * The adapter is attached here rather than in setupViews. The default animator animates the
     * row changes that come from expanding and collapsing notes.
     */
    override fun onBindingReady() {
        binding.notesRecyclerView.adapter = notesAdapter
        binding.notesRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
