package stub;

import static stub.Routes.obj;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Rebate orders (Taobao, PDD, JD) per user, from the operator's import of the platforms' order reports (data/orders.json). */
final class OrderApi {
    static void register(Routes r) {
        r.php("TaobaoOrder/getOrderList_new", q -> list(q, "taobao", "tk_status", "trade_id"));
        r.php("PddOrder/getOrderList", q -> list(q, "pdd", "order_status", "order_sn"));
        r.php("JingdongOrder/getOrderList", q -> list(q, "jd", "order_status", "order_sn"));
    }

    /** The user's orders (type 2: their team's, the users they invited) in the asked states (comma list, empty: all)
     *  whose order number holds the keyword, page p of per, in the import's order (newest first). */
    private static Object list(Req q, String platform, String statusKey, String idKey) {
        Store.User u = q.user();
        Set<String> phones = new HashSet<>();
        for (Store.User x : Store.users.values()) {
            if ("2".equals(q.str("type")) ? x.invitedBy == u.id : x == u) phones.add(x.phone);
        }
        String status = q.str(statusKey, ""), keyword = q.str(idKey, "");
        List<String> states = Arrays.asList(status.split(","));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : Store.data("orders").getAsJsonObject().getAsJsonArray(platform)) {
            JsonObject o = e.getAsJsonObject();
            if (phones.contains(o.get("phone").getAsString()) && (status.isEmpty() || states.contains(o.get(statusKey).getAsString()))
                    && o.get(idKey).getAsString().contains(keyword)) hits.add(o);
        }
        int per = Math.max(1, q.num("per", 6)), from = Math.min(hits.size(), (Math.max(1, q.num("p", 1)) - 1) * per);
        return phpOk("", obj("list", hits.subList(from, Math.min(hits.size(), from + per))));
    }
}
