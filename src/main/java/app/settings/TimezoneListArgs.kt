/*
 * Navigation arguments for the timezone list screen, holding the required time zone string read
 * from a Bundle.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TimezoneListArgs(
  public val timeZone: String,
) : NavArgs {
  public override fun toString(): String = "TimezoneListFragmentArgs(timeZone=$timeZone)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimezoneListArgs {
      // The class loader is set first so the bundle can unparcel its contents with this app's
      // classes.
      bundle.classLoader = TimezoneListArgs::class.java.classLoader
      val __timeZone : String?
      if (bundle.containsKey("timeZone")) {
        __timeZone = bundle.getString("timeZone")
        if (__timeZone == null) {
          throw IllegalArgumentException("Argument \"timeZone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"timeZone\" is missing and does not have an android:defaultValue")
      }
      return TimezoneListArgs(__timeZone)
    }
  }
}
