package app.common

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.core.common.loadAvatar as loadAvatarFromName

/** Binding adapters of the staff directory rows. */

/** The member's photo, or their initials from the first and last name when there is none. */
fun loadAvatar(view: ImageView, url: String?, firstName: String?, lastName: String?) =
    view.loadAvatarFromName(url, listOfNotNull(firstName, lastName).joinToString(" "))

/** Sets the text unless the view already shows it. */
fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
