/*
 * Bundles the athletics API with its mapper, holding both as public properties with no behaviour
 * of its own.
 */
package app.athletics.api

import app.mappers.AthleticsMapper

class AthleticsDataSource(
    val api: AthleticsApi,
    val mapper: AthleticsMapper
)
