/*
 * Handles Firebase instance ID token refreshes by fetching the current token, without keeping it,
 * and logging that a refresh happened.
 */
package com.lorreza.money.pytm.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService{

    public static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId.getInstance().getToken();
       Log.d("new token", "token refreshed");
    }

}
