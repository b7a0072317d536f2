// Stand-in for Google's sign-in screen (SignInHubActivity), which GoogleSignInClient's sign-in intent opens for
// a result. It signs in the first Google account on the device (AccountManager, type "com.google") and makes
// the ID token and server auth code from that account and the client ids asked for; with no Google account
// on the device the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SignInHubActivity extends Activity {

    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    static final String EXTRA_ID_TOKEN_CLIENT_ID = "idTokenClientId";
    static final String EXTRA_SERVER_AUTH_CODE_CLIENT_ID = "serverAuthCodeClientId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(GoogleSignInAccount.ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", "no Google account on this device"));
            finish();
            return;
        }
        Intent request = getIntent();
        String name = accounts[0].name;
        String idTokenClientId = request.getStringExtra(EXTRA_ID_TOKEN_CLIENT_ID);
        String serverAuthCodeClientId = request.getStringExtra(EXTRA_SERVER_AUTH_CODE_CLIENT_ID);
        GoogleSignInAccount account = new GoogleSignInAccount(name,
                request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? name : null,
                idTokenClientId == null ? null : encode("{\"aud\":\"" + idTokenClientId + "\",\"sub\":\"" + name + "\"}"),
                serverAuthCodeClientId == null ? null : "4/" + encode(name + ":" + serverAuthCodeClientId));
        GoogleSignIn.rememberAccount(this, account);
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_SIGN_IN_ACCOUNT, account.toBundle()));
        finish();
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
