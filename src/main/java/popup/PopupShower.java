/*
 * Contract for displaying a popup on a given Activity.
 */
package popup;

import android.app.Activity;

public interface PopupShower {

    void show(Activity activity);

}
