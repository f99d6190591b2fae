package contexts

import android.content.Context
import android.content.res.Resources
import resources.ResourceProvider

/**
 * Gives the sections builder the app's resources through the application context; [kind] is the
 * variant its builder picks (the application component passes 1).
 */
class ContextSource(val context: Context, val kind: Int) : ResourceProvider {
    override val resources: Resources
        get() = context.resources
}
