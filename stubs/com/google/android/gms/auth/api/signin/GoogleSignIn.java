// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn): reads the account
// SignInHubActivity returned and keeps it as the last signed-in one (in the "google_sign_in" preferences).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The result extra SignInHubActivity puts the signed-in account under. */
    static final String EXTRA_SIGN_IN_ACCOUNT = "googleSignInAccount";
    /** The result extra holding the status code of a sign-in that failed. */
    public static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";
    private static final String PREFERENCES = "google_sign_in";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences preferences = preferences(context);
        Bundle bundle = new Bundle();
        for (String key : preferences.getAll().keySet()) bundle.putString(key, preferences.getString(key, null));
        return GoogleSignInAccount.fromBundle(bundle);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : GoogleSignInAccount.fromBundle(data.getBundleExtra(EXTRA_SIGN_IN_ACCOUNT));
        if (account == null) {
            // A failed sign-in carries its status code in the result, as Google's sign-in screen does.
            int status = data == null ? CommonStatusCodes.ERROR : data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR);
            return Tasks.forException(new ApiException(status, "no signed-in account in the result"));
        }
        return Tasks.forResult(account);
    }

    static void rememberAccount(Context context, GoogleSignInAccount account) {
        Bundle bundle = account.toBundle();
        SharedPreferences.Editor editor = preferences(context).edit().clear();
        for (String key : bundle.keySet()) editor.putString(key, bundle.getString(key));
        editor.apply();
    }

    static void forgetAccount(Context context) {
        preferences(context).edit().clear().apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
