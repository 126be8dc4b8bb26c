/*
 * Checks the support drawer entries (FAQ, terms, privacy), raising a ticket and the ticket
 * history, the notification that MyFirebaseMessagingService posts for a push message, and
 * CustomRangeInputFilter on typed text. Screen tests sign up, open MainActivity and act through
 * taps; ticket() adds tickets straight through the API, so the history has rows before its screen
 * is opened. The push and filter tests need no account and run on the application context alone.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorreza.money.pytm.fragments.Fragment_Help;
import com.lorreza.money.pytm.fragments.Fragment_PrivacyPolicy;
import com.lorreza.money.pytm.fragments.Fragment_RaiseTicket;
import com.lorreza.money.pytm.fragments.Fragment_RaiseTicketHistory;
import com.lorreza.money.pytm.fragments.Fragment_TNC;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.CustomRangeInputFilter;
import com.lorreza.money.pytm.utils.MyFirebaseInstanceIDService;
import com.lorreza.money.pytm.utils.MyFirebaseMessagingService;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Support menu, tickets, push message, range filter. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends AppTestBase {

    @Test
    public void supportMenuShowsFaqTermsAndPrivacy() throws Exception {
        signedUpAndLoggedIn("");
        MainActivity a = open();
        drawer(a, "Support");
        tap(a.findViewById(R.id.faq));
        assertTrue(MainActivity.fragment instanceof Fragment_Help);
        // The FAQ must hold three rows; row 0's title and row 2's answer are checked.
        RecyclerView rows = list(3);
        assertEquals("How long does a redeem request take?", text(row(rows, 0), R.id.title));
        assertEquals("Spin the wheel, play the quiz, install apps and verify an invitation code.", text(row(rows, 2), R.id.ans));
        drawer(a, "Support");
        tap(a.findViewById(R.id.tnc));
        assertTrue(MainActivity.fragment instanceof Fragment_TNC);
        // Terms and privacy both fill the view with id tandc, so the test reads the same id on
        // both screens.
        assertEquals("Test terms and conditions: points have no cash value until a redeem request is approved.",
                text(a, R.id.tandc));
        drawer(a, "Support");
        tap(a.findViewById(R.id.policy));
        assertTrue(MainActivity.fragment instanceof Fragment_PrivacyPolicy);
        assertEquals("Test privacy policy: this stand-in server keeps data in memory only.", text(a, R.id.tandc));
    }

    @Test
    public void raiseTicketChecksFieldsThenSendsAndOpensHistory() throws Exception {
        signedUpAndLoggedIn("");
        MainActivity a = open();
        drawer(a, "Raise a Ticket");
        assertTrue(MainActivity.fragment instanceof Fragment_RaiseTicket);
        EditText subject = a.findViewById(R.id.subject), description = a.findViewById(R.id.discription);
        subject.setText("Redeem");
        tap(a.findViewById(R.id.send));
        assertEquals("Enter Description", ShadowToast.getTextOfLatestToast());
        subject.setText("");
        description.setText("Paytm not received");
        tap(a.findViewById(R.id.send));
        assertEquals("Enter Subject", ShadowToast.getTextOfLatestToast());
        subject.setText("Redeem");
        tap(a.findViewById(R.id.send));
        // Sending is asynchronous; the history screen appears only after the server's answer.
        waitFor(() -> MainActivity.fragment instanceof Fragment_RaiseTicketHistory);
        RecyclerView rows = list(1);
        // The view with id ticketno shows the subject and the one with id title shows the
        // description.
        assertEquals("Subject : Redeem", text(row(rows, 0), R.id.ticketno));
        assertEquals("Description : Paytm not received", text(row(rows, 0), R.id.title));
    }

    @Test
    public void ticketHistoryListsOwnTicketsNewestFirstWithStatus() throws Exception {
        signedUpAndLoggedIn("");
        MainActivity a = open();
        // Both tickets are created through the API before the screen is opened, so the history
        // screen loads them on entry.
        ticket("First");
        ticket("Second");
        drawer(a, "Raise a Ticket");
        tap(a.findViewById(R.id.history));
        RecyclerView rows = list(2);
        assertEquals("Subject : Second", text(row(rows, 0), R.id.ticketno));
        assertEquals("Subject : First", text(row(rows, 1), R.id.ticketno));
        // A ticket with no answer yet shows the status "Pending".
        assertEquals("Status : Pending", text(row(rows, 1), R.id.status));
    }

    @Test
    public void pushMessagePostsNotificationOpeningMain() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender", Map.of("k", "v"), null));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        service.onMessageReceived(new RemoteMessage("sender", Map.of(), "You won 50 points"));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("You won 50 points", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // onTokenRefresh is only run to show that it finishes without throwing; nothing is
        // asserted about it.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
    }

    @Test
    public void rangeFilterKeepsTypedNumberInRange() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new CustomRangeInputFilter(1, 100)});
        field.getText().append("5");
        field.getText().append("0");
        assertEquals("50", field.getText().toString());
        field.getText().append("0");
        field.getText().insert(0, "-");
        field.getText().append("x");
        assertEquals("50", field.getText().toString());
        // Bounds given in reverse still pass "99" and refuse "999", so the order of the bounds
        // does not matter.
        field.setFilters(new InputFilter[]{new CustomRangeInputFilter(100, 1)});
        field.getText().replace(0, 2, "99");
        assertEquals("99", field.getText().toString());
        field.getText().append("9");
        assertEquals("99", field.getText().toString());
        // For 10..20, "3" alone is refused, but "1" passes because it can still grow into the
        // range, and then "15" passes.
        EditText teens = new EditText(RuntimeEnvironment.getApplication());
        teens.setFilters(new InputFilter[]{new CustomRangeInputFilter(10, 20)});
        teens.getText().append("3");
        teens.getText().append("1");
        teens.getText().append("5");
        assertEquals("15", teens.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private static String text(MainActivity a, int id) {
        // Throws a ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Creates a ticket for the signed-in user through the API, with the description "About " plus
     * the subject and the mail stored at signup.
     */
    private static void ticket(String subject) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferenceHelper.getString("token", ""));
        map.put("uniqueId", PreferenceHelper.getString("unique_id", ""));
        map.put("subject", subject);
        map.put("description", "About " + subject);
        map.put("emailId", PreferenceHelper.getString("mailId", ""));
        assertEquals("successful", ApiHandler.getApiService("http://unused.example/").SendSupport(map).execute().body().getMessage());
    }
}
