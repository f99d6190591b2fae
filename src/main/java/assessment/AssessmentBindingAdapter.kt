package assessment

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.branelor.palmsc.R

/** Drawable look-ups of the question rows and the thread details header, and the answer counter. */
object AssessmentBindingAdapter {

    /** The drawable [id] for this context's theme. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable? = getDrawable(context, id)

    /** The characters typed against the question's limit, e.g. "12/500"; no limit shows nothing. */
    @JvmStatic
    fun bindText(view: TextView, charLimit: String, text: String) {
        val limit = charLimit.toIntOrNull()
        view.text = if (limit == null) "" else view.context.getString(R.string.char_counter, text.length, limit)
    }
}
