/*
 * Turns each call on the preferences proxy into a value handle. Object methods run on the handler
 * itself; every other method looks up its key, default and type in the factory cache and gets a
 * new wrapper around a shared-preferences value.
 */
package app.prefs;

import app.prefs.value.PrefMeta;
import app.prefs.value.PrefValueWrapper;
import app.prefs.value.SharedPrefValue;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class PrefInvocationHandler implements InvocationHandler {
    final PrefProxyFactory owner;

    PrefInvocationHandler(PrefProxyFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
        AppMethodBeat.i(3268);
        // Methods inherited from Object, such as equals, hashCode and toString, are invoked on
        // this handler rather than on the proxy.
        if (method.getDeclaringClass() == Object.class) {
            Object object = method.invoke(this, args);
            AppMethodBeat.o(3268);
            return object;
        }
        // Each interface method yields a value bound to the key/default from its annotations
        PrefMeta meta = this.owner.metaFor(method);
        PrefValueWrapper prefValueWrapper = new PrefValueWrapper(new SharedPrefValue(meta));
        AppMethodBeat.o(3268);
        return prefValueWrapper;
    }
}
