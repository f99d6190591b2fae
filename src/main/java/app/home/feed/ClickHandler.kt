/*
 * Routes a click to one of many screen actions, chosen by the integer selector given at
 * construction. Each branch casts target to the one type that branch expects, then closes,
 * navigates, validates input, opens a dialog or starts an animation on that object. Branches share
 * no state with each other; everything they read comes from the target and its view models or
 * bindings. One handler instance serves one screen action, so the selector and target must be
 * built as a matching pair.
 */
package app.home.feed

import androidx.lifecycle.viewModelScope

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.text.Editable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.athletics.scores.AthleticsCallback
import app.attachments.AttachmentDialogs
import app.chat.actions.MessagesThreadCallback
import app.chat.actions.ThreadMembersNavArgs
import app.core.common.isDriveLink
import app.core.common.showSnackbarRes
import app.documents.binding2.DocumentsFragmentObserver
import app.documents.binding2.SelectFolderRoutine
import app.login.ui.LoginPhoneFragmentLambda
import app.prefs.isNotBlank
import app.prefs.isPositive
import app.prefs.orFalse
import app.prefs.unboxInt
import app.ui.navigation.TaggedLambda
import app.ui.widgets.SwitchAnimatorListener
import app.ui.widgets.SwitchUpdateListener
import attachment.AttachmentUI
import attachment.ui.FirebaseAutoInitController
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.core.ui.customviews.BranelorSwitch
import com.branelor.core.ui.customviews.DownloadButtonProgress
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbAdapter
import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbFragment
import com.branelor.core.ui.customviews.breadcrumb.Crumb
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.gallery.GalleryActivity
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.DocumentDetailsViewModel
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.DownloadFileDialog
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import timber.log.Timber
import androidx.navigation.fragment.NavHostFragment
import items.SchoolItem
import domain.SectionFilter

