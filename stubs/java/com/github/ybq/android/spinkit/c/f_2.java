// Stand-in for another Android-SpinKit style (obfuscated as c.f_2 in the callers; not served): a row of
// five pulsing dots.
package com.github.ybq.android.spinkit.c;

import com.github.ybq.android.spinkit.b.r;

public class f_2 extends r {
    public f_2() {
        super(5);
    }
}
