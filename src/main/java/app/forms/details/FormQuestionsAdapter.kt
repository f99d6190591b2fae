/*
 * Feeds a RecyclerView of form questions. Each item's class, and for date questions its
 * dateTimeType, picks a view type; createHolder inflates the matching binding into a holder, and
 * bind hands the item to that holder. The list gains one trailing empty row after the questions.
 * Partial updates carry either a Boolean that shows or hides a choice row's options, or an
 * AttachmentsPayload that refreshes a file row's attachments, add button and error border without
 * a full rebind. Holder lifecycles follow window attach and detach, and holders reach back to the
 * adapter for its view model, items and error colour.
 */
package app.forms.details

import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.*
import app.prefs.isNotBlank
import app.prefs.isPositive
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import app.ui.diff.ItemDiffCallback
import app.ui.click.ClickDispatcher
import app.util.errorBorder
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.details.models.AttachmentsPayload
import app.model.FieldItem as QuestionUI
import app.model.AttachmentQuestion
import app.model.DateQuestion
import app.model.DateQuestion2
import app.model.MultiSelectQuestion
import app.model.MultipleChoiceQuestion
import app.model.OptionQuestion
import app.model.RatingQuestion
import app.model.ScaleQuestion
import app.model.SelectableQuestion
import app.model.SingleSelectQuestion
import app.model.StatementQuestion
import app.model.TextQuestion
import com.branelor.palmsc.R

/**
 * Holders keep a reference to this adapter and read viewModel, errorColor and items through it, so
 * one adapter instance is shared by every row it creates.
 */
