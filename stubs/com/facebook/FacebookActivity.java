// Stand-in for the Facebook SDK's login screen (com.facebook.FacebookActivity), which LoginManager starts for
// a result. Without a Facebook account to ask, it signs in the device's own user at once: the user id comes
// from the device id, and the token is made from the app, that user and the permissions asked for.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_AUTH_TYPE = "auth_type";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) permissions = new ArrayList<>();
        String authType = getIntent().getStringExtra(EXTRA_AUTH_TYPE);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = String.valueOf(Math.abs(((getPackageName() + ":" + deviceId).hashCode())));
        String token = Base64.encodeToString(
                (getPackageName() + "|" + userId + "|" + String.join(",", permissions) + "|" + authType)
                        .getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        Intent result = new Intent()
                .putExtra(EXTRA_ACCESS_TOKEN, token)
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        setResult(RESULT_OK, result);
        finish();
    }
}
