package app.adapters

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** Text binding adapters of the form question rows. */
object TextViewBindings {

    /** Sets the text unless the view already shows it (keeps the cursor while typing). */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Writes the typed text back to the row's question. */
    @JvmStatic
    fun setTextWatcher(view: TextView, watcher: Any?) {
        if (watcher is TextWatcher) view.addTextChangedListener(watcher)
    }

    /** Limits the answer to [maxLength] characters; 0 or less sets no limit. */
    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int) {
        view.filters = if (maxLength > 0) arrayOf(InputFilter.LengthFilter(maxLength)) else emptyArray()
    }
}
