// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served by any registry): the adapter generated bindings call for android:text. A rebind that
// brings the characters the view already shows leaves it alone (no relayout, cursor kept).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        boolean same = text == null ? shown.length() == 0
                : text == shown || (!(text instanceof Spanned) && TextUtils.equals(text, shown));
        if (!same) {
            view.setText(text);
        }
    }
}
