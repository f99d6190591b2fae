package app.collect;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the class names of the ViewModels the activity component can create, in the order
 * they are added.
 */
public final class KeyListBuilder {
	public final List<String> keys = new ArrayList<>();

	public KeyListBuilder add(String key) {
		keys.add(key);
		return this;
	}
}
