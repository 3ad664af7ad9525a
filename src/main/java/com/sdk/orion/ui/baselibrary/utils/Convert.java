/*
 * Wraps one shared Gson instance for JSON reading and writing. Every method fetches it through
 * getGson, whose first call builds it inside the nested holder class. fromJsonArray passes Gson a
 * hand-built ParameterizedType, so a list's element class can be chosen at run time. Each method
 * opens with AppMethodBeat.i and closes with AppMethodBeat.o using the same number.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Convert {
  /**
   * Reading GsonHolder.gson is what first initializes the holder class, so the Gson is built on
   * the first call and reused after that.
   */
  private static Gson getGson() {
    AppMethodBeat.i(77284);
    Gson gson = GsonHolder.gson;
    AppMethodBeat.o(77284);
    return gson;
  }

  /**
   * The JVM runs this static block once, when the class is first used, so creating the Gson waits
   * until a conversion is actually needed.
   */
  private static class GsonHolder {
    private static Gson gson;

    static {
      AppMethodBeat.i(77275);
      gson = new Gson();
      AppMethodBeat.o(77275);
    }
  }

  public static <T> T fromJson(String json, Class<T> classOfT)throws JsonIOException, JsonSyntaxException {
    AppMethodBeat.i(77287);
    // The cast is unchecked; JSON that does not fit classOfT makes Gson throw JsonSyntaxException.
    T t = (T) getGson().fromJson(json, classOfT);
    AppMethodBeat.o(77287);
    return t;
  }

  public static <T> List<T> fromJsonArray(String json,Class<T> clazz) {
    AppMethodBeat.i(77296);
    Gson gson = getGson();
    // The element type survives erasure by being passed as a Type. For example, a two-object JSON
    // array with Foo.class yields an ArrayList holding two Foo objects.
    List<T> list = gson.fromJson(json, new ListParameterizedType(clazz));
    AppMethodBeat.o(77296);
    return list;
  }

  public static String toJson(Object src) {
    AppMethodBeat.i(77293);
    String json = getGson().toJson(src);
    AppMethodBeat.o(77293);
    return json;
  }

  public static <T> T fromJson(String json, Type typeOfT) {
    AppMethodBeat.i(77289);
    T t = (T) getGson().fromJson(json, typeOfT);
    AppMethodBeat.o(77289);
    return t;
  }

  /**
   * Serializes using typeOfSrc instead of the runtime class of src, which matters for generic
   * values.
   */
  public static String toJson(Object src, Type typeOfSrc) {
    AppMethodBeat.i(77295);
    String json = getGson().toJson(src, typeOfSrc);
    AppMethodBeat.o(77295);
    return json;
  }

  public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
    AppMethodBeat.i(77291);
    T t = (T) getGson().fromJson(json, classOfT);
    AppMethodBeat.o(77291);
    return t;
  }

  public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
    AppMethodBeat.i(77292);
    T t = (T) getGson().fromJson(json, typeOfT);
    AppMethodBeat.o(77292);
    return t;
  }

    /**
     * Describes ArrayList<elementType> to Gson. The owner type is null because ArrayList is not a
     * nested class.
     */
    private static class ListParameterizedType implements ParameterizedType {
        private Type elementType;
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {elementType};
        }
        @Override
        public Type getOwnerType() {
            return null;
        }
        @Override
        public Type getRawType() {
            return ArrayList.class;
        }
        private ListParameterizedType(Type type) {
            this.elementType = type;
        }
    }
}
