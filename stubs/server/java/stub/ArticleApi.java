package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Articles (app.php family): notices and system messages by category, and one article, counting its readers. */
final class ArticleApi {
    static void register(Routes r) {
        r.php("Article/getArticleList", q -> {
            String cat = q.str("cat_id", "");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Store.data("articles").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (cat.isEmpty() || cat.equals(a.get("cat_id").getAsString())) list.add(row(a, false));
            }
            return phpOk("成功", obj("list", TbkApi.page(list, q.num("p", 1), q.num("per", 100))));
        });
        r.php("Article/getArticle", q -> {
            for (JsonElement e : Store.data("articles").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("article_id").getAsString().equals(q.str("article_id", ""))) return phpOk("成功", row(a, true));
            }
            return phpErr(1, "文章不存在");
        });
    }

    private static Map<String, Object> row(JsonObject a, boolean read) {
        String id = a.get("article_id").getAsString();
        AtomicInteger clicks = Store.<AtomicInteger>map("articleClicks").computeIfAbsent(id, k -> new AtomicInteger());
        int n = read ? clicks.incrementAndGet() : clicks.get();
        Map<String, Object> row = obj("article_id", id, "title", a.get("title").getAsString(),
                "pubtime", a.get("pubtime").getAsString(), "clicknum", String.valueOf(n));
        if (read) row.put("content", a.get("content").getAsString());
        return row;
    }
}
