/*
 * Function of one argument whose result depends on branch. Branch 0 ignores the argument and
 * returns the view model's schools LiveData mapped through NameFormatter. Any other branch passes
 * the argument, as a list of schools, to mediator.i and returns Unit.
 */
package app.ui.click

import androidx.lifecycle.Transformations
import app.model.School
import app.ui.format.NameFormatter
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import kotlin.jvm.internal.Lambda

class SchoolsMenuFunction(
    private val viewModel: SchoolsMenuViewModel,
    private val branch: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?): Any? = when (branch) {
        0 -> Transformations.map(viewModel.schools, NameFormatter)
        else -> {
            viewModel.mediator.i(any as List<School>?)
            Unit
        }
    }
}
