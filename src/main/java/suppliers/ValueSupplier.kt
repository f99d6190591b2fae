package suppliers

/** A no-argument supplier of a value. */
typealias ValueSupplier<T> = () -> T
