package callbacks

import app.chat.actions.loadingTitleRes
import app.classes.ClassItemUI
import app.prefs.UiState

/**
 * The transform of a combine of three flows; [kind] 1: the selected class, the class entries and
 * the tab entries of the rooms menu give the string resource of the tabs' placeholder (0: none).
 */
@Suppress("UNCHECKED_CAST")
class ClassesFlowFactory(
    val kind: Int,
    val extra: Any?
) : suspend (Any?, Any?, Any?) -> Int {

    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Int = when (kind) {
        1 -> loadingTitleRes(first as UiState<ClassItemUI>, second as List<*>, third as List<*>)
        else -> throw IllegalArgumentException("ClassesFlowFactory kind $kind")
    }
}
