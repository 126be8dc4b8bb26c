/*
 * Drives the app's invite, gift card redeem, redeem history, credit history and friend list
 * screens under Robolectric through MainActivity, using the tap, list, row, text, waitFor, drawer
 * and settle helpers inherited from AppTestBase. Server state that a test needs first is built
 * through the WebServices calls in the helpers at the bottom: spins that add points, redeem
 * requests and invited accounts. Those calls run synchronously with execute() and carry the token
 * and unique id of the account they act for. Dialog helpers always read the latest shown dialog,
 * so each step assumes the dialog it checks is the newest one.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorreza.money.pytm.adapters.GiftVoucherViewAdapter;
import com.lorreza.money.pytm.adapters.SupportHistoryAdapter;
import com.lorreza.money.pytm.fragments.Fragment_GiftCard_List;
import com.lorreza.money.pytm.fragments.Fragment_Invitation;
import com.lorreza.money.pytm.fragments.Fragment_TNC;
import com.lorreza.money.pytm.models.EasyBite_Data;
import com.lorreza.money.pytm.models.EasyBite_RedeemHistory_Data;
import com.lorreza.money.pytm.models.EasyBite_SupportHistory_Datum;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;
import com.lorreza.money.pytm.utils.WebServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Invite, gift cards and redeem, redeem history, credit history, friend list. */
@RunWith(RobolectricTestRunner.class)
public class RedeemAndListsTest extends AppTestBase {

    @Test
    public void inviteShowsCopiesAndSharesOwnCode() throws Exception {
        // The code returned at signup is the one value that the screen text, the clipboard and the
        // share text must all match.
        String code = signedUpAndLoggedIn("").get("userInvitationCode");
        MainActivity a = open();
        tap(a.findViewById(R.id.invite));
        assertTrue(MainActivity.fragment instanceof Fragment_Invitation);
        TextView shown = a.findViewById(R.id.invitationcode);
        assertEquals(code, shown.getText().toString());
        // Tapping the code label itself copies it; the toast is checked only after the clipboard.
        tap(shown);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        // Clears earlier starts so the next started activity read below is the one fired by the
        // invite button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(a.findViewById(R.id.btninvite));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share text must match exactly, including the single spaces around the code.
        assertEquals("Install Quick Make Money and use my invitation code " + code
                + " https://example.com/quickmakemoney", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void giftCardsAskNumberOnceThenRedeemDeductsPoints() throws Exception {
        // A fresh account holds no points, so every balance below comes from this test's own spins
        // and redeems.
        signedUpAndLoggedIn("");
        MainActivity a = open();
        RecyclerView cards = giftCards(a);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(text(row(cards, i), R.id.name));
        }
        // The card order comes from the gift card list, and row indexes in every test below rely
        // on it.
        assertEquals(List.of("PayPal", "Paytm", "Paykwik"), names);
        // The double space before "=" is part of the expected label.
        assertEquals("50 Points  = ", text(row(cards, 1), R.id.pointvalue));
        // The number must be stored before points are added, because the first tap on a card only
        // asks for it.
        saveNumber(cards, "9876543210");
        spin(me(), "60");
        // Worked numbers: 60 points from the spin minus the 50 shown on this card leaves the 10
        // checked below.
        tap(row(cards, 1));
        // After saveNumber the dialog comes up with the stored number already filled in.
        assertEquals("9876543210", ((EditText) dialog().findViewById(R.id.mobilenumber)).getText().toString());
        press(dialog());
        // The redeem answer arrives asynchronously, so the test polls the latest dialog's message
        // instead of reading it once.
        waitFor(() -> "Redeem request sent".equals(message()));
        // All three places that show the balance must agree on 60 − 50 = 10.
        assertEquals("10", PreferenceHelper.getString("net_balance", ""));
        assertEquals("Balance : 10", MainActivity.Balance.getText().toString());
        assertEquals("Balance\n\n10", MainActivity.point.getText().toString());
    }

    @Test
    public void redeemRefusesBadNumberBadMailAndSmallBalance() throws Exception {
        signedUpAndLoggedIn("");
        RecyclerView cards = giftCards(open());
        // With no number stored, this dialog asks for one; a five-digit entry is refused with a
        // toast and nothing is saved.
        tap(row(cards, 1));
        ((EditText) dialog().findViewById(R.id.mobilenumber)).setText("98765");
        press(dialog());
        assertEquals("Enter Proper Mobile No", ShadowToast.getTextOfLatestToast());
        // "0" is the stored value while no number has been saved yet.
        assertEquals("0", PreferenceHelper.getString("t_mobile_no", ""));
        saveNumber(cards, "9876543211");
        // Row 0's dialog takes a mail address instead of a number; a value with no "@" is refused.
        tap(row(cards, 0));
        ((EditText) dialog().findViewById(R.id.emailid)).setText("not-a-mail");
        press(dialog());
        assertEquals("Enter Valid Data", ShadowToast.getTextOfLatestToast());
        // The number is stored now but the balance is 0, below the 50 this card needs, so the
        // refusal comes from the server's answer.
        tap(row(cards, 1));
        press(dialog());
        waitFor(() -> "Insufficient balance".equals(message()));
        assertEquals("Balance : 0", MainActivity.Balance.getText().toString());

        // Sends a request and then replaces the list screen with Fragment_TNC before the answer is
        // handled; the latest dialog must still be this one afterwards, so an answer that arrives
        // after the screen is gone opens no new dialog.
        tap(row(cards, 1));
        Dialog asked = dialog();
        ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, new Fragment_TNC()).commitNow();
        settle();
        assertSame(asked, dialog());
    }

