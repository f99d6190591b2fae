package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep

/**
 * The body of the school's home request (HomeSectionApi.getHomeSection); the app passes it on whole
 * to its section mapper and reads no field of it itself.
 */
@Keep
class HomeSectionResponse
