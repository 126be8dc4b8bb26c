/*
 * Wraps one SharedPreferences file, named by Constants.APP_PREFERENCE_NAME and taken from the
 * SpinnerRoll application context, behind static get and put methods. Each method reopens the file
 * and assigns it to the shared static field before use, so no setup call is needed, but the
 * application context must already be available. Writes go through commit, which blocks the
 * calling thread until the file is written.
 */
package com.lorreza.money.pytm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorreza.money.pytm.Application.SpinnerRoll;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceHelper {

    /**
     * Reassigned by every method below, so it always holds whatever the latest call opened.
     */
    public static SharedPreferences SpinnerRollsharedpreferance ;

    /**
     * Stored as a string set, so duplicates collapse and order is lost: [b, a, b] comes back as
     * two items, a and b, in whatever order the set yields.
     */
    public static void putArrayList(String key, ArrayList<String> values) {

        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = SpinnerRollsharedpreferance.edit();

        Set<String> set = new HashSet<>();
        set.addAll(values);
        prefsEditor.putStringSet(key, set);
        prefsEditor.commit();
    }

    public static ArrayList<String> getArrayList(String key, ArrayList<String> defValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // defValue is returned only when the key is absent; a stored empty set returns an empty
        // list instead.
        if (!SpinnerRollsharedpreferance.contains(key)) {
            return defValue;
        }
        Set<String> set = SpinnerRollsharedpreferance.getStringSet(key, new HashSet<String>());
        // Copying into a new list means changes to the returned list never reach the set held by
        // SharedPreferences.
        List<String> checkList = new ArrayList<String>(set);
        return new ArrayList<>(checkList);
    }

    public static void  putString(String key, String value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reading a key stored with another type, such as an int read through getString, throws
     * ClassCastException.
     */
    public static String getString(String key, String defaultValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getString(key, defaultValue);
    }

    public static void  putInt(String key, int value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getInt(key, defaultValue);
    }

    // Methods for boolean value

    public static void  putBoolean(String key, boolean value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getBoolean(key, defaultValue);
    }




    public static boolean contains(String key) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (SpinnerRollsharedpreferance.contains(key)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Removing a key that is absent changes nothing.
     */
    public static void remove(String key) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SpinnerRollsharedpreferance.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Clears every key in the file, whatever code wrote it.
     */
    public static void clearPreference() {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SpinnerRollsharedpreferance.edit().clear().commit();
    }
}
