/*
 * Robolectric tests of what the application starts on launch. With no stored login it starts
 * SignupActivity; with the flags signedUpAndLoggedIn stores, it starts MainActivity, whose refresh
 * then stores the token, balance and spin values. Both tests build the started intent into a real
 * activity and print a one-line summary of the screen shown.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorreza.money.pytm.Application.SpinnerRoll;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start, and the README's start command: the app starts as a device starts it and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void notLoggedInOpensSignup() {
        // Robolectric creates the application before the test runs, so its start intent is already
        // queued when the test reads it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(SignupActivity.class, started).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + ((SignupActivity) screen).getSupportActionBar().getTitle());
        // The title comes from the action bar of the activity built from the intent the
        // application started.
        assertEquals("Quick Make Money", ((SignupActivity) screen).getSupportActionBar().getTitle().toString());
        assertNotNull(screen.findViewById(R.id.signup));
    }

    @Test
    public void loggedInOpensMainAndRefreshesAccount() throws Exception {
        // The intent from the automatic start is dropped, so the next one read comes from the
        // onCreate call below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        signedUpAndLoggedIn("");
        ((SpinnerRoll) RuntimeEnvironment.getApplication()).onCreate();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - balance " + PreferenceHelper.getString("net_balance", ""));
        assertEquals("0", PreferenceHelper.getString("net_balance", ""));
        assertEquals("5,10,15,20,25,30,35,40,45,50,55,60", PreferenceHelper.getString("spin_value", ""));
    }
}
