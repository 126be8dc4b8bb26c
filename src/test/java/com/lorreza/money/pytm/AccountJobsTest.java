/*
 * Robolectric tests that drive the account screens by typing into their EditTexts and clicking
 * their buttons. Each test then checks the toast, the dialog, the next started activity and the
 * PreferenceHelper values the screen leaves behind. Answers come from the ApiStubServer that
 * AppTestBase starts and arrive asynchronously, so every check after a call waits through waitFor
 * or waitForDialog. Screens are chained by taking the intent one activity started and building the
 * next activity from it with open. Tests that need the login screen rather than the stored session
 * clear preferences after creating the account.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorreza.money.pytm.fragments.Fragment_Menu;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Sign up, log in, forgot/reset password, terms and menu refresh, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        // performClick runs the click listener at once; any network call it starts is answered
        // later, so callers wait after tapping.
        a.findViewById(id).performClick();
    }

    /** The message of the latest dialog, once it is not the progress dialog of the call. */
    private static String waitForDialog() {
        // The check is on the support AlertDialog class, not on any dialog: a progress dialog is a
        // different Dialog type, so the loop keeps idling until the answer dialog replaces it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // android.R.id.message is the TextView in which an AlertDialog shows its message.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Before
    public void forgetAppStart() {
        // The application's own start has already queued a started activity; clearing it keeps
        // that intent out of the nextScreen and waitForStart checks.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next screen started, skipping LoginActivity's permission request. */
    private static Intent nextScreen(Activity a) {
        Intent next;
        do {
            // Intents without a component, such as the permission request, are skipped; a null
            // ends the loop and means nothing else was started.
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Intent waitForStart(Activity a, Class<?> screen) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        waitFor(() -> (started[0] = nextScreen(a)) != null);
        // Class names are compared, so a wrong screen fails here instead of when the activity is
        // built.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its onCreate
        // work, including any calls it sends, has begun when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The password is passed separately from the account so a wrong or changed password can be
     * tried against the same mobile and email.
     */
    private static void logIn(Activity login, Map<String, String> account, String password) {
        type(login, R.id.mobilenumber, account.get("mobileNo"));
        type(login, R.id.emailid, account.get("mailId"));
        type(login, R.id.password, password);
        tap(login, R.id.login);
    }

    @Test
    public void signUpStoresAccountAndOpensMain() {
        Map<String, String> account = newAccount("");
        SignupActivity signup = Robolectric.setupActivity(SignupActivity.class);
        type(signup, R.id.firstname, account.get("firstName"));
        type(signup, R.id.emailid, account.get("mailId"));
        type(signup, R.id.mobilenumber, account.get("mobileNo"));
        type(signup, R.id.password, account.get("password"));
        tap(signup, R.id.signup);
        // Success is signalled by MainActivity being started; the preference checks that follow
        // read what SignupActivity stored.
        Intent main = waitForStart(signup, MainActivity.class);
        assertTrue(PreferenceHelper.getBoolean("Login", false));
        assertEquals(account.get("mailId"), PreferenceHelper.getString("mailId", ""));
        // the stored account logs in again on the main screen: the server holds it
        open(MainActivity.class, main);
        // Read before any waiting, so this is the text MainActivity shows right after setup.
        assertEquals("Balance : 0", MainActivity.Balance.getText().toString());
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
        assertEquals(account.get("firstName"), PreferenceHelper.getString("firstName", ""));
    }

    @Test
    public void signUpChecksFieldsShowsTakenEmailAndLinks() throws Exception {
        // A registered account supplies an email the server already holds, for the duplicate check
        // further down.
        Map<String, String> taken = signedUpAndLoggedIn("");
        Map<String, String> account = newAccount("");
        SignupActivity signup = Robolectric.setupActivity(SignupActivity.class);
        // Checks run field by field in form order, so each tap with one more field filled shows
        // the next message: empty name, bad email, an 11-digit mobile, then empty password.
        tap(signup, R.id.signup);
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.firstname, account.get("firstName"));
        type(signup, R.id.emailid, "not-an-email");
        tap(signup, R.id.signup);
        assertEquals("Enter Valid Email id", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.emailid, taken.get("mailId"));
        type(signup, R.id.mobilenumber, "12345678901");
        tap(signup, R.id.signup);
        assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.mobilenumber, account.get("mobileNo"));
        tap(signup, R.id.signup);
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());
        // No dialog has appeared yet, so none of the failed field checks went on to the server
        // call.
        assertNull(ShadowDialog.getLatestDialog());
        type(signup, R.id.password, account.get("password"));
        tap(signup, R.id.signup);
        assertEquals("Email id already registered", waitForDialog());
        // A refused sign-up starts no screen.
        assertNull(nextScreen(signup));

        // The same signup activity's two links are tapped in turn, and each started intent is read
        // before the next tap.
        tap(signup, R.id.login);
        waitForStart(signup, LoginActivity.class);
        tap(signup, R.id.tnc);
        waitForStart(signup, TermsAndCondition.class);
    }

    @Test
    public void logInStoresAccountAndOpensMain() throws Exception {
        Map<String, String> account = signedUpAndLoggedIn("");
        // Clearing preferences drops the session signedUpAndLoggedIn stored, so the login screen
        // has to log in on its own.
        PreferenceHelper.clearPreference();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The permission is granted, a device id is set and the result callback is called by hand,
        // so the test can check that LoginActivity stores the id it reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(login.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        login.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("356938035643809", PreferenceHelper.getString("deviceId", ""));
        logIn(login, account, account.get("password"));
        waitForStart(login, MainActivity.class);
        assertTrue(PreferenceHelper.getBoolean("Login", false));
        assertEquals(account.get("password"), PreferenceHelper.getString("password", ""));
        // The invitation code comes from the registration answer, so a match shows the login
        // answer belongs to the same account.
        assertEquals(account.get("userInvitationCode"), PreferenceHelper.getString("userInvitationCode", ""));
        assertTrue(!PreferenceHelper.getString("token", "").isEmpty() && !PreferenceHelper.getString("unique_id", "").isEmpty());
        // These are the values this server gives a fresh account: zero balance, a spin limit of 5
        // and twelve spin amounts.
        assertEquals("0", PreferenceHelper.getString("net_balance", ""));
        assertEquals("5", PreferenceHelper.getString("spin_limit", ""));
        assertEquals("5,10,15,20,25,30,35,40,45,50,55,60", PreferenceHelper.getString("spin_value", ""));
    }

    @Test
    public void logInChecksFieldsShowsWrongPasswordAndNavigates() throws Exception {
        Map<String, String> account = signedUpAndLoggedIn("");
        PreferenceHelper.clearPreference();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each row holds mobile, email, password and the expected toast; the empty and 11-digit
        // mobiles both fail the mobile check, which runs first.
        String[][] checks = {
                {"", account.get("mailId"), "x", "Enter valid mobile number"},
                {"12345678901", account.get("mailId"), "x", "Enter valid mobile number"},
                {account.get("mobileNo"), "user@", "x", "Enter Valid Email id"},
                {account.get("mobileNo"), account.get("mailId"), "", "Enter password"}};
        for (String[] c : checks) {
            type(login, R.id.mobilenumber, c[0]);
            type(login, R.id.emailid, c[1]);
            type(login, R.id.password, c[2]);
            // Resetting the toasts makes a row that shows no toast fail, instead of reading the
            // previous row's message.
            ShadowToast.reset();
            tap(login, R.id.login);
            // The assertion message names the row's inputs, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        logIn(login, account, "wrong" + account.get("password"));
        assertEquals("Invalid password", waitForDialog());
        assertNull(nextScreen(login));
        // A refused login stores no token.
        assertEquals("", PreferenceHelper.getString("token", ""));

        tap(login, R.id.forgetpassword);
        waitForStart(login, ForgotPasswordActivity.class);
        // Back is sent from a fresh LoginActivity, and it starts SignupActivity.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        again.onBackPressed();
        waitForStart(again, SignupActivity.class);
    }

    @Test
    public void forgotPasswordResetsAndLogInWorksWithNewPassword() throws Exception {
        Map<String, String> account = signedUpAndLoggedIn("");
        PreferenceHelper.clearPreference();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.forgetpassword);
        // The intent ForgotPasswordActivity was started with is used to build it, as on a device.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, waitForStart(login, ForgotPasswordActivity.class));
        type(forgot, R.id.mobilenumber, account.get("mobileNo"));
        type(forgot, R.id.emailid, account.get("mailId"));
        tap(forgot, R.id.forgot);
        // The reset button becomes visible only once the server accepts the mobile and email pair.
        waitFor(() -> forgot.findViewById(R.id.reset).getVisibility() == View.VISIBLE);
        type(forgot, R.id.password, "renewed1");
        tap(forgot, R.id.reset);
        // Reset ends by starting LoginActivity; the toast read next is the latest shown by either
        // screen.
        LoginActivity relogin = open(LoginActivity.class, waitForStart(forgot, LoginActivity.class));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // The old password is refused and the new one accepted, so the server kept the change.
        logIn(relogin, account, account.get("password"));
        assertEquals("Invalid password", waitForDialog());
        logIn(relogin, account, "renewed1");
        waitForStart(relogin, MainActivity.class);
        assertEquals("renewed1", PreferenceHelper.getString("password", ""));
    }

    @Test
    public void forgotPasswordShowsUnknownAccount() {
        ForgotPasswordActivity forgot = Robolectric.setupActivity(ForgotPasswordActivity.class);
        // Neither value can belong to a test account: newAccount mobiles start at 9000000000, and
        // its emails all begin with "user" followed by a number.
        type(forgot, R.id.mobilenumber, "1000000001");
        type(forgot, R.id.emailid, "nobody@mail.test");
        tap(forgot, R.id.forgot);
        assertEquals("Account not found", waitForDialog());
        // An unknown account leaves the reset step hidden.
        assertEquals(View.GONE, forgot.findViewById(R.id.reset).getVisibility());
    }

    @Test
    public void termsShowServerTextAndBackGoesToSignup() {
        SignupActivity signup = Robolectric.setupActivity(SignupActivity.class);
        tap(signup, R.id.tnc);
        TermsAndCondition terms = open(TermsAndCondition.class, waitForStart(signup, TermsAndCondition.class));
        TextView text = terms.findViewById(R.id.tandc);
        // The terms text arrives from the server after the screen opens, so the test waits for it
        // to be non-empty.
        waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Test terms and conditions"));
        terms.onBackPressed();
        waitForStart(terms, SignupActivity.class);
    }

    @Test
    public void menuRefreshStoresNewBalanceAndFlags() throws Exception {
        signedUpAndLoggedIn("");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The token shows that the menu's re-login was answered, so the balance and spin values
        // below come from that answer.
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
        assertEquals("0", PreferenceHelper.getString("net_balance", ""));
        assertEquals("0", PreferenceHelper.getString("spin", ""));

        // The spin is sent straight through the app's own API service with the stored token and
        // id, so the server's state changes without the spinner screen.
        Map<String, String> spin = new HashMap<>();
        spin.put("token", PreferenceHelper.getString("token", ""));
        spin.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        spin.put("point", "15");
        assertEquals("successful", ApiHandler.getApiService("http://unused.example/").GetDailySpin(spin).execute().body().getMessage());

        // A second MainActivity opens on Fragment_Menu, whose refresh is expected to store the 15
        // points and a spin count of 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Fragment_Menu.class, MainActivity.fragment.getClass());
        waitFor(() -> "15".equals(PreferenceHelper.getString("net_balance", "")));
        assertEquals("1", PreferenceHelper.getString("spin", ""));
    }
}
