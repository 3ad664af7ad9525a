package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Supplier;

/** What the tests do on the app's screens: run the app until an answer is there, find and tap a shown text. */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper until what the app's answers bring is there (not null, not false), at most 20 s. Each
     * round the app's clock steps clockStepMs (its timers run on it) and the test sleeps as long, 10 to 20 ms.
     */
    public static <T> T await(Supplier<T> what, long clockStepMs) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            SignedIn.idle();
            T t = what.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            if (System.currentTimeMillis() > end) throw new AssertionError("not there within 20 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs));
            try {
                Thread.sleep(Math.max(10, Math.min(20, clockStepMs)));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** await with the app's clock keeping pace with the real one (20 ms a round), so answers come within its time-outs. */
    public static <T> T await(Supplier<T> what) {
        return await(what, 20);
    }

    /** Whether the screen shows this text. */
    public static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown view with this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row or button that shows this text, as a finger would (the nearest clickable view). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap shows " + text);
        v.performClick();
    }

    /** Touches v as a finger does, a touch down and up on its centre (for a view that takes touches, not clicks). */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
    }

    /**
     * Swipes v from right to left as a finger does, to page a pager on to its next page: a touch down at 7/8 of its
     * width, moves a frame (16 ms) apart to 1/8 of it, and up, through the window, the app's clock running on.
     */
    public static void swipe(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float from = at[0] + v.getWidth() * 7 / 8f, to = at[0] + v.getWidth() / 8f, y = at[1] + v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0, moves = 10; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                    from + (to - from) * Math.min(i, moves) / moves, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Scrolls v as a finger does, to bring what lies below into view: a touch down at 7/8 of its height, moves a frame
     * (16 ms) apart to 1/8 of it, a rest there (so it drags, not flings) and up, through the window, the app's clock
     * running on. The content moves up by about three quarters of the view's height. A drag that starts on a child
     * that keeps the touch for itself (a row of tabs that scrolls sideways) moves nothing: as a user does, it drags
     * again from higher up (6/8, 5/8, 4/8 of the height).
     */
    public static void scroll(View v) {
        for (int start = 7; start >= 4 && !drag(v, start / 8f, 1 / 8f); start--) {
            // nothing moved: start again higher up
        }
    }

    /** A finger's drag in v from this fraction of its height to that one; whether anything in it moved. */
    static boolean drag(View v, float fromHeight, float toHeight) {
        String before = where(v, new StringBuilder()).toString();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float from = at[1] + v.getHeight() * fromHeight, to = at[1] + v.getHeight() * toHeight;
        float x = at[0] + v.getWidth() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0, moves = 10; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                    x, from + (to - from) * Math.min(i, moves) / moves, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < moves ? 16 : 200));
        }
        return !before.equals(where(v, new StringBuilder()).toString());
    }

    /** Where each view in v is in the window. */
    private static StringBuilder where(View v, StringBuilder out) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        out.append(System.identityHashCode(v)).append('@').append(at[1]).append(' ');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            where(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
