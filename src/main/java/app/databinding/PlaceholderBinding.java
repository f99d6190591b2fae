package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

	/**
	 * Passes 0, matching an Impl whose y() tracks no field.
	 */
	public PlaceholderBinding(View root, Object component) {
		super(component, root, 0);
	}
}
