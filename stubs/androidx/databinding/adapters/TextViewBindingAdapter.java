// Stand-in for androidx databinding-adapters' TextViewBindingAdapter (not served): the android:text setter of bound layouts.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves plain text that is already shown alone, so a rebind keeps an edit field's cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || !(text instanceof Spanned) && (text == null ? "" : text).toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
