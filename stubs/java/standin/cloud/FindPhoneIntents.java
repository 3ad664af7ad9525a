package standin.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cloud stand-in: the "find my phone" skill's number, one per speaker. setCellphone answers
 * {"status":"success"} or, for a number that is not a mainland mobile number, a failure status
 * with the message to show.
 */
public final class FindPhoneIntents {

    private FindPhoneIntents() {
    }

    static class Store {
        String phone = "";
    }

    static Store store(Speaker speaker) {
        return speaker.part("findphone", Store::new);
    }

    public static String phone(Speaker speaker) {
        return store(speaker).phone;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "getCellphone", call ->
                java.util.Collections.singletonMap("cellphone", store(call.speaker).phone));
        server.register("BizApp", "setCellphone", call -> {
            String phone = call.need("cellphone");
            Map<String, String> answer = new LinkedHashMap<>();
            if (!phone.matches("1\\d{10}")) {
                answer.put("status", "fail");
                answer.put("message", "手机号格式不正确");
                return answer;
            }
            store(call.speaker).phone = phone;
            answer.put("status", "success");
            answer.put("message", "");
            return answer;
        });
    }
}