    @Test
    public void redeemHistoryListsNewestFirstWithStatus() throws Exception {
        // Three 60-point spins give 180 points, enough for both redeem requests below (row 0 is
        // shown costing 100).
        signedUpAndLoggedIn("");
        MainActivity a = open();
        for (int i = 0; i < 3; i++) {
            spin(me(), "60");
        }
        redeem(me(), "2", "", "9876543212");
        // Made second, so it must appear as row 0 because the history lists the newest first.
        redeem(me(), "1", "me@mail.test", "");
        tap(a.findViewById(R.id.Redeemhistory));
        RecyclerView rows = list(2);
        assertEquals("PayPal: me@mail.test", text(row(rows, 0), R.id.paypal));
        assertEquals("Points : 100", text(row(rows, 0), R.id.points));
        assertEquals("Paytm : 9876543212", text(row(rows, 1), R.id.paytm));
        // A request that has just been sent shows the status "Requested".
        assertEquals("Status : Requested", text(row(rows, 1), R.id.status));
    }

    @Test
    public void recycledHistoryRowsShowTheFieldsTheirRowHas() {
        // Gson's fromJson accepts this relaxed JSON with unquoted keys and single quotes, so the
        // rows can be written inline.
        Gson gson = new Gson();
        // The parent only supplies a context and layout parameters for inflating the holders.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        GiftVoucherViewAdapter redeems = new GiftVoucherViewAdapter(Arrays.asList(gson.fromJson(
                "[{first_name:'A',paypal:'',paytm:'',point:'10',price:'1',approved_price:'0',Reason:'',date:'d',status:'0'},"
                        + "{first_name:'B',paypal:'b@mail.test',paytm:'9876543210',point:'10',price:'1',approved_price:'1',Reason:'',date:'d',status:'1'}]",
                EasyBite_RedeemHistory_Data[].class)));
        GiftVoucherViewAdapter.ProjectViewHolder redeem = redeems.onCreateViewHolder(parent, 0);
        redeems.onBindViewHolder(redeem, 0);
        redeems.onBindViewHolder(redeem, 1);
        assertEquals(View.VISIBLE, redeem.paypal.getVisibility());
        assertEquals(View.VISIBLE, redeem.paytm.getVisibility());

        // Same check for support tickets: a row with every field empty, followed by a full row in
        // the same holder.
        SupportHistoryAdapter tickets = new SupportHistoryAdapter(Arrays.asList(gson.fromJson(
                "[{subject:'',description:'',answer:'',status:''},{subject:'s',description:'d',answer:'a',status:'1'}]",
                EasyBite_SupportHistory_Datum[].class)));
        SupportHistoryAdapter.ProjectViewHolder ticket = tickets.onCreateViewHolder(parent, 0);
        tickets.onBindViewHolder(ticket, 0);
        tickets.onBindViewHolder(ticket, 1);
        // After the full row is bound, all four cards must be visible again.
        for (int card : new int[]{R.id.cardticketno, R.id.cardtitle, R.id.cardans, R.id.cardstatus}) {
            assertEquals(View.VISIBLE, ticket.itemView.findViewById(card).getVisibility());
        }
    }

    @Test
    public void creditHistoryLeavesOutFriendsRedeem() throws Exception {
        String code = signedUpAndLoggedIn("").get("userInvitationCode");
        // The friend registers with this user's code, then spins and redeems on its own account
        // through the API.
        Map<String, String> friend = invitee(code);
        spin(friend, "60");
        redeem(friend, "2", "", "9876543213");
        MainActivity a = open();
        assertEquals("25", PreferenceHelper.getString("net_balance", ""));
        spin(me(), "10");
        drawer(a, "Credit History");
        // Only one row is expected: this user's own 10-point spin, with nothing from the friend's
        // redeem.
        RecyclerView rows = list(1);
        assertEquals("TagName : Spin", text(row(rows, 0), R.id.tagname));
        assertEquals("TagCredit : 10", text(row(rows, 0), R.id.tagcredit));
    }

    @Test
    public void friendListShowsOwnInviteesNewestFirst() throws Exception {
        String code = signedUpAndLoggedIn("").get("userInvitationCode");
        // Two accounts join with this user's code; the third, with an empty code, must not be
        // listed.
        Map<String, String> first = invitee(code), second = invitee(code);
        invitee("");
        drawer(open(), "Friend List");
        RecyclerView rows = list(2);
        // The second invitee comes first, because the list shows the newest first.
        assertEquals(second.get("firstName"), text(row(rows, 0), R.id.firstname));
        assertEquals(second.get("mailId"), text(row(rows, 0), R.id.mailid));
        assertEquals(first.get("firstName"), text(row(rows, 1), R.id.firstname));
    }

    // ---------------------------------------------------------------- helpers

    private static RecyclerView giftCards(MainActivity a) {
        // Opening Redeem must show the gift card list with its three cards.
        tap(a.findViewById(R.id.Redeem));
        assertTrue(MainActivity.fragment instanceof Fragment_GiftCard_List);
        return list(3);
    }

    /** First tap on a card with no stored number: the dialog asks it, UpdateNumber saves it. */
    private static void saveNumber(RecyclerView cards, String number) {
        tap(row(cards, 1));
        ((EditText) dialog().findViewById(R.id.mobilenumber)).setText(number);
        press(dialog());
        // The number is saved by a request, so the test waits until the preference holds it before
        // reading the reply dialog.
        waitFor(() -> number.equals(PreferenceHelper.getString("t_mobile_no", "")));
        assertEquals("Number saved successfully", message());
    }

    private static Dialog dialog() {
        // Robolectric's latest dialog; every dialog helper here acts on it alone.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog d) {
        // Throws a ClassCastException if the latest dialog is not a support AlertDialog.
        tap(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String message() {
        TextView m = dialog().findViewById(android.R.id.message);
        // Returns null when the dialog has no message view, which is why callers compare with
        // "x".equals(message()) and never call a method on the result.
        return m == null ? null : m.getText().toString();
    }

    private static WebServices api() {
        // Every API helper builds its service here and calls it synchronously, so the server is
        // updated before the next UI step runs.
        return ApiHandler.getApiService("http://unused.example/");
    }

    private static Map<String, String> me() {
        // Uses the token and unique id that login stored in preferences, so it stands for the
        // signed-in user.
        return auth(PreferenceHelper.getString("token", ""), PreferenceHelper.getString("unique_id", ""));
    }

    private static Map<String, String> auth(String token, String uniqueId) {
        // A new map on each call, so callers can add request fields without changing any other
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("uniqueId", uniqueId);
        return map;
    }

    private static Map<String, String> invitee(String code) throws Exception {
        // An empty code registers an account that is not tied to this user, as the friend list
        // test uses it.
        Map<String, String> account = newAccount(code);
        // A failed registration leaves body() null, and the test then fails with a
        // NullPointerException here.
        EasyBite_Data d = api().Registration(account).execute().body().getData();
        Map<String, String> map = auth(d.getToken().getToken(), d.getUser().getUniqueId());
        // The name and mail are kept so list rows can be compared with what was sent.
        map.put("firstName", account.get("firstName"));
        map.put("mailId", account.get("mailId"));
        return map;
    }

    private static void spin(Map<String, String> who, String point) throws Exception {
        Map<String, String> map = auth(who.get("token"), who.get("uniqueId"));
        map.put("point", point);
        // Fails the test unless the server answers "successful", so later balance checks start
        // from known points.
        assertEquals("successful", api().GetDailySpin(map).execute().body().getMessage());
    }

    private static void redeem(Map<String, String> who, String card, String paypal, String paytm) throws Exception {
        Map<String, String> map = auth(who.get("token"), who.get("uniqueId"));
        map.put("giftCardId", card);
        // The first name is sent empty; the redeem history checks only the paypal, paytm, points
        // and status fields.
        map.put("firstName", "");
        map.put("paypal", paypal);
        map.put("paytm", paytm);
        // The response field is compared as the string "true", not as a boolean.
        assertEquals("true", api().SendRedeemRequest(map).execute().body().getResponse());
    }
}
