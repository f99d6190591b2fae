package util

import app.classes.ClassItemUI
import app.menu.ClassMenuItem

/**
 * The class entries of a ward's classes ([classList]): the unread count comes from the same class
 * in [currentClasses] when it is listed there, and the class with [selectedId] is marked.
 */
fun combineClassList(selectedId: String, classList: List<ClassItemUI>, currentClasses: List<ClassItemUI>): List<ClassMenuItem> =
    classList.map { item ->
        val badges = currentClasses.find { it.id == item.id }?.badges ?: item.badges
        ClassMenuItem(item.id, item.title, badges, item.id == selectedId)
    }
