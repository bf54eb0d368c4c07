/*
 * Drives the app through a scripted session by playing the system's part with its own stack of
 * activity controllers. Each start request is built into an activity and pushed on that stack.
 * When the top activity finishes, it is popped and the one below is restarted. settle is the hub
 * that open, pass and every step end in: it loops until nothing is due on the looper, no start is
 * pending and no finishing activity remains. Views are found by R.id field name or by shown text
 * in the front window, and taps and swipes are synthetic MotionEvents dispatched at that window's
 * root view.
 */
package com.syteria.earnmoney.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app in its host as a person would: launches the manifest's launcher activity, runs the
 * main looper so timers fire, creates each activity the app starts, and after each step prints the
 * screen in front and saves a PNG of it under target/screens/. The system property "steps" lists
 * the steps, separated by ";":
 * tap:ID_OR_TEXT, swipe:ID_OR_TEXT[:left|right|up|down], type:ID=TEXT, back, wait:MILLISECONDS.
 * Not part of the normal test run: mvn test -Dtest=AppStart -Dsteps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The head of the deque is the activity in front; push and peek both work on the head.
     */
    final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * Numbers the PNG files in the order they were taken, shown as a two-digit prefix.
     */
    private int shot;
    /**
     * Compared by identity, so a toast is printed only once, after the step that raised it.
     */
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        // Serves the stubs/content folder and points both API clients at it before anything
        // launches.
        AppTest.startContent(new File("stubs/content"));
        // The manifest's launcher entry is resolved through PackageManager, as a home screen would
        // do.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        show("start");
        // 1500 ms gives the splash screen's timers time to fire and open the next screen.
        pass(1500);
        show("after the splash");
        // With no property set, split yields one empty string, which the trim check skips.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                perform(step.trim());
                // A back step that closes the last activity leaves nothing to show, so the run
                // stops here.
                if (activities.isEmpty()) {
                    System.out.println("== after " + step.trim() + ": the app has closed");
                    break;
                }
                show(step.trim());
            }
        }
    }

    void perform(String step) {
        // Limit 2 keeps later colons in the argument, so "swipe:pager:up" splits into "swipe" and
        // "pager:up".
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap": tap(find(arg)); break;
            case "swipe": {
                // The last colon separates an optional direction. "pager:up" gives the target
                // "pager" and the direction up, while "pager" alone swipes left. A colon at index
                // 0 is not read as a direction separator.
                int colon = arg.lastIndexOf(':');
                boolean directed = colon > 0 && arg.substring(colon + 1).matches("left|right|up|down");
                swipe(find(directed ? arg.substring(0, colon) : arg), directed ? arg.substring(colon + 1) : "left");
                break;
            }
            case "type": {
                // Only the first '=' splits, so the typed text may itself contain '='. Without any
                // '=', indexOf returns -1 and substring throws.
                int eq = arg.indexOf('=');
                EditText field = (EditText) find(arg.substring(0, eq));
                // The field takes focus before its text changes, in the order a person would
                // cause.
                field.requestFocus();
                field.setText(arg.substring(eq + 1));
                break;
            }
            case "back": back(); break;
            // The argument must be a whole number of milliseconds; anything else throws
            // NumberFormatException.
            case "wait": pass(Long.parseLong(arg)); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        // Settling after every step opens the activities the step started, so show reports the
        // screen that is really in front.
        settle();
    }

    // ---- the system's part ----

    void open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // A runtime permission request shows up as a started activity with this action. The person
        // is taken to allow every permission, and the answer goes back to the activity in front.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            System.out.println("  (the person allows " + String.join(", ", permissions) + ")");
            int[] granted = new int[permissions.length]; // each PERMISSION_GRANTED (0)
            // The request code of the last requested permission is passed back, so the activity
            // recognises its own request.
            top().onRequestPermissionsResult(shadowOf(top()).getLastRequestedPermission().requestCode, permissions, granted);
            return;
        }
        // Implicit intents such as a share chooser or a web link have no component and are only
        // printed.
        if (component == null) {
            System.out.println("  (the system would handle: " + intent + ")");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // Pause old, set up new, then stop old: this mirrors the lifecycle order Android uses when
        // one activity covers another.
        if (!activities.isEmpty()) {
            activities.peek().pause();
        }
        // setup runs create, start, post-create, resume and visible on the new activity.
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        if (!activities.isEmpty()) {
            activities.peek().stop();
        }
        activities.push(started);
        settle();
    }

    /** Runs what is due on the main looper, opens the activities the app started, closes finished ones. */
    void settle() {
        // The limit of 100 rounds stops an app that keeps starting activities from looping
        // forever; once it is hit, the method returns without settling further.
        for (int round = 0; round < 100; round++) {
            // idle runs only tasks that are due now and does not advance the clock.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                try {
                    open(next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // A newly opened activity may post work or start further activities, so the loop
                // goes round again.
                continue;
            }
            // The loop iterates over a copy because entries are removed during the pass.
            // Activities below the top that finish are destroyed, and nothing is resumed for them.
            for (ActivityController<? extends Activity> below : new ArrayList<>(activities)) {
                if (below != activities.peek() && below.get().isFinishing()) {
                    activities.remove(below);
                    below.destroy();
                }
            }
            if (!activities.isEmpty() && activities.peek().get().isFinishing()) {
                // A finishing top activity goes through its full teardown. The activity under it
                // is then restarted and resumed, which is what back navigation does.
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) {
                    activities.peek().restart().resume();
                }
                // Resuming may post work or finish more activities, so the loop checks again.
                continue;
            }
            return;
        }
    }

    /**
     * The clock advances in slices of at most 100 ms, with a settle after each, so chained delays
     * see their started activities opened in between. For example, pass(250) runs the slices 100,
     * 100 and 50.
     */
    void pass(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
            settle();
        }
    }

    Activity top() {
        // peek returns null on an empty stack, so calling this after the app has closed throws
        // NullPointerException.
        return activities.peek().get();
    }

    static Dialog dialog() {
        // Only the most recent dialog is considered, and it counts only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root of the window in front: an open dialog's, else the top activity's. */
    View front() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    // ---- a person's part ----

    View find(String name) {
        // The name is first tried as a field of R.id via reflection; NoSuchFieldException means it
        // is text. An id that exists but is not in the front window also falls through to the text
        // search.
        View root = front();
        View view = null;
        try {
            view = root.findViewById(R.id.class.getField(name).getInt(null));
        } catch (ReflectiveOperationException notAnId) {
            // then it is a text
        }
        if (view == null) {
            view = findText(root, name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view \"" + name + "\" on " + top().getClass().getSimpleName());
        }
        return view;
    }

    static View findText(View view, String text) {
        // Hidden views and everything under them are skipped, so invisible text is never matched.
        // The search is depth-first, and the first match in child order wins.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, including case.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                View found = findText(((ViewGroup) view).getChildAt(c), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void tap(View view) {
        float[] middle = middle(view);
        // DOWN then UP at the same point, dispatched at the root so the normal hierarchy routes
        // the touch to the right view.
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, middle[0], middle[1]);
        touch(view.getRootView(), MotionEvent.ACTION_UP, middle[0], middle[1]);
    }

    void swipe(View view, String direction) {
        float[] middle = middle(view);
        float dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        float dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        // Each side of the middle is reached by 40 percent of the view. For a 1000 px wide view
        // swiped left, the touch starts at middle+400, makes 20 moves of 40 px each, and lifts at
        // middle-400.
        float reachX = view.getWidth() * 0.4f, reachY = view.getHeight() * 0.4f;
        View root = view.getRootView();
        touch(root, MotionEvent.ACTION_DOWN, middle[0] - dx * reachX, middle[1] - dy * reachY);
        for (int step = -9; step <= 10; step++) {
            touch(root, MotionEvent.ACTION_MOVE, middle[0] + dx * reachX * step / 10, middle[1] + dy * reachY * step / 10);
        }
        touch(root, MotionEvent.ACTION_UP, middle[0] + dx * reachX, middle[1] + dy * reachY);
    }

    /** The middle of the view in its window, once the person has scrolled it into sight. */
    static float[] middle(View view) {
        // With immediate set to true, parents such as scroll views scroll the view into sight.
        // Idling afterwards lets layout run before the location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        // Window coordinates match dispatching the event at the root view.
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and no meta keys are pressed.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        // The event is recycled and returned to the pool because the dispatch has already handled
        // it.
        event.recycle();
    }

    void back() {
        // As on a device, an open dialog gets the back press before the activity does.
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    // ---- what is on the screen ----

    void show(String step) throws Exception {
        Activity activity = top();
        Dialog dialog = dialog();
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
        // The activity's texts are listed even while a dialog covers it; the dialog's texts are
        // printed on their own line.
        System.out.println("   screen: " + String.join(" | ", texts(activity.getWindow().getDecorView(), new ArrayList<>())));
        if (dialog != null) {
            System.out.println("   dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("   toast: " + toast);
            lastToast = toast;
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        // Each run of non-alphanumeric characters becomes "_", so the third shot after "tap:Sign
        // Up" is saved as 03-tap_Sign_Up.png.
        String name = String.format("%02d-%s.png", ++shot, step.replaceAll("[^A-Za-z0-9]+", "_"));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            picture(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static List<String> texts(View view, List<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field with a hint is listed as its hint in brackets, for example "[Email]".
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                // Newlines are flattened so each screen prints on one line.
                into.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                texts(((ViewGroup) view).getChildAt(c), into);
            }
        }
        return into;
    }

    static Bitmap picture(Activity activity, Dialog dialog) {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1 because createBitmap rejects a zero size when the window has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the activity behind the dialog with half-transparent black, then draws the
            // dialog window centered on top.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }
}
