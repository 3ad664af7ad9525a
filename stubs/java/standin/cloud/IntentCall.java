package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One intent call to the cloud stand-in: the app's params, the slots and the speaker it is about.
 */
public class IntentCall {

    public final CloudServer server;
    public final Speaker speaker;
    public final JsonObject params;
    public final JsonObject slots;
    /** The slots as sent (an array for list-taking intents). */
    public final JsonElement rawSlots;

    IntentCall(CloudServer server, Speaker speaker, JsonObject params, JsonObject slots, JsonElement rawSlots) {
        this.server = server;
        this.speaker = speaker;
        this.params = params;
        this.slots = slots;
        this.rawSlots = rawSlots;
    }

    public String str(String key) {
        return CloudServer.str(slots, key);
    }

    /** A required text slot; missing or empty is error 400002. */
    public String need(String key) {
        String value = str(key);
        if (value.isEmpty()) throw new CloudError(400002, "missing " + key);
        return value;
    }

    public int integer(String key, int def) {
        String value = str(key);
        try {
            return value.isEmpty() ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CloudError(400003, "bad " + key + ": " + value);
        }
    }

    public long number(String key, long def) {
        String value = str(key);
        try {
            return value.isEmpty() ? def : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CloudError(400003, "bad " + key + ": " + value);
        }
    }

    public JsonObject object(String key) {
        JsonElement e = slots.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public JsonArray array(String key) {
        JsonElement e = slots.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
