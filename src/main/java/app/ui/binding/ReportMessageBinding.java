/*
 * Abstract binding for the message report form. It exposes the controls a caller needs: the submit
 * button, the required text input, the event type radio group, the toolbar, the reason label and
 * the character count view. It declares no bound variable and zero observable local fields, so the
 * constructor sets its views once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportMessageBinding extends androidx.databinding.ViewDataBinding {

	public final MaterialButton submitButton;

	public final RequiredFieldTextInputEditText messageInput;

	/**
	 * The radio buttons inside this group get no fields of their own, so callers reach them only
	 * through the group.
	 */
	public final RadioGroup eventTypeGroup;

	public final MaterialToolbar toolbar;

	public final TextView reasonLabel;

	public final MaterialTextView characterCountView;

	public ReportMessageBinding(Object dataBindingComponent, View view,
								MaterialButton materialButton, RequiredFieldTextInputEditText requiredFieldTextInputEditText,
								RadioGroup radioGroup, MaterialToolbar materialToolbar,
								TextView textView, MaterialTextView materialTextView) {
		super(dataBindingComponent, view, 0);
		submitButton = materialButton;
		messageInput = requiredFieldTextInputEditText;
		eventTypeGroup = radioGroup;
		toolbar = materialToolbar;
		reasonLabel = textView;
		characterCountView = materialTextView;
	}
}
