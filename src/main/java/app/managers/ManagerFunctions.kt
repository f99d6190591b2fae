package app.managers

import android.content.Context

/**
 * The school app this build is made for: its SKU, the school client it opens and that client's
 * parent organisation. The component provides the same SKU ("1035SC"), client id and parent
 * organisation id (4296) after touching this manager.
 */
class ManagerFunctions {

    private val sku = "1035SC"
    // The default school client of the secure prefs (default_school_client_id).
    private val schoolClientId = 49
    private val schoolParentId = 4296

    /**
     * The manager for the given SKU, or null when this build is not made for it.
     */
    fun getManager(sku: String): ManagerFunctions? = takeIf { sku == this.sku }

    /**
     * The manager of the application the context belongs to.
     */
    fun getManager(context: Context): ManagerFunctions? =
        context.applicationContext?.let { getManager(sku) }

    fun getSku(sku: String): String = getManager(sku)?.sku.orEmpty()

    fun getSchoolClientId(): Int = schoolClientId

    fun getSchoolParentId(): Int = schoolParentId
}
