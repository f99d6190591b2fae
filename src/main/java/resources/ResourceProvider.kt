package resources

import android.content.res.Resources

/** Gives access to the app's resources. */
interface ResourceProvider {
    val resources: Resources
}
