package app.prefs

/**
 * The outcome of one API call, as the call wrapper (com.bumptech.glide.d_2.V) gives it.
 */
typealias ApiResponse<T> = Resource<T>
