/*
 * Checks that the deleted-stars footer binding writes its message into the root's first child. The
 * first value is flushed by hand. The second has no executePendingBindings and shows only after
 * idling the Robolectric main looper runs the posted rebind.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import nl.valsaro.ceo.databinding.ItemDeletedStarsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    @Test
    public void deletedStarsFooterShowsItsMessageAndFollowsANewOne() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ItemDeletedStarsBinding binding = ItemDeletedStarsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The message view is reached by position, so the root must be a ViewGroup whose first
        // child is the TextView.
        TextView message = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);

        binding.setMessage("2 stars deleted");
        binding.executePendingBindings();
        assertEquals("2 stars deleted", message.getText().toString());

        binding.setMessage("3 stars deleted");
        ShadowLooper.idleMainLooper();
        assertEquals("3 stars deleted", message.getText().toString());
    }
}
