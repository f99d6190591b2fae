package app.assessment.data

import com.branelor.app.home.provider.api.models.HomeSectionResponse
import domain.AthleticsFilterEvent

/**
 * The mapper of [RemoteSourceMapper]: turns the school's home response into the sections the
 * home screen lists.
 */
class HomeSectionMapper {
    fun map(response: HomeSectionResponse): List<AthleticsFilterEvent> = response.sections.orEmpty()
}
