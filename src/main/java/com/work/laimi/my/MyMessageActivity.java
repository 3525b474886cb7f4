/*
 * Fetches the article list of category "4" and renders each article's title and publish time as
 * HTML in a web view. The back button closes the screen.
 */
package com.work.laimi.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.utils.MyWebView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公告：公告文章列表在网页中显示
 */
public class MyMessageActivity extends BaseActivity {

    TextView tv_left;
    TextView tvTitle;
    MyWebView listView;
    TextView tvRight;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        tvTitle.setText("公告");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        params.put("cat_id", "4");
        // HttpHelper adds the token, because the URL contains app.php.
        HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticleList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure shows the raw response body as the toast text.
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The response must hold data.list. Any parse error falls to the catch and
                    // shows one generic toast instead of the list.
                    JSONArray list = new JSONObject(responseString).getJSONObject("data").getJSONArray("list");
                    StringBuilder html = new StringBuilder();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject article = list.getJSONObject(i);
                        // Each article becomes an h4 title followed by a paragraph with its time.
                        // optString leaves a missing field empty.
                        html.append("<h4>").append(article.optString("title")).append("</h4><p>").append(article.optString("pubtime")).append("</p>");
                    }
                    // With a null base URL, the built string loads as an HTML page in UTF-8. An
                    // empty list gives an empty page.
                    listView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
                } catch (Exception e) {
                    showToast("数据解析失败");
                }
            }
        });
    }
}
