/*
 * Builds a flat JSON object as text by appending fields in call order. The constructor writes the
 * opening brace, and each append writes one key/value pair followed by a comma. toJsonString
 * replaces the final comma with the closing brace and empties the buffer.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 简化的jsonBuilder，顺序为加入的顺序，接口为append即可
 */
public class JsonBuilder implements JsonSerializable {


    /**
     * Starts as "{"; after any field it always ends with a trailing comma.
     */
    private StringBuilder buffer;

    public JsonBuilder() {
        AppMethodBeat.i(9374);
        buffer = new StringBuilder();
        openObject();
        AppMethodBeat.o(9374);
    }

    /**
     * length only sets the initial StringBuilder capacity and is not a limit.
     */
    public JsonBuilder(int length) {
        AppMethodBeat.i(9376);
        buffer = new StringBuilder(length);
        openObject();
        AppMethodBeat.o(9376);
    }

    private void openObject() {
        AppMethodBeat.i(9384);
        buffer.append("{");
        AppMethodBeat.o(9384);
    }

    public void appendField(String key, Object value) {
        AppMethodBeat.i(9389);
        buffer.append("\"")
                .append(key)
                .append("\"")
                .append(":");

        // Numbers, booleans and any value whose text starts with { or [ are written bare;
        // everything else, including null as the text null, is quoted. Example: 5 gives "k":5, and
        // "ok" gives "k":"ok".
        String valueText = String.valueOf(value);
        if (Integer.class.isInstance(value) || Long.class.isInstance(value) ||
                valueText.startsWith("{") || valueText.startsWith("[") ||
                Float.class.isInstance(value) || Double.class.isInstance(value)
                || Boolean.class.isInstance(value)
                ) {
            buffer.append(value);
        } else {
            buffer.append("\"")
                    .append(value)
                    .append("\"");
        }
        buffer.append(",");
        AppMethodBeat.o(9389);
    }

    /**
     * Always quotes the value, even for numbers or JSON-looking text.
     */
    public void appendStringField(String key, Object value) {
        AppMethodBeat.i(9390);
        buffer.append("\"")
                .append(key)
                .append("\"")
                .append(":");

        String valueText = String.valueOf(value);
        buffer.append("\"")
                .append(valueText)
                .append("\"");
        buffer.append(",");
        AppMethodBeat.o(9390);
    }


    /**
     * 将内容转换为json字符串，并清空builder的缓存
     */
    public String toJsonString() {
        AppMethodBeat.i(9393);
        // A length of 1 means only "{" is present, giving "{}". The builder is single-use: the
        // buffer is cleared afterwards and is not reopened.
        if (buffer.length() == 1) {
            buffer.append("}");
        } else {
            buffer.delete(buffer.length() - 1, buffer.length()).append("}");
        }
        String out = buffer.toString();
        buffer.delete(0, buffer.length());
        AppMethodBeat.o(9393);
        return out;
    }


}
