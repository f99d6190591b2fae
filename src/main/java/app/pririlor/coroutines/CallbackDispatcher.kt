/*
 * A one-argument function object whose integer kind picks one of many small callbacks and whose
 * target is the object that callback acts on. invoke casts the incoming value for its kind and
 * either does the work inline or hands it to a helper, which switches on kind again to cast target
 * to the right holder, fragment or dialog. Kind and target must match, since a wrong pairing fails
 * at the cast with an exception. Most kinds return Unit, while kinds 21, 22, 23, 27 and 28 return
 * a computed value. Kinds 20, 24 and 26 always throw IllegalStateException.
 */
package app.pririlor.coroutines

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import items.SchoolItem
import com.branelor.pririlor.RoomsMenuFragment
import com.branelor.classwork.ui.ClassworkListViewModel
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import com.branelor.palmsc.R
import com.branelor.rooms.classinfo.ui.ClassInfoFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.SubmissionHistoryFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.branelor.core.ui.webview.WebViewFragment
import classinfo.model.Teacher
import app.submit.ui.SubmissionHistoryUI
import app.audio.ChatMapper
import badges.BadgeRecord
import badges.BadgeType
import app.files.PermissionsManagerImpl
import app.layouts.NewsAdapter
import app.layouts.NewsToDetailsAction
import java.io.File
import java.io.FileFilter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import app.forms.details.CheckboxQuestionViewHolder
import app.forms.details.DateQuestionViewHolder
import app.forms.details.DateTimeQuestionViewHolder
import app.forms.details.MultiSelectQuestionViewHolder
import app.classwork.list.AssessmentViewHolder
import app.classwork.list.AssignmentViewHolder
import app.model.AnswerOption
import app.model.DateQuestion
import app.streams.AnnouncementViewHolder
import app.streams.AssessmentViewHolder as StreamAssessmentViewHolder
import app.streams.AssignmentViewHolder as StreamAssignmentViewHolder
import gallery.GalleryNavAction
import rd.DropdownChoiceViewHolder
import rd.MultiChoiceViewHolder
import rd.SingleChoiceViewHolder
import app.prefs.UiState
import app.databinding.submit.SubmitItemBindingImpl
import app.core.common.resolveThemeColor
import ui.questions.AnswerChoiceUI
import app.classes.ClassItemUI

