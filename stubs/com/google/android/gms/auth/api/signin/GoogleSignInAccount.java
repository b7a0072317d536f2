// Stand-in for a signed-in Google account (com.google.android.gms.auth.api.signin.GoogleSignInAccount): the
// device account and the tokens the sign-in made for it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Bundle;

public class GoogleSignInAccount {

    static final String ACCOUNT_TYPE = "com.google";

    private final String accountName;
    /**
     * The real class has getEmail and getServerAuthCode; this stub stores the email and server
     * auth code but has no getters for them.
     */
    private final String email;
    private final String idToken;
    private final String serverAuthCode;

    GoogleSignInAccount(String accountName, String email, String idToken, String serverAuthCode) {
        this.accountName = accountName;
        this.email = email;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String getIdToken() {
        return idToken;
    }

    public Account getAccount() {
        return accountName == null ? null : new Account(accountName, ACCOUNT_TYPE);
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("accountName", accountName);
        bundle.putString("email", email);
        bundle.putString("idToken", idToken);
        bundle.putString("serverAuthCode", serverAuthCode);
        return bundle;
    }

    static GoogleSignInAccount fromBundle(Bundle bundle) {
        if (bundle == null || bundle.getString("accountName") == null) return null;
        return new GoogleSignInAccount(bundle.getString("accountName"), bundle.getString("email"),
                bundle.getString("idToken"), bundle.getString("serverAuthCode"));
    }
}
