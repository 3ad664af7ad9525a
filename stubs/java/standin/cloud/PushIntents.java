package standin.cloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud stand-in: the phone's registration for the speaker-status push channel (MQTT). Each phone
 * (by its device id) gets MQTT credentials once; its topic is /PRODUCT_KEY/deviceName/m2mSubscribe.
 */
public final class PushIntents {

    public static final String PRODUCT_KEY = "pk-phone";
    /** phone device id -> device secret. */
    private static final Map<String, String> SECRETS = new ConcurrentHashMap<>();

    private PushIntents() {
    }

    /** The topic the phone with this device id receives the speakers' status on. */
    public static String topic(String deviceName) {
        return "/" + PRODUCT_KEY + "/" + deviceName + "/m2mSubscribe";
    }

    /** The phones registered so far. */
    public static java.util.Set<String> devices() {
        return SECRETS.keySet();
    }

    static void install(CloudServer server) {
        server.register("BizUser", "pushServiceRegister", call -> {
            String device = call.need("device_name");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("product_key", PRODUCT_KEY);
            answer.put("device_name", device);
            answer.put("device_secret", SECRETS.computeIfAbsent(device, d -> UUID.randomUUID().toString()));
            answer.put("iot_id", "iot-" + device);
            answer.put("request_id", UUID.randomUUID().toString());
            answer.put("success", true);
            return answer;
        });
    }
}
