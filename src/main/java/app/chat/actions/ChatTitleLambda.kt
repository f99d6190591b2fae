/*
 * Builds the chat header as "first name | class title", using the selected ward's name for
 * guardians, and picks a loading-placeholder string resource.
 */
package app.chat.actions

import com.branelor.palmsc.R
import app.classes.ClassItemUI as ClassInfo
import app.prefs.UiState
import app.rooms.model.RoomsUser
import app.rooms.model.Ward

fun chatTitle(
    roomsUser: RoomsUser,
    selectedWard: Ward,
    uiState: UiState<ClassInfo>
): String {
    val chatTitle = uiState.data.title.let { className ->
        if (roomsUser.isGuardian()) {
            "${selectedWard.firstName} | $className"
        } else {
            "${roomsUser.firstName} | $className"
        }
    }
    return chatTitle
}

fun loadingTitleRes(uiState: UiState<ClassInfo>, classes: List<*>, threads: List<*>): Int =
    when {
        // Checked first, so it wins over the loading case; 0 below means no placeholder.
        uiState.data.id.isEmpty() && classes.isNotEmpty() -> R.string.text_select_a_class_to_view_features
        classes.isNotEmpty() && threads.isEmpty() -> R.string.text_loading_features
        else -> 0
    }
