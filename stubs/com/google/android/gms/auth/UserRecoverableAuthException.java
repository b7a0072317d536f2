// Stand-in for Google's auth failure the user can fix (com.google.android.gms.auth.UserRecoverableAuthException):
// it carries the screen to start for that.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
