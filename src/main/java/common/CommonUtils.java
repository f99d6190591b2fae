package common;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding adapters of the filter chips.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Shows the filter's name on its chip. */
    public static void bindChipText(TextView chip, CharSequence text) {
        TextViewBindingAdapter.setText(chip, text);
    }
}
