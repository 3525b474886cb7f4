/*
 * Shows one article. start() packs the title and article_id extras, and initUI puts the title in
 * the header and wires the back button. loadData then fetches the article and fills the title, the
 * info line and the HTML body from the JSON reply.
 */
package com.work.laimi.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 文章详情 {title, article_id}
 */
public class NewsActivity extends BaseActivity {

    TextView tvNewsTitle, tvInfo, tvContent;

    /**
     * Entry point for other screens; the two extras set here are the only input this activity
     * reads.
     */
    public static void start(Context context, String articleId, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_news);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvInfo = findViewById(R.id.tv_info);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        params.put("article_id", getIntent().getStringExtra("article_id"));
        HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticle", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt yields 0 when "code" is absent, so a reply without a code counts as
                    // success.
                    if (json.optInt("code") != 0) {
                        showToast(json.optString("msg"));
                        return;
                    }
                    // getJSONObject throws when "data" is missing or is not an object, and the
                    // catch below turns that into the parse-failure toast.
                    JSONObject data = json.getJSONObject("data");
                    tvNewsTitle.setText(data.optString("title"));
                    // Shows the publish time, two spaces, then the clicknum value followed by the
                    // read-count label.
                    tvInfo.setText(data.optString("pubtime") + "  " + data.optString("clicknum") + " 人已读");
                    // The content field is HTML, so it is rendered through Html.fromHtml instead
                    // of being shown as raw markup.
                    tvContent.setText(Html.fromHtml(data.optString("content")));
                } catch (Exception e) {
                    showToast("数据解析失败");
                }
            }
        });
    }
}
