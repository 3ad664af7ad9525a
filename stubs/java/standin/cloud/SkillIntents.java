package standin.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud stand-in: EQ (emotional-quotient) lessons: the topics a user has, and orders for a paid
 * lesson. An order is created unpaid (status 0); this stand-in takes no payment.
 */
public final class SkillIntents {

    static final Object[][] LESSONS = {{1, "情绪管理", "9.90"}, {2, "沟通表达", "19.90"}};
    private static int nextOrder = 1;

    private SkillIntents() {
    }

    static List<Map<String, Object>> orders(Speaker speaker) {
        return speaker.part("eq_orders", ArrayList::new);
    }

    private static synchronized String newOrderNo() {
        return String.format("EQ%08d", nextOrder++);
    }

    static void install(CloudServer server) {
        server.register("eq_skill", "generate_order", call -> {
            int type = call.integer("typeid", 0);
            Object[] lesson = null;
            for (Object[] l : LESSONS) if ((int) l[0] == type) lesson = l;
            if (lesson == null) throw new CloudError(404010, "没有这门课");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("status", 0);
            order.put("subject", lesson[1]);
            order.put("amount", lesson[2]);
            order.put("orderNo", newOrderNo());
            order.put("detail", "EQ课程：" + lesson[1]);
            orders(call.speaker).add(order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 0);
            result.put("skill", "eq_skill");
            result.put("data", order);
            return result;
        });
        // the page of an EQ skill (typeid 29 or 30): its lessons, each with a free first session
        server.register("eq_skill", "query_user_topic", call -> {
            List<Map<String, Object>> intro = new ArrayList<>();
            for (Object[] l : LESSONS) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("title", l[1]);
                t.put("command", "打开" + l[1]);
                t.put("status", "not_started");
                boolean paid = false;
                for (Map<String, Object> o : orders(call.speaker)) {
                    if (l[1].equals(o.get("subject")) && ((Number) o.get("status")).intValue() == 1) paid = true;
                }
                t.put("topic_pay", paid ? 1 : 0);
                t.put("price", l[2]);
                t.put("productNo", String.valueOf(l[0]));
                List<Map<String, Object>> sessions = new ArrayList<>();
                for (int i = 1; i <= 2; i++) {
                    Map<String, Object> session = new LinkedHashMap<>();
                    session.put("title", l[1] + "第" + i + "节");
                    session.put("duration", 600);
                    session.put("need_to_pay", i == 1 ? "0" : "1");
                    sessions.add(session);
                }
                t.put("sessions", sessions);
                intro.add(t);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", call.integer("typeid", 0) == 29 ? "恋爱情商课" : "儿童情商课");
            data.put("banner", "");
            data.put("details", java.util.Collections.singletonMap("h5_url", "about:blank"));
            data.put("intro", intro);
            return java.util.Collections.singletonMap("data", data);
        });
    }
}
