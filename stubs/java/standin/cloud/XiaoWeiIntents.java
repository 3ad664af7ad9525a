package standin.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cloud stand-in: the QQ-music (XiaoWei) account bound to a speaker: bind with the user's QQ
 * token, unbind, login and membership state. No membership can be bought here (vip stays off): an
 * account's membership ended the day before it was bound.
 */
public final class XiaoWeiIntents {

    static class State {
        String openId;
        String token;
        /** The last day of the account's membership (yyyy-MM-dd). */
        String vipEnd;
    }

    private XiaoWeiIntents() {
    }

    static State state(Speaker speaker) {
        return speaker.part("xiaowei", State::new);
    }

    public static boolean isBound(Speaker speaker) {
        return state(speaker).token != null;
    }

    /** The speaker's QQ-music account is bound (as the QQ login does); its membership ended the day before. */
    public static void link(Speaker speaker, String token, String openId) {
        State s = state(speaker);
        s.token = token;
        s.openId = openId;
        s.vipEnd = java.time.LocalDate.now().minusDays(1).toString();
    }

    static void install(CloudServer server) {
        server.register("BizSpeaker", "bindXiaoWeiAccount", call -> {
            State s = state(call.speaker);
            if ("unbind".equals(call.str("opt"))) {
                if (s.token == null) throw new CloudError(412003, "未绑定QQ音乐账号");
                s.token = null;
                s.openId = null;
                return null;
            }
            link(call.speaker, call.need("access_token"), call.str("qq_open_id"));
            return null;
        });
        server.register("BizUser", "xiaoWeiAccountStatus", call -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qq_login_state", isBound(call.speaker) ? "AVAILABLE" : "NOT_AVAILABLE");
            d.put("qq_vip_state", "NO");
            return d;
        });
        server.register("BizUser", "xiaoWeiVipInfo", call -> {
            if (!isBound(call.speaker)) throw new CloudError(412003, "未绑定QQ音乐账号");
            Map<String, Object> vip = new LinkedHashMap<>();
            vip.put("vip_flag", 0);
            vip.put("vip_name", "");
            vip.put("vip_pay_page", "");
            vip.put("end_time", state(call.speaker).vipEnd);
            return java.util.Collections.singletonMap("vip_info", vip);
        });
        server.register("BizUser", "xiaoWeiPayUrl", call -> {
            if (!isBound(call.speaker)) throw new CloudError(412003, "未绑定QQ音乐账号");
            return java.util.Collections.singletonMap("url", "");
        });
    }
}
