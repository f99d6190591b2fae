package app.chat.actions;

import androidx.lifecycle.y0;

// secondState, firstState and thirdState refer to the same LiveData objects as the mutable fields.
public final class ThreadStateViewModel extends androidx.lifecycle.x1_2 {
	/**
	 * Each public state shares its instance with the mutable field beside it, so writes through
	 * one are seen through the other.
	 */
	public final y0 mutableFirst = new y0();
	public final y0 mutableSecond = new y0();
	public final y0 secondState = this.mutableSecond;
	public final y0 firstState = this.mutableFirst;
	public final y0 mutableThird = new y0();
	public final y0 thirdState = this.mutableThird;
}
