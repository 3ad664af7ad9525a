/* Stand-in for the MiPush "assemble" SDK's DistributeActivity (not served by Maven Central): the screen that a
 * vendor push click opens; with no vendor push here it opens the app's launcher screen and closes. */
package com.xiaomi.assemble.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DistributeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            if (getIntent() != null && getIntent().getExtras() != null) launch.putExtras(getIntent().getExtras());
            startActivity(launch);
        }
        finish();
    }
}
