package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Daily check-in (app.php family): one a user a day, the run of days, the records. */
final class AttendApi {
    static void register(Routes r) {
        r.php("Attend/sign", q -> {
            Store.User u = q.user();
            List<String> days = days(u);
            String today = LocalDate.now().toString();
            synchronized (days) {
                if (days.contains(today)) return phpErr(1, "今天已经签到过了");
                days.add(0, today);
            }
            return phpOk("签到成功", info(days));
        });
        r.php("Attend/getInfo", q -> phpOk("成功", info(days(q.user()))));
        r.php("Attend/getRecordList", q -> {
            List<Object> list = new ArrayList<>();
            for (String d : days(q.user())) list.add(obj("date", d, "title", "每日签到"));
            return phpOk("成功", obj("list", SearchApi.page(list, q.num("p", 1), q.num("per", 10))));
        });
    }

    private static List<String> days(Store.User u) {
        Map<String, List<String>> all = Store.map("attend");
        return all.computeIfAbsent(String.valueOf(u.id), k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    // days in a row up to today (or yesterday, before today's check-in)
    private static Map<String, Object> info(List<String> days) {
        LocalDate d = LocalDate.now();
        boolean today = days.contains(d.toString());
        if (!today) d = d.minusDays(1);
        int run = 0;
        while (days.contains(d.toString())) {
            run++;
            d = d.minusDays(1);
        }
        return obj("days", run, "is_sign", today ? "1" : "0", "total", days.size());
    }
}
