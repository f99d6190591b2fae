package pagesdomain

import app.coroutines5.PagesFetcher
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import result.Result

/** The pages of the selected pages section of the current school. */
class GetPagesUseCase(
    private val pagesFetcher: PagesFetcher,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository,
) {
    suspend operator fun invoke(): Result<*> {
        val schoolId = currentSchoolUseCase.awaitSchools().id
        val sectionId = currentSectionUseCase.awaitSchoolFeed().id
        return pagesFetcher.fetchPages(schoolId, sectionId)
    }
}
