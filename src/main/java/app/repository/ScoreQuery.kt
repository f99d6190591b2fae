package app.repository

import valsalin.ValsaLinDependencies

class ScoreQuery(val repository: ValsaLinDependencies) {
    var pagingSource: ScoresPagingSource? = null

    /**
     * Both bounds are nullable; null means no bound has been set.
     */
    var startTime: Long? = null
    var endTime: Long? = null
}
