/*
 * When invoked, runs one of three paging actions on the attachments view model's data source
 * factory, chosen by the integer type fixed at construction.
 */
package app.audio

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel

class AttachmentsActionLambda(
    val model: MessagesThreadAttachmentsViewModel, val type: Int
) :
    (() -> Unit) {
    override fun invoke() {
        // 0 refreshes, 1 retries the last failed load, any other type cancels the source's jobs
        when (type) {
            0 -> {
                model.datasourceFactory.invalidate()
            }
            1 -> {
                val source = model.datasourceFactory.source
                source?.run {
                    val action = retryAction
                    // The stored action is cleared before it runs, so repeated invocations run it
                    // at most once unless something stores a new one.
                    retryAction = null
                    action?.invoke()
                }
            }
            else -> {
                // Does nothing when there is no source or no job yet.
                model.datasourceFactory.source?.job?.cancel()
            }
        }
    }
}
