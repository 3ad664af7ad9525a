/*
 * Handles upload strings made of &&-separated key=value segments. parse turns the logStr JSON of
 * vtTrack and ubt_web records into an UploadEvent. toLogString rebuilds the string after that
 * event may have been changed. The two form a round trip: toLogString re-splits the raw string
 * kept in ParsedEvent and swaps only the logStr segment for the event's current JSON. A single
 * lazily created Gson is shared by both.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UploadEventParser {
    private static Gson gson;

    /**
     * Keeps the original string, plus the type, subType and decoded event when parsing succeeded
     * for a supported type. The one-argument form leaves event null, which makes toLogString
     * return raw unchanged.
     */
    public static class ParsedEvent {
        public String raw;

        public String type;
        public String subType;
        public UploadEvent event;

        public ParsedEvent(String raw) {
            this.raw = raw;
        }

        public ParsedEvent(String raw, String type, String subType, UploadEvent event) {
            this.raw = raw;
            this.type = type;
            this.subType = subType;
            this.event = event;
        }
    }

    /**
     * 解析以&&分隔的上传字符串，type为vtTrack或ubt_web时将logStr解析为UploadEvent
     */
    public static ParsedEvent parse(String logStr) {
        AppMethodBeat.i(90434);
        if (logStr == null) {
            AppMethodBeat.o(90434);
            return null;
        }

        String type = null;
        String subType = null;
        String rawLogStr = null;

        try {
            String[] paramPairStrArray = logStr.split("&&");
            // A string with no && yields null rather than a raw-only ParsedEvent.
            if (paramPairStrArray.length <= 1) {
                AppMethodBeat.o(90434);
                return null;
            }

            for (int i = 0; i < paramPairStrArray.length; i++) {
                String param = paramPairStrArray[i];
                if (param == null) {
                    continue;
                }
                // The logStr key matches in any case, and a later match overwrites an earlier one.
                // type and subType are case-sensitive and keep their first occurrence.
                if (param.toLowerCase().startsWith("logStr=".toLowerCase())) {
                    rawLogStr = param.substring("logStr=".length());
                } else if (param.startsWith("type=") && type == null) {
                    type = param.substring("type=".length());
                } else if (param.startsWith("subType=") && subType == null) {
                    subType = param.substring("subType=".length());
                }
            }

            if (type != null && subType != null && rawLogStr != null) {
                if ("vtTrack".equals(type) || "ubt_web".equals(type)) {
                    // A JSON parse failure, or a null result failing on the next line, is caught
                    // below and produces a raw-only ParsedEvent.
                    UploadEvent event = getGson().fromJson(rawLogStr, UploadEvent.class);
                    // serviceId is overwritten with subType. For example,
                    // "type=vtTrack&&subType=42&&logStr={}" gives an event whose serviceId is
                    // "42".
                    event.serviceId = subType;
                    ParsedEvent parsed = new ParsedEvent(logStr,type,subType,event);
                    AppMethodBeat.o(90434);
                    return parsed;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when a key is missing, when the type is neither vtTrack nor ubt_web, or after
        // any exception.
        ParsedEvent event = new ParsedEvent(logStr);
        AppMethodBeat.o(90434);
        return event;
    }

    /**
     * 将解析结果重新拼接为上传字符串，logStr替换为event的json
     */
    public static String toLogString(ParsedEvent parsed) {
        AppMethodBeat.i(90435);
        if (parsed == null) {
            AppMethodBeat.o(90435);
            return null;
        }
        if (parsed.event == null) {
            String ret = parsed.raw;
            AppMethodBeat.o(90435);
            return ret;
        }

        try {
            String[] paramPairStrArray = parsed.raw.split("&&");
            // With no && there is nothing to rebuild, so null is returned, unlike the raw string
            // returned for a null event.
            if (paramPairStrArray.length <= 1) {
                AppMethodBeat.o(90435);
                return null;
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < paramPairStrArray.length; i++) {
                String param = paramPairStrArray[i];
                if (param == null) {
                    continue;
                }
                // The logStr segment, whatever its case, is written back with the exact key
                // "logStr=" followed by the event's current JSON. Every other segment is copied
                // verbatim in its original order.
                if (param.toLowerCase().startsWith("logStr=".toLowerCase())) {
                    builder.append("logStr=");
                    builder.append(getGson().toJson(parsed.event));
                } else {
                    builder.append(param);
                }
                // Segments are joined by "&&" with no trailing separator, e.g.
                // "type=a&&logStr={}".
                if (i < paramPairStrArray.length - 1) {
                    builder.append("&&");
                }
            }
            String result = builder.toString();
            AppMethodBeat.o(90435);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // After any failure the untouched raw string is returned.
        String ret = parsed.raw;
        AppMethodBeat.o(90435);
        return ret;
    }

    private static Gson getGson() {
        AppMethodBeat.i(90436);
        // The instance is created on first use and then reused by both parse and toLogString.
        if (gson == null) {
            gson = new Gson();
        }
        Gson result = gson;
        AppMethodBeat.o(90436);
        return result;
    }
}
