// Stand-in for Android-SpinKit's ThreeBounce style (obfuscated as c.b_2 in the callers; not served).
package com.github.ybq.android.spinkit.c;

import com.github.ybq.android.spinkit.b.r;

public class b_2 extends r {
    public b_2() {
        super(3);
    }
}
