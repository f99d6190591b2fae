package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep

/**
 * A school alert of the home screen, as HomeViewModel holds it in its alerts list; the app reads
 * no field of it yet.
 */
@Keep
class AlertResponse