class FormQuestionsAdapter(
    val viewModel: FormV2DetailsViewModel,
) : LifecycleAwareAdapter<QuestionUI, LifecycleViewHolder>(diffCallback) {
    /**
     * A colour string passed to Color.parseColor when a required text question is flagged; while
     * it is blank, no tint is applied.
     */
    var errorColor: String = ""
    var hint: String = ""

    /** The brand colour the rows tint their titles and fields with (the error colour). */
    val themeColor: String get() = errorColor

    /** The fragment manager the date and time pickers of the rows show in. */
    lateinit var fragmentManager: androidx.fragment.app.FragmentManager

    /**
     * Widened to public so that holders, for example through updateCounter, can read the item of
     * their own row.
     */
    public override fun getItem(position: Int): QuestionUI = super.getItem(position)

    /** The row at [position] opens or closes its options (single-option questions). */
    fun toggleRequired(position: Int, isOpen: Boolean) {
        // The Boolean travels as a payload, so the partial onBindViewHolder only changes the radio
        // group's visibility on a ChoiceQuestionViewHolder; other holders ignore it.
        notifyItemChanged(position, isOpen)
    }

    /** The add button of a file question: the screen opens the attachments sheet for its row. */
    fun onAddAttachmentClick(holder: FileQuestionViewHolder) {
        // Routes the tap through a ClickDispatcher built for this adapter and holder, passing the
        // holder's add button as the clicked view.
        ClickDispatcher(17, this, holder).onClick(holder.binding.button)
    }

    // one extra position for the empty item at the bottom of the list
    override fun getItemCount() = if (super.getItemCount().isPositive()) super.getItemCount() + 1 else super.getItemCount()

    /**
     * The last position is always the empty trailing row and is never looked up as an item, so
     * getItem only sees indices below the question count.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) return END_ITEM

        // Branches are tried in order and the first match wins. A DateQuestion maps "date" to
        // DATE, "time" to TIME, and any other value to DATE_TIME. An item matching no branch
        // throws.
        return when (val item = getItem(position)) {
            is MultipleChoiceQuestion -> TEXT
            is StatementQuestion -> SECTION_ELEMENT
            is SingleSelectQuestion -> SINGLE_SELECTION
            is OptionQuestion -> SINGLE_OPTION
            is SelectableQuestion -> MULTIPLE_SELECTION
            is MultiSelectQuestion -> MULTIPLE_OPTION
            is ScaleQuestion -> SCALE
            is DateQuestion2 -> PHONE
            is RatingQuestion -> EMAIL
            is TextQuestion -> ESIGNATURE
            is AttachmentQuestion -> FILE_UPLOAD
            is DateQuestion -> when (item.dateTimeType) {
                "date" -> DATE
                "time" -> TIME
                else -> DATE_TIME
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        bind(holder, position)
    }

    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        attachHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        detachHolder(holder)
    }

    /**
     * Only the last payload is read, so when several updates are queued, the most recent one
     * decides what changes. A payload of any other type, or one that does not match the holder,
     * leaves the row untouched.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            bind(holder, position)
        else {
            if (payloads.last() is Boolean && holder is ChoiceQuestionViewHolder)
                holder.binding.radioGroup.isVisible = payloads.last() as Boolean

            if (payloads.last() is AttachmentsPayload && holder is FileQuestionViewHolder) {
                holder.apply {
                    val payload = payloads.last() as AttachmentsPayload
                    val attachments = payload.attachments
                    // A fresh AttachmentsAdapter is built for the row's current position rather
                    // than updating the old one, so the list always reflects this payload.
                    binding.list.adapter = AttachmentsAdapter(questionsAdapter.viewModel, bindingAdapterPosition).apply {
                        submitList(attachments)
                    }
                    // Keeps the bound model's answerAttachments in step with the payload, so a
                    // later full bind shows the same files.
                    binding.item?.answerAttachments?.apply {
                        clear()
                        addAll(attachments)
                    }
                    // With maxAttempts 3, two attachments keep the button enabled and a third
                    // disables it.
                    binding.button.isEnabled = payload.attachments.size < this@FormQuestionsAdapter.viewModel.maxAttempts
                    payload.errorMessage.isNotBlank().also { hasError ->
                        val layout = binding.layout
                        val divider = binding.divider
                        // A non-blank message shows the divider with its text and an error border;
                        // a blank one hides the divider and removes the border.
                        if (hasError) {
                            divider.visibility = View.VISIBLE
                            layout.background = binding.root.context.errorBorder(R.drawable.question_error_border)
                            divider.findViewById<TextView>(R.id.tv_error_message).text = payload.errorMessage
                        } else {
                            divider.visibility = View.GONE
                            layout.background = null
                        }
                    }
                }
            }
        }
    }

    /**
     * The else branch falls back to the single-select layout for any unknown view type.
     */
    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder = when (viewType) {
        // element/section separator
        SECTION_ELEMENT -> FormSectionElementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { TextQuestionViewHolder(this, it) }
        TEXT -> FormQuestionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { TextAnswerViewHolder(this, it) }
        SINGLE_OPTION -> FormQuestionSingleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { ChoiceQuestionViewHolder(this, it) }
        MULTIPLE_OPTION -> FormQuestionMultipleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { MultiSelectQuestionViewHolder(this, it) }
        SINGLE_SELECTION -> FormQuestionSingleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { SelectionQuestionViewHolder(this, it) }
        MULTIPLE_SELECTION -> FormQuestionMultipleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { NestedQuestionViewHolder(this, it) }
        SCALE -> FormQuestionScaleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { SliderQuestionViewHolder(this, it) }

        // empty at the bottom of recycler
        END_ITEM -> FormEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(::BindingViewHolder)

        PHONE -> FormQuestionPhoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { QuestionViewHolder(this, it) }
        EMAIL -> FormQuestionEmailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { TextQuestionViewHolder2(this, it) }
        DATE_TIME -> FormQuestionDateTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { DateTimeQuestionViewHolder(this, it) }
        DATE -> FormQuestionDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { DateQuestionViewHolder(this, it) }
        TIME -> FormQuestionTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { TimeQuestionViewHolder(this, it) }
        ESIGNATURE -> FormQuestionEsignatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { ApprovedQuestionViewHolder(this, it) }

        // file upload
        FILE_UPLOAD -> FormQuestionFileUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { FileQuestionViewHolder(this, it) }

        else -> FormQuestionSingleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { SelectionQuestionViewHolder(this, it) }
    }

    /**
     * Reverses detachHolder: the holder recomputes its lifecycle state once its view is back on
     * screen.
     */
    override fun attachHolder(holder: LifecycleViewHolder) {
        holder.updateLifecycleState()
    }

    /**
     * Dropping to CREATED lets observers tied to this holder's lifecycle pause while the view is
     * off screen; wasDetached marks that this happened.
     */
    override fun detachHolder(holder: LifecycleViewHolder) {
        holder.wasDetached = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Each cast relies on getItemViewType having chosen this holder for the item's class. Time and
     * date-time holders both receive a DateQuestion.
     */
    fun bind(holder: LifecycleViewHolder, position: Int) {
        when (holder) {
            is TextAnswerViewHolder -> holder.run {
                // updateCounter reads the item again by this holder's adapter position to fill in
                // the question number and the total.
                val item = getItem(position) as MultipleChoiceQuestion
                updateCounter()
                binding.question = item

                // A length filter is only set when choiceCount is positive; otherwise the input
                // has its filters cleared.
                if (item.choiceCount.isPositive()) {
                    // For example, a choiceCount of 200 caps the input at 200 characters.
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = InputFilter.LengthFilter(item.choiceCount)
                    binding.inputEdit.filters = filterArray
                } else binding.inputEdit.filters = emptyArray()

                // The list in viewModel.title is checked for a RequiredQuestion built from this
                // item and position. When the value is null, the row's error styling is left as it
                // was.
                questionsAdapter.viewModel.title.value?.let { validations ->
                    if (validations.contains(RequiredQuestion(item, bindingPosition()))) {
                        // The blank check keeps Color.parseColor from receiving an unset colour.
                        if (questionsAdapter.errorColor.isNotBlank()) {
                            binding.titleView.setTextColor(Color.parseColor(questionsAdapter.errorColor))
                            binding.inputLayout.setBoxStrokeColor(Color.parseColor(questionsAdapter.errorColor))
                        }

                        // The divider and border are set in both branches because recycled rows
                        // may still carry the styling of a previous item.
                        binding.divider.visibility = View.VISIBLE
                        binding.rootLayout.background =
                            binding.root.context.errorBorder(R.drawable.question_error_border)
                    } else {
                        binding.divider.visibility = View.GONE
                        binding.rootLayout.background = null
                    }
                }
            }

            is TextQuestionViewHolder -> holder.bindQuestion(getItem(position) as StatementQuestion)

            is QuestionViewHolder -> holder.bindQuestion(getItem(position) as DateQuestion2)

            is TextQuestionViewHolder2 -> holder.bindQuestion(getItem(position) as RatingQuestion)

            is DateTimeQuestionViewHolder -> holder.bindQuestion(getItem(position) as DateQuestion)

            is TimeQuestionViewHolder -> holder.bindQuestion(getItem(position) as DateQuestion)

            is DateQuestionViewHolder -> holder.bindDateQuestion(getItem(position) as DateQuestion)

            is SelectionQuestionViewHolder -> holder.bindQuestion(getItem(position) as SingleSelectQuestion)

            is ChoiceQuestionViewHolder -> holder.bindQuestion(getItem(position) as OptionQuestion)

            is NestedQuestionViewHolder -> holder.bind(getItem(position) as SelectableQuestion)

            is MultiSelectQuestionViewHolder -> holder.bind(getItem(position) as MultiSelectQuestion)

            is SliderQuestionViewHolder -> holder.bindQuestion(getItem(position) as ScaleQuestion)

            is ApprovedQuestionViewHolder -> holder.bindQuestion(getItem(position) as TextQuestion)

            is FileQuestionViewHolder -> holder.bind(getItem(position) as AttachmentQuestion)
        }
    }

    /**
     * View type constants; each value must be distinct, because createHolder picks the layout from
     * it.
     */
    companion object {
        private const val SECTION_ELEMENT = -1
        private const val TEXT = 0
        private const val SINGLE_OPTION = 1
        private const val MULTIPLE_OPTION = 2
        private const val SINGLE_SELECTION = 3
        private const val MULTIPLE_SELECTION = 4
        private const val SCALE = 5
        private const val END_ITEM = 6
        private const val PHONE = 7
        private const val EMAIL = 8
        private const val DATE_TIME = 9
        private const val DATE = 10
        private const val TIME = 11
        private const val ESIGNATURE = 12
        private const val FILE_UPLOAD = 13

        /**
         * Exposed as a static field so the class header can pass it to the superclass constructor.
         */
        @JvmField
        val diffCallback = ItemDiffCallback<QuestionUI>(27)
    }
}
