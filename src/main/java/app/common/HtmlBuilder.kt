package app.common

/** Helpers of the generated data binding code: the submit-assessment layout-key table. */
object HtmlBuilder {

    /** Puts four layout keys into [map], each to its layout id. */
    @JvmStatic
    fun putLayouts(
        id1: Int, map: HashMap<Any?, Any?>, key1: String,
        id2: Int, key2: String,
        id3: Int, key3: String,
        id4: Int, key4: String,
    ) = app.html.HtmlBuilder.putAll(id1, map, key1, id2, key2, id3, key3, id4, key4)
}
