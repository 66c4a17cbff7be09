/*
 * Checks that the tag row binding shows a Selection's title and takes its text colour from getMy.
 * The first value goes through the typed setter and is flushed at once. The second goes through
 * setVariable with BR.tag and waits for the rebind that idling the main looper runs. It also
 * checks that the bound view maps back to its binding.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import nl.elmeno.thales.BR;
import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Selection;
import nl.elmeno.thales.databinding.ItemCheckTagBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    @Test
    public void tagRowShowsItsSelectionAndFollowsANewOne() {
        Context context = RuntimeEnvironment.getApplication();
        ItemCheckTagBinding binding = ItemCheckTagBinding.inflate(LayoutInflater.from(context));

        binding.setTag(selection("Sport", false));
        binding.executePendingBindings();
        assertEquals("Sport", binding.text.getText().toString());
        // getMy false must give the not-my colour; the second selection checks the true case.
        assertEquals(context.getColor(R.color.check_text_not_my), binding.text.getCurrentTextColor());

        binding.setVariable(BR.tag, selection("Music", true));
        ShadowLooper.idleMainLooper();
        assertEquals("Music", binding.text.getText().toString());
        assertEquals(context.getColor(R.color.check_my), binding.text.getCurrentTextColor());
        assertSame(binding, DataBindingUtil.findBinding(binding.text));
    }

    /**
     * Only the two getters the layout reads are implemented, so no model object or backend is
     * needed for the row.
     */
    private static Selection selection(String title, boolean my) {
        return new Selection() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public boolean getMy() {
                return my;
            }
        };
    }
}
