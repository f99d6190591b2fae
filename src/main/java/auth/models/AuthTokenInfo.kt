/*
 * Carries access, ID and refresh tokens with their timing; the no-argument constructor gives
 * blanks and zeros.
 */
package auth.models

data class AuthTokenInfo(
    val accessToken: String,
    val createdAt: Int,
    val expiresIn: Int,
    val idToken: String,
    val refreshToken: String,
    val scope: String,
    val tokenType: String
) {
    constructor() : this("", 0, 0, "", "", "", "")
}
