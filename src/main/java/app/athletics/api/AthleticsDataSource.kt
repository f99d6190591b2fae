package app.athletics.api

import app.mappers.AthleticsMapper

class AthleticsDataSource(
    private val api: AthleticsApi,
    private val mapper: AthleticsMapper
)
