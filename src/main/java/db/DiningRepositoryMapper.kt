package db

import app.news.repository.NewsRepositoryImpl
import app.repository2.SchoolSyncManager

/** The news repository with the selected school's section it loads the articles of. */
class DiningRepositoryMapper(
    val repository: NewsRepositoryImpl,
    val currentSectionUseCase: SchoolSyncManager,
)
