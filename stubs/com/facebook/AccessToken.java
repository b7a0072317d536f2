// Stand-in for the Facebook SDK's access token (com.facebook.AccessToken): the token a login returned, kept
// as the current one until it expires or the user logs out.
package com.facebook;

import java.util.Date;
import java.util.Set;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String token, String userId, Set<String> permissions, Date expires) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public static boolean isCurrentAccessTokenActive() {
        AccessToken current = currentAccessToken;
        return current != null && current.expires.after(new Date());
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    @Override
    public String toString() {
        return "AccessToken(user=" + userId + ", permissions=" + permissions + ")";
    }
}
