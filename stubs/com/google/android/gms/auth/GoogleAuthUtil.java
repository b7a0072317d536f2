// Stand-in for Google's OAuth token lookup (com.google.android.gms.auth.GoogleAuthUtil). No network: the
// access token is made from the account name and the scope asked for.
package com.google.android.gms.auth;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws UserRecoverableAuthException {
        return "ya29." + Base64.encodeToString((accountName + " " + scope).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
