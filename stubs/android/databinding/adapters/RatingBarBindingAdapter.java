// Stand-in for the old android.databinding adapters' RatingBarBindingAdapter (not served): the android:rating setter of bound layouts.
package android.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
