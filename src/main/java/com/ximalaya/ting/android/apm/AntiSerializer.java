/*
 * Keeps one process-wide registry that maps a type key to an IAntiSerializer and picks a
 * serializer for a given module and module suffix. Callers register serializers through
 * addAntiSerializer, then either turn a JSON string into an AbsStatData or look up the key under
 * which the matching serializer was registered. Both lookups take the first serializer, in the
 * map's iteration order, whose canHandleType accepts the pair. Each method pairs an
 * AppMethodBeat.i call with an AppMethodBeat.o call carrying the same number on every return path.
 */
package com.ximalaya.ting.android.apm;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.apmbase.statistic.IAntiSerializer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class AntiSerializer {

    /**
     * Keyed by the type passed to addAntiSerializer, so registering again under an existing type
     * replaces the earlier serializer.
     */
    private Map<String, IAntiSerializer> mAntiSerializerMap;

    private AntiSerializer() {
        AppMethodBeat.i(70351);
        mAntiSerializerMap = new ArrayMap<>();
        AppMethodBeat.o(70351);
    }

    public static AntiSerializer getInstance() {
        AppMethodBeat.i(70349);
        // SingletonHolder is initialised by the JVM on its first use, so the single instance is
        // built lazily on the first getInstance call.
        AntiSerializer serializer = SingletonHolder.INSTANCE;
        AppMethodBeat.o(70349);
        return serializer;
    }

    public void addAntiSerializer(String type, IAntiSerializer serializer) {
        AppMethodBeat.i(70353);
        // Null serializers are ignored, so values added through this method are never null.
        if (serializer == null) {
            AppMethodBeat.o(70353);
            return;
        }
        mAntiSerializerMap.put(type, serializer);
        AppMethodBeat.o(70353);
    }

    public AbsStatData antiSerializerData(String module, String moduleSuffix, String json) {
        AppMethodBeat.i(70357);
        Collection<IAntiSerializer> serializers = mAntiSerializerMap.values();
        // The first match ends the search, and its result is returned even when it is null; later
        // serializers are not tried.
        for (IAntiSerializer serializer : serializers) {
            if (serializer != null) {
                if (serializer.canHandleType(module, moduleSuffix)) {
                    AbsStatData resultEntry = serializer.antiSerialize(module, moduleSuffix, json);
                    AppMethodBeat.o(70357);
                    return resultEntry;
                }
            }
        }
        AppMethodBeat.o(70357);
        // Also reached when nothing is registered.
        return null;
    }

    @Nullable
    public String getModuleNameByType(String parentModule, String myModule) {
        AppMethodBeat.i(70363);
        Set<Map.Entry<String, IAntiSerializer>> entrySet = mAntiSerializerMap.entrySet();
        for (Map.Entry<String, IAntiSerializer> entry : entrySet) {
            IAntiSerializer serializer = entry.getValue();
            if (serializer != null && serializer.canHandleType(parentModule, myModule)) {
                // Returns the registration key rather than the serializer, using the same
                // first-match rule as antiSerializerData.
                String resultStr = entry.getKey();
                AppMethodBeat.o(70363);
                return resultStr;
            }
        }
        AppMethodBeat.o(70363);
        return null;
    }

    private static class SingletonHolder {
        private static final AntiSerializer INSTANCE;

        static {
            AppMethodBeat.i(70462);
            INSTANCE = new AntiSerializer();
            AppMethodBeat.o(70462);
        }
    }

}
