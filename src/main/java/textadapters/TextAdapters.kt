package textadapters

import android.widget.TextView

/** Sets the text, an empty one for null. */
fun bindText(view: TextView, text: String?) {
    view.text = text.orEmpty()
}
