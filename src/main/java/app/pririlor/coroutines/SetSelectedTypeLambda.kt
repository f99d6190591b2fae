/*
 * Passes the chosen feature type straight to the classes view model's setFeatureType and does
 * nothing else.
 */
package app.pririlor.coroutines

import app.classes.ClassFeatureType as FeatureType
import com.branelor.pririlor.RoomsMenuViewModel

suspend fun SetSelectedTypeLambda(
    viewModel: RoomsMenuViewModel,
    selectedType: FeatureType,
) {
    viewModel.classesViewModel.setFeatureType(selectedType)
}
