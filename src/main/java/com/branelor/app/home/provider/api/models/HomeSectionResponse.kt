package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import domain.AthleticsFilterEvent

/**
 * The body of the school's home request (HomeSectionApi.getHomeSection): the sections its home
 * screen lists, which HomeSectionMapper hands on.
 */
@Keep
class HomeSectionResponse(val sections: List<AthleticsFilterEvent>? = null)
