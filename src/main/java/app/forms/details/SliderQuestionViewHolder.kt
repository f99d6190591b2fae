/*
 * Binds a scale question to a slider in the form list and keeps a value bubble over the thumb.
 * bindQuestion detaches the previous question's listeners, sets value, labels, range and colors,
 * then attaches new layout, change and touch listeners for this question. updateSliderValue, also
 * reached through invoke, writes the slider value back to the question and moves the bubble.
 * Highlighting of required questions comes from a list held by the adapter's view model.
 */
package app.forms.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.binding.QuestionSliderBinding
import app.model.ScaleQuestion
import app.prefs.isNotBlank
import com.branelor.palmsc.R

class SliderQuestionViewHolder(
    private val adapter: FormQuestionsAdapter,
    val binding: QuestionSliderBinding
) : QuestionCounterViewHolder(adapter, binding) {

    /**
     * These are kept so the next bind can remove them; without that, a recycled holder would keep
     * writing into earlier questions.
     */
    private var layoutListener: QuestionLayoutListener? = null
    private var sliderListener: QuestionSliderListener? = null
    private var touchListener: FormDependencies? = null

    fun bindQuestion(question: ScaleQuestion) {
        // The previous question's listeners go before the value is set, so they never write it.
        layoutListener?.let { binding.slider.removeOnLayoutChangeListener(it) }
        sliderListener?.let { binding.slider.removeOnChangeListener(it) }
        touchListener?.let { binding.slider.removeOnSliderTouchListener(it) }

        updateCounter()
        if (!question.answered) {
            binding.slider.thumbStrokeColor =
                binding.root.context.getColorStateList(R.color.captionGray)
            binding.valueBubble.visibility = View.INVISIBLE

            // Set default value of the slider
            binding.slider.value = Math.round(question.scaleMax.toFloat() / 2).toFloat()
        } else {
            binding.slider.thumbStrokeColor =
                binding.root.context.getColorStateList(R.color.colorPrimary)
            binding.valueBubble.visibility = View.VISIBLE

            binding.slider.value = question.selectedIndex.toFloat()

        }

        binding.minLabelView.text = question.minLabel
        binding.maxLabelView.text = question.maxLabel

        binding.question = question

        binding.valueTo.text = question.scaleMax.toString()

        binding.valueBubble.visibility = View.INVISIBLE

        // The arrow under the bubble is tinted only when an error color is configured; otherwise
        // the bubble keeps its current drawable.
        if (isNotBlank(adapter.errorColor)) {
            val context = binding.root.context
            val initialDrawable = ContextCompat.getDrawable(context, R.drawable.ic_slider_arrow)

            initialDrawable?.let {
                DrawableCompat.setTint(it, Color.parseColor(adapter.errorColor))
            }

            binding.valueBubble.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                initialDrawable
            )
        }

        // The range starts at the first choice's value, so elementChoices must not be empty; a
        // step of 1 keeps every value whole.
        binding.slider.valueFrom = question.elementChoices[0].value.toFloat()
        binding.slider.valueTo = question.scaleMax.toFloat()
        binding.slider.stepSize = 1f

        // Initialize the value bubble position
        layoutListener = QuestionLayoutListener(
            this,
            question
        )
        binding.slider.addOnLayoutChangeListener(layoutListener)

        sliderListener = QuestionSliderListener(this, question)
        binding.slider.addOnChangeListener(sliderListener!!)
        touchListener = FormDependencies(adapter, this, question)
        binding.slider.addOnSliderTouchListener(touchListener!!)

        // The view model's title value is read as a list of required questions; this one is
        // highlighted when the list contains a RequiredQuestion equal to this question at this
        // adapter position. A null list leaves the styling from the previous bind in place.
        val requiredQuestions = adapter.viewModel.title.value as List<RequiredQuestion>?
        if (requiredQuestions != null) {
            if (requiredQuestions.contains(
                    RequiredQuestion(
                        question,
                        bindingAdapterPosition
                    )
                )
            ) {
                if (isNotBlank(adapter.errorColor)) {
                    binding.labelView.setTextColor(Color.parseColor(adapter.errorColor))
                    binding.slider.trackActiveTintList =
                        ColorStateList.valueOf(Color.parseColor(adapter.errorColor))
                    // Tick colors are reversed against the tracks: active ticks use the hint color
                    // and inactive ticks use the error color.
                    binding.slider.tickActiveTintList =
                        ColorStateList.valueOf(Color.parseColor(adapter.hint))

                    binding.slider.trackInactiveTintList =
                        ColorStateList.valueOf(Color.parseColor(adapter.hint))
                    binding.slider.tickInactiveTintList =
                        ColorStateList.valueOf(Color.parseColor(adapter.errorColor))
                }

                binding.requiredMarker.visibility = View.VISIBLE
                binding.container.background =
                    binding.root.context.getDrawable(R.drawable.question_error_border)
            } else {
                binding.requiredMarker.visibility = View.GONE
                binding.container.background = null
            }
        }
    }

    /**
     * Applies the same slider palette once per holder, so questions that are not flagged still get
     * the configured colors.
     */
    init {
        if (isNotBlank(adapter.errorColor)) {
            binding.labelView.setTextColor(Color.parseColor(adapter.errorColor))
            binding.slider.trackActiveTintList =
                ColorStateList.valueOf(Color.parseColor(adapter.errorColor))
            binding.slider.tickActiveTintList =
                ColorStateList.valueOf(Color.parseColor(adapter.hint))

            binding.slider.trackInactiveTintList =
                ColorStateList.valueOf(Color.parseColor(adapter.hint))
            binding.slider.tickInactiveTintList =
                ColorStateList.valueOf(Color.parseColor(adapter.errorColor))
        }
    }


    /** The slider moved: the bubble follows the value (the slider listeners call it so). */
    operator fun invoke(question: ScaleQuestion, value: Float) = updateSliderValue(question, value)

    /**
     * Called from the slider listeners on every change, so the stored answer and the bubble follow
     * the thumb.
     */
    fun updateSliderValue(question: ScaleQuestion, value: Float) {
        question.selectedIndex = value.toInt()
        binding.valueBubble.text = question.selectedIndex.toString()
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the side padding is treated as dp and
        // converted to pixels.
        val labelPadding = Math.round(
            TypedValue.applyDimension(
                1,
                binding.slider.trackSidePadding.toFloat(),
                binding.slider.resources.displayMetrics
            )
        )
        // Position of the value within the range, from 0 to 1; for example, range 1 to 10 with
        // value 4 gives 3 / 9 ≈ 0.33.
        val percent =
            (value - binding.slider.valueFrom) / (binding.slider.valueTo - binding.slider.valueFrom)
        // Centers the bubble over the thumb and mirrors the position for right-to-left layouts.
        // Example: padding 20, percent 0.33, trackWidth 900, bubble width 40 gives 20 + 300 − 20 =
        // 300, and the next line adds 5 for 305.
        val left = labelPadding + ((if (ViewCompat.getLayoutDirection(binding.root) == ViewCompat.LAYOUT_DIRECTION_RTL) 1 - percent else percent) * binding.slider.trackWidth).toInt() - binding.valueBubble.width / 2
        val newOffset = left + 5
        binding.valueBubble.x = newOffset.toFloat()
        // Each end label is hidden while the value sits exactly on that end of the range.
        binding.valueFrom.isVisible = value != binding.slider.valueFrom
        binding.valueTo.isVisible = value != binding.slider.valueTo
    }
}
