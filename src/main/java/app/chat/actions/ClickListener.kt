/*
 * Handles taps for several list and form screens from one View.OnClickListener, picking the
 * behaviour by the id given at construction. Each branch casts the three item slots to different
 * types, so the id and the objects passed in must match that branch's casts or the click throws a
 * ClassCastException. Branches either update a view model's state and launch coroutines in its
 * viewModelScope, toggle a row's expansion with a delayed transition, or record answers on form
 * question models. The listener keeps no state beyond its constructor values.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.athletics.scores.AthleticScoreAdapter
import app.athletics.scores.AthleticScoreViewHolder
import athletics.AthleticsScoreScheduleUI as AthleticsScoreSchedule
import app.chat.adapters.markMessageSeenReceipts
import app.chat.adapters.MessageSeenViewHolder
import app.chat.adapters.MessagesThreadAdapter
import app.ui.binding.MessagesThreadBinding
import app.classes.ClassItemUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.media.forms.ui.FormsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.radiobutton.MaterialRadioButton
import app.forms.details.ApprovedQuestionViewHolder
import app.forms.details.ChoiceQuestionViewHolder
import app.forms.details.FormQuestionsAdapter
import app.forms.details.SelectionQuestionViewHolder
import app.model.AnswerOption
import app.model.OptionQuestion
import app.model.TextQuestion as ParagraphQuestion
import app.model.SingleSelectQuestion
import forms.FormsBuilder
import app.forms.Form
import games.GamesAdapter
import games.GamesViewHolder
import gamesmodels.Game
import kotlinx.coroutines.launch
import app.pririlor.coroutines.CombineClassListLambda
import app.pririlor.coroutines.LoadClassDetailsLambda
import app.pririlor.coroutines.RefreshClassListLambda
import app.pririlor.coroutines.SetFlagTrueSuspend
import app.pririlor.coroutines.WardAdapter
import app.pririlor.coroutines.WardViewHolder
import app.menu.WardMenuItem

// Click handlers for chat, rooms menu, athletics and forms views, chosen by id
class ClickListener(val id: Int, val item1: Any, val item2: Any, val item3: Any): View.OnClickListener {

    override fun onClick(v: View?) {

        when (id) {

            0 -> {

                // Removes a tapped recipient chip: the recipient is dropped from the selected
                // list, and whoever remains is passed to CreateThreadCoroutine.
                val self = item1 as MessagesThreadFragment
                val recipientUI = item2 as RecipientUI
                val recipientsChip = item3 as Chip

                val viewModel = self.viewModel
                val selectedRecipients = viewModel.attachmentsState
                // The current selection is copied into a new list and reassigned, not edited in
                // place, so the state receives a fresh list value.
                val recipients = ArrayList<RecipientUI>()
                recipients.addAll(selectedRecipients.value)
                // A recipient that is not in the selection leaves the list unchanged; only a match
                // is unmarked and removed.
                if (recipients.contains(recipientUI)) {
                    recipientUI.isSelected.set(false)
                    recipients.remove(recipientUI)
                }
                selectedRecipients.value = recipients

                // Example: with A and B selected, tapping A leaves [B] and launches
                // CreateThreadCoroutine with B's userId; tapping B next leaves an empty list and
                // switches the mode to NewThread.
                if (selectedRecipients.value.isNotEmpty()) {
                    val userIds = selectedRecipients.value.map { it.userId }
                    viewModel.viewModelScope.launch {
                        CreateThreadCoroutine(viewModel, userIds).invoke()
                    }
                } else {
                    viewModel.threadType.value = ThreadMode.NewThread
                }

                (self.binding as MessagesThreadBinding).chipGroup.removeView(recipientsChip)

            }

            1 -> {

                // Casts follow the order message, holder, adapter, unlike the other branches.
                val itemUI = item1 as MessageUI
                val holder = item2 as MessageSeenViewHolder
                val self = item3 as MessagesThreadAdapter

                // Status 2 opens the message details, status 3 expands the timestamp and receipt info
                val status = itemUI.status

                // Status 2 sends the failed-message options action to the adapter's view model,
                // status 3 reveals hidden parts of the row, and any other status does nothing.
                if (status != 2) {
                    if (status == 3) {
                        if (itemUI.status != 2) {
                            val vBinding = holder.binding
                            // The delayed ChangeBounds transition must start before the visibility
                            // changes so the row animates to its new size.
                            TransitionManager.beginDelayedTransition(vBinding.root as ViewGroup, ChangeBounds())
                            vBinding.timestamp.visibility = View.VISIBLE
                            val adapter = holder.adapter
                            // The read-receipt marker appears only when the
                            // rooms-messages-seen-receipts flag is on.
                            if (adapter.viewModel.flagManager.getFlag("rooms-messages-seen-receipts"))
                                vBinding.markerIcon.visibility = View.VISIBLE
                            if (itemUI.status != 1)
                                vBinding.infoButton.visibility = View.VISIBLE
                            // Pending bindings run now so the new visibilities take effect in this
                            // frame.
                            vBinding.executePendingBindings()
                            // Seen receipts are marked in a coroutine on the adapter's view model
                            // scope, so the click returns before that work ends.
                            adapter.viewModel.viewModelScope.launch {
                                holder.markMessageSeenReceipts(adapter)
                            }
                        }
                    }
                } else {
                    self.viewModel.onAction(OpenFailedMessageOptions(itemUI))
                }

            }

            2 -> {

                val wardAdapter = item1 as WardAdapter
                val holder = item2 as WardViewHolder
                val ward = item3 as WardMenuItem

                // Tapping the already-selected ward does nothing; only a different row reloads the
                // class data and moves the highlight.
                if (wardAdapter.selectedPosition != holder.bindingAdapterPosition) {
                    // New ward selected
                    val wardUserId = ward.userId
                    val classViewModel = wardAdapter.viewModel

                    // The ward's userId becomes the view model's current key before any loading
                    // starts.
                    classViewModel.currentKey = wardUserId

                    val classItemUI = ClassItemUI()
                    classViewModel.viewModelScope.launch {
                        LoadClassDetailsLambda(classViewModel, classItemUI)
                    }

                    // Search text and the shown classes are cleared first so the previous ward's
                    // results do not stay on screen while the new ones load.
                    classViewModel.searchString.value = ""

                    classViewModel.updateClasses(emptyList())

                    // Classes stored for this ward are used if present; a ward with no entry gets
                    // an empty list.
                    val classes = classViewModel.classesViewModel.classesByWard[wardUserId] ?: emptyList()

                    val scope = classViewModel.viewModelScope

                    // Combine and refresh run as separate coroutines, so neither waits for the
                    // other to finish.
                    scope.launch {
                        CombineClassListLambda(classViewModel, classes)
                    }

                    scope.launch {
                        RefreshClassListLambda(classViewModel, classes)
                    }

                    classViewModel.viewModelScope.launch {
                        classViewModel.SetFlagTrueSuspend()
                    }

                    // Update UI: deselect previous and select new
                    val newIndex = holder.bindingAdapterPosition
                    val oldIndex = wardAdapter.selectedPosition
                    // A negative selectedPosition means nothing was selected yet, so no old row is
                    // cleared.
                    if (oldIndex >= 0) {
                        val oldItem = wardAdapter.currentList.getOrNull(oldIndex)
                        if (oldItem != null) {
                            oldItem.selected = false
                            wardAdapter.notifyItemChanged(oldIndex)
                        }
                    }
                    // getOrNull guards positions outside the list, such as -1
                    // (RecyclerView.NO_POSITION) for a holder not bound to the adapter, so such a
                    // tap highlights no row.
                    val newItem = wardAdapter.currentList.getOrNull(newIndex)
                    if (newItem != null) {
                        newItem.selected = true
                        wardAdapter.notifyItemChanged(newIndex)
                    }
                }


            }

            3 -> {

                // Expands or collapses a score row; the selected flag on the score model is the
                // state that is toggled.
                val scoreAdapter = item1 as AthleticScoreAdapter
                val score = item2 as AthleticsScoreSchedule
                val scoreHolder = item3 as AthleticScoreViewHolder

                val recyclerView = scoreAdapter.recyclerView

                // With a null transition, beginDelayedTransition uses the default AutoTransition;
                // with no attached RecyclerView, the change applies without animation.
                if (recyclerView != null) TransitionManager.beginDelayedTransition(recyclerView, null)

                score.selected = !score.selected

                val visible = score.selected

                scoreHolder.binding.details.visibility = if(visible) View.VISIBLE else View.GONE

                // Collapsed titles are cut to two lines; expanded ones have no limit.
                scoreHolder.binding.title.maxLines = if(visible) Integer.MAX_VALUE else 2

                // The arrow turns to 180 degrees when open and back to 0 when closed, over 300 ms.
                scoreHolder.binding.arrow.animate().rotation((if(visible) 180f else 0f)).setDuration(300).start()

            }

            4 -> {

                // Same toggle as the score row, for a game, with the description also capped at
                // two lines when collapsed.
                val sportsHolder = item1 as GamesAdapter
                val scoreTeam = item2 as Game
                val gamesHolder = item3 as GamesViewHolder

                TransitionManager.beginDelayedTransition(sportsHolder.recyclerView)

                scoreTeam.expanded = !scoreTeam.expanded

                val visible = scoreTeam.expanded

                gamesHolder.binding.title.maxLines = if(visible) Integer.MAX_VALUE else 2
                gamesHolder.binding.description.maxLines = if(visible) Integer.MAX_VALUE else 2
                gamesHolder.binding.details.visibility = if(visible) View.VISIBLE else View.GONE

                gamesHolder.binding.arrow.animate().rotation((if(visible) 180f else 0f)).setDuration(300).start()

            }

            5 -> {

                // Shows or hides a form section's subsections and flips the indicator image to
                // match.
                val builder = item1 as FormsBuilder
                val subSectionsLayout = item2 as LinearLayout
                val binding = item3 as ImageView

                TransitionManager.beginDelayedTransition(builder.container)

                // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so one tap
                // shows the section.
                subSectionsLayout.visibility = if(subSectionsLayout.visibility != View.VISIBLE) View.VISIBLE else View.GONE

                // Multiplying state_checked by -1 gives the negated attribute, which state lists
                // read as not checked; merge is true so this state joins the view's existing
                // drawable state.
                binding.setImageState(
                    intArrayOf(
                        android.R.attr.state_checked * (if (subSectionsLayout.visibility == View.VISIBLE) 1 else -1)
                    ), true)

            }

            6 -> {

                val formsFragment = item1 as FormsFragment
                val sectionItem = item2 as FormsBuilder
                val formItem = item3 as Form

                // Submits the section's collected results to the form's URL through the fragment's
                // view model.
                formsFragment.viewModel.submitActiveFormsSection(
                    sectionItem.results,
                    formItem.url
                )

            }

            7 -> {

                val formsAdapter = item1 as FormQuestionsAdapter
                val paragraphQuestion = item2 as ParagraphQuestion
                val holder = item3 as ApprovedQuestionViewHolder

                formsAdapter.viewModel.paragraphResponse(paragraphQuestion.id, holder.bindingAdapterPosition)

            }

            8 -> {

                val question = item1 as OptionQuestion
                val option = item2 as AnswerOption
                val holder = item3 as ChoiceQuestionViewHolder

                val button = v as MaterialRadioButton

                // Every option is cleared first, so at most the tapped option ends up selected.
                question.options.forEach {
                    it.selected = false
                }

                // Tapping the option that already fills the answer text while checked acts as a
                // toggle off: the text is emptied and the group cleared.
                if (option.text == holder.binding.answerText.text.toString() && button.isChecked) {

                    holder.binding.answerText.setText("")

                    // clearCheck unchecks the tapped button, so the later read of isChecked gives
                    // false and the option stays deselected.
                    holder.binding.radioGroup.clearCheck()

                } else {

                    holder.binding.answerText.setText(option.text)

                    // Making a choice hides a shown validation error and removes its highlighted
                    // background.
                    if (holder.binding.errorText.visibility == View.VISIBLE) {
                        holder.binding.errorText.visibility = View.GONE
                        holder.binding.container.background = null
                    }
                }

                option.selected = button.isChecked

                // The holder is given the question only after the option flags are set.
                holder.updateQuestion(question)

            }

            else -> {

                val selectionQuestionViewHolder = item1 as SelectionQuestionViewHolder
                val selectQuestion = item2 as SingleSelectQuestion
                val selectOption = item3 as AnswerOption

                // A tap always hides the error text first.
                selectionQuestionViewHolder.binding.errorText.visibility = View.GONE

                val button = v as MaterialRadioButton

                // Options are reset only when the question already has a selected option id; on
                // the first choice none exists and the block is skipped.
                selectQuestion.selectedOptionId()?.toInt()?.also { answerOptionSelection ->

                    selectQuestion.options.forEach {
                        it.selected = false
                    }

                    // Tapping the option that is already chosen clears the group, so the tap
                    // deselects it.
                    if (selectOption.id == answerOptionSelection) {
                        if (button.isChecked) {
                            selectionQuestionViewHolder.binding.radioGroup.clearCheck()
                        }
                    }
                }

                // The tapped option takes the button's checked state after any clearing above.
                selectOption.selected = button.isChecked
            }
        }

    }

}
