package stub;

import static stub.Routes.obj;
import static stub.Routes.phpErr;
import static stub.Routes.phpOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

/** One article (app.php family) of the articles catalogue, counting its readers; the lists show the same count. */
final class ArticleApi {
    static void register(Routes r) {
        r.php("Article/getArticle", q -> {
            for (JsonElement e : Store.data("articles").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String id = a.get("article_id").getAsString();
                if (!id.equals(q.str("article_id", ""))) continue;
                reads(id).incrementAndGet();
                String title = a.get("title").getAsString();
                return phpOk("成功", obj("article_id", id, "title", title, "pubtime", a.get("pubtime").getAsString(),
                        "clicknum", counted(a).get("clicknum").getAsString(),
                        "content", a.has("content") ? a.get("content").getAsString() : "<p>" + title + "</p>"));
            }
            return phpErr(1, "文章不存在");
        });
    }

    private static AtomicInteger reads(String id) {
        return Store.<AtomicInteger>map("articleReads").computeIfAbsent(id, k -> new AtomicInteger());
    }

    /** The article with its read count: the catalogue's count plus the reads counted here. */
    static JsonObject counted(JsonObject a) {
        JsonObject c = a.deepCopy();
        c.addProperty("clicknum", String.valueOf((long) SearchApi.d(a.get("clicknum").getAsString()) + reads(a.get("article_id").getAsString()).get()));
        return c;
    }
}
