/*
 * FlowCollector that posts each emitted List to the thread details view model, with index picking
 * the target: 0 goes to messagesState and any other index to loadingState. Because it uses
 * postValue, emit can be called from any thread, and it returns Unit without suspending.
 */
package app.chat.actions;

import com.branelor.chat.ui.MessagesThreadDetailsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThreadDetailsEmitter implements FlowCollector {
	public final int index;
	public final MessagesThreadDetailsViewModel model;

	public ThreadDetailsEmitter(MessagesThreadDetailsViewModel model, int index) {
		this.index = index;
		this.model = model;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		MessagesThreadDetailsViewModel model = this.model;
		int index = this.index;
		// Example: index 0 posts the list to messagesState, while index 2 reaches the default
		// branches and posts it to loadingState; a value that is not a List throws
		// ClassCastException.
		switch (index) {
			case 0:
				List visible = (List) value;
				switch (index) {
					case 0:
						model.getMessagesState().postValue(visible);
						break;
					default:
						model.getLoadingState().postValue(visible);
						break;
				}
				break;
			default:
				List hidden = (List) value;
				switch (index) {
					case 0:
						model.getMessagesState().postValue(hidden);
						break;
					default:
						model.getLoadingState().postValue(hidden);
						break;
				}
				break;
		}
		return unit;
	}
}
