/*
 * Bundles the feed API and a DispatchersProvider for ValsaLinPagingSource.
 */
package valsalin

import app.audio.DispatchersProvider
import feed.api.ValsaLinApi

class ValsaLinDependencies(
    val api: ValsaLinApi,
    val mapper: DispatchersProvider
)
