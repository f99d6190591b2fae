package app.util

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** Reports each change of the field's text to [listener] (the binding's text write-back). */
fun bindListener(view: TextView, listener: InverseBindingListener?) =
    TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener)
