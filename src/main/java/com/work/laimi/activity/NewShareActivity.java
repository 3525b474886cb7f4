/*
 * Builds a share screen for one goods item. loadData fetches the item's detail by the num_iid
 * extra, fills the price, commission and share-text views, and turns the item's small images into
 * the grid's ShareBean list. The user ticks an image in the grid, and selected() pulls the first
 * ticked bitmap out of the adapter. The static share() then hands that bitmap and the clicked
 * button id to MyShareUrlActivity.share, and the activity, as its own IUiListener, reports the
 * result as a toast. PddDetailsActivity reuses share() with a drawn poster instead of a grid
 * image.
 */
package com.work.laimi.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.work.laimi.R;
import com.work.laimi.adapter.NormalAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.ShareBean;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.my.MyShareUrlActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建分享：选择图片、复制文案、分享到微信/QQ {num_iid}
 */
public class NewShareActivity extends BaseActivity implements IUiListener {

    TextView tvLeft, tvTitle, txtShouyi, txtGoodsName, txtOnPrice, txtAfterPrice, txtLastShouyi, txtLastTkp;
    CheckBox checks, imgCheck;
    ImageView img;
    RecyclerView imgGrid;
    LinearLayout bottom, llShare;
    View viewZz;
    NormalAdapter adapter;
    /**
     * Owned by the activity and handed to NormalAdapter. It is cleared and refilled in place, so
     * the adapter keeps the same list reference.
     */
    List<ShareBean> shares = new ArrayList<>();
    /**
     * Null until the detail request succeeds; until then the texts keep their layout defaults.
     */
    TaobaoGuestBean.TaobaoGuesChildtBean goods;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_new_share);
        ButterKnife.bind(this);
        tvTitle.setText("创建分享");
        // Three images per row.
        imgGrid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new NormalAdapter(this, shares);
        imgGrid.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        params.put("num_iid", getIntent().getStringExtra("num_iid"));
        HttpHelper.request("http://shop-api.example/app.php?c=Tbk&a=getGoodsDetail", params,
                new JsonResponseHandler2<TaobaoGuestBean.TaobaoGuesChildtBean>(new TypeToken<Response<TaobaoGuestBean.TaobaoGuesChildtBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, Response<TaobaoGuestBean.TaobaoGuesChildtBean> response) {
                        if (!response.isSuccess()) {
                            showToast(response.getMsg());
                            return;
                        }
                        goods = response.getData();
                        txtShouyi.setText("您的预估收益为:￥" + goods.getCommission());
                        txtGoodsName.setText(goods.getTitle());
                        txtOnPrice.setText("【原价】" + goods.getZk_final_price() + "元");
                        // The after-coupon price and the share text come from
                        // PromotionDetailsActivity helpers, so both screens show the same figures.
                        txtAfterPrice.setText("【券后价】" + PromotionDetailsActivity.afterPrice(goods) + "元");
                        txtLastShouyi.setText("预估赚:" + goods.getCommission() + "元");
                        txtLastTkp.setText(PromotionDetailsActivity.shareText(goods));
                        Glide.with(getActivity()).load(goods.getPict_url()).into(img);
                        // The list is rebuilt, not appended to, on each successful response, so a
                        // repeated load does not duplicate images.
                        shares.clear();
                        if (goods.getSmall_images() != null) {
                            for (int i = 0; i < goods.getSmall_images().size(); i++) {
                                // Only the first image gets "Y" and the rest get "N"; three images
                                // become Y, N, N.
                                shares.add(new ShareBean(i == 0 ? "Y" : "N", goods.getSmall_images().get(i)));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.view_zz:
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.btn_copy:
            case R.id.copy_taobao_btn:
                // Copies whatever txtLastTkp shows, which is the share text once the detail has
                // loaded.
                PromotionDetailsActivity.copy(this, txtLastTkp.getText().toString());
                showToast("复制成功");
                break;
            case R.id.btn_invite:
                viewZz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone:
                // All four share buttons take this path. The button id is passed on so
                // MyShareUrlActivity.share can pick the target.
                share(this, selected(), view.getId());
                break;
        }
    }

    // 图片分享到微信好友/朋友圈（微信 SDK）或 QQ 好友/空间
    static void share(BaseActivity activity, Bitmap bitmap, int id) {
        // A null bitmap stops here with a toast instead of sharing. This happens when nothing is
        // ticked, or when PddDetailsActivity has no goods loaded.
        if (bitmap == null) {
            activity.showToast("请选择图片");
            return;
        }
        // The activity is cast to IUiListener, so a caller must implement it, as both callers here
        // do; otherwise the cast throws ClassCastException.
        MyShareUrlActivity.share(activity, id, bitmap, (IUiListener) activity);
    }

    // 第一张勾选的图片
    private Bitmap selected() {
        // Reads the checkbox and bitmap lists at the same index and stops at the end of the
        // shorter one, so no index beyond the bitmap list is read.
        for (int i = 0; i < adapter.getCheckBoxes().size() && i < adapter.getBitmaps().size(); i++) {
            // Null checkboxes are skipped and the first checked index wins. With boxes 1 and 2
            // ticked, bitmap 1 is returned.
            if (adapter.getCheckBoxes().get(i) != null && adapter.getCheckBoxes().get(i).isChecked()) {
                return adapter.getBitmaps().get(i);
            }
        }
        // Null means nothing is ticked; share() turns this into the pick-an-image toast.
        return null;
    }

    @Override
    public void onComplete(Object response) {
        showToast("分享成功");
    }

    @Override
    public void onError(UiError error) {
        // Every UiError shows this same fixed message, whatever the error carries.
        showToast("您还没有安装QQ");
    }

    @Override
    public void onCancel() {
        showToast("取消分享");
    }
}
