/*
 * Holds the shared log tag that constraint-tracking code passes to WorkLogger.
 */
package work.constraints

import app.logging.WorkLogger

object ConstraintsLogTag {
    val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")
}
