package app.callback

/** Click callback of the generated bindings whose clicks the binding handles itself. */
interface OnClickListener {
    fun onClick(sourceId: Int)
}
