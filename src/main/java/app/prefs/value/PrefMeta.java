/*
 * Captures, for one interface method, the preference key, the default as text and the stored Java
 * type. The Builder reads the method's annotations and generic return type, and build copies them
 * into a PrefMeta. That object exposes only getters and is consulted by SharedPrefValue on each
 * get and put.
 */
package app.prefs.value;

import com.cmcm.xiaobao.phone.commons.sharedpref.config.DEFAULT;
import com.cmcm.xiaobao.phone.commons.sharedpref.config.KEY;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class PrefMeta<T> {
    private String key;
    /**
     * Kept as raw annotation text, which SharedPrefValue parses per type. It is null when DEFAULT
     * is absent.
     */
    private String defaultValue;
    private final Class valueType;

    PrefMeta(Builder<T> builder) {
        this.key = builder.key;
        this.defaultValue = builder.defaultValue;
        this.valueType = builder.valueType;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getKey() {
        return this.key;
    }

    public Class getValueType() {
        return this.valueType;
    }

    public static final class Builder<T> {
        String defaultValue;
        String key;
        final Annotation[] annotations;
        final Method method;
        final Class valueType;

        /**
         * The return type must be parameterized with a plain class, as in PrefValue<Integer>. A
         * raw return type makes the ParameterizedType cast throw ClassCastException.
         */
        public Builder(Method method) {
            AppMethodBeat.i(3408);
            this.method = method;
            this.annotations = method.getAnnotations();
            // Value type is the generic argument of the declared return type
            this.valueType = (Class) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            AppMethodBeat.o(3408);
        }

        public PrefMeta build() {
            AppMethodBeat.i(3412);
            for (Annotation annotation : this.annotations) {
                applyAnnotation(annotation);
            }
            PrefMeta prefMeta = new PrefMeta(this);
            AppMethodBeat.o(3412);
            return prefMeta;
        }

        /**
         * Annotations other than KEY and DEFAULT are ignored. Without KEY, the key stays null.
         */
        private void applyAnnotation(Annotation annotation) {
            AppMethodBeat.i(3415);
            if (annotation instanceof KEY) {
                this.key = ((KEY) annotation).value();
            } else if (annotation instanceof DEFAULT) {
                this.defaultValue = ((DEFAULT) annotation).value();
            }
            AppMethodBeat.o(3415);
        }
    }
}
