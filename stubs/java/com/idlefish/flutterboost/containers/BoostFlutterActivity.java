// Stand-in for FlutterBoost (not on Maven Central), over the Flutter embedding stand-in (no Dart engine):
// the screen of a Flutter page (url and params from the intent); it shows the page's url as plain text.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.view.FlutterView;

/**
 * Packs url, params and background mode into intent extras. Only the exact class sets a
 * placeholder view.
 */
public class BoostFlutterActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";

    public enum BackgroundMode {
        opaque, transparent
    }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(BoostFlutterActivity.class);
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;
        private String url = "";
        private Map params = new HashMap();
        private BackgroundMode backgroundMode = BackgroundMode.opaque;

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            this.params = params == null ? new HashMap() : params;
            return this;
        }

        /**
         * build writes this mode into the intent, but onCreate never reads it, so transparent
         * gives no see-through window here, unlike FlutterBoost.
         */
        public NewEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, (Serializable) new HashMap(params))
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name());
        }
    }

    /** The Flutter page shown, from the intent. */
    public String getContainerUrl() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        return url == null ? "" : url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass() == BoostFlutterActivity.class) {
            setContentView(new FlutterView(this, getContainerUrl()));
        }
    }
}
