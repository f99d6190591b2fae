/*
 * Stores app settings in an encrypted preferences file called secure_prefs. Keys are encrypted
 * with AES256-SIV and values with AES256-GCM, under a master key that MasterKeys creates on first
 * use and reuses after that. Typed getters and setters wrap reads and single-key edits.
 * restoreDefaults wipes everything except three default keys.
 */
package app.prefs

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
import androidx.security.crypto.MasterKeys

class SecurePrefs(application: Application) {

    val prefs = EncryptedSharedPreferences.create(
        "secure_prefs",
        MasterKeys.getOrCreate(
            MasterKeys.AES256_GCM_SPEC
        ), application.applicationContext, AES256_SIV, AES256_GCM
    )

    fun restoreDefaults() {
        // These three values are read before the clear because the clear erases them too; an
        // absent key yields the fallback given here.
        val defaultSchoolId = prefs.getInt("default_school_client_id", 49)
        val defaultParentOrganizationId = prefs.getInt("default_parent_org_id", 966)
        val defaultApplicationSku = getString("default_application_sku", "1003ZZ")

        // apply updates the in-memory values at once and writes to disk in the background, so the
        // reads below already see the empty store.
        prefs.edit().clear().apply()

        // Put back the defaults that were read before the clear
        prefs.getInt("default_school_client_id", 0)
            .takeIf { it.isNullOrZero() }
            ?.let { _ -> prefs.edit().putInt("default_school_client_id", defaultSchoolId).apply() }
        prefs.getInt("default_parent_org_id", 0)
            .takeIf { it.isNullOrZero() }
            ?.let { _ -> prefs.edit().putInt("default_parent_org_id", defaultParentOrganizationId).apply() }
        getString("default_application_sku", null)
            .takeIf { it.isEmpty() }
            ?.let { _ -> setString("default_application_sku", defaultApplicationSku) }
    }

    fun getFormsUrl(): String {
        val defaultUrl = "https://forms.services.school-platform.example/"
        // An absent key, or one whose inner read comes back empty, gives the default URL.
        return getString("forms_url", getString("forms_url", defaultUrl).ifEmpty { null } ?: defaultUrl)
    }

    /**
     * Passing a null value removes the key, as SharedPreferences does.
     */
    fun setString(name: String, value: String?) = prefs.edit().putString(name, value).apply()
    /**
     * A missing key with a null default reads as an empty string, so callers never get null.
     */
    fun getString(name: String, default: String?) = prefs.getString(name, default).orEmpty()

    fun setBoolean(name: String, value: Boolean) = prefs.edit().putBoolean(name, value).apply()
    /** The combined feed's callers store a flag under this name; same as [setBoolean]. */
    fun putBoolean(name: String, value: Boolean) = setBoolean(name, value)
    /** A missing flag reads as false. */
    fun getBoolean(name: String) = prefs.getBoolean(name, false)
    fun isRoomsView() = prefs.getBoolean("is_rooms_view", false)
}
