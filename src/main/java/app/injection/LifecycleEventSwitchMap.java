/*
 * ON_START's ordinal maps to label 1 and ON_STOP's to 2, every other event to 0; a
 * NoSuchFieldError from a missing constant is swallowed.
 */
package app.injection;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to switch case labels.
public abstract class LifecycleEventSwitchMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	static {
		int[] mapping = new int[Lifecycle.Event.values().length];
		try {
			mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
	}
}
