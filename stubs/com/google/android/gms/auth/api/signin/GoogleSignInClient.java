// Stand-in for the Google sign-in client (com.google.android.gms.auth.api.signin.GoogleSignInClient): its
// sign-in intent opens SignInHubActivity with the options asked for; signOut forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestEmail)
                .putExtra(SignInHubActivity.EXTRA_ID_TOKEN_CLIENT_ID, options.idTokenClientId)
                .putExtra(SignInHubActivity.EXTRA_SERVER_AUTH_CODE_CLIENT_ID, options.serverAuthCodeClientId);
    }

    public Task<Void> signOut() {
        GoogleSignIn.forgetAccount(context);
        return Tasks.forResult(null);
    }
}
