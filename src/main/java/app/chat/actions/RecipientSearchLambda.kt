/*
 * Wires the search text in titleLive into messagesMediator through a second, kind 0 instance,
 * which replaces the mediator value with a filtered copy of the recipient list held in
 * searchQuery.
 */
package app.chat.actions

import androidx.lifecycle.Observer
import com.branelor.chat.ui.MessagesThreadViewModel
import java.util.Locale

/**
 * Kind 0 filters the recipients by the search text; any other kind starts
 * listening to the search text.
 */
class RecipientSearchLambda(
    private val model: MessagesThreadViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // For example, " Ann" becomes "ann", which is three characters long, so only names
                // containing it are kept; "an" is too short and restores the full list.
                val s = (arg as String).lowercase(Locale.getDefault()).trim()
                model.messagesMediator.value = if (s.length < 3) {
                    model.searchQuery.value
                } else {
                    // When no list is present yet, a long query gives an empty list.
                    model.searchQuery.value?.filter { 
                        it.fullName.lowercase(Locale.getDefault()).contains(s) 
                    }?.toList() ?: emptyList()
                }
            }
            else -> {
                (arg as List<*>)
                val searchHandler = RecipientSearchLambda(model, 0)
                model.messagesMediator.addSource(model.titleLive, Observer { searchHandler(it) })
            }
        }
    }
}
