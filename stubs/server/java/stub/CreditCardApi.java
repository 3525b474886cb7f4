package stub;

import static stub.Routes.obj;
import static stub.Routes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Credit-card applications: the offers by bank (data/creditcards.json) and the applications made through a user's QR link. */
public final class CreditCardApi {
    static final String[] STATES = {"全部", "审核中", "已通过", "未通过"};

    static void register(Routes r) {
        r.app("creditcard/queryCardList", q -> {
            q.user();
            List<Object> single = new ArrayList<>(), notSingle = new ArrayList<>();
            for (JsonElement b : Store.data("creditcards").getAsJsonArray())
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("cards")) {
                    JsonObject card = c.getAsJsonObject().deepCopy();
                    card.addProperty("bankId", b.getAsJsonObject().get("bankId").getAsInt());
                    (card.get("singleCard").getAsInt() == 1 ? single : notSingle).add(card);
                }
            return ok(obj("count", single.size() + notSingle.size(), "singleCardList", single, "notSingleCardList", notSingle));
        });
        // status 0 all, 1 审核中, 2 已通过, 3 未通过; page pageNumber of pageSize (default 1 of 10)
        r.app("creditcard/queryOrder", q -> {
            Store.User u = q.user();
            int status = q.num("status", q.num("statusType", 0));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.<Map<String, Object>>list("cardApplications")) {
                int state = (Integer) a.get("state");
                if (!a.get("userId").equals(u.id) || status != 0 && state != status) continue;
                rows.add(obj("bankName", a.get("bankName"), "clientName", a.get("clientName"), "clientPhone", a.get("clientPhone"),
                        "cardAmount", a.get("cardAmount"), "isRake", state == 2 ? "已返佣" : "未返佣", "status", STATES[state]));
            }
            return ok(SearchApi.page(rows, Math.max(1, q.num("pageNumber", 1)), Math.max(1, q.num("pageSize", 10))));
        });
    }

    /** Test hook standing for the H5 page of the QR link (lxst/cardlogin.html): a client applies; returns the application id. */
    public static long apply(long userId, int bankCardId, String clientName, String clientPhone) {
        for (JsonElement b : Store.data("creditcards").getAsJsonArray())
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("cards"))
                if (c.getAsJsonObject().get("merCardId").getAsInt() == bankCardId) {
                    long id = Store.nextId("cardApplication");
                    Store.list("cardApplications").add(obj("id", id, "userId", userId, "bankName", b.getAsJsonObject().get("bankName").getAsString(),
                            "clientName", clientName, "clientPhone", clientPhone, "cardAmount", c.getAsJsonObject().get("cardAmount").getAsString(), "state", 1));
                    return id;
                }
        throw new IllegalArgumentException("no card " + bankCardId);
    }

    /** Test hook standing for the bank's answer: 2 passed, 3 refused. */
    public static void review(long id, int state) {
        for (Map<String, Object> a : Store.<Map<String, Object>>list("cardApplications")) if (a.get("id").equals(id)) a.put("state", state);
    }
}
