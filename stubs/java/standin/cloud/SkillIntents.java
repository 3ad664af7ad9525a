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
        server.register("eq_skill", "query_user_topic", call -> {
            List<Map<String, Object>> intro = new ArrayList<>();
            for (Object[] l : LESSONS) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", l[0]);
                t.put("title", l[1]);
                boolean paid = false;
                for (Map<String, Object> o : orders(call.speaker)) {
                    if (l[1].equals(o.get("subject")) && ((Number) o.get("status")).intValue() == 1) paid = true;
                }
                t.put("paid", paid);
                intro.add(t);
            }
            return java.util.Collections.singletonMap("intro", intro);
        });
    }
}
