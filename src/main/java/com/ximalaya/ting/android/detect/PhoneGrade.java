/*
 * Process-wide singleton that loads the native detect library and exposes a native type query.
 * init must run before getNativeType, because a native method called before its library is loaded
 * throws UnsatisfiedLinkError. init stores the context and loads the library through the supplied
 * loader, falling back to System.loadLibrary when there is none. The holder class builds the
 * instance lazily, once, on the first getInstance call.
 */
package com.ximalaya.ting.android.detect;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PhoneGrade{

    private final String tag = "PhoneGrade";
    /**
     * 上下文
     */
    private Context context;
    private volatile int interval = 1000;
    private List<Object> results = new ArrayList<Object>();

    private PhoneGrade() {
        super();
        AppMethodBeat.i(35969);
        AppMethodBeat.o(35969);
    }

    public static PhoneGrade getInstance() {
        AppMethodBeat.i(35968);
        PhoneGrade phoneGrade = PhoneGradeHolder.instance;
        AppMethodBeat.o(35968);
        return phoneGrade;
    }

    private static class PhoneGradeHolder {
        private static PhoneGrade instance;

        static {
            AppMethodBeat.i(35940);
            instance = new PhoneGrade();
            AppMethodBeat.o(35940);
        }
    }

    public void init(Context context, DetectLibraryLoader loader) {
        AppMethodBeat.i(35971);
        this.context = context;
        if(loader != null) {
            loader.load(context, "detect");
        } else {
            System.loadLibrary("detect");
        }
        AppMethodBeat.o(35971);
    }

    public int getInterval() {
        return interval;
    }

    public native int getNativeType();

}
