/*
 * Robolectric tests of MainActivity's shell, where drawer rows and menu tiles each swap the
 * fragment shown in R.id.container. The shown class is read through the static
 * MainActivity.fragment and fragmentManager, and shown() also asserts that the two agree. Each
 * test starts from a fresh account through start, and settle after each test lets pending API
 * calls finish. The verify tests drive the parent-code dialog and read the answer dialog. The
 * back-key tests swap fragments in by hand and send KEYCODE_BACK.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorreza.money.pytm.adapters.CustomAdapter_Local_Categories;
import com.lorreza.money.pytm.fragments.*;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Main screen, menu tiles, parent code verify and back keys. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {
    private MainActivity activity;

    /**
     * Registers, builds MainActivity and waits for the menu's re-login to store a token.
     */
    private void start(String parentCode) throws Exception {
        signedUpAndLoggedIn(parentCode);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
    }

    @After
    public void settleCalls() throws Exception {
        settle();
    }

    private void tapDrawerRow(int position) throws Exception {
        ListView list = activity.findViewById(R.id.list);
        // Each row is inflated fresh and its r1 view clicked, since that view carries the drawer's
        // click listener; settle then lets the opened fragment's calls finish.
        list.getAdapter().getView(position, null, list).findViewById(R.id.r1).performClick();
        settle();
    }

    private Class<?> shown() {
        Fragment inContainer = MainActivity.fragmentManager.findFragmentById(R.id.container);
        // The static field and the container must hold the same fragment instance.
        assertSame(MainActivity.fragment, inContainer);
        return inContainer.getClass();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void mainScreenShowsMenuAndDrawerOpensItsScreens() throws Exception {
        start("");
        assertEquals("Quick Make Money", activity.getSupportActionBar().getTitle().toString());
        // The static Balance and point fields point at this activity's views.
        assertSame(activity.findViewById(R.id.Balance), MainActivity.Balance);
        assertSame(activity.findViewById(R.id.point), MainActivity.point);
        assertNotNull(MainActivity.mInterstitialAd);
        assertEquals(Fragment_Menu.class, shown());
        ListView list = activity.findViewById(R.id.list);
        assertEquals(CustomAdapter_Local_Categories.class, list.getAdapter().getClass());
        Class<?>[] screens = {Fragment_Menu.class, Fragment_ColorQuiz.class, Fragment_Credit_History.class,
                Fragment_FriendList.class, Fragment_RaiseTicket.class, Fragment_Support.class};
        // Row i opens screens[i]; walking from the last row to the first leaves the menu showing
        // at the end.
        for (int i = screens.length - 1; i >= 0; i--) {
            tapDrawerRow(i);
            assertEquals(screens[i], shown());
        }
        // the screens opened above write the refreshed balance into both text views
        assertEquals("Balance : 0", MainActivity.Balance.getText().toString());
        assertEquals("Balance\n\n0", MainActivity.point.getText().toString());
    }

    @Test
    public void menuTilesOpenTheirScreens() throws Exception {
        start("");
        int[] tiles = {R.id.todayoffer, R.id.spingame, R.id.gmae, R.id.invite, R.id.Redeem, R.id.Redeemhistory};
        Class<?>[] screens = {Fragment_GoogleappInstalled.class, Fragment_SpinnerRoll.class, Fragment_Aboutus.class,
                Fragment_Invitation.class, Fragment_GiftCard_List.class, Fragment_RedeemHistory.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile sits on the menu fragment, so the menu is reopened before every tap.
            tapDrawerRow(0);
            assertEquals(Fragment_Menu.class, shown());
            MainActivity.fragment.getView().findViewById(tiles[i]).performClick();
            settle();
            assertEquals(screens[i], shown());
        }
    }

    @Test
    public void offerAndGameTilesRefusedWhenTodaysInstallsAreUsedUp() throws Exception {
        start("");
        // Limit and count are both 3: the day's installs equal the limit, so both tiles show the
        // refusal dialog instead of opening a screen.
        PreferenceHelper.putString("install_application_limit", "3");
        PreferenceHelper.putString("app_install_verify", "3");
        for (int tile : new int[]{R.id.todayoffer, R.id.gmae}) {
            MainActivity.fragment.getView().findViewById(tile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Today's tasks over for this option", dialogMessage());
            assertEquals(Fragment_Menu.class, shown());
            // Dismissing the dialog makes the next tile's dialog the latest one.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Taps the drawer's verify row, types the code, taps Verify and returns the message the app shows. */
    private String verify(String code) throws Exception {
        // Drawer row 6, the one after the six screen rows, opens the verify dialog.
        tapDrawerRow(6);
        android.support.v7.app.AlertDialog asked = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is found by searching its view tree, since no id for it is used here.
        findEditText(asked.getWindow().getDecorView()).setText(code);
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A different latest dialog means the answer dialog has replaced the input dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != asked);
        return dialogMessage();
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // Depth-first search: the first EditText found is returned, and null if the tree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void parentCodeVerifyCreditsInviteeOnce() throws Exception {
        Map<String, String> inviter = signedUpAndLoggedIn("");
        // The inviter signs up first, so its code is real; the invitee then signs up with that
        // code as its parent code.
        start(inviter.get("userInvitationCode"));
        // Both the account's own code and an unknown code are refused, and the balance stays at 0.
        assertEquals("You can not use your own invitation code", verify(PreferenceHelper.getString("userInvitationCode", "")));
        assertEquals("Invalid invitation code", verify("NOSUCHCODE"));
        assertEquals("0", PreferenceHelper.getString("net_balance", ""));

        // The server's parent-code reward is 50 and is stored at login; a successful verify adds
        // it to the zero balance, giving 50, and sets parent_code_verify to 1.
        assertEquals("50", PreferenceHelper.getString("parent_code_point_value", ""));
        assertEquals("successful", verify(inviter.get("userInvitationCode")));
        assertEquals("50", PreferenceHelper.getString("net_balance", ""));
        assertEquals("1", PreferenceHelper.getString("parent_code_verify", ""));
        assertEquals("Balance : 50", MainActivity.Balance.getText().toString());
        assertEquals("Balance\n\n50", MainActivity.point.getText().toString());

        // A second verify with the same code is refused, and the balance stays at 50.
        assertEquals("Invitation code already verified", verify(inviter.get("userInvitationCode")));
        assertEquals("50", PreferenceHelper.getString("net_balance", ""));
    }

    @Test
    public void backKeyGoesToTheScreenTheFragmentNames() throws Exception {
        start("");
        // Each row holds a fragment and the screen back should show; Help, TNC and PrivacyPolicy
        // go back to Support, and RaiseTicketHistory goes back to RaiseTicket.
        Object[][] cases = {
                {new Fragment_Aboutus(), Fragment_Menu.class}, {new Fragment_ColorQuiz(), Fragment_Menu.class},
                {new Fragment_Credit_History(), Fragment_Menu.class}, {new Fragment_FriendList(), Fragment_Menu.class},
                {new Fragment_GiftCard_List(), Fragment_Menu.class}, {new Fragment_GoogleappInstalled(), Fragment_Menu.class},
                {new Fragment_Invitation(), Fragment_Menu.class}, {new Fragment_RaiseTicket(), Fragment_Menu.class},
                {new Fragment_RedeemHistory(), Fragment_Menu.class}, {new Fragment_SpinnerRoll(), Fragment_Menu.class},
                {new Fragment_Support(), Fragment_Menu.class}, {new Fragment_Help(), Fragment_Support.class},
                {new Fragment_TNC(), Fragment_Support.class}, {new Fragment_PrivacyPolicy(), Fragment_Support.class},
                {new Fragment_RaiseTicketHistory(), Fragment_RaiseTicket.class}};
        for (Object[] c : cases) {
            MainActivity.fragment = (Fragment) c[0];
            // The static field is set before the commit so it matches the container, as shown()
            // asserts.
            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
            settle();
            // An ACTION_UP back key is sent to the fragment's root view, where the fragment
            // handles back.
            MainActivity.fragment.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            settle();
            assertEquals(c[0].getClass().getSimpleName(), c[1], shown());
        }
        // Back on a focused EditText must also end on Fragment_Menu, and the field must stay
        // focusable.
        Object[][] fields = {{new Fragment_Aboutus(), R.id.editText}, {new Fragment_RaiseTicket(), R.id.subject},
                {new Fragment_RaiseTicket(), R.id.discription}};
        for (Object[] c : fields) {
            MainActivity.fragment = (Fragment) c[0];
            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, MainActivity.fragment).commit();
            settle();
            EditText field = MainActivity.fragment.getView().findViewById((Integer) c[1]);
            field.requestFocus();
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            settle();
            assertTrue(field.isFocusable());
            assertEquals(Fragment_Menu.class, shown());
        }
    }

    @Test
    public void refusalsArrivingAfterTheScreenIsLeftAreDropped() throws Exception {
        start("");
        // An expired token and a changed password make the screens' calls come back refused.
        PreferenceHelper.putString("token", "expired");
        PreferenceHelper.putString("password", "changed elsewhere");
        Fragment[] screens = {new Fragment_Menu(), new Fragment_Credit_History(), new Fragment_FriendList(),
                new Fragment_RedeemHistory(), new Fragment_RaiseTicketHistory()};
        for (Fragment screen : screens) {
            // commitNow applies at once, so each screen is replaced by Fragment_TNC before its
            // answer can arrive.
            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, screen).commitNow();
            MainActivity.fragmentManager.beginTransaction().replace(R.id.container, new Fragment_TNC()).commitNow();
            settle();
        }
        // The refusals handled after each screen was left did not replace Fragment_TNC.
        assertEquals(Fragment_TNC.class, MainActivity.fragmentManager.findFragmentById(R.id.container).getClass());
    }
}
