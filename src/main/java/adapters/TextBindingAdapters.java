package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The dining bindings' name for the data-binding library's text adapter; setText is the library's own.
 */
public class TextBindingAdapters extends TextViewBindingAdapter {
}
