package provision

/** Builds the object its implementation stands for. */
interface Provider {
    fun provide(): Any
}
