package com.branelor.app.ui.base

/** What a tap on a feed item's image does: gets the item's image urls and the tapped position. */
typealias FeedItemAction = (Array<String>, Int) -> Unit
