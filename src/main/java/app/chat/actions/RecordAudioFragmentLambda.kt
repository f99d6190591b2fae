package app.chat.actions

import com.branelor.chat.ui.RecordAudioMessageFragment

/**
 * Multi-purpose lambda for [RecordAudioMessageFragment].
 *
 * - [INITIAL_STATE] resets the record toggle to unchecked.
 * - Any other type returns the fragment's default view model provider factory.
 */
class RecordAudioFragmentLambda(
    private val fragment: RecordAudioMessageFragment,
    private val type: Int,
) : () -> Any? {
    /**
     * Returns Unit for INITIAL_STATE and the view model factory otherwise, so callers must cast
     * the result for their type.
     */
    override fun invoke(): Any? {
        return when (type) {
            INITIAL_STATE -> {
                fragment.binding.recordToggle.isChecked = false
                Unit
            }
            else -> fragment.defaultViewModelProviderFactory
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
