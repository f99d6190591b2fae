package resources

import android.content.res.Resources
import com.branelor.palmsc.R

/** Gives access to the app's resources. */
interface ResourceProvider {
    val resources: Resources

    /** What the app calls the schools of the organization, for the schools menu's labels. */
    fun schoolsLabel(): String = resources.getString(R.string.schools)
}
