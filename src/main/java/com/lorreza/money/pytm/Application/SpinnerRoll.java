/*
 * Application subclass that, when the process starts, keeps the application context in a static
 * field for code without a Context. It then opens the main screen or the signup screen depending
 * on the stored "Login" flag, which defaults to false.
 */
package com.lorreza.money.pytm.Application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.SignupActivity;
import com.lorreza.money.pytm.utils.PreferenceHelper;

public class SpinnerRoll extends Application{

    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        if (PreferenceHelper.getBoolean("Login", false)) {
            // already logged in: open the main screen
            Intent returnIntent = new Intent(appContext, MainActivity.class);
            // Required because the activity is started from the Application context, not from an
            // Activity, so it needs a new task.
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(returnIntent);
        } else {
            // not logged in: open the signup screen
            Intent returnIntent = new Intent(appContext, SignupActivity.class);
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(returnIntent);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
