package app.chat.actions;

import androidx.lifecycle.MutableLiveData;

// secondState, firstState and thirdState refer to the same LiveData objects as the mutable fields.
public final class ThreadStateViewModel extends androidx.lifecycle.ViewModel {
	/**
	 * Each public state shares its instance with the mutable field beside it, so writes through
	 * one are seen through the other.
	 */
	public final MutableLiveData mutableFirst = new MutableLiveData();
	public final MutableLiveData mutableSecond = new MutableLiveData();
	public final MutableLiveData secondState = this.mutableSecond;
	public final MutableLiveData firstState = this.mutableFirst;
	public final MutableLiveData mutableThird = new MutableLiveData();
	public final MutableLiveData thirdState = this.mutableThird;

	/**
	 * True while the reader drags the seek bar.
	 */
	public final MutableLiveData getProgress() {
		return this.mutableThird;
	}

	/**
	 * The file recorded so far; null before anything was recorded.
	 */
	public final MutableLiveData getRecordedFile() {
		return this.mutableFirst;
	}

	/**
	 * Replaces the recorded file; null starts over.
	 */
	public final void setRecordingState(Object file) {
		this.mutableFirst.setValue(file);
	}
}
