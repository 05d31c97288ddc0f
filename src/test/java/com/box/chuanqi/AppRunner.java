/*
 * Drives the app from a list of step strings. main puts the arguments into a system property and
 * runs the one test below under JUnit. That test starts the stub server, routes this JVM through
 * it, seeds the device id and launches the named activity with its extras. Each step then acts on
 * the top activity of a controller stack, and settle lets time pass. report prints the visible
 * texts, the dialogs and the newest toast, and saves a PNG of the screen. settle keeps the stack
 * in line with the activities the app starts and finishes.
 */
package com.box.chuanqi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device for ./run: starts the server, launches an activity, plays the steps on the top
 * activity and prints what the screen shows after each one. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppRunner {

    /**
     * Controllers of the app's activities in launch order; the last is the one shown, and settle
     * pushes and pops entries as activities start and finish.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Counter for screenshot names, so screens are saved as 00.png, 01.png and so on in report
     * order.
     */
    private int shot;
    /**
     * The permission request already answered, so settle grants each request once even though the
     * shadow keeps returning the latest one.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * The last toast printed; report prints a toast only when a newer one has appeared.
     */
    private android.widget.Toast toast;

    public static void main(String[] a) {
        // the test runs in Robolectric's own class loader, so the steps go through a property
        System.setProperty("run.args", String.join("\n", a));
        // JUnitCore runs run() below; failures print as stack traces, and the exit code is 0 only
        // when the run succeeded.
        Result result = new JUnitCore().run(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String joined = System.getProperty("run.args", "");
        // An empty property means no arguments, since splitting an empty string would yield one
        // empty step.
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
        StubServer server = StubServer.start(0);
        // view animations run as the screen is drawn, so their end callbacks come as on a device
        ShadowView.setUseRealViewAnimations(true);
        server.proxyThisJvm();
        // the device's own id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Written to the System table as well, under the same key, so a lookup in either table
        // finds the same value.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        String name = "MainActivity";
        int i = 0;
        // The first argument names the activity only when it looks like neither a step (no colon,
        // not back) nor an extra (no equals sign); otherwise MainActivity is launched. For the
        // args X, k=v, click:ok, X is launched with the extra k=v, and click:ok is the first step.
        if (args.length > 0 && !args[0].contains(":") && !args[0].contains("=") && !args[0].equals("back")) {
            name = args[i++];
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass(name));
        // Leading key=value arguments become string extras as long as the part before '=' has no
        // colon; type:field=text has one there, so it ends the extras and is played as a step.
        for (; i < args.length && args[i].contains("=") && !args[i].substring(0, args[i].indexOf('=')).contains(":"); i++) {
            String[] kv = args[i].split("=", 2);
            intent.putExtra(kv[0], kv[1]);
        }
        launch(intent);
        report("start " + name);
        for (; i < args.length; i++) {
            // A bad step (unknown verb, nothing found, wrong swipe way, unparsable wait) is
            // printed with !! and gets no report; the run goes on with the next step.
            try {
                step(args[i]);
                report(args[i]);
            } catch (IllegalArgumentException e) {
                System.out.println("!! " + args[i] + ": " + e.getMessage());
            }
        }
        server.stop();
    }

    /**
     * Matches the name against the ending '.'+name of each activity the app package declares, so
     * an activity in any subpackage is found; the first match is used, and no match throws.
     */
    private Class<? extends Activity> activityClass(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo("com.box.chuanqi", PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) {
        // Each activity is driven through setup to a resumed, visible state and given window
        // focus, then settle lets 2.5 seconds pass before the caller reports.
        stack.add(Robolectric.buildActivity(activityClass(intent), intent).setup().windowFocusChanged(true));
        settle(2500);
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets time pass as on a device: runs the main looper, grants asked permissions, opens
     * started activities of this app and closes finished ones.
     */
    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            // Each round advances the looper clock by 25 ms and also sleeps 25 ms of real time, so
            // work on other threads can post back before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            sleep(25);
            Activity top = top();
            // a frame: scrolling and paging advance while the screen is drawn
            View root = top.getWindow().getDecorView();
            // The drawing time is set to the present clock before the frame, so whatever reads it
            // during this draw sees current time rather than a stale value.
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            android.graphics.Picture frame = new android.graphics.Picture();
            // Recording into a Picture draws the whole tree off screen; Math.max keeps the size at
            // 1 or more before the first layout gives the root a size.
            root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
            frame.endRecording();
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // The result array is all zeros, which equals PERMISSION_GRANTED for every asked
                // permission.
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                System.out.println("(permission granted: " + String.join(", ", asked.requestedPermissions) + ")");
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Only this app's activities are pushed, after the one below is paused and
                // stopped; other intents are logged, except the permission request, which the
                // block above answers.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals("com.box.chuanqi")) {
                    stack.get(stack.size() - 1).windowFocusChanged(false).pause().stop();
                    stack.add(Robolectric.buildActivity(activityClass(next), next).setup().windowFocusChanged(true));
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    System.out.println("(started outside the app: " + next + ")");
                }
            }
            // A loop, because closing the top may reveal another activity that is finishing too;
            // each one left on top is brought back through restart and resume.
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Splits a step into verb and argument, acts on the top activity or its top dialog, then lets
     * 1.5 seconds pass; wait returns early because its own settle is the whole step.
     */
    private void step(String step) {
        // For example, type:name=abc gives the verb type and the argument name=abc; back has no
        // colon, so the verb is back and the argument is empty.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "click": {
                View view = find(arg);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            }
            case "type": {
                String[] kv = arg.split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
                break;
            }
            case "swipe": {
                String[] kv = arg.split("=", 2);
                // The index encodes the way: 2 and above means sideways, and odd means a positive
                // direction. So down (1) gives vertical +1 and left (2) gives sideways -1.
                int way = java.util.Arrays.asList("up", "down", "left", "right").indexOf(kv.length > 1 ? kv[1] : "");
                if (way < 0) throw new IllegalArgumentException("swipe takes up, down, left or right");
                swipe(find(kv[0]), way >= 2, way % 2 == 1 ? 1 : -1);
                break;
            }
            case "back": {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    // A down and an up event make one full key press, as the hardware key sends.
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "wait":
                settle(Long.parseLong(arg));
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle(1500);
    }

    /**
     * A drag over the view, downward (pull) or upward (scroll on), or sideways to the right or left.
     */
    private void swipe(View view, boolean sideways, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + (!sideways ? view.getWidth() / 2f : direction > 0 ? view.getWidth() / 5f : view.getWidth() * 4 / 5f);
        float y = at[1] + (sideways ? view.getHeight() / 2f : direction > 0 ? view.getHeight() / 5f : view.getHeight() * 4 / 5f);
        // Each of the ten moves adds 60 px, so every swipe covers 600 px.
        float dx = sideways ? direction * 60 : 0, dy = sideways ? 0 : direction * 60;
        long down = SystemClock.uptimeMillis();
        Activity activity = top();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // 16 ms of looper time between moves, which also advances uptime, so the moves carry
            // rising event times and the drag has a speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * 10, y + dy * 10, 0));
    }

    /**
     * The dialogs the top activity shows, the top one last.
     */
    private List<Dialog> dialogs() {
        // Each dialog's context is unwrapped to its activity; dialogs of other activities are
        // dropped, and dialogs whose context holds no activity are kept.
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == top())) shown.add(d);
        }
        return shown;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /**
     * The first shown view with that id name, or else with that text; the top dialog first.
     */
    private View find(String name) {
        // The top dialog's window is searched before the activity's, so a name shown in both
        // resolves to the dialog's view.
        Dialog dialog = topDialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        android.content.res.Resources res = top().getResources();
        // The name is tried as an app id, then as a framework id; 0 means no such id, and then
        // only text matches count.
        int id = res.getIdentifier(name, "id", "com.box.chuanqi");
        if (id == 0) id = res.getIdentifier(name, "id", "android");
        for (View root : roots) {
            View found = find(root, id, name);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("nothing shown as " + name);
    }

    private View find(View view, int id, String text) {
        // Hidden views and views with no visible area are skipped with all their children; the
        // search goes depth first in child order.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        // contentEquals compares the characters, so styled text matches its plain string.
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && text.contentEquals(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void report(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        Activity activity = top();
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        for (Dialog d : dialogs()) {
            System.out.println("  [dialog]");
            print(d.getWindow().getDecorView(), "    ");
        }
        // Only a toast not printed before is shown, so one toast is not repeated after every later
        // step.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        // Only a laid-out window gets a screenshot.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (Dialog d : dialogs()) {
                View window = d.getWindow().getDecorView();
                if (window.getWidth() == 0) continue;
                // Each dialog darkens what lies beneath with black at 96/255 alpha and is drawn
                // centred. A root 1080 px wide with a 900 px dialog gives an x offset of 90.
                canvas.drawARGB(96, 0, 0, 0);
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty edit texts show their hint in parentheses; texts still empty are not printed,
            // and line breaks print as ' / '.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) text = "(" + ((EditText) view).getHint() + ")";
            if (text.length() > 0) System.out.println(indent + idName(view) + text.toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            // Children print with the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static String idName(View view) {
        // Ids with a zero top byte, the range View.generateViewId uses, get no name lookup; a
        // lookup that throws also yields no prefix.
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) return "";
        try {
            return "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
        } catch (Exception e) {
            return "";
        }
    }
}
