/*
 * Decides once, when the object is first used, whether the device runs Android 13 or a preview
 * build with that codename. Its initializer then queries SDK extension versions on Android 11 and
 * later, discarding each result.
 */
package version

import android.os.Build
import java.util.Locale

object VersionCompat {
    val isTiramisuOrLater: Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasTiramisu()
    
    /**
     * Catches preview builds: SDK 32 or higher, a codename at or past TIRAMISU in string order,
     * and not the REL release marker.
     */
    private fun hasTiramisu(): Boolean =
        Build.VERSION.SDK_INT >= 32
                && Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "TIRAMISU".uppercase(Locale.ROOT)
                && Build.VERSION.CODENAME != "REL"
    
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.extensionVersion(Build.VERSION_CODES.R) // android-11
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.extensionVersion(Build.VERSION_CODES.S) // android-12
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.extensionVersion(Build.VERSION_CODES.TIRAMISU) // android-13
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.extensionVersion(1_000_000)
        }
    }
}
