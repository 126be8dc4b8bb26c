/*
 * Shared setup and helpers for the Robolectric tests: one ApiStubServer for the whole JVM, waits
 * that idle the main looper until asynchronous answers are handled, account creation through the
 * app's own API service, and view helpers for the drawer and recycler lists. Subclasses create an
 * account with signedUpAndLoggedIn before they drive screens. settle reads ApiHandler's static
 * retrofit field by reflection to find OkHttp's dispatcher.
 */
package com.lorreza.money.pytm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorreza.money.pytm.models.EasyBite_Example;
import com.lorreza.money.pytm.stubserver.ApiStubServer;
import com.lorreza.money.pytm.utils.ApiHandler;
import com.lorreza.money.pytm.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Starts the API stand-in server once and points the app at it through the api.base.url setting. */
public abstract class AppTestBase {
    /**
     * Static, so it is shared by every test class; the null check in startServer starts it once
     * per JVM, and port 0 lets the system pick a free port.
     */
    protected static ApiStubServer server;
    /**
     * Counter that keeps names and numbers distinct between accounts created in the same run.
     */
    private static final AtomicInteger users = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiStubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    /** Idles the main looper until the condition holds (answers arrive on OkHttp's thread, then the main looper). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten-second limit; each pass idles the looper, checks the condition, then sleeps 20 ms so
        // the OkHttp thread can deliver.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, becomes a test failure.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Idles until every call the app sent is answered and its callback has run on the main looper. */
    protected static void settle() throws Exception {
        Field f = ApiHandler.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        // The dispatcher counts calls still running on OkHttp threads; zero means every answer has
        // been received.
        Dispatcher calls = ((OkHttpClient) ((Retrofit) f.get(null)).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        // One more idle runs callbacks that were posted after the count reached zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh account: field values for the sign-up form. */
    protected static Map<String, String> newAccount(String parentCode) {
        int n = users.incrementAndGet();
        long unique = System.nanoTime() % 100000;
        Map<String, String> map = new HashMap<>();
        map.put("firstName", "User" + n);
        map.put("mailId", "user" + n + "_" + unique + "@mail.test");
        map.put("mobileNo", String.valueOf(9000000000L + unique * 100 + n));
        map.put("password", "secret" + n);
        // Empty device id and parent code are sent as given; callers choose the parent code.
        map.put("deviceId", "");
        map.put("userParentCode", parentCode);
        return map;
    }

    /** Signs an account up through the app's own WebServices call and stores what SignupActivity stores on success. */
    protected static Map<String, String> signedUpAndLoggedIn(String parentCode) throws Exception {
        Map<String, String> account = newAccount(parentCode);
        // execute() makes the call synchronously, so the account exists on the server before this
        // method returns.
        EasyBite_Example answer = ApiHandler.getApiService("http://unused.example/").Registration(account).execute().body();
        if (!"successful".equals(answer.getMessage())) {
            throw new AssertionError(answer.getMessage());
        }
        PreferenceHelper.putString("mailId", account.get("mailId"));
        PreferenceHelper.putString("mobileNo", account.get("mobileNo"));
        PreferenceHelper.putString("password", account.get("password"));
        PreferenceHelper.putBoolean("Login", true);
        // The account's own invitation code is kept so other tests can use it as a parent code.
        account.put("userInvitationCode", answer.getData().getUser().getUserInvitationCode());
        return account;
    }

    /** MainActivity started logged in, once the menu's re-login has stored the account. */
    protected static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !PreferenceHelper.getString("token", "").isEmpty());
        return a;
    }

    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer row with that name. */
    protected static void drawer(MainActivity a, String name) {
        ListView drawer = a.findViewById(R.id.list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // getView without a convertView inflates a fresh row, so tapping it reaches the
            // listeners the adapter sets in getView.
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (name.equals(text(row, R.id.textView))) {
                tap(row.findViewById(R.id.r1));
                return;
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    /** The shown fragment's list, once it holds that many rows. */
    protected static RecyclerView list(int rows) {
        RecyclerView rv = MainActivity.fragment.getView().findViewById(R.id.recycler_view);
        // Waits for both an adapter and the exact row count, since the list is filled from a
        // server answer.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        // Creates and binds a holder directly for position i, so the row's views hold their text
        // without the RecyclerView laying them out.
        RecyclerView.ViewHolder h = ad.onCreateViewHolder(rv, ad.getItemViewType(i));
        ad.onBindViewHolder(h, i);
        return h.itemView;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
