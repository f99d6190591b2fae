package suppliers

/** Gives a value when asked. */
interface ValueSupplier<T> : () -> T
