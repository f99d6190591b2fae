/*
 * TimerTask whose run posts true to the view model's navigation live data only when loading is on
 * and limit lies in 5..5000, and posts false otherwise. It uses postValue because Timer runs tasks
 * on its own thread. Example: with loading on, a limit of 5000 posts true and a limit of 5001
 * posts false.
 */
package app.chat.actions;

import androidx.lifecycle.MutableLiveData;

import com.branelor.chat.ui.MessagesThreadViewModel;

import java.util.TimerTask;

import app.prefs.CommonExtensionsKt;

public final class ThreadRefreshTimerTask extends TimerTask {
	public final MessagesThreadViewModel viewModel;
	public final int limit;

	public ThreadRefreshTimerTask(MessagesThreadViewModel viewModel, int limit) {
		super();
		this.viewModel = viewModel;
		this.limit = limit;
	}

	@Override
	public final void run() {
		MutableLiveData ev = this.viewModel.getNavigationLive();
		Boolean isLoading = (Boolean) this.viewModel.getLoadingLive().getValue();
		boolean loading = CommonExtensionsKt.orFalse(isLoading);

		boolean result = loading;
		if (result) {
			if (5 <= this.limit && this.limit < 5001) {
				result = true;
			} else {
				result = false;
			}
		}
		ev.postValue(result);
	}
}
