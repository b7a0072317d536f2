// Stand-in for the Facebook SDK's activity-result router (com.facebook.CallbackManager): the host hands it
// its onActivityResult calls and it passes them to the callback registered for the request code.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
