/*
 * Gathers optional settings and builds a t_2 from them. A null useAutoPersistedQueries counts as
 * false because of the == true test, and the last argument is always 0.
 */
package app.pipeline

import app.room.support.ClassDefinitions
import com.bumptech.glide.manager.t_2

class OptionsBuilder {

    @JvmField
    var operation: ClassDefinitions? = null
    @JvmField
    var excludedFields: Set<*>? = null
    @JvmField
    var useAutoPersistedQueries: Boolean? = null

    fun build(): t_2 {

        return t_2(
            operation,
            excludedFields,
            useAutoPersistedQueries == true,
            0
        )
    }
}
