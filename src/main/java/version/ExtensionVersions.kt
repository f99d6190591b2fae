package version

import android.os.ext.SdkExtensions

/** The platform's SDK extension versions (android.os.ext.SdkExtensions, API 30+). */
internal object ExtensionVersions {
    fun extensionVersion(sdk: Int): Int = SdkExtensions.getExtensionVersion(sdk)
}
