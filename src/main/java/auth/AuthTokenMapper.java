/*
 * Builds an AuthTokenInfo from an AuthTokenDTO without passing it any null string: a null DTO or a
 * null string field becomes an empty string, and the two integers go through
 * CommonExtensionsKt.unboxInt.
 */
package auth;

import app.prefs.CommonExtensionsKt;
import auth.models.AuthTokenInfo;
import com.branelor.auth.provider.repository.models.AuthTokenDTO;

public final class AuthTokenMapper {
    public static AuthTokenInfo fromDto(AuthTokenDTO authTokenDTO) {
        String str;
        String str2;
        String str3;
        String str4;
        String str5 = null;
        if (authTokenDTO != null) {
            str = authTokenDTO.getAccessToken();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        // When the DTO is null, unboxInt receives null and supplies the integer fallback itself.
        int unboxInt = CommonExtensionsKt.unboxInt(authTokenDTO != null ? Integer.valueOf(authTokenDTO.getCreatedAt()) : null);
        int unboxInt2 = CommonExtensionsKt.unboxInt(authTokenDTO != null ? Integer.valueOf(authTokenDTO.getExpiresIn()) : null);
        if (authTokenDTO != null) {
            str2 = authTokenDTO.getIdToken();
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        if (authTokenDTO != null) {
            str3 = authTokenDTO.getRefreshToken();
        } else {
            str3 = null;
        }
        if (str3 == null) {
            str3 = "";
        }
        if (authTokenDTO != null) {
            str4 = authTokenDTO.getScope();
        } else {
            str4 = null;
        }
        if (str4 == null) {
            str4 = "";
        }
        if (authTokenDTO != null) {
            str5 = authTokenDTO.getTokenType();
        }
        if (str5 == null) {
            str5 = "";
        }
        // Argument order must match the AuthTokenInfo constructor: access token, createdAt,
        // expiresIn, id token, refresh token, scope, token type.
        return new AuthTokenInfo(str, unboxInt, unboxInt2, str2, str3, str4, str5);
    }
}
