/*
 * Callback that gets an Android Context and the Intent it was delivered.
 */
package alarm;

import android.content.Context;
import android.content.Intent;

public interface AlarmReceiver {

    void onReceive(Context context, Intent intent);
}
