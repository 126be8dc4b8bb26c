/*
 * Runs a two-step password reset. FindAccount sends the typed mobile number and email; on status
 * 201 with message "successful" it keeps the returned uniqueId and shows the password field and
 * reset button. ResetPassword then sends that uniqueId with the new password, so the uniqueId
 * field is the only state the two steps share. Both calls use Retrofit's enqueue, so their
 * callbacks arrive later on the main thread and report errors in an alert dialog. Leaving the
 * screen, by back press or after a successful reset, always opens LoginActivity.
 */
package com.lorreza.money.pytm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorreza.money.pytm.models.EasyBite_Forgot_Example;
import com.lorreza.money.pytm.models.EasyBite_ResetPass_Example;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mobilenumber, emailid, password;
    Button forgot, reset;
    /**
     * Set by the lookup callback and read by the reset request; it stays empty until a lookup
     * succeeds.
     */
    String uniqueId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1A1A1A'>Quick Make Money</font>"));
        mobilenumber = findViewById(R.id.mobilenumber);
        emailid = findViewById(R.id.emailid);
        password = findViewById(R.id.password);
        forgot = findViewById(R.id.forgot);
        reset = findViewById(R.id.reset);
        forgot.setOnClickListener(this);
        reset.setOnClickListener(this);
    }

    /**
     * Validates locally before any network call. The trimmed mobile number must be 1 to 10
     * characters, so "12345" passes and an 11-digit entry is rejected, and the email must pass
     * LoginActivity.isValidEmail. The values then go into a map under mobileNo and mailId as the
     * parameters of the forgot password call.
     */
    private void FindAccount() {
        String mobileno = mobilenumber.getText().toString().trim();
        String emailId = emailid.getText().toString().trim();
        if (mobileno.length() <= 0 || mobileno.length() > 10) {
            Toast.makeText(getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginActivity.isValidEmail(emailId)) {
            Toast.makeText(getApplicationContext(), "Enter Valid Email id", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobileNo", mobileno);
        map.put("mailId", emailId);
        ApiHandler.getApiService(Constants.BaseURL).FORGOT_PASSWORD_CALL(map).enqueue(new Callback<EasyBite_Forgot_Example>() {
            @Override
            public void onResponse(Call<EasyBite_Forgot_Example> call, Response<EasyBite_Forgot_Example> response) {
                Log.e("Response :", "" + response.message());
                // Success needs both status 201 and the exact message "successful". Any other
                // outcome opens a dialog showing the body's message when a body was parsed, or
                // otherwise the HTTP reason phrase.
                if (response.code() == 201 && response.body().getMessage().equals("successful")) {
                    uniqueId = response.body().getData().getUniqueId();
                    // Both views become visible only here, right after uniqueId is stored, and
                    // ResetPassword sends that value.
                    password.setVisibility(View.VISIBLE);
                    reset.setVisibility(View.VISIBLE);
                } else {
                    showMessage(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<EasyBite_Forgot_Example> call, Throwable t) {
                // Network and conversion failures land here, and the throwable's message becomes
                // the dialog text.
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * The only check is that the trimmed new password is not empty, so input of three spaces trims
     * to "" and is rejected. The request pairs the password with whatever uniqueId the lookup
     * stored.
     */
    private void ResetPassword() {
        String Password = password.getText().toString().trim();
        if (Password.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uniqueId", uniqueId);
        map.put("password", Password);
        ApiHandler.getApiService(Constants.BaseURL).RESET_PASS_WORD_CALL(map).enqueue(new Callback<EasyBite_ResetPass_Example>() {
            @Override
            public void onResponse(Call<EasyBite_ResetPass_Example> call, Response<EasyBite_ResetPass_Example> response) {
                Log.e("Response :", "" + response.message());
                if (response.code() == 201 && response.body().getMessage().equals("successful")) {
                    Toast.makeText(getApplicationContext(), "Password changed", Toast.LENGTH_SHORT).show();
                    // onBackPressed is overridden below, so this opens LoginActivity and finishes
                    // this screen rather than popping the back stack.
                    onBackPressed();
                } else {
                    showMessage(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<EasyBite_ResetPass_Example> call, Throwable t) {
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on each call with a message and no buttons; the user dismisses it by
     * tapping outside it or pressing back.
     */
    private void showMessage(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ForgotPasswordActivity.this);
        alertDialog.setMessage(message);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this activity as their listener, so the view id decides the step, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.forgot:
                FindAccount();
                break;
            case R.id.reset:
                ResetPassword();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It starts LoginActivity and finishes, so back always leads to login
        // whatever the back stack holds.
        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
        finish();
    }
}
