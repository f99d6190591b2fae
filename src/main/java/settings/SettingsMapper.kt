package settings

import app.classes.ClassItemUI
import app.menu.ClassMenuItem

/** Maps the classes of the signed-in user (or the selected ward) to the rooms menu's class entries. */
class SettingsMapper {

    fun map(classes: List<ClassItemUI>): List<ClassMenuItem> =
        classes.map { item -> ClassMenuItem(item.id, item.title, item.badges, false) }
}
