package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start command: the app starts as a device starts it and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void notLoggedInOpensSignup() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(SignupActivity.class, started).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + ((SignupActivity) screen).getSupportActionBar().getTitle());
        assertEquals("Quick Make Money", ((SignupActivity) screen).getSupportActionBar().getTitle().toString());
        assertNotNull(screen.findViewById(R.id.signup));
    }
}