/**
 * Merged callback dispatcher; [kind] selects the behaviour and [target] is the receiver.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Treats target as a JSON object, takes the member under key as an object and returns its "id"
     * string. A missing key or a non-object member fails at the cast instead of giving null.
     */
    fun filterKey(key: String): String? {
        return when (kind) {
            // pg.KeyPrefixFilter is a library's own key filter; nothing in the app builds kind 20
            20 -> throw IllegalStateException("kind 20: library internal lambda")
            else -> {
                ((target as com.google.gson.JsonObject).get(key) as com.google.gson.JsonObject).get("id").asString
            }
        }
    }

    /**
     * Shows the see-more label only when the text runs past a line limit. The limit is two lines
     * for kinds 1 and 2 and four lines for kinds 15, 16 and 17. 8 is View.GONE and 0 is
     * View.VISIBLE, so a lineCount of 3 shows the label for kind 1 but hides it for kind 15.
     */
    fun updateSeeMoreVisibility(lineCount: Int) {
        when (kind) {
            1 -> {
                val seeMore = (target as AssessmentViewHolder).binding.tvSeeMore
                seeMore.visibility = if (lineCount <= 2) 8 else 0
            }
            2 -> {
                val seeMore = (target as AssignmentViewHolder).binding.tvSeeMore
                seeMore.visibility = if (lineCount <= 2) 8 else 0
            }
            15 -> {
                val seeMore = (target as AnnouncementViewHolder).binding.tvSeeMore
                seeMore.visibility = if (lineCount <= 4) 8 else 0
            }
            16 -> {
                val seeMore = (target as StreamAssessmentViewHolder).binding.tvSeeMore
                seeMore.visibility = if (lineCount <= 4) 8 else 0
            }
            else -> {
                val seeMore = (target as StreamAssignmentViewHolder).binding.tvSeeMore
                seeMore.visibility = if (lineCount <= 4) 8 else 0
            }
        }
    }

    /**
     * Writes a picked date into a date question. The displayed text uses "MMM d, yyyy" and the
     * stored answer uses "yyyy-MM-dd", both formatted in UTC so one millisecond value gives the
     * same calendar day in every device zone. For example, 0 gives "Jan 1, 1970" in an English
     * locale and "1970-01-01". selection must be non-null, because SimpleDateFormat cannot format
     * null. Kind 4 also clears a shown error, while kind 5 only clears the input error.
     */
    fun bindDate(selection: Long?) {
        when (kind) {
            4 -> {
                val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val displayed = format.format(selection)
                val holder = target as DateQuestionViewHolder
                val visibility = holder.binding.errorText.visibility
                val binding = holder.binding
                // Hides the error and removes the container highlight only when the error is
                // currently visible, which is visibility 0.
                if (visibility == 0) {
                    binding.errorText.visibility = 8
                    binding.container.background = null
                }
                binding.inputLayout.error = null
                binding.dateText.setText(displayed)
                // The binding's question must be a DateQuestion. The answer goes to that model
                // directly, not through the view.
                val question = binding.question as DateQuestion
                val answerFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                answerFormat.timeZone = TimeZone.getTimeZone("UTC")
                val answer = answerFormat.format(selection)
                question.answer = answer
            }
            else -> {
                val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val displayed = format.format(selection)
                val holder = target as DateTimeQuestionViewHolder
                holder.binding.inputLayout.error = null
                val binding = holder.binding
                binding.dateText.setText(displayed)
                val question = binding.question as DateQuestion
                val answerFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                answerFormat.timeZone = TimeZone.getTimeZone("UTC")
                val answer = answerFormat.format(selection)
                question.answer = answer
            }
        }
    }

    /**
     * Kinds 14 and 19 pass the new list to their fragment's adapter. Kind 18 treats the list as
     * the confirmed picks of a school selection dialog and fires every selection callback in
     * order.
     */
    fun onListChanged(list: List<*>?) {
        when (kind) {
            14 -> {
                val adapter = (target as ClassInfoFragment).adapter
                adapter.submitList(list as List<Teacher>?)
            }
            18 -> {
                val dialog = target as SelectionBottomSheetDialog<SchoolItem>
                // list must be non-null here. A non-empty list reports its first item as the
                // single pick, and an empty one calls the optional empty-selection callback
                // instead.
                if (list!!.isNotEmpty()) {
                    val onSingleSelection = dialog.onSingleSelection
                    val first = list.first() as SchoolItem
                    onSingleSelection.invoke(first)
                } else {
                    dialog.onEmptySelection?.invoke()
                }
                // Copies the items into a typed list, so every entry must be a SchoolItem or the
                // cast fails.
                val selected = ArrayList<SchoolItem>(list.size)
                for (item in list) {
                    selected.add(item as SchoolItem)
                }
                val onMultiSelection = dialog.onMultiSelection
                onMultiSelection.invoke(selected)
                val onSelectionChanged =
                    dialog.onSelectionChanged as (List<SchoolItem>, List<SchoolItem>) -> Unit
                // The dialog's initial selection is copied the same way so the listener gets the
                // before and after sets. For example, initial [A] and picked [A, B] arrive as
                // ([A], [A, B]).
                val initItems = dialog.initSelectedItems
                val initial = initItems.toList()
                val initialSelection = ArrayList<SchoolItem>(initial.size)
                for (item in initial) {
                    initialSelection.add(item as SchoolItem)
                }
                onSelectionChanged.invoke(initialSelection, selected)
                // keepOpenWhileSaving must hold a non-null Boolean. When it is false the dialog
                // closes at once. When it is true the dialog stays open with its done button
                // disabled and showing a saving spinner.
                if (!(dialog.viewModel.keepOpenWhileSaving.value as Boolean)) {
                    dialog.dismiss()
                } else {
                    val doneBinding = dialog.doneBinding
                    val button: MaterialButton = doneBinding.doneButton
                    button.isClickable = false
                    button.isEnabled = false
                    // Colours the spinner with the theme's colorPrimary, resolved from the
                    // dialog's context.
                    val colors = IntArray(1)
                    val context = dialog.requireContext()
                    colors[0] = context.resolveThemeColor(R.attr.colorPrimary)
                    // spinner icon shown on the done button while saving
                    val spec = CircularProgressIndicatorSpec(button.context, null, 0,
                        R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall)
                    spec.indicatorColors = colors
                    val buttonContext = button.context
                    val drawable = IndeterminateDrawable.createCircularDrawable(buttonContext, spec)
                    // Sets the indeterminate drawable as the button icon so the spinner animates
                    // beside the "saving" text.
                    button.icon = drawable
                    button.text = dialog.requireContext().getString(R.string.saving)
                }
            }
            else -> {
                val adapter = (target as SubmissionHistoryFragment).adapter
                adapter.submitList(list as List<SubmissionHistoryUI>?)
            }
        }
    }

    /**
     * Always throws, and invoke reaches it only for kind 26.
     */
    fun addParams(params: MutableMap<String, Any?>) {
        // xh.ParamsProvider is a library's own parameter source; nothing in the app builds kind 26
        throw IllegalStateException("kind 26: library internal lambda")
    }

    /**
     * Kind 6 flips the option, keeps the holder's selectedOptions in step and refreshes the count
     * label. Kind 7 clears any shown error first and then flips the option.
     */
    fun onOptionToggled(option: AnswerOption) {
        when (kind) {
            6 -> {
                option.selected = !option.selected
                val holder = target as MultiSelectQuestionViewHolder
                val selectedOptions = holder.selectedOptions
                // Membership is toggled by presence in selectedOptions, not by the option's
                // selected flag, so both must start in agreement.
                if (!selectedOptions.contains(option)) {
                    selectedOptions.add(option)
                } else {
                    selectedOptions.remove(option)
                }
                val binding = holder.binding
                val view: TextView = binding.selectedCount
                val context = binding.root.context
                // Passes the current count to the items_selected format, for example 2 for two
                // picks. An empty set shows an empty string instead.
                val args = arrayOf<Any?>(holder.selectedOptions.size)
                var string: String? = context.getString(R.string.items_selected, *args)
                if (holder.selectedOptions.isEmpty()) {
                    string = null
                }
                view.text = string ?: ""
                // Hides the error only once at least one option is chosen. Deselecting later does
                // not bring the error back.
                if (binding.errorText.visibility == 0 && holder.selectedOptions.size > 0) {
                    binding.errorText.visibility = 8
                    binding.container.background = null
                }
            }
            else -> {
                val holder = target as CheckboxQuestionViewHolder
                if (holder.binding.errorText.visibility == 0) {
                    val binding = holder.binding
                    binding.errorText.visibility = 8
                    binding.container.background = null
                }
                option.selected = !option.selected
            }
        }
    }

    /**
     * Kinds 11 and 13 set the choice through the binding's setter. Kind 12 assigns the field,
     * marks it dirty, notifies the change and rebinds at once.
     */
    fun onItemEvent(choice: AnswerChoiceUI?) {
        when (kind) {
            11 -> (target as DropdownChoiceViewHolder).binding.setChoice(choice)
            12 -> {
                val binding = (target as MultiChoiceViewHolder).binding as SubmitItemBindingImpl
                binding.choice = choice
                // Updates the dirty flags while holding the binding's monitor, so this write is
                // serialized with other code that locks the binding.
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyPropertyChanged(19)
                // Applies the new choice to the views now rather than waiting for the next frame.
                binding.executePendingBindings()
            }
            else -> (target as SingleChoiceViewHolder).binding.setChoice(choice)
        }
    }

    /**
     * Casts value to the type its kind expects, so a value of another type fails with
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                val builder = value as NavOptionsBuilder
                // Pops the back stack up to the start destination of the fragment's graph, keeping
                // that destination itself. launchSingleTop is off, so the target screen is always
                // pushed as a new entry.
                builder.launchSingleTop = false
                builder.popUpTo(
                    (target as RoomsMenuFragment).findNavController().graph.findStartDestination().id
                ) {}
                return result
            }
            1 -> {
                updateSeeMoreVisibility((value as Number).toInt())
                return result
            }
            2 -> {
                updateSeeMoreVisibility((value as Number).toInt())
                return result
            }
            3 -> {
                // A null record is ignored. Otherwise the record is posted only when it belongs to
                // the currently selected class and has the CLASSWORK type. selectedClass must hold
                // a UiState whose data is a ClassItemUI. postValue lets this run off the main
                // thread.
                val record = value as BadgeRecord?
                if (record != null) {
                    val model = target as ClassworkListViewModel
                    val classId = ((model.classRepository.selectedClass.value as UiState<*>).data as ClassItemUI).id
                    if (record.classId == classId) {
                        if (record.type == BadgeType.CLASSWORK) {
                            model.badgeUpdates.postValue(record)
                        }
                    }
                }
                return result
            }
            4 -> {
                bindDate(value as Long?)
                return result
            }
            5 -> {
                bindDate(value as Long?)
                return result
            }
            6 -> {
                onOptionToggled(value as AnswerOption)
                return result
            }
            7 -> {
                onOptionToggled(value as AnswerOption)
                return result
            }
            8 -> {
                val ui = value as NewsUI
                val navigation = (target as NewsAdapter).navigation
                navigation.navigate(NewsToDetailsAction(ui))
                return result
            }
            9 -> {
                val fragment = target as NewsDetailsDialogFragment
                val ui = fragment.newsArticle
                val galleryImages: Collection<*>? = ui.gallery_images
                // Navigates to the gallery only when the article has gallery images. The start
                // position is the cover image's index in imagesToGallery, which is -1 when the
                // cover is not in that list.
                if (galleryImages != null && galleryImages.isNotEmpty()) {
                    val article = fragment.newsArticle
                    val coverImage = article.cover_image
                    val images = fragment.imagesToGallery
                    val position = images.indexOf(coverImage)
                    val navController = fragment.findNavController()
                    val galleryImagesArray = fragment.imagesToGallery
                    navController.navigate(GalleryNavAction(R.id.action_newsDetailsFragment_to_Gallery, galleryImagesArray, position))
                }
                return result
            }
            10 -> {
                // A null intent is ignored. CALL intents need the CALL_PHONE permission, VIEW
                // intents open their "url" extra in the in-app web view, and any other action is
                // started directly.
                val intent = value as Intent?
                if (intent != null) {
                    val sheet = target as StaffDetailBottomSheet
                    if (intent.action == "android.intent.action.CALL") {
                        val permissionsManager = sheet.permissionsManager
                        val context = sheet.requireContext()
                        permissionsManager as PermissionsManagerImpl
                        // -1 is PERMISSION_DENIED, so any other result counts as granted. The call
                        // then starts and the pending intent is cleared.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != -1) {
                            sheet.startActivity(intent)
                            sheet.viewModel.actionIntent.postValue(null)
                        } else {
                            val requestingManager = sheet.permissionsManager
                            requestingManager as PermissionsManagerImpl
                            // ask for CALL_PHONE through the fragment's own manager
                            val permissions = arrayOf("android.permission.CALL_PHONE")
                            // requestPermissions needs the fragment to be attached, so a detached
                            // sheet throws here. In this branch the view model's actionIntent is
                            // left as it is.
                            if (sheet.host == null) {
                                throw IllegalStateException("Fragment $sheet not attached to Activity")
                            }
                            sheet.requestPermissions(permissions, 154)
                        }
                    } else {
                        if (intent.action == "android.intent.action.VIEW") {
                            val navController = sheet.findNavController()
                            val stringExtra = intent.getStringExtra("url")
                            // A missing "url" extra opens the web view with an empty URL.
                            navController.navigate(R.id.webview_fragment_nav_graph,
                                WebViewFragment.createUrlBundle(stringExtra ?: "", ""), null, null)
                        } else {
                            sheet.startActivity(intent)
                        }
                        // Clears the view model's pending intent once a VIEW or other intent has
                        // been handled.
                        sheet.viewModel.actionIntent.postValue(null)
                    }
                }
                return result
            }
            11 -> {
                onItemEvent(value as AnswerChoiceUI?)
                return result
            }
            12 -> {
                onItemEvent(value as AnswerChoiceUI?)
                return result
            }
            13 -> {
                onItemEvent(value as AnswerChoiceUI?)
                return result
            }
            14 -> {
                onListChanged(value as List<*>?)
                return result
            }
            15 -> {
                updateSeeMoreVisibility((value as Number).toInt())
                return result
            }
            16 -> {
                updateSeeMoreVisibility((value as Number).toInt())
                return result
            }
            17 -> {
                updateSeeMoreVisibility((value as Number).toInt())
                return result
            }
            18 -> {
                onListChanged(value as List<*>?)
                return result
            }
            19 -> {
                onListChanged(value as List<*>?)
                return result
            }
            // Kind 20 always throws through filterKey, while kind 23 returns the looked-up id.
            20 -> return filterKey(value as String)
            21 -> {
                val file = value as File
                // Returns null when the file is not a directory or cannot be read, and otherwise
                // returns the entries accepted by the target filter.
                return file.listFiles(target as FileFilter)
            }
            22 -> {
                val file = value as File
                // Returns false instead of throwing when the rename does not happen.
                return file.renameTo(target as File)
            }
            23 -> return filterKey(value as String)
            24 -> {
                // ph.NotificationHandler is Datadog's own; nothing in the app builds kind 24
                throw IllegalStateException("kind 24: Datadog internal lambda")
            }
            26 -> {
                addParams(value as MutableMap<String, Any?>)
                return result
            }
            27 -> {
                val reference = value as WeakReference<*>
                // Returns true when the reference is cleared or points at the target activity. It
                // returns false only for a different live activity.
                return if (reference.get() != null && reference.get() != (target as Activity)) false else true
            }
            // Compares by identity, so a collection that holds itself prints as "(this
            // Collection)" instead of recursing. A null value becomes "null".
            28 -> return if (value === target) "(this Collection)" else value.toString()
            else -> {
                // Kind 25 and any unlisted kind land here. The value must be a String, and it is
                // appended to the target list.
                val text = value as String
                (target as ArrayList<String>).add(text)
                return result
            }
        }
    }
}
