package forms

import android.view.ViewGroup

/**
 * Builds a form's sections into container; results holds the answers given so far, by field id.
 */
class FormsBuilder(val container: ViewGroup) {
    val results = HashMap<Long, String>()
}
