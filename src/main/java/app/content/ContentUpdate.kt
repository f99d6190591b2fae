package app.content

import app.menu2.Menu
import domain.ChatStatus

/**
 * New content for a section of the given kind ([status]); the dining screen takes the menus of a
 * DINING update.
 */
data class ContentUpdate(
    val status: ChatStatus,
    val items: List<Menu>
)
