package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import standin.smarthome.SmartHomeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (not a unit test; the default surefire run leaves it out by its name):
 * <pre>mvn -q test -Dtest=AppStart [-Dstart.activity=&lt;class&gt;] [-Dstart.extras=k=v,...] [-Dstart.data=&lt;uri&gt;]
 *     [-Dstart.max=N] [-Dstart.wait=ms] [-Dstart.steps=step;step;...]</pre>
 * Robolectric creates the Application the manifest names; this then launches the manifest's MAIN/LAUNCHER
 * Activity (or start.activity, with the extras as strings and start.data as a VIEW uri), follows each Activity
 * the running one starts (at most start.max, default 6), and for each screen prints the texts it shows (and those
 * of a dialog on top) and writes a PNG of it to ${buildDir}/app-start/, on a 360×740 dp phone screen, its media
 * volume and player as a phone's ({@link PhoneAudio}).
 * <p>start.steps are what the user then does, in order, on the screen shown (on a dialog that shows, first):
 * {@code tap:<view id name or text>} (as a finger's tap: for a text, on the topmost view under its centre that takes
 * the click; else on the first view around it that does),
 * {@code type:<view id name>=<text>} (into that view or the first text field in it), {@code swipe:<view id name>}
 * (a finger's swipe from right to left across it: a pager pages on to its next page), {@code scroll:<view id name>}
 * (a finger's drag from low in it to high in it: a list brings the rows below into view) and {@code wait:<seconds>}.
 * After each step the main looper settles; a screen that the current one starts is followed, and one that
 * finishes hands its result back to the screen that asked for it; a permission that a screen asks for is allowed.
 * After the last step the last screen is printed (the texts on screen, the last toast) and written as last-*.png.
 * <p>start.wifi=&lt;ssid&gt;[:&lt;MHz&gt;] puts the phone on that Wi-Fi network (2437 MHz unless given) with a
 * stand-in speaker in Wi-Fi setup mode in reach, which joins it with start.wifi.password (default 12345678).
 * <p>Before the Application starts, {@link Runner} starts the stand-in servers: every class under
 * stubs/java/standin/&lt;name&gt;/ with {@code public static String start()} (it returns the base URL it serves) and
 * {@code public static final String PROPERTY} (the system property the code reads its URL from) is started and
 * the property set to its URL, unless the property is already given.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppStart.WorkerSleep.class, qualifiers = "w360dp-h740dp")
public class AppStart {

    /**
     * The app's clock is the start command's: it runs on with the steps and waits. Robolectric's SystemClock.sleep
     * moves it on at once, so a worker's loop with a short sleep (the Wi-Fi setup's datagram sender, 8 ms; its
     * status poll, 1 s) ran it 30 to 120 times faster than real time, to the setup's 60 s time-out within one or
     * two seconds. Off the main thread a sleep waits, as on a phone.
     */
    @Implements(value = android.os.SystemClock.class, isInAndroidSdk = false)
    public static class WorkerSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the stand-ins and sets their properties before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            startStandIns();
            String[] wifi = wifi();
            if (!wifi[0].isEmpty()) {
                // A speaker in Wi-Fi setup mode (the stand-in) in reach of the phone's network, with its router's password.
                new standin.device.WifiSpeaker("SN-WIFI-1", "音箱").network(wifi[0],
                        System.getProperty("start.wifi.password", "12345678"), mhz(wifi)).powerOn();
            }
        }
    }

    /** start.wifi as ssid[:MHz]. */
    static String[] wifi() {
        return System.getProperty("start.wifi", "").split(":");
    }

    static int mhz(String[] wifi) {
        return wifi.length > 1 ? Integer.parseInt(wifi[1]) : 2437;
    }

    /** The screens opened so far (start.max bounds them). */
    static int screens;
    static final List<String> STARTED = new ArrayList<>();
    /** Each screen's controller; the screens paused under the one on top. */
    static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();
    static final java.util.Set<Activity> PAUSED = new java.util.HashSet<>();
    /** The request each screen was started with, which its result goes back to. */
    static final Map<Activity, Object> REQUESTS = new HashMap<>();

    static synchronized void startStandIns() {
        if (!STARTED.isEmpty()) return;
        STARTED.add("-");
        Path root = classesDir().resolve("standin");
        if (!Files.isDirectory(root)) return;
        try (Stream<Path> files = Files.walk(root)) {
            // The app asks the smart-home cloud under the speaker cloud's /h5/smarthome (Urls.getSmartHomeUrl): the
            // stand-in answers there, as SmartHomeJobTest joins them, with a lamp for the platform account to bind.
            standin.cloud.CloudServer cloud = standin.cloud.CloudServer.start();
            SmartHomeServer.onCloud(cloud).addDevice("orion.ovs.rsplatform.lamp", "lamp-7", "台灯", "灯");
            System.setProperty(SmartHomeServer.PROPERTY, cloud.baseUrl() + SmartHomeServer.PREFIX);
            for (Path p : (Iterable<Path>) files::iterator) {
                String rel = classesDir().relativize(p).toString();
                if (!rel.endsWith(".class") || rel.contains("$")) continue;
                String name = rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.');
                try {
                    startStandIn(Class.forName(name));
                } catch (ReflectiveOperationException | LinkageError e) {
                    System.out.println("[AppStart] stand-in " + name + " not started: " + e);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("stand-ins failed to start", e);
        }
    }

    /**
     * Starts one stand-in by the conventions the parts use: a static start() (if it answers a URL and the class
     * has a static PROPERTY, that property is set to it unless given), a static start(int port) (port 0), or a
     * public no-argument constructor and an instance start(). The stand-ins set their own properties otherwise.
     */
    static void startStandIn(Class<?> c) throws ReflectiveOperationException {
        if (!java.lang.reflect.Modifier.isPublic(c.getModifiers()) || c.isInterface()) return;
        Method start = null;
        Object target = null;
        Object[] args = new Object[0];
        for (Method m : c.getMethods()) {
            if (!m.getName().equals("start") || m.getDeclaringClass() != c) continue;
            boolean isStatic = java.lang.reflect.Modifier.isStatic(m.getModifiers());
            if (isStatic && m.getParameterCount() == 0) {
                start = m;
                break;
            }
            if (isStatic && m.getParameterCount() == 1 && m.getParameterTypes()[0] == int.class) {
                start = m;
                args = new Object[]{0};
            } else if (!isStatic && m.getParameterCount() == 0 && start == null) {
                try {
                    target = c.getConstructor().newInstance();
                    start = m;
                } catch (NoSuchMethodException e) {
                    // needs arguments: not a stand-in to start here
                }
            }
        }
        if (start == null) return;
        String prop = null;
        try {
            java.lang.reflect.Field f = c.getField("PROPERTY");
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) prop = (String) f.get(null);
        } catch (NoSuchFieldException e) {
            // the stand-in sets its property itself
        }
        if (prop != null && System.getProperty(prop) != null) return;
        Object result = start.invoke(target, args);
        if (prop != null && result instanceof String && System.getProperty(prop) == null) {
            System.setProperty(prop, (String) result);
        }
        STARTED.add(c.getName());
        System.out.println("[AppStart] stand-in " + c.getSimpleName() + " started"
                + (prop != null ? ": " + prop + "=" + System.getProperty(prop) : ""));
    }

    static Path classesDir() {
        try {
            return Paths.get(AppStart.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParent().resolve("classes");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Path outDir() throws Exception {
        Properties p = new Properties();
        try (InputStream in = AppStart.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            if (in != null) p.load(in);
        }
        String apk = p.getProperty("android_resource_apk");
        Path build = apk != null ? Paths.get(apk).getParent().getParent() : classesDir().getParent();
        Path out = build.resolve("app-start");
        Files.createDirectories(out);
        return out;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.touchMode();
        PhoneAudio.ordinary(app);
        System.out.println("[AppStart] application " + app.getClass().getName());
        String[] wifi = wifi();
        if (!wifi[0].isEmpty()) onWifi(app, wifi[0], mhz(wifi));
        settle();
        Intent intent = firstIntent(app);
        if (intent == null) {
            throw new AssertionError("no launcher Activity in the manifest; give -Dstart.activity=<class>");
        }
        ArrayDeque<Activity> shown = new ArrayDeque<>();
        follow(app, intent, shown);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            System.out.println("[AppStart] step " + step + " on " + advance(app, shown).getClass().getSimpleName());
            if (step.startsWith("wait:")) {
                // The user waits: the app's clock runs on that many seconds (its answers keep coming meanwhile).
                for (long ms = 0; ms < Long.parseLong(step.substring(5)) * 1000; ms += 100) {
                    advance(app, shown);
                    pause();
                }
                continue;
            }
            // As a user does, wait (at most 10 s) for the view to show, e.g. while an answer is on its way.
            long end = System.currentTimeMillis() + 10000;
            while (!perform(topView(advance(app, shown)), step)) {
                if (System.currentTimeMillis() > end) throw new AssertionError("step " + step + ": no such view on screen");
                pause();
            }
            settle();
        }
        // The screens that the last step leads to, as the answers it waits for come in.
        for (long end = System.currentTimeMillis() + (steps.isEmpty() ? 0 : 10000); System.currentTimeMillis() < end; ) {
            advance(app, shown);
            pause();
        }
        if (!steps.isEmpty()) print(advance(app, shown), "last");
    }

    /** The phone is on this Wi-Fi network (start.wifi; WifiSetupJobTest): connected, its address this machine's. */
    public static void onWifi(Context app, String ssid, int mhz) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(-50);
        shadowOf(info).setFrequency(mhz);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wm).setConnectionInfo(info);
        ScanResult seen = new ScanResult();
        seen.SSID = ssid;
        seen.frequency = mhz;
        shadowOf(wm).setScanResults(Collections.singletonList(seen));
        System.out.println("[AppStart] phone on Wi-Fi " + ssid + " (" + mhz + " MHz)");
    }

    static void pause() throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        frame();
        Thread.sleep(50);
    }

    /**
     * The phone draws its windows as its clock runs on, and what moves in a frame moves: a pager's scroll to the page
     * chosen runs in its draw (computeScroll), which Robolectric's windows never do, so the page left stayed in place.
     */
    static void frame() {
        List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(windows)) {
            if (root.getWidth() == 0 || root.getWindowVisibility() != View.VISIBLE) continue;
            if (frameBuffer == null || frameBuffer.getWidth() < root.getWidth() || frameBuffer.getHeight() < root.getHeight()) {
                frameBuffer = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frameBuffer));
        }
    }

    /** What the frames are drawn into: one screen's size, kept (a frame is drawn every 100 to 250 ms of the clock). */
    private static Bitmap frameBuffer;

    /** A screen that closed hands its result to the one that started it; a screen started is opened. */
    static Activity advance(Application app, ArrayDeque<Activity> shown) throws Exception {
        boolean back = false;
        while (shown.size() > 1 && shown.peek().isFinishing()) {
            back = true;
            Activity done = shown.pop();
            try {
                Object request = REQUESTS.get(done);
                shadowOf(shown.peek()).internalCallDispatchActivityResult(ReflectionHelpers.getField(request, "target"),
                        ReflectionHelpers.<Integer>getField(request, "requestCode"), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            } catch (RuntimeException e) {
                // not started for a result
            }
            settle();
        }
        // Back on top, the screen below resumes (a phone's does; lists reload there).
        if (back && PAUSED.remove(shown.peek()) && !shown.peek().isFinishing()) {
            CONTROLLERS.get(shown.peek()).resume();
            settle();
        }
        Intent next = nextIntent(app, shown.peek());
        if (next != null) follow(app, next, shown);
        // The system's task list: the screen shown is on top (screens check it before they report).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = shown.peek().getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return shown.peek();
    }

    /** Opens each screen that the intent and the screens after it start (at most start.max in all). */
    static void follow(Application app, Intent intent, ArrayDeque<Activity> shown) throws Exception {
        int max = Integer.getInteger("start.max", 6);
        while (intent != null && screens < max) {
            int n = ++screens;
            String cls = intent.getComponent().getClassName();
            System.out.println("[AppStart] screen " + n + ": " + cls + extrasOf(intent));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
            // A single-task screen already open comes to the front (the screens above it close) and gets the intent.
            Activity open = null;
            for (Activity a : shown) if (a.getClass() == c && !a.isFinishing()) open = a;
            if (open != null && app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (shown.peek() != open) {
                    shown.peek().finish();
                    Activity above = shown.pop();
                    if (!PAUSED.remove(above)) CONTROLLERS.get(above).pause();
                    CONTROLLERS.get(above).stop().destroy();
                }
                if (!PAUSED.remove(open)) CONTROLLERS.get(open).pause();
                CONTROLLERS.get(open).newIntent(intent).resume();
                settle();
                print(open, String.format("%02d", n));
                intent = nextIntent(app, open);
                continue;
            }
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent);
            Activity activity, below = shown.peek();
            if (below != null && !below.isFinishing() && PAUSED.add(below)) CONTROLLERS.get(below).pause();
            // the request it was started with, before it starts one like it (Robolectric keeps one per kind of intent)
            Object request = requestOf(intent);
            try {
                activity = ctl.setup().get();
            } catch (RuntimeException e) {
                System.out.println("[AppStart] " + cls + " failed to start: " + e);
                e.printStackTrace(System.out);
                throw e;
            }
            shown.push(activity);
            REQUESTS.put(activity, request);
            CONTROLLERS.put(activity, ctl);
            settle();
            print(activity, String.format("%02d", n));
            intent = nextIntent(app, activity);
        }
    }

    /** Prints the texts on the screen (and on a dialog on top) and writes their PNGs, named prefix-Screen. */
    static void print(Activity activity, String prefix) throws Exception {
        String name = prefix + "-" + activity.getClass().getSimpleName();
        if (prefix.equals("last")) {
            System.out.println("[AppStart] last screen: " + activity.getClass().getName());
            System.out.println("[AppStart]   last toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[AppStart]   texts: " + texts(root));
        Path png = outDir().resolve(name + ".png");
        writePng(root, png);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("[AppStart]   dialog texts: " + texts(d));
            writePng(d, outDir().resolve(name + "-dialog.png"));
        }
        System.out.println("[AppStart]   png: " + png + (activity.isFinishing() ? " (finishing)" : ""));
    }

    /**
     * One step of start.steps on the views under root: tap:<id name or text>, type:<id name>=<text>, swipe:<id name>
     * (a finger's swipe from right to left across that view: a pager pages on to its next page), scroll:<id name> (a
     * finger's drag from low in that view to high in it: a list brings the rows below into view).
     */
    static boolean perform(View root, String step) {
        int colon = step.indexOf(':');
        String what = step.substring(colon + 1);
        if (step.startsWith("type:")) {
            int eq = what.indexOf('=');
            View v = byId(root, what.substring(0, eq));
            while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && !(v instanceof EditText)) {
                v = ((ViewGroup) v).getChildAt(0);
            }
            if (!(v instanceof TextView)) return false;
            ((TextView) v).setText(what.substring(eq + 1));
            return true;
        }
        View v = byId(root, what);
        if (step.startsWith("swipe:")) {
            if (v != null) Screens.swipe(v);
            return v != null;
        }
        // the one on screen: another page of a pager (the Content tab's beside the VIP tab's), or a part of a row that
        // its code hides (a banner's more-mark beside the discount floor's), may have the same id
        View shown = v == null ? null : onScreenById(root, v.getId());
        if (step.startsWith("scroll:")) {
            if (v != null) Screens.scroll(shown != null ? shown : v);
            return v != null;
        }
        if (v != null) return tap(shown != null ? shown : v);
        List<View> found = new ArrayList<>();
        byText(root, what, found);
        // those on screen first, then one below the fold, as if scrolled to; the first that takes the tap (a page's
        // title 我的 takes none, the tab 我的 does)
        found.sort(java.util.Comparator.comparing(f -> !onScreen(f)));
        for (View f : found) {
            // a finger on the word reaches the topmost view under it that takes the click, e.g. a picture the word
            // lies over (the gift dialog's 开始使用 over img_start_use); else the first view around it that does
            View under = clickableUnder(root, f);
            if (under != null) return under.performClick() || under instanceof Checkable;
            if (tap(f)) return true;
        }
        return false;
    }

    /**
     * The topmost clickable view of the window under the centre of the text view's shown part, if it is neither the
     * text view nor around it (those tap takes); null if none or the text is not on screen.
     */
    static View clickableUnder(View root, View text) {
        Rect shown = new Rect();
        if (!text.getGlobalVisibleRect(shown)) return null;
        View hit = hit(root, shown.centerX(), shown.centerY());
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == hit) return null;
        }
        return hit;
    }

    /** The topmost clickable view under v at (x, y) of the window, as a touch is handed down: the last child first. */
    static View hit(View v, int x, int y) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) v).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return v.isClickable() ? v : null;
    }

    /**
     * Taps v as a finger does: the first view around it that takes the click (an AdapterView's row, by its item click)
     * or the touch (a view with a touch listener, or a RecyclerView's row whose list has an item-touch listener, by a
     * touch down and up on its centre).
     */
    static boolean tap(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v.performClick() || v instanceof Checkable;
            Object listeners = ReflectionHelpers.getField(v, "mListenerInfo");
            if (listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) {
                Screens.touch(v);
                return true;
            }
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && !ReflectionHelpers.<List<?>>getField(
                    v.getParent(), "mOnItemTouchListeners").isEmpty()) {
                Screens.touch(v); // a list that takes its rows' taps as touches (an item-touch listener)
                return true;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                return list.performItemClick(v, at, list.getItemIdAtPosition(at));
            }
        }
        return false;
    }

    /** What the user sees on top: a dialog that shows, else the screen. */
    static View topView(Activity current) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    static View byId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** The first view with this id under v that is on screen, or null. */
    static View onScreenById(View v, int id) {
        if (v.getId() == id && onScreen(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View shown = onScreenById(((ViewGroup) v).getChildAt(i), id);
            if (shown != null) return shown;
        }
        return null;
    }

    /** The shown text views with this text as the texts line shows it (trimmed), in order. */
    static void byText(View v, String text, List<View> found) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            byText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** Runs what the main looper has due within start.wait ms (splash delays, posted work). */
    static void settle() {
        long wait = Long.getLong("start.wait", 3000);
        ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        for (long t = 0; t < wait; t += 250) {
            main.idleFor(Duration.ofMillis(250));
            frame();
        }
        main.idle();
    }

    static Intent firstIntent(Application app) {
        String cls = System.getProperty("start.activity");
        Intent intent;
        if (cls != null && !cls.isEmpty()) {
            intent = new Intent().setClassName(app, cls);
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) return null;
            ActivityInfo a = found.get(0).activityInfo;
            intent = main.setPackage(null).setComponent(new ComponentName(a.packageName, a.name));
        }
        String data = System.getProperty("start.data");
        if (data != null && !data.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        }
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            for (String kv : extras.split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The request (target, code) an intent was started with; null if none: Robolectric keeps a plain startActivity too,
     * with code -1, and as on a phone no result goes back from such a screen (home's to the login screen under it).
     */
    static Object requestOf(Intent intent) {
        try {
            Object request = ReflectionHelpers.callInstanceMethod(Shadow.extract(ReflectionHelpers.callInstanceMethod(
                    RuntimeEnvironment.getActivityThread(), "getInstrumentation")), "getTargetAndRequestCodeForIntent",
                    ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return ReflectionHelpers.<Integer>getField(request, "requestCode") < 0 ? null : request;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The next Activity the running one (or the Application) started, with a component this app can build. */
    static Intent nextIntent(Application app, Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                || (next = shadowOf(app).getNextStartedActivity()) != null) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The system's permission dialog: the user allows what the screen asks for.
                String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app).grantPermissions(asked);
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
                System.out.println("[AppStart]   allowed: " + String.join(", ", asked));
                settle();
                continue;
            }
            if (next.getComponent() == null) {
                ResolveInfo r = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
                if (r == null || r.activityInfo == null) {
                    System.out.println("[AppStart]   started (not followed): " + next);
                    continue;
                }
                next.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
            }
            return next;
        }
        return null;
    }

    static String extrasOf(Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent.getData() != null) sb.append(" data=").append(intent.getData());
        if (intent.getExtras() != null) {
            for (String k : intent.getExtras().keySet()) {
                sb.append(' ').append(k).append('=').append(intent.getExtras().get(k));
            }
        }
        return sb.toString();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** Whether any of the view is within the window (not on a pager's page off screen). */
    static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && onScreen(v)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            CharSequence h = ((TextView) v).getHint();
            if ((t == null || t.length() == 0) && h != null && h.length() > 0) out.add("(" + h + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static void writePng(View root, Path file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream fos = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
