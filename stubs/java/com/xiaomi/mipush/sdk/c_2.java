// Stand-in for the Xiaomi MiPush SDK: the retry delays (ms) of the vendor-channel registration; the array's
// length is the number of attempts.
package com.xiaomi.mipush.sdk;

public class c_2 {
    public static final int[] a = {2 * 1000, 4 * 1000, 8 * 1000};
}
