package pushtoken

/** A push token or installation id that was fetched. */
data class Success(val token: String)
