/*
 * Plays each earning task from the main menu (spin wheel, number guess, coin flip and install
 * offer) and checks that the credit reaches the stored net_balance and both balance labels. A task
 * that has paid marks its daily counter preference (spin, quiz or app_install_verify) as "1". The
 * helpers open the task tiles, gather the message of every dialog shown and compare balances;
 * timed animations are moved forward by idling the main looper. One test also checks that leaving
 * a task before its answer arrives changes no screen, and another steps the coin's
 * Rotate3dAnimation frame by frame.
 */
package com.lorreza.money.pytm.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.lorreza.money.pytm.AppTestBase;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.utils.PreferenceHelper;
import com.lorreza.money.pytm.utils.Rotate3dAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Spin wheel, guess the number, coin flip, install offer, each started from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EarningTasksTest extends AppTestBase {

    /**
     * Set by openMain; only the coin flip test reads it, to reach the drawer list.
     */
    private MainActivity main;

    private void openMain() throws Exception {
        signedUpAndLoggedIn("");
        // Waits until the token preference is filled, so tasks started next can send their
        // requests.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
    }

    /**
     * Clicks a tile on the current screen and idles the main looper so the fragment transaction
     * runs; the class check is exact, so a subclass of the expected screen fails.
     */
    private <T extends Fragment> T tap(int tile, Class<T> screen) {
        MainActivity.fragment.getView().findViewById(tile).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(screen, MainActivity.fragment.getClass());
        return screen.cast(MainActivity.fragment);
    }

    private static List<String> messages() {
        // Reads every dialog shown so far, not just the latest, because a later dialog can appear
        // on top of the one with the result; a dialog with no message view adds null.
        List<String> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            list.add(m == null ? null : m.getText().toString());
        }
        return list;
    }

    /**
     * The stored balance and both labels must all show the same points.
     */
    private static void assertBalance(String points) {
        assertEquals(points, PreferenceHelper.getString("net_balance", ""));
        assertEquals("Balance : " + points, MainActivity.Balance.getText().toString());
        assertEquals("Balance\n\n" + points, MainActivity.point.getText().toString());
    }

    @Test
    public void spinCreditsTheSlotUnderThePointerAndStopsAtTheLimit() throws Exception {
        openMain();
        Fragment_SpinnerRoll spin = tap(R.id.spingame, Fragment_SpinnerRoll.class);
        // Twelve slots, from "5" in slot 0 to "60" in slot 11, so each slot spans 360 / 12 = 30
        // degrees.
        assertEquals(12, spin.data.size());
        assertEquals("5", spin.data.get(0).text);
        assertEquals("60", spin.data.get(11).text);

        View play = spin.getView().findViewById(R.id.play);
        play.performClick();
        // Five seconds of looper time let the wheel animation finish before the credit is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "1".equals(PreferenceHelper.getString("spin", "")));
        float rotation = spin.luckyWheelView.getRotation();
        // Finds the slot under the pointer from the final angle, e.g. rotation 725: 725 % 360 = 5,
        // 360 − 5 = 355, 355 / 30 ≈ 11.83, which rounds to 12, and 12 % 12 = 0 gives slot "5"; the
        // last % 12 handles angles that round up to 12.
        String points = spin.data.get(Math.round((360 - rotation % 360) % 360 / 30) % 12).text;
        // "poins" is spelled as the app writes it.
        assertTrue(messages().contains("You got poins : " + points));
        assertBalance(points);

        // Copying the limit into the counter makes the task count as used up for today.
        PreferenceHelper.putString("spin", PreferenceHelper.getString("spin_limit", ""));
        play.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Today's tasks over for this option",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // When the limit is reached, the wheel must not turn at all.
        assertEquals(rotation, spin.luckyWheelView.getRotation(), 0f);
    }

    @Test
    public void guessGivesHintsIgnoresEmptyInputAndCreditsTheRightGuess() throws Exception {
        openMain();
        Fragment_Aboutus guess = tap(R.id.gmae, Fragment_Aboutus.class);
        EditText number = guess.getView().findViewById(R.id.editText);
        View button = guess.getView().findViewById(R.id.button);

        // An empty guess must open no new dialog, so the latest dialog stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        number.setText("");
        button.performClick();
        shadowOf(getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        // The fragment's own target is read so the hints can be checked one above and one below
        // it.
        number.setText(String.valueOf(guess.targetNumber + 1));
        button.performClick();
        assertEquals("Guess lower", ShadowToast.getTextOfLatestToast());
        number.setText(String.valueOf(guess.targetNumber - 1));
        button.performClick();
        assertEquals("Guess higher", ShadowToast.getTextOfLatestToast());

        number.setText(String.valueOf(guess.targetNumber));
        button.performClick();
        waitFor(() -> "1".equals(PreferenceHelper.getString("quiz", "")));
        assertTrue(messages().contains("You made the right guess! Guess again."));
        // A right guess credits 10 points and sets the quiz counter.
        assertBalance("10");
    }

    @Test
    public void coinFlipNeedsASideAndFourWinsCredit() throws Exception {
        openMain();
        ListView drawer = main.findViewById(R.id.list);
        // Position 1 of the drawer is the coin flip row; its r1 view is what opens the game.
        View row = drawer.getAdapter().getView(1, null, drawer);
        assertEquals("Coin Flip", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        row.findViewById(R.id.r1).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment_ColorQuiz quiz = (Fragment_ColorQuiz) MainActivity.fragment;
        View coin = quiz.getView().findViewById(R.id.coin);

        // Flipping before choosing a side only shows the toast.
        coin.performClick();
        assertEquals("Please Select Head/Tail", ShadowToast.getTextOfLatestToast());

        quiz.getView().findViewById(R.id.iv_coin_head).performClick();
        // Seeding the static Random just before the flips makes the run of results the same on
        // every run.
        Fragment_ColorQuiz.r.setSeed(5);
        int wins = 0;
        // Flips until the progress bar is full, with a cap of 30 so a bar that never fills cannot
        // loop forever; eight seconds per flip let the coin animation end.
        for (int flips = 0; quiz.progressBar1.getProgress() < 100 && flips < 30; flips++) {
            coin.performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
            // Heads was chosen, so a flip counts as a win only when it lands on the head drawable.
            boolean won = quiz.curSide == R.drawable.ic_head;
            assertEquals(won ? "You Win" : "You Loose", ShadowToast.getTextOfLatestToast());
            wins += won ? 1 : 0;
        }
        // With this seed the bar reaches 100 on the fourth win.
        assertEquals(4, wins);
        assertEquals(100, quiz.progressBar1.getProgress());
        waitFor(() -> MainActivity.fragment instanceof Fragment_Menu);
        assertEquals("1", PreferenceHelper.getString("quiz", ""));
        assertBalance("10");
    }

    @Test
    public void tasksLeftBeforeTheirAnswerEndQuietly() throws Exception {
        openMain();
        // The quiz is created directly and placed in the container, without the menu tile.
        Fragment_ColorQuiz quiz = new Fragment_ColorQuiz();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, quiz).commitNow();
        quiz.getView().findViewById(R.id.iv_coin_head).performClick();
        quiz.getView().findViewById(R.id.coin).performClick();
        // Leaves during the flip animation; once the animation time has passed, the menu must
        // still be shown.
        quiz.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(Fragment_Menu.class, MainActivity.fragment.getClass());

        AdListener ad = tap(R.id.todayoffer, Fragment_GoogleappInstalled.class).mAdView.getAdListener();
        ad.onAdOpened();
        // Installed one minute after now, so it counts as installed while the ad is open.
        install("com.example.left", System.currentTimeMillis() + 60_000);
        ad.onAdClosed();
        // Replaces the offer screen before its check has finished; after settling, the new screen
        // must still be in the container.
        MainActivity.fragmentManager.beginTransaction().replace(R.id.container, new Fragment_TNC()).commitNow();
        settle();
        assertEquals(Fragment_TNC.class, MainActivity.fragmentManager.findFragmentById(R.id.container).getClass());
    }

    @Test
    public void rotate3dAnimationSwapsTheFaceOncePerRun() {
        ImageView coin = new ImageView(RuntimeEnvironment.getApplication());
        // The coin starts on heads; the animation swaps the image when it reaches its midpoint.
        coin.setImageResource(R.drawable.ic_head);
        Rotate3dAnimation anim = new Rotate3dAnimation(coin, R.drawable.ic_head, R.drawable.ic_tail,
                0f, 180f, 0f, 0f, 0f, 0f);
        anim.setDuration(500);
        anim.setRepeatCount(1);
        // Width, height, parent width and parent height are all 120.
        anim.initialize(120, 120, 120, 120);
        Transformation t = new Transformation();
        // Worked trace: two 500 ms runs (one repeat). At 250 ms the first run is halfway, at 90 of
        // 180 degrees, so heads becomes tails; 500 and 510 ms are still tails; by 800 ms the
        // second run has passed its midpoint and tails becomes heads; at 1010 ms it has ended on
        // heads.
        long[] times = {0, 250, 500, 510, 800, 1010};
        int[] faces = {R.drawable.ic_head, R.drawable.ic_tail, R.drawable.ic_tail,
                R.drawable.ic_tail, R.drawable.ic_head, R.drawable.ic_head};
        for (int i = 0; i < times.length; i++) {
            anim.getTransformation(times[i], t);
            assertEquals("at " + times[i], faces[i], shadowOf(coin.getDrawable()).getCreatedFromResId());
        }
        assertTrue(anim.hasEnded());
    }

    private static void install(String name, long modified) throws Exception {
        // The temporary file is deleted when the JVM exits.
        File apk = File.createTempFile(name, ".apk");
        apk.deleteOnExit();
        // setLastModified returns false if it fails, so the assert catches a timestamp that was
        // not applied.
        assertTrue(apk.setLastModified(modified));
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // sourceDir points at the temporary file, so its last-modified time is the only install
        // time this package carries.
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void installOfferCreditsOnlyAnAppInstalledWhileTheAdWasOpen() throws Exception {
        openMain();
        Fragment_GoogleappInstalled offer = tap(R.id.todayoffer, Fragment_GoogleappInstalled.class);
        AdListener ad = offer.mAdView.getAdListener();

        // Dated one hour (3,600,000 ms) earlier and installed before the ad opens, so closing the
        // ad finds no new application.
        install("com.example.older", System.currentTimeMillis() - 3600_000);
        ad.onAdOpened();
        ad.onAdClosed();
        assertEquals("New Application Not Found", ShadowToast.getTextOfLatestToast());

        ad.onAdOpened();
        // Dated one minute ahead while the ad is open, so this package is the one credited.
        install("com.example.newer", System.currentTimeMillis() + 60_000);
        ad.onAdClosed();
        waitFor(() -> "1".equals(PreferenceHelper.getString("app_install_verify", "")));
        assertEquals("com.example.newer", offer.latestpackageName);
        assertTrue(messages().contains("successful"));
        // The install offer credits 20 points and then returns to the menu.
        assertBalance("20");
        assertEquals(Fragment_Menu.class, MainActivity.fragment.getClass());
    }
}
