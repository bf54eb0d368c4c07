/*
 * Base for the app's Robolectric tests, with helpers that work on the paused main looper directly.
 * open builds and starts an activity and then runs the tasks that are due. pass moves the clock
 * forward and runs everything that falls due. nextStarted takes the start requests that the shadow
 * application recorded. Nothing here opens started activities by itself; a test reads each intent
 * and calls follow when it wants the next screen.
 */
package com.syteria.earnmoney.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the app's preferences, the main looper, started activities, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same Application's stored values that the app writes, so tests can check them, for
     * example coins.
     */
    protected final PreferenceHelper prefs = new PreferenceHelper(app);

    protected static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs what onCreate and onResume posted before the test looks at the screen.
        idle();
        return activity;
    }

    /** Opens the activity the app started last, as the system would. */
    protected static Activity follow(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pass(long millis) {
        // Advances the clock in one go and runs every task that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void tap(Activity activity, int id) {
        // performClick calls the click listener directly, with no touch events involved.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        // Each call removes one request from the shadow's queue, so a second call returns the next
        // request or null.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String nextStartedClass() {
        Intent intent = nextStarted();
        // Returns null both when nothing was started and when the intent is implicit.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static String dialogText(int id) {
        // Throws NullPointerException when no dialog is showing.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** Runs the content servers' stand-in over the folder and points the app's settings at it. */
    public static ContentServer startContent(File folder) throws IOException {
        ContentServer server = ContentServer.start(folder);
        // Sets the static baseUrl fields of both ApiClient classes to paths on the local server.
        com.syteria.earnmoney.videostatus.cashspin.Api.ApiClient.baseUrl = server.url("/Webservice/");
        com.syteria.earnmoney.videostatus.dailyearn.Api.ApiClient.baseUrl = server.url("/app/Video Category/");
        return server;
    }

    /** Runs the main looper until the condition holds, as answers and pictures arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 tries of 20 ms, about five seconds. The sleep lets other threads deliver,
        // and idle runs what they posted.
        for (int tries = 0; tries < 250 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is checked once more after the last try so a late success still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited in vain");
        }
    }

    /** The shown views under root with the id. */
    protected static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // A view is counted only while shown. Children of a hidden parent are never shown
        // themselves, so nothing hidden is returned.
        if (root.isShown() && root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) root).getChildCount(); c++) {
                found.addAll(views(((ViewGroup) root).getChildAt(c), id));
            }
        }
        return found;
    }

    /** A row whose list has since emptied is recycled, detached and attached again, as RecyclerView does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void recycleARowOfAnEmptiedList(Class<?> adapterType) {
        try {
            // Built through reflection with the (List, Context) constructor and an empty list.
            RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapterType.getConstructor(List.class, Context.class).newInstance(new ArrayList<>(), app);
            // The row is created for view type 0 under a throwaway LinearLayout parent.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new LinearLayout(app), 0);
            // The calls follow the order RecyclerView uses for a row it takes back and later shows
            // again.
            adapter.onViewRecycled(row);
            adapter.onViewDetachedFromWindow(row);
            adapter.onViewAttachedToWindow(row);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected int coins() {
        // Reads the "reward_coins" preference and returns 0 when it has never been set.
        return prefs.getInt("reward_coins", 0);
    }
}
