/*
 * Shows an assignment with its attachments, upload progress and private-comment input, backed by
 * SubmitAssignmentViewModel. setupViews wires the click listeners, LiveData observers and
 * started-state collectors, each through a small helper object given this fragment and a number.
 * bindViewModel starts loading the submission on a background dispatcher and then attaches the
 * view model to the layout binding. Back presses reach a callback that recomputes the view model's
 * unsaved-change flag.
 */
package com.branelor.submit.assignment

import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager

import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import app.attachments.history.SubmitAssignmentFragmentBindingImpl
import app.attachments.history.actionView
import app.attachments.history.contentLayout
import app.attachments.history.mDirtyFlags
import assignmentbinding.ViewAssignmentFragmentBindingImpl
import app.submit.assignment.AssignmentAttachmentAdapter
import app.submit.assignment.LoadSubmissionSuspend
import app.submit.assignment.MessageEventCollector
import app.submit.assignment.SubmissionResultCollector
import app.submit.assignment.ViewAssignmentClickListener
import app.submit.assignment.ViewAssignmentFragmentArgs
import assignmentscreen.ViewAssignmentInitializer
import app.submit.assignment.ViewAssignmentObserver
import app.core.common.NavigationViewModel
import chatinput.SendMessageListener
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import flowutils.AppDispatchers
import flowutils.ResultUtils
import fragmentlambdas.FragmentLambda
import launching.CoroutineLaunchers
import navargs.ArgsLazy
import app.forms.observers.FunctionObserverAdapter
import ownerlambdas.OwnerLambda
import scopes.LifecycleScopes
import app.databinding.layouts2.ViewModelFactoryLambda
import app.layouts.CreationExtrasFactory
import app.layouts.ViewModelStoreFactory

@AndroidEntryPoint
class ViewAssignmentFragment : Hilt_ViewAssignmentFragment<
        SubmitAssignmentFragmentBindingImpl>() {

    /**
     * The owner lazy uses no synchronization, so it must be resolved on the main thread. The view
     * model store, creation extras and factory are all built from that same owner lazy.
     */
    private val viewModelDelegate = run {
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            OwnerLambda(FragmentLambda(27, this), 25)
        )
        ResultUtils.viewModelLazy(
            this,
            SubmitAssignmentViewModel::class,
            ViewModelStoreFactory(ownerLazy, 24),
            CreationExtrasFactory(ownerLazy, 24),
            ViewModelFactoryLambda(this, ownerLazy, 23)
        )
    }

    val initializerLazy = lazy(ViewAssignmentInitializer(this, 1))

    /**
     * Navigation arguments are read lazily, the first time bindViewModel asks for assignmentId.
     */
    val navArgs = ArgsLazy(ViewAssignmentFragmentArgs::class, FragmentLambda(26, this))

    /**
     * The first access creates or fetches the view model through the delegate, and later accesses
     * return the same instance.
     */
    val viewModel: SubmitAssignmentViewModel
        get() = viewModelDelegate.value

    override fun getLayoutId(): Int = R.layout.view_assignment_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    lateinit var adapter: AssignmentAttachmentAdapter

    override fun setupViews() {
        binding.contentLayout.announceForAccessibility(getString(R.string.title_view_assignment_fragment))
        binding.actionView.setOnClickListener(ViewAssignmentClickListener(this, 0))

        binding.attachmentsList.setOnClickListener(ViewAssignmentClickListener(this, 1))

        // Every observer here is tied to viewLifecycleOwner, so it is removed when the fragment's
        // view is destroyed, not when the fragment itself is.
        viewModel.hasChangesLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 4)))

        viewModel.assignment.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 5)))

        binding.messageInput.setOnSendMessageClickListener(SendMessageListener(this, 1))

        viewModel.uploadProgressLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 6)))

        // launchWhenStarted suspends the collector whenever the view drops below STARTED and
        // resumes it after.
        LifecycleScopes.lifecycleScope(viewLifecycleOwner).launchWhenStarted(SubmissionResultCollector(this, null))

        viewModel.uploadInProgressLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 7)))

        // The adapter is created and attached before attachmentsLive is observed, and it takes the
        // view model itself.
        adapter = AssignmentAttachmentAdapter(viewModel)
        binding.submissionsRecycler.adapter = adapter
        viewModel.attachmentsLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 8)))

        LifecycleScopes.lifecycleScope(viewLifecycleOwner).launchWhenStarted(MessageEventCollector(this, null))

        viewModel.submitResultLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 1)))

        viewModel.selectedIndexLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 2)))

        viewModel.isSendingLive.observe(viewLifecycleOwner, FunctionObserverAdapter(21, ViewAssignmentObserver(this, 3)))

        // Registered with the fragment as owner. While enabled, this callback consumes Back and
        // only calls updateHasChanges, so a Back press by itself does not leave the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.updateHasChanges() }
    }

    override fun bindViewModel() {
        val model = viewModel
        val assignmentId = navArgs.value.assignmentId
        // Launched in the view model's scope, so the load is not cancelled when the fragment's
        // view goes away.
        CoroutineLaunchers.launch(
            model.viewModelScope,
            AppDispatchers.background,
            0,
            LoadSubmissionSuspend(model, assignmentId, null),
            2
        )
        // LiveData used in the layout's expressions updates only once the binding has a lifecycle
        // owner.
        binding.setLifecycleOwner(this)
        val model1 = viewModel
        // Attach the view model to the layout binding and request a rebind
        val bindingImpl = binding as ViewAssignmentFragmentBindingImpl
        bindingImpl.mViewModel = model1
        // The dirty flags are changed under the binding's lock, and the bit is set before the
        // notify and invalidate so the next rebind includes the view model.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x20L
        }
        bindingImpl.notifyPropertyChanged(46)
        bindingImpl.invalidateAll()
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    fun requireBinding(): ViewAssignmentFragmentBindingImpl = binding

    /** The fragment's WorkManager, made on first use by the kind-1 initializer. */
    val argsLazy: Lazy<WorkManager>
        get() = lazy { initializerLazy.value as WorkManager }

    /** Leaves the screen the way Back does: with unsaved changes the user confirms first. */
    fun close() {
        // The dispatcher runs the most recently added enabled callback. With the one from
        // setupViews enabled, this recomputes the change flag rather than closing the screen.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun clearAttachmentList() {
        // Empties the expandable attachment list and also clears the action view.
        ExpandableAttachmentList.clearAll(binding.attachmentsList)
        binding.actionView.clear()
    }
}
