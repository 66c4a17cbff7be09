// Stand-in for androidx databinding-adapters' ViewBindingAdapter (not served): the android:background setter of bound layouts.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
