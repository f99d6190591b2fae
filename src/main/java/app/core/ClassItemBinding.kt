package app.core

import db.DiningRepositoryMapper
import files.FilesRetrofitHolder

/** The news loader with the mapper the view-model component gives it (module kind 6). */
class ClassItemBinding(
    val repository: DiningRepositoryMapper,
    val mapper: FilesRetrofitHolder,
)
