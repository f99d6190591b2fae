package app.chat.actions

import com.branelor.chat.ui.models.ThreadUI

/**
 * Holds the thread state ThreadIdCollector hands on by its id.
 */
class ThreadIdContainer(val state: ThreadUI)
