package forms

/**
 * Layout tag to layout id of the rooms forms module; it has no data-binding layouts.
 */
object FormsLayoutIds {
    @JvmField
    val layoutIds = HashMap<String, Int>(0)
}
