package app.repository

import valsalin.ValsaLinDependencies

class ScoreQuery(val repository: ValsaLinDependencies) {
    var pagingSource: ScoresPagingSource? = null

    /**
     * Both bounds are nullable; null means no bound has been set.
     */
    var startTime: Long? = null
    var endTime: Long? = null

    /** The notification group the feed is filtered by; null shows every group. */
    var schoolGroupId: Long? = null

    /** The paging source made last; invalidating it reloads the feed. */
    val dataSource get() = pagingSource

    /**
     * A new paging source for each load, with the group filter as it is now; startTime holds the
     * feed's section id (0 until one is set).
     */
    fun create(): ScoresPagingSource =
        ScoresPagingSource(repository, schoolGroupId, startTime ?: 0L).also { pagingSource = it }
}
