/*
 * Holds the one required announcement id for the detail screen. fromBundle rebuilds it from a
 * navigation Bundle, and equality, hashing and the text form depend only on that id.
 */
package announcements.detail

import android.os.Bundle
import androidx.navigation.NavArgs

class AnnouncementDetailFragmentArgs(val announcementId: String): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnnouncementDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = AnnouncementDetailFragmentArgs::class.java.classLoader
            val announcementId: String?
            if (bundle.containsKey("announcementId")) {
                announcementId = bundle.getString("announcementId")
                if (announcementId == null) throw IllegalArgumentException("Argument \"announcementId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"announcementId\" is missing and does not have an android:defaultValue")
            }
            return AnnouncementDetailFragmentArgs(
                announcementId
            )
        }
    }
    /**
     * Two instances are equal exactly when their ids are equal, which matches hashCode hashing
     * only the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementDetailFragmentArgs) return false
        if (announcementId != other.announcementId) return false
        return true
    }
    override fun hashCode(): Int {
        var result = announcementId?.hashCode() ?: 0
        return result
    }
    override fun toString(): String {
        return "AnnouncementDetailFragmentArgs(announcementId=${announcementId})"
    }
}
