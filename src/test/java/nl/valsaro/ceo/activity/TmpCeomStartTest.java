package nl.valsaro.ceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;

import nl.valsaro.ceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TmpCeomStartTest {
    @Test
    public void start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent intro = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ShadowLooper.idleMainLooper();
        introActivity.findViewById(R.id.button_start).performClick();
        Intent back = Shadows.shadowOf(introActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity login2 = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment f = login2.getSupportFragmentManager().findFragmentById(R.id.container_content);
        assertNotNull(f);
        System.out.println("FRAGMENT " + f.getClass().getName() + " view " + f.getView());
        assertEquals("nl.valsaro.ceo.fragment.CreateAccountFragment", f.getClass().getName());
    }
}
