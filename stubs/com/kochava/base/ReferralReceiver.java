// Stand-in for Kochava's install-referrer receiver (com.kochava.base.ReferralReceiver): keeps the broadcast's
// referrer in the "kochava" preferences under "referrer".
package com.kochava.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null) return;
        context.getSharedPreferences("kochava", Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer)
                .apply();
    }
}
