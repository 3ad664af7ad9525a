package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Cloud stand-in: parcel notifications. A phone number is bound with an SMS code (sendVerifyCode
 * keeps one code per number, 5 minutes; both answer {"status":"success"}); the parcel list is that of the bound number.
 */
public final class ExpostIntents {

    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static class Store {
        final Map<String, String> codes = new LinkedHashMap<>();
        final Map<String, Long> codeTimes = new LinkedHashMap<>();
        String phone;
    }

    /** Parcels per phone number, as the couriers report them. */
    private static final Map<String, List<Map<String, Object>>> PARCELS = new java.util.concurrent.ConcurrentHashMap<>();

    private ExpostIntents() {
    }

    static Store store(Speaker speaker) {
        return speaker.part("expost", Store::new);
    }

    /** The SMS code last sent to this number (what the user reads on the phone), or null. */
    public static String sentCode(Speaker speaker, String mobile) {
        return store(speaker).codes.get(mobile);
    }

    public static String boundPhone(Speaker speaker) {
        return store(speaker).phone;
    }

    /** A courier reports a parcel for a phone number. */
    public static void parcel(String mobile, String company, String cpCode, String status, String info, String date, String time) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("company", company);
        p.put("cpCode", cpCode);
        p.put("status", status);
        p.put("info", info);
        p.put("date", date);
        p.put("time", time);
        PARCELS.computeIfAbsent(mobile, k -> new ArrayList<>()).add(p);
    }

    static String checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new CloudError(422003, "手机号格式不正确");
        return mobile;
    }

    static void install(CloudServer server) {
        server.register("BizApp", "sendVerifyCode", call -> {
            String mobile = checkMobile(call.need("mobile"));
            Store s = store(call.speaker);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(mobile, code);
            s.codeTimes.put(mobile, System.currentTimeMillis());
            return java.util.Collections.singletonMap("status", "success");
        });
        server.register("BizApp", "setMailExpressPhone", call -> {
            String mobile = checkMobile(call.need("mobile"));
            String code = call.need("verifycode");
            Store s = store(call.speaker);
            Long sent = s.codeTimes.get(mobile);
            if (sent == null || System.currentTimeMillis() - sent > CODE_MILLIS) throw new CloudError(422004, "验证码已过期，请重新获取");
            if (!code.equals(s.codes.get(mobile))) throw new CloudError(422005, "验证码错误");
            s.codes.remove(mobile);
            s.codeTimes.remove(mobile);
            s.phone = mobile;
            return java.util.Collections.singletonMap("status", "success");
        });
        server.register("BizApp", "getMailExpressPhone", call -> {
            String phone = store(call.speaker).phone;
            return java.util.Collections.singletonMap("cellphone", phone == null ? "" : phone);
        });
        server.register("BizApp", "getMailExpressList", call -> {
            String phone = store(call.speaker).phone;
            if (phone == null) throw new CloudError(412001, "请先绑定手机号");
            List<Map<String, Object>> list = PARCELS.getOrDefault(phone, new ArrayList<>());
            Map<String, Object> inner = java.util.Collections.singletonMap("data_list", new ArrayList<>(list));
            return java.util.Collections.singletonMap("data_list", inner);
        });
    }
}