// Shared click listener; [selector] picks the screen action and [target] is its owner.
class ClickHandler(@JvmField val selector: Int, @JvmField val target: Any?) : View.OnClickListener {
    /**
     * The selector is only read here, once per click, so the same handler can be attached to many
     * views. A target whose type does not match its selector's branch makes the cast fail with
     * ClassCastException. The clicked view v is only used by selector 17, which passes it on.
     */
    override fun onClick(v: View?) {
        when (selector) {
            // Shows the schools menu sheet on the home fragment's parent fragment manager, tagged
            // with the dialog's simple class name.
            0 -> {
                val fragment = target as HomeFragment
                val fragmentManager = fragment.parentFragmentManager
                SchoolsMenuBottomSheetDialog().show(
                    fragmentManager,
                    SchoolsMenuBottomSheetDialog::class.simpleName,
                )
            }
            1 -> {
                val activity = target as MainActivity
                val managerFunctions = activity.tracker
                val fragmentManager = activity.supportFragmentManager
                Timber.w("Manager it is not available on this")
            }
            2 -> {
                // Closes the attachment viewer by routing through the hosting activity's back
                // handling rather than popping a navigation graph.
                val fragment = target as AttachmentViewerFragment

                fragment.requireActivity().onBackPressed()
            }
            3 -> {
                // Accepts a Google Drive link only when isDriveLink approves the text; otherwise
                // the field is flagged and an error snackbar is shown, and the sheet stays open.
                val dialog = target as GoogleDriveLinkBottomSheetDialog
                val binding = dialog.binding

                if (
                    binding.linkInput.text.toString().isDriveLink()
                ) {
                    // The callback receives the link before the sheet is dismissed, so the link is
                    // handed over even though the sheet then goes away.
                    val onLinkInserted = dialog.onLinkInserted
                    onLinkInserted.invoke(binding.linkInput.text.toString())
                    dialog.dismiss()
                } else {
                    binding.linkInput.setError(true)
                    binding.root.showSnackbarRes(
                        R.string.google_drive_link_error,
                        true
                    )
                }
            }
            4 -> {
                val dialog = target as InsertLinkBottomSheetDialog
                val binding = dialog.binding

                if (URLUtil.isNetworkUrl(binding.linkInput.text.toString())) {
                    val onLinkInserted = dialog.onLinkInserted
                    onLinkInserted.invoke(binding.linkInput.text.toString())
                    dialog.dismiss()
                } else {
                    binding.linkInput.setError(true)
                    binding.root.showSnackbarRes(R.string.link_error, true)
                }
            }
            5 -> {
                // Dismisses the country code picker without passing any selection back.
                val fragment = target as CountryCodeSelectorFragment

                fragment.dismiss()
            }
            6 -> {
                val fragment = target as LoginPhoneFragment
                // The country code and phone field texts are joined as typed and trimmed. A code
                // of "+44" followed by a local number gives "+44…", and the leading plus lets the
                // parser read the country from the number itself instead of the default region.
                val countryCodeText = (fragment.binding?.countryCodeEt as AutoCompleteTextView?)?.text
                val phoneText = (fragment.binding?.phoneNumberEt as RequiredFieldTextInputEditText?)?.text
                val combinedPhoneString = "$countryCodeText$phoneText".trim()
                val enteredPhone = (fragment.binding?.phoneNumberEt as RequiredFieldTextInputEditText?)?.text
                // When the phone field is blank, phoneNumber is null, so only non-blank input is
                // sent to validation as the combined string.
                val phoneNumber: String? =
                    if (enteredPhone.toString().trim().isNotBlank()) combinedPhoneString else null
                // Both outcomes are prepared before parsing; the success action carries the
                // combined number so it can act on the exact string that was checked.
                val onSuccess = TaggedLambda(4, fragment, phoneNumber)
                val onError = LoginPhoneFragmentLambda(fragment, 0)

                val phoneNumberValidator = PhoneNumberUtil.getInstance()

                try {
                    // Locale.US.country is "US". It is the default region used when parsing a
                    // number without a leading country code.
                    val countryCode: String = Locale.US.country
                    // A null phoneNumber is parsed as an empty string. That case ends in onError,
                    // either through the thrown NumberParseException or through an invalid result.
                    val isValid = phoneNumberValidator.isValidNumber(
                        phoneNumberValidator.parse(phoneNumber ?: "", countryCode)
                    )

                    Timber.d("Phone Valid $countryCode, possible: $isValid")

                    if (isValid) {
                        onSuccess.invoke()
                    } else {
                        onError.invoke()
                    }
                } catch (e: NumberParseException) {
                    Timber.e("NumberParseException was thrown: $e")
                    onError.invoke()
                }
            }
            7 -> {
                val fragment = target as MessagesListFragment

                // Opens the thread graph with no arguments, navigation options or extras.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.messages_thread_nav_graph, null, null, null)
            }
            8 -> {
                // Members navigation is skipped when threadTypeState holds true; a null or
                // non-Boolean value counts as false, so navigation happens. With no selected
                // thread, the nav args carry an empty id.
                val fragment = target as MessagesThreadFragment

                (fragment.viewModel.threadTypeState.value as? Boolean).orFalse().let { isMentor ->
                    if (!isMentor) {
                        fragment.viewModel.navigate(
                            ThreadMembersNavArgs(
                                (fragment.viewModel.selectedThread.value as ThreadUI?)?.id ?: ""
                            )
                        )
                    }
                }
            }
            9 -> {
                // Leaves the thread members screen through the navigation controller's up action.
                val fragment = target as MessagesThreadMembersFragment

                NavHostFragment.findNavController(fragment).navigateUp()
            }
            10 -> {
                val dialog = target as RemoveMessageFlagBottomSheetDialog

                val viewModel = dialog.viewModel
                val message = dialog.message
                // Runs only when isTypingSource is not true, with null counted as false. The view
                // model sets isTyping and collects the removal in its own scope, not tied to the
                // dialog's lifetime.
                if (!(viewModel.isTypingSource.value as Boolean?).orFalse()) {
                    viewModel.removeFlagFromMessage(message!!)
                }
            }
            11 -> {
                // Leaves the thread attachments screen by navigating up.
                val fragment = target as MessagesThreadAttachmentsFragment

                NavHostFragment.findNavController(fragment).navigateUp()
            }
            12 -> {
                // Submits the composer content when a listener is set and at least one of three
                // conditions holds: the images panel is visible, the documents panel is visible,
                // or the text is not blank. With blank text and a visible images panel, the
                // listener is still called with the blank string.
                val controller = target as FirebaseAutoInitController
                val text: Editable? = (controller.inputLayout as TextInputLayout).editText?.text
                val listener = controller.listener as ((String) -> Unit)?
                val imageVisible =
                    (controller.imagesView as View).visibility == View.VISIBLE
                val fileVisible =
                    (controller.documentsView as View).visibility == View.VISIBLE

                val hasInput = text?.let { !it.isBlank() }.orFalse()
                listener?.takeIf {
                    imageVisible || fileVisible || hasInput
                }?.let { onSubmit ->
                    onSubmit.invoke(text.toString())
                    // Clearing happens only after the listener has run, so the listener receives
                    // the text as it was. The end icon is refreshed afterwards so its drawable
                    // state follows the now-empty field.
                    text?.clear()
                    (controller.inputLayout as TextInputLayout).refreshEndIconDrawableState()
                }
            }
            13 -> {
                // Does nothing when the sender box has no listener. Otherwise the listener is used
                // as the thread fragment that owns the view model and fragment manager.
                val box = target as SenderCenterBox

                box.listener?.let {
                    val fragment = it as MessagesThreadFragment

                    val fragmentManager = fragment.parentFragmentManager
                    val viewModel = fragment.viewModel
                    val threadMapper = viewModel.mapper

                    // Selected images come first in the combined list and pending attachments
                    // follow, each mapped through the thread mapper. A null list from either
                    // source adds nothing.
                    val uploadedAttachments =
                        viewModel.selectedImages.value as List<AttachmentUI>?
                    val uploadedAttachmentList = uploadedAttachments?.map { attachment ->
                        threadMapper.toAttachment(attachment)
                    }
                        ?: emptyList()

                    val queuedAttachments =
                        viewModel.pendingAttachmentsLive.value as List<AttachmentUI>?
                    val queuedAttachmentList = queuedAttachments?.map { attachment ->
                        threadMapper.toAttachment(attachment)
                    }
                        ?: emptyList()

                    val combinedList = ArrayList<Attachment>().apply {
                        addAll(uploadedAttachmentList)
                        addAll(queuedAttachmentList)
                    }

                    // The dialog receives a fresh copy of the combined list and an empty second
                    // list. Limits are ten attachments and ten documents, with zero form
                    // attachments, under the chat_threads key.
                    AttachmentDialogs.showAttachmentsDialog(
                        fragmentManager,
                        ArrayList(combinedList),
                        ArrayList(),
                        "chat_threads",
                        MessagesThreadCallback(fragment, 13),
                        attachmentLimit = 10,
                        documentLimit = 10,
                        formAttachmentLimit = 0
                    )
                }
            }
            14 -> {
                val switchView = target as BranelorSwitch

                val binding = switchView.binding
                // The secondary text animates from its current color to checkedColor when switched
                // on, or to uncheckedColor when off. The primary text below animates the opposite
                // way, so the two labels swap emphasis.
                val primaryColor =
                    BranelorSwitch.resolveColor(binding.secondaryText.textColors.defaultColor)
                val stateColor =
                    BranelorSwitch.resolveColor(
                        if (switchView.switchedOn) switchView.checkedColor else switchView.uncheckedColor
                    )

                val colorAnimator = ValueAnimator.ofArgb(primaryColor, stateColor).apply {
                    addUpdateListener(SwitchUpdateListener(switchView, 1))
                }

                val primaryColor2 =
                    BranelorSwitch.resolveColor(binding.primaryText.textColors.defaultColor)
                val stateColor2 =
                    BranelorSwitch.resolveColor(
                        if (switchView.switchedOn) switchView.uncheckedColor else switchView.checkedColor
                    )

                val colorAnimator2 = ValueAnimator.ofArgb(primaryColor2, stateColor2).apply {
                    addUpdateListener(SwitchUpdateListener(switchView, 2))
                }

                // Animates the divider's horizontal bias from where it is now toward 0 when
                // switched on, or 1 when off. Starting from the current bias lets an interrupted
                // animation continue smoothly instead of jumping.
                val alphaAnimator = ValueAnimator.ofFloat(
                    (binding.divider.layoutParams as ConstraintLayout.LayoutParams).horizontalBias,
                    if (switchView.switchedOn) 0f else 1f
                ).apply {
                    // Each update listener gets its own index so one listener class can drive the
                    // three different properties.
                    addUpdateListener(SwitchUpdateListener(switchView, 3))
                }

                // Any running set is cancelled first, so quick repeated taps do not leave two sets
                // writing to the same views.
                switchView.animatorSet?.cancel()
                val animatorSet = AnimatorSet().apply {
                    // All three animators share the set's 300 ms duration and run together; the
                    // set is stored on the switch so the next tap can cancel it.
                    duration = 300L
                    addListener(SwitchAnimatorListener(switchView, 3))
                    addListener(SwitchAnimatorListener(switchView, 2))
                    playTogether(colorAnimator, colorAnimator2, alphaAnimator)
                    start()
                }

                switchView.animatorSet = animatorSet
            }
            15 -> {
                val progress = target as DownloadButtonProgress

                // Only two state ordinals react. Ordinal 0 fires onClick and resets to the initial
                // state, but only while clickable; ordinal 2 switches to loading. Every other
                // ordinal ignores the click.
                when (progress.state.ordinal) {
                    0 -> {
                        if (progress.clickable) {
                            progress.onClick.invoke()
                            progress.setInitial()
                        }
                    }
                    2 -> progress.setLoading()
                }
            }
            16 -> {
                val textView = target as ExpandableTextView

                // The delayed transition is started on the parent before toggling, so the layout
                // change from expanding or collapsing is animated. A parent that is not a
                // ViewGroup gets no transition, but the text still toggles.
                textView.parent.takeIf {
                    it is ViewGroup
                }?.let {
                    TransitionManager.beginDelayedTransition(it as ViewGroup)
                }
                textView.toggle()
            }
            17 -> {
                (target as View.OnClickListener).onClick(v)
            }
            18 -> {
                // Nothing happens unless the breadcrumb view has a crumb click listener and its
                // adapter is a BreadCrumbAdapter.
                val fragment = target as BreadCrumbFragment
                val breadCrumbView = fragment.host.breadCrumbView
                val index: Int = fragment.bindingAdapterPosition
                breadCrumbView.onCrumbClickListener?.let { listener ->
                    if (breadCrumbView.recyclerView?.adapter is BreadCrumbAdapter) {
                        val cAdapter = breadCrumbView.recyclerView?.adapter as BreadCrumbAdapter
                        // The crumb lookup uses getOrNull, so a position beyond the list yields no
                        // crumb and skips folder selection.
                        val position = (index.takeIf { it.isPositive() }).unboxInt()
                        val crumb = cAdapter.crumbs?.getOrNull(position) as Crumb?
                        if (crumb != null) {
                            val documentsFragment = (listener as DocumentsFragmentObserver).fragment
                            // The matching folder is the first one on the folder stack whose
                            // folderId equals the crumb id. A crumb whose id is not a Long never
                            // matches.
                            val folder = (documentsFragment.listViewModel.folderStackState.value as Iterable<*>)
                                .firstOrNull { item ->
                                    val folderId = (item as DocumentFolder).folderId
                                    val crumbId = crumb.id
                                    crumbId is Long && folderId == crumbId
                                } as DocumentFolder?
                            if (folder != null) {
                                val listViewModel = documentsFragment.listViewModel
                                // Selection runs in the list view model's scope, so it is not tied
                                // to the click or to the breadcrumb view's lifetime.
                                listViewModel.viewModelScope.launch {
                                    SelectFolderRoutine(listViewModel, folder).select()
                                }
                            }
                        }
                        // Keep only the crumbs up to the clicked one
                        if (breadCrumbView.recyclerView?.adapter is BreadCrumbAdapter) {
                            val currentAdapter = breadCrumbView.recyclerView?.adapter as BreadCrumbAdapter
                            val currentList = currentAdapter.crumbs
                            if (currentList != null) {
                                try {
                                    // Trimming uses the raw index plus one. With five crumbs and
                                    // index 2, the first three are kept. An end index beyond the
                                    // list throws IndexOutOfBoundsException, which is printed, and
                                    // the crumbs stay unchanged.
                                    currentAdapter.updateCrumbs(currentList.subList(0, index + 1))
                                } catch (e: IndexOutOfBoundsException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            19 -> {
                val fragment = target as WebViewFragment
                val navController = NavHostFragment.findNavController(fragment)
                // Closes the web view by popping the back stack, which returns to whatever
                // destination opened it.
                navController.popBackStack()
            }
            20 -> {
                val activity = target as GalleryActivity

                // Finishing the activity returns to the previous task screen.
                activity.finish()
            }
            21 -> {
                val fragment = target as DocumentDetailsFragment

                (fragment.viewModel.value as DocumentDetailsViewModel).onActionClicked()
            }
            22 -> {
                val fragment = target as DocumentPreviewFragment

                // Closes the document preview by popping the navigation back stack.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            23 -> {
                val fragment = target as DocumentsFragment

                // Up here goes through the documents list view model rather than the navigation
                // controller.
                fragment.listViewModel.navigateUp()
            }
            24 -> {
                val dialog = target as DownloadFileDialog

                // The download tracked by downloadId is removed first, and only then is the dialog
                // dismissed. The dismiss is skipped when the fragment holds no dialog.
                dialog.downloadManager.remove(
                    dialog.downloadId
                )

                dialog.dialog?.dismiss()
            }
            25 -> {
                val fragment = target as AthleticsFragment

                val companion = SelectionBottomSheetDialog.Companion
                val fragmentManager = fragment.childFragmentManager
                val title = fragment.getString(R.string.choose_team_sport)
                val viewModel = fragment.viewModel
                // Offered options come from selectedFilters and the preselected ones from items,
                // each mapped by name and id into SchoolItem. A null list becomes an empty array.
                val items: Array<SchoolItem> =
                    ((viewModel.selectedFilters.value as List<SectionFilter>?)?.map { team ->
                        SchoolItem(team.name, team.id)
                    } ?: emptyList()).toTypedArray()
                val selectedViewModel = fragment.viewModel
                val selectedItems: Array<SchoolItem> =
                    ((selectedViewModel.items.value as List<SectionFilter>?)?.map { team ->
                        SchoolItem(team.name, team.id)
                    } ?: emptyList()).toTypedArray()
                val onFiltersSelected = AthleticsCallback(fragment, 6)

                // The five false flags and the two empty lambdas leave those dialog options off;
                // only onFiltersSelected reacts to the result.
                AttachmentDialogs.INSTANCE.showSelectionDialog(
                    fragmentManager,
                    title,
                    items,
                    selectedItems,
                    false,
                    false,
                    false,
                    false,
                    false,
                    {},
                    onFiltersSelected,
                    {}
                )
            }
            26 -> {
                val fragment = target as NewsDetailsDialogFragment

                // Builds a plain-text SEND intent. The article's urlToImage goes in as the text
                // and its title as the title, and the chooser is shown with no title of its own.
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.setType("text/plain")
                val sharedItem = fragment.newsArticle
                intent.putExtra("android.intent.extra.TEXT", sharedItem.urlToImage)
                intent.putExtra("android.intent.extra.TITLE", sharedItem.title)
                val shareIntent = Intent.createChooser(intent, null)
                val fabItem = fragment.fab
                // The share button is disabled before launching and is not enabled again in this
                // branch. Request code 111 identifies this launch when the result comes back to
                // the fragment.
                fabItem.isEnabled = false
                fragment.startActivityForResult(
                    shareIntent,
                    111
                )
            }
            27 -> {
                val fragment = target as AnnouncementsNotificationsFragment

                // Leaves announcement notification settings by navigating up.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            28 -> {
                val fragment = target as MessagesNotificationsFragment

                // Leaves message notification settings by navigating up.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                // Every selector not matched above, not only the last one used, lands here and is
                // treated as a timezone list fragment.
                val fragment = target as TimezoneListFragment

                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
