// Stand-in for the JD open API SDK (com.jd.open.api.sdk) DefaultJdClient, a vendor jar not on Maven Central: sends the
// request to the server URL over HTTP(S) with OkHttp, synchronously (callers run it on their own thread).
//
// Wire format:
//   POST <serverUrl>, form fields (application/x-www-form-urlencoded):
//     method       = jd.union.open.goods.query
//     app_key      = the app key given to the constructor
//     access_token = the access token given to the constructor
//     timestamp    = "yyyy-MM-dd HH:mm:ss"
//     v            = 1.0
//     param_json   = the GoodsReq as JSON, e.g. {"cid1":1316,"pageIndex":1,"pageSize":6,"isCoupon":1,"isHot":0,
//                    "owner":"","sortName":"","sort":"desc","pricefrom":30.0} (unset fields left out)
//   Answer (JSON): {"jd_union_open_goods_query_response":{"result":"<a JSON string of
//                    {\"code\":200,\"message\":\"success\",\"data\":[GoodsResp, ...]}>"}}
//   where a GoodsResp is {"skuName":..,"inOrderCount30Days":..,"imageInfo":[{"imageList":[{"url":..}]}],
//     "priceInfo":[{"price":..}],"couponInfo":[{"couponList":[{"discount":..}]}],
//     "commissionInfo":[{"commissionShare":..}]}.
//   An answer {"error_response":{"code":..,"zh_desc":..}}, an HTTP error or no answer throws JdException.
package com.jd.open.api.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultJdClient implements JdClient {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String serverUrl;
    private final String accessToken;
    private final String appKey;

    public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.accessToken = accessToken;
        this.appKey = appKey;
    }

    @Override
    public UnionOpenGoodsQueryResponse execute(UnionOpenGoodsQueryRequest request) throws JdException {
        Gson gson = new Gson();
        FormBody body = new FormBody.Builder()
                .add("method", request.getApiMethodName())
                .add("app_key", appKey)
                .add("access_token", accessToken)
                .add("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .add("v", "1.0")
                .add("param_json", gson.toJson(request.getGoodsReqDTO()))
                .build();
        try (Response response = HTTP.newCall(new Request.Builder().url(serverUrl).post(body).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new JdException("HTTP " + response.code() + " from " + serverUrl);
            }
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (answer.has("error_response")) {
                throw new JdException(answer.get("error_response").toString());
            }
            String result = answer.getAsJsonObject(request.getApiMethodName().replace('.', '_') + "_response")
                    .get("result").getAsString();
            return gson.fromJson(result, UnionOpenGoodsQueryResponse.class);
        } catch (IOException | RuntimeException e) {
            throw new JdException("jd.union.open.goods.query failed: " + e.getMessage(), e);
        }
    }
}
