/*
 * One argument check: when the expression is false, it formats messageFormat with args through
 * String.format and throws an IllegalArgumentException carrying that text.
 */
package com.ximalaya.ting.android.xdeviceframework.reflect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class Preconditions {

    static void checkArgument(boolean expression, String messageFormat, Object... args)
    {
        AppMethodBeat.i(17054);
        if (!expression)
        {
            // The message is formatted only on failure, so a passing check does no string work
            // beyond building the varargs array.
            IllegalArgumentException exception = new IllegalArgumentException(String.format(messageFormat, args));
            AppMethodBeat.o(17054);
            throw exception;
        } else
        {
            AppMethodBeat.o(17054);
            return;
        }
    }
}
