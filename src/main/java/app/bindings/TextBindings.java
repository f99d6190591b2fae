package app.bindings;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapter of the title and subtitle rows.
 */
public final class TextBindings {
    private TextBindings() {
    }

    /** Sets the text unless the view already shows it. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
