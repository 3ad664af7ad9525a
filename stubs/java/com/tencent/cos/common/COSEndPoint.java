// Stand-in for Tencent COS v4 SDK region names.
package com.tencent.cos.common;

public final class COSEndPoint {
    public static final String COS_TJ = "tj";

    private COSEndPoint() {
    }
}
