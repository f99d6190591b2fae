package com.branelor.core.ui.models

import java.io.Serializable

/**
 * One choice of the filters sheet: the id it selects and the name its chip shows; passed in the
 * sheet's "filters" argument as a serializable array.
 */
data class IdName(val id: Long, val name: String) : Serializable
