/*
 * Describes one preference declared by a method. Builder takes the method and reads the first type
 * argument of its return type as the value type. build copies the values of the method's KEY and
 * DEFAULT annotations into a PreferenceSpec, which is read-only from then on. SharedPreference
 * uses its key, default text and value type to choose how to read and write the stored value.
 */
package com.aldazo.evtaria.speakerclient.preference;

import com.aldazo.evtaria.speakerclient.sharedpref.config.DEFAULT;
import com.aldazo.evtaria.speakerclient.sharedpref.config.KEY;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Specification of a preference
 */

public class PreferenceSpec<T> {

    /*default key*/
    private String key;

    /*default value*/
    private String defaultValue;

    /**
     * value type
     */
    private final Class valueType;

    /**
     * Package-private, so specs come from Builder.build; a field that no annotation set stays
     * null.
     */
    PreferenceSpec(Builder<T> builder) {
        this.key = builder.key;
        this.defaultValue = builder.defaultValue;
        this.valueType = builder.valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Class getValueType() {
        return valueType;
    }

    public static final class Builder<T> {

        final Method method;
        final Annotation[] annotations;
        final Class valueType;
        String key;
        String defaultValue;

        public Builder(Method method) {
            AppMethodBeat.i(66135);
            this.method = method;
            this.annotations = method.getAnnotations();
            // the value type is the first type argument of the method's return type
            this.valueType = (Class) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            AppMethodBeat.o(66135);
        }

        public PreferenceSpec build() {
            AppMethodBeat.i(66138);
            // Annotations other than KEY and DEFAULT are ignored; with neither present, key and
            // defaultValue stay null.
            for (Annotation annotation : annotations) {
                parseAnnotation(annotation);
            }
            PreferenceSpec preferenceSpec = new PreferenceSpec<T>(this);
            AppMethodBeat.o(66138);
            return preferenceSpec;
        }

        private void parseAnnotation(Annotation annotation) {
            AppMethodBeat.i(66143);
            if (annotation instanceof KEY) {
                String value = ((KEY) annotation).value();
                key = value;
            } else if (annotation instanceof DEFAULT) {
                String value = ((DEFAULT) annotation).value();
                defaultValue = value;
            }
            AppMethodBeat.o(66143);
        }
    }
}
