/*
 * Bundles a HomeSectionApi with a HomeSectionMapper as read-only properties and declares no
 * methods.
 */
package app.assessment.data

import app.home.network.HomeSectionApi

class RemoteSourceMapper
(
    val cloudDataSource: HomeSectionApi,
    val mapper: HomeSectionMapper
)
