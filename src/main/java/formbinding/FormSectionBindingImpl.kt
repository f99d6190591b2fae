package formbinding

/** A form section binding whose dirty flags DispatchingProvider marks (variant 11). */
interface FormSectionBindingImpl {
    var dirtyFlags: Long

    fun requestRebind()
}
