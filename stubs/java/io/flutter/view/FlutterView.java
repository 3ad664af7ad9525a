// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: the (v1) Flutter page view shows the
// page's route as plain text, and reports its first frame once attached to a window.
package io.flutter.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlutterView extends FrameLayout {
    public interface FirstFrameListener {
        void onFirstFrame();
    }

    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();
    private boolean firstFrameDone;

    public FlutterView(Context context, String route) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Flutter page: " + route);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
        if (firstFrameDone) {
            listener.onFirstFrame();
        }
    }

    public void removeFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            firstFrameDone = true;
            for (FirstFrameListener l : new ArrayList<>(firstFrameListeners)) {
                l.onFirstFrame();
            }
        });
    }
}
