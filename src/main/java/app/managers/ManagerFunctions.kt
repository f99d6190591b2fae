package app.managers

import android.content.Context

/**
 * The school app this build is made for: its SKU and the school client it opens. The component
 * provides the same SKU ("1035SC") and school client id (4296) after touching this manager.
 */
class ManagerFunctions {

    private val sku = "1035SC"
    private val schoolClientId = 4296
    // The parent organisation is not fixed by the build; it is known once the school is loaded.
    private val schoolParentId = 0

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
