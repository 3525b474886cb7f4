/*
 * Shows an invite screen with a horizontal row of poster images, a copy-link button and a share
 * panel for QQ, QQ Zone, WeChat friends and Moments. initView sets the layout, binds the views and
 * starts the banner request. initData builds InviteAdapter over bannerList, the same list object
 * that the request callback refills before it notifies the adapter. Tapping invite takes the
 * bitmap of the selected poster and opens the mask and panel. A share button then sends that
 * bitmap through share, and a successful share records an analytics event and closes the panel.
 */
package com.work.laimi.my;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.work.laimi.R;
import com.work.laimi.adapter.InviteAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.BannerBean;
import com.work.laimi.bean.Response;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.ImageUtil;
import com.work.laimi.utils.ShareUtils;
import com.work.laimi.wmm.QqShareUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享链接
 */

public class MyShareUrlActivity extends BaseActivity implements IUiListener {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_zz)
    View maskView;

    /**
     * Set in initData; the adapter and the copy-link button both use it.
     */
    private String shareUrl;
    private int screenWidth;
    private int itemWidth;
    private InviteAdapter inviteAdapter;
    private Bitmap shareBitmap;
    private List<BannerBean> bannerList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private static final float minScale = 0.95f;//最小的缩放比例
    private static final float maxScale = 1f;//中间图片最大的缩放比例

    @Override
    protected void onReady() {

    }

    @Override
    protected void initView() {

        setContentView(R.layout.ac_invite);
        ButterKnife.bind(this);
        tvTitle.setText("邀请好友");
        tv_left.setVisibility(View.VISIBLE);

        loadBanners();
    }

    @Override
    protected void initData() {

        shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.work.laimi";
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        itemWidth = (int) (screenWidth * 0.28f);
        // Only this layout manager is attached to the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyShareUrlActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        inviteAdapter = new InviteAdapter(this, shareUrl, bannerList);
        recyclerView.setAdapter(inviteAdapter);
        // The scale listener is registered only on API 23 and above, so on older versions the
        // posters are never scaled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * 获取图片列表
     */
    private void loadBanners() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 4);
        HttpHelper.request("http://api.example/app.php?c=Banner&a=getBannerList", params, new JsonResponseHandler2<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network failure, the throwable's message is shown as a toast.
                showToast(throwable.getMessage());
            }

            @Override
            public void onResult(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    // Clearing before adding makes each response replace the list rather than
                    // append to it. The adapter reads this same list, so notifying it redraws the
                    // new posters. This relies on initData having created inviteAdapter before the
                    // response arrives.
                    bannerList.clear();
                    bannerList.addAll(response.getData().getList());
                    inviteAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 滚动的时候，设置缩放比例随着滑动的位置而改变
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // getChildCount counts only the item views currently attached, so only visible posters
            // are rescaled.
            int childCount = recyclerView.getChildCount();

            for (int i = 0; i < childCount; i++) {

                // The cast requires every item root view to be a LinearLayout.
                LinearLayout child = (LinearLayout) recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft();
                // screenWidth stands in for the list's width, so right is the gap between the
                // child's right edge and the screen edge.
                int right = screenWidth - child.getRight();

                float leftScale = 0;
                // A child cut off at either edge has a negative gap, so leftScale stays 0 and it
                // gets minScale.
                if (left >= 0 && right >= 0) {
                    // With screenWidth 1080, a child spanning 300 to 780 has gaps of 300 and 300,
                    // giving a ratio of 1. A child spanning 100 to 400 has gaps of 100 and 680,
                    // giving a ratio of about 0.147.
                    leftScale = Math.min(left, right) * 1.0f / Math.max(left, right);
                }
                // Maps the ratio 0..1 onto 0.95..1. A ratio of 0.147 gives 0.95 + 0.147 × 0.05 ≈
                // 0.957, so centred posters stand tallest.
                float scale = minScale + leftScale * (maxScale - minScale);
                child.setLayoutParams(layoutParams);
                child.setScaleY(scale);
            }
        }
    };

    /**
     * The activity passes itself as the QQ share listener, and these three callbacks are empty, so
     * share outcomes are not acted on.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onComplete(Object o) {

    }

    @OnClick({R.id.tv_left, R.id.btn_invite, R.id.view_zz, R.id.txt_finish, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.btn_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", shareUrl);
                clipboardManager.setPrimaryClip(clip);
                com.lljjcoder.style.citylist.Toast.ToastUtils.showLongToast(this, "复制成功");
                break;
            case R.id.btn_invite:
                // A null bitmap means no poster is selected, so the panel stays hidden.
                shareBitmap = inviteAdapter.getSelectedBitmap();
                if (shareBitmap == null) {
                    showToast("请选择分享的海报");
                    return;
                }
                maskView.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            // Tapping the mask and tapping the finish button both close the panel the same way.
            case R.id.view_zz:
                maskView.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.txt_finish:
                maskView.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone:
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
                // The event is recorded and the panel closed only when share returns true. After a
                // failure the panel stays open so the user can pick another target.
                if (share(this, view.getId(), shareBitmap, this)) {
                    reportCopyInvite();
                    maskView.setVisibility(View.GONE);
                    llShare.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 分享图片到 QQ好友 / QQ空间 / 微信好友 / 朋友圈（id 为分享按钮），未安装客户端时提示；已分享返回 true
     */
    public static boolean share(Activity activity, int id, Bitmap shareBitmap, IUiListener listener) {
        // The QQ friends and QQ Zone ids choose QQ; all other ids go the WeChat route.
        boolean qq = id == R.id.copy_friends_qq || id == R.id.copy_friends_cicle_zone;
        // A missing launch intent for the package is taken to mean the client is not installed.
        if (activity.getPackageManager().getLaunchIntentForPackage(qq ? "com.tencent.mobileqq" : "com.tencent.mm") == null) {
            ToastUtil.showToast(activity, qq ? "请安装QQ客户端" : "请安装微信客户端");
            return false;
        }
        if (!qq) {
            // The WeChat friends id passes 0, and any other non-QQ id passes 1.
            ShareUtils.shareImage(shareBitmap, "pyq", id == R.id.copy_friends_btn ? 0 : 1, activity);
            return true;
        }
        // The QQ route needs the image as a file. saveBitmap returning an empty path is treated as
        // a failure.
        String path = ImageUtil.saveBitmap(activity, shareBitmap);
        if ("".equals(path)) {
            ToastUtil.showToast(activity, "分享失败");
            return false;
        }
        // The QQ friends id shares to a friend; the QQ Zone id shares to QQ Zone.
        if (id == R.id.copy_friends_qq) {
            QqShareUtils.shareToQq(path, activity, listener);
        } else {
            QqShareUtils.shareToQzone(path, activity, listener);
        }
        return true;
    }

    /**
     * 记录复制邀请事件
     */
    private void reportCopyInvite() {
        // This is called only after a successful share, not from the copy-link button.
        JAnalyticsInterface.onEvent(MyShareUrlActivity.this, new CountEvent("copy_invite"));
    }
}
