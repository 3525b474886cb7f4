/*
 * Shows the signed-in user's personal center: profile, invite code, membership tier, balance and
 * earnings, plus shortcuts to other screens. onCreateView binds the views, registers with
 * EventBus, wires the listeners and starts four separate async HTTP loads (user info, statistics,
 * income text, balance), whose callbacks write straight into the bound views. Pull-to-refresh, the
 * first resume, an EventBus update event and a user-info-changed broadcast each re-run some or all
 * of these loads. Scrolling fades in the top bar and shrinks the large info block. The orders
 * entry first asks the server whether a Taobao account is bound and, if it is not, runs the
 * AlibcLogin flow and binds a value taken from the Taobao user id before opening orders.
 */
package com.work.laimi.fragments;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.AppPrefs;
import com.work.laimi.cache.LogUtil;
import com.work.laimi.cache.NetworkUtil;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.activity.CardAddActivity;
import com.work.laimi.activity.FeedBackActivity;
import com.work.laimi.activity.IncomeBalanceActivity;
import com.work.laimi.activity.KfActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.MytempActivity;
import com.work.laimi.activity.NewClassActivity;
import com.work.laimi.activity.NewsActivity;
import com.work.laimi.activity.OrderBackActivity;
import com.work.laimi.activity.SetActivity;
import com.work.laimi.activity.SysMessageActivity;
import com.work.laimi.activity.TeamIncomeNewActivity;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.UserBalanceRecordBean;
import com.work.laimi.bean.UserBean;
import com.work.laimi.bean.UserInfoBean;
import com.work.laimi.bean.updateTextEvent;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.login.WelActivity;
import com.work.laimi.my.CollectionActivity;
import com.work.laimi.my.MyInformationActivity;
import com.work.laimi.my.MyMessageActivity;
import com.work.laimi.my.MyOrderActivity;
import com.work.laimi.my.MyShareUrlActivity;
import com.work.laimi.utils.BroadcastCommon;
import com.work.laimi.utils.DebugLog;
import com.work.laimi.utils.FixedHeadScrollView;
import com.work.laimi.utils.MyScrollView;
import com.work.laimi.utils.NetworkUtils;
import com.work.laimi.utils.RequestCanceler;
import com.work.laimi.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MyFragment extends BaseLazyFragment implements FixedHeadScrollView.OnScrollListener {
    public static final String TAG = "MyFragment";
    /**
     * Shared instance handed out by getInstance, so callers reuse one fragment object instead of
     * creating a new one each time.
     */
    public static MyFragment instance;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_jie)
    TextView txtJie;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.txt_tj)
    TextView txtTj;
    @BindView(R.id.txt_set)
    ImageView txtSet;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_month_money)
    TextView txtMonthMoney;
    @BindView(R.id.btn_tx)
    Button btnTx;
    private View rootView;
    private Bundle savedBundle;
    /**
     * Last parsed user profile; it keeps its previous value when a user-info response has an empty
     * data field, so the screen keeps showing the last known user.
     */
    private UserInfoBean userInfo;
    private AppPrefs userCache;
    private UserBalanceRecordBean balanceRecord;
    @BindView(R.id.fix_scol)
    MyScrollView myScrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_sy)
    TextView txtSy;
    @BindView(R.id.txt_hz)
    TextView txtHz;
    @BindView(R.id.txt_market)
    TextView txtMarket;
    @BindView(R.id.txt_dd)
    TextView txtDd;
    @BindView(R.id.txt_mes)
    TextView txtMes;
    @BindView(R.id.txt_last_may)
    TextView txtLastMay;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_kf)
    TextView txtKf;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.ll_vip)
    TextView llVip;
    @BindView(R.id.txt_huiyuan)
    TextView txtHuiyuan;
    @BindView(R.id.txt_about)
    TextView txtAbout;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.ll_info)
    LinearLayout llINfo;
    @BindView(R.id.txt_set2)
    ImageView set2;
    /**
     * Login token read from preferences in onResume and passed into the UserBean built in
     * loadUserInfo; it stays empty until the first onResume.
     */
    String token = "";
    private boolean pending;
    @BindView(R.id.txt_fk)
    TextView txtFk;
    @BindView(R.id.txt_gg)
    TextView txtGg;
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_feed)
    ImageView imgFeed;
    /**
     * Set in setupCopyButton during onCreateView, so checkTaobaoBinding can only use it after the
     * view has been created.
     */
    private AlibcLogin alibcLogin;

    @BindView(R.id.lxsthb_img)
    ImageView lxsthbImg;

    /**
     * Creates the fragment lazily on the first call and returns that same object on every later
     * call.
     */
    public static MyFragment getInstance() {
        if (instance == null) {
            instance = new MyFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before any bound field is touched; every later step in this method
        // uses views injected here.
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same fragment, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Measuring with unspecified size gives llTop a measured height before layout; the scroll
        // listener divides by that height.
        llTop.measure(0, 0);
        // mutate gives this view its own copy of the background drawable, so setting alpha to 0
        // (fully clear) does not change other views that share the same drawable resource.
        llTop.getBackground().mutate().setAlpha(0);
        // Type 2 is the same value the txt_hz cooperation entry passes to FeedBackActivity.
        rootView.findViewById(R.id.img_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        setupCopyButton();
        setupListeners();
        // The four loads run in parallel and finish in any order; each writes to different views,
        // so their order does not matter.
        loadUserInfo();
        loadStatistics();
        loadIncome();
        loadBalance();
        return rootView;
    }

    private void setupCopyButton() {
        // Must be set here because checkTaobaoBinding calls alibcLogin.showLogin without a null
        // check.
        alibcLogin = AlibcLogin.getInstance();
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                // Copies the invite code that loadUserInfo wrote into txtCode; before that load
                // succeeds, this copies whatever text the layout holds.
                cm.setText(txtCode.getText().toString().trim());
                ToastUtil.show(getContext(), "复制成功，快去邀请好友吧");
            }
        });

    }
    private void setupListeners() {

        // Only pull-to-refresh is used; the page has no paged list to load more of.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Re-runs every load; only loadStatistics calls finishRefresh, so the refresh
                // spinner stops when the statistics request finishes, whatever happens to the
                // other three.
                loadUserInfo();
                loadStatistics();
                loadIncome();
                loadBalance();
            }
        });
        myScrollView.setScrolListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Overscroll can report negative offsets, which would give scales above 1 and a
                // negative alpha, so those are ignored.
                if (scrollY < 0) {
                    return;
                }
                // Past the bar height the background is fully opaque; the scales keep whatever
                // values the last in-range scroll event set.
                if (scrollY > llTop.getMeasuredHeight()) {
                    llTop.getBackground().mutate().setAlpha(255);
                } else {
                    // Ratio r = scrollY / bar height. With a height of 200 and scrollY 50, r is
                    // 0.25: the info block shrinks to 0.75 while the compact name and settings
                    // icon grow to 0.25, so the two swap as r goes from 0 to 1.
                    llINfo.setScaleX(1 - scrollY * 1f / llTop.getMeasuredHeight());
                    llINfo.setScaleY(1 - scrollY * 1f / llTop.getMeasuredHeight());
                    txtName.setScaleX((scrollY * 1f / llTop.getMeasuredHeight()));
                    txtName.setScaleY((scrollY * 1f / llTop.getMeasuredHeight()));
                    set2.setScaleX((scrollY * 1f / llTop.getMeasuredHeight()));
                    set2.setScaleY((scrollY * 1f / llTop.getMeasuredHeight()));
                    // Same example: 50 * 255 / 200 = 63.75, cast to 63, so the bar is about a
                    // quarter opaque.
                    llTop.getBackground().mutate().setAlpha((int) ((scrollY * 1.0) * 255 / llTop.getMeasuredHeight()));
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onMessageReceived(String type, String action, Serializable serializable, Intent intent) {
        super.onMessageReceived(type, action, serializable, intent);
        // Only the user-info-changed broadcast is handled here; statistics and balance are not
        // reloaded by it.
        if (BroadcastCommon.ACTION_USER_INFO_CHANGED.equals(type)) { // 如果用户信息发生改变，则刷新界面
            loadUserInfo();
        }
    }

    private void loadIncome() {
        RequestParams params = new RequestParams();
        // JsonResponseHandler2 parses the body into Response<String>; the text changes only when
        // isSuccess is true, otherwise the old text stays.
        HttpHelper.request("http://api.shop.example/app.php?c=UserDrawApply&a=getUserMoney", params, new JsonResponseHandler2<String>(new TypeToken<Response<String>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<String> response) {
                if (response.isSuccess()) {
                    // The number from data is put inside a fixed sentence; the server value is
                    // shown unchanged.
                    txtJie.setText("已从示例商城收益 " + response.getData() + " 元");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable t) {
                // 失败不做处理
            }
        });
    }

    private void loadBalance() {
        RequestParams params = new RequestParams();
        // Same pattern as loadIncome: the raw data string goes into txtMonthMoney only on success,
        // and failures leave the old value.
        HttpHelper.request("http://api.shop.example/app.php?c=User&a=set_blanace", params, new JsonResponseHandler2<String>(new TypeToken<Response<String>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<String> response) {
                if (response.isSuccess()) {
                    txtMonthMoney.setText(response.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable t) {
                // 失败不做处理
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests grouped under the user-info-changed action, then unregisters
        // the EventBus subscription made in onCreateView.
        RequestCanceler.getInstance(getActivity()).cancel(new String[]{BroadcastCommon.ACTION_USER_INFO_CHANGED});
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.txt_set2, R.id.txt_sy, R.id.txt_kf, R.id.txt_gg, R.id.txt_hz, R.id.lxsthb_img, R.id.txt_about, R.id.txt_mes, R.id.txt_dd, R.id.ll_vip, R.id.txt_fk, R.id.txt_smrz, R
            .id.txt_back, R.id.btn_copy, R.id.txt_collect, R.id.txt_tj, R.id.txt_set, R.id.civ_head, R.id.btn_tx, R.id.txt_market_income, R.id.txt_market})
    public void onViewClicked(View view) {
        // Each case either opens a screen or runs a check first; txt_set and txt_set2 share one
        // target, and ids not listed fall through to default with no effect.
        switch (view.getId()) {
            case R.id.civ_head:
                openActivity(MyInformationActivity.class);//个人资料
                break;
            case R.id.txt_about:
                // Opens a news page by the id "27" with the given title.
                NewsActivity.start(context, "27", "关于我们");
                break;

            case R.id.ll_vip:
                openActivity(NewClassActivity.class);
                break;
            case R.id.txt_market_income:
                openActivity(TeamIncomeNewActivity.class);
                break;
            case R.id.txt_kf:
                openActivity(KfActivity.class);
                break;
            case R.id.txt_market:
                // MytempActivity is reused for both "my market" and "my earnings" (txt_sy); only
                // the name extra decides which one it shows.
                startActivity(new Intent(getActivity(), MytempActivity.class).putExtra("name", "我的市场"));
                break;
            case R.id.lxsthb_img:
                openActivity(LxstActivity.class);
                break;
            case R.id.btn_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                cm.setText(txtCode.getText().toString().trim());
                ToastUtil.show(context, "复制成功，快去邀请好友吧");
                break;
            case R.id.txt_collect:
                openActivity(CollectionActivity.class);
                break;
            case R.id.txt_dd:
                // The orders screen opens only after the Taobao binding check in
                // checkTaobaoBinding.
                checkTaobaoBinding();
                break;
            case R.id.txt_sy:
                startActivity(new Intent(getActivity(), MytempActivity.class).putExtra("name", "我的收益"));
                break;
            case R.id.txt_fk:
                Intent feedbackIntent = new Intent(context, FeedBackActivity.class);
                // Type 1 is feedback and type 2 (txt_hz and the img_feed icon) is cooperation;
                // FeedBackActivity reads the type extra.
                feedbackIntent.putExtra("type", 1);
                startActivity(feedbackIntent);
                break;
            case R.id.txt_hz:
                Intent cooperationIntent = new Intent(context, FeedBackActivity.class);
                cooperationIntent.putExtra("type", 2);
                startActivity(cooperationIntent);
                break;
            case R.id.txt_gg:
                openActivity(MyMessageActivity.class);
                break;
            case R.id.txt_mes:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.txt_tj:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.txt_set2:
            case R.id.txt_set:
                openActivity(SetActivity.class);
                break;
            case R.id.txt_smrz:
                // An empty or missing Identity preference means not yet verified: the card add
                // screen opens with cardType "1"; any non-empty value only shows a toast.
                if (PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "Identity", "").equals("")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("cardType", "1");
                    openActivity(CardAddActivity.class, bundle);
                } else {
                    showToast("您已实名认证");

                }


                break;
            case R.id.txt_back:
                openActivity(OrderBackActivity.class);
                break;
            case R.id.btn_tx:
                // When offline nothing happens and no message is shown.
                if (NetworkUtils.isConnected(getActivity())) {
                    Bundle bundle = new Bundle();
                    // Strips the prefix that loadStatistics puts in front of the balance, so "余额:
                    // 12.50" passes "12.50"; if statistics never loaded, the layout's own text is
                    // passed instead.
                    bundle.putString("balance", txtYe.getText().toString().replace("余额: ", ""));
                    openActivity(IncomeBalanceActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void checkTaobaoBinding() {
        // A new client is created for each check; the token comes from preferences with "" as the
        // fallback.
        OkHttpClient okhttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder().add("token", PrefsUtil.getString(context, "token", "")).build();
        Request request = new Request.Builder().url("https://api.shop.example/app.php?c=User&a=whetherBindingTaobao").post(formBody).build();
        Call call = okhttpClient.newCall(request);
        // The loading dialog is hidden both in onFailure and right after the body is read in
        // onResponse, so it closes on network errors and on any parsed reply.
        showLoading("检测绑定淘宝");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                hideLoading();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // OkHttp runs this callback on a background thread; an IOException while reading
                // the body is thrown back to OkHttp before hideLoading is reached.
                final String responseData = response.body().string();
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(responseData);
                    String codeStr = jsonObj.getString("code");
                    // Code "105" is treated as an expired login: a toast, then the welcome screen
                    // when the fragment is still attached, and the binding check stops.
                    if ("105".equals(codeStr)) {
                        showToast("登录信息已过期");
                        if (getActivity() != null) {
                            openActivity(WelActivity.class);
                        }
                        return;
                    }
                    // getJSONObject throws when data is missing, which lands in the catch below,
                    // so nothing opens.
                    JSONObject dataJson = jsonObj.getJSONObject("data");
                    String is_binding = dataJson.optString("is_binding");//是否绑定
                    // Only the exact value "N" starts the Taobao login; any other value, including
                    // a missing field (optString gives ""), counts as bound and opens the orders
                    // screen.
                    if ("N".equals(is_binding)) {
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int loginResult, String openId, String userNick) {
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                // The user id is read from the current AlibcLogin session after a
                                // successful login.
                                String userId = alibcLogin.getInstance().getSession().userid;
                                int length = userId.length();
                                // Ids of six characters or fewer are never bound, and no message
                                // is shown.
                                if (length > 6) {
                                    // 取后六位并重新排列
                                    String tail = userId.substring(length - 6, length);
                                    // The "0" prefix keeps indexes 1 to 6 on the six tail
                                    // characters when split returns one string per character. For
                                    // tail "123456", str is 0,1,2,3,4,5,6 and the result is
                                    // "125634": characters 1-2, then 5-6, then 3-4.
                                    String[] str = (0+tail).split("");
                                    String user_id = str[1] + str[2] + str[5] + str[6] + str[3] + str[4];
                                    bindTaobao(user_id);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // A failed or cancelled login is logged and a toast asks for
                                // Taobao authorization; it is posted to rootView so it runs on the
                                // UI thread.
                                Log.i("FanliActivity", "淘宝授权登录失败信息=" + msg);
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "请您进行淘宝授权后再进行操作", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                    } else if (getActivity() != null) {
                        openActivity(MyOrderActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void bindTaobao(String user_id) {
        OkHttpClient okhttpClient = new OkHttpClient();
        // Sends the login token and the rearranged id from checkTaobaoBinding as tb_uid.
        FormBody formBody = new FormBody.Builder().add("token", PrefsUtil.getString(context, "token", "")).add("tb_uid", user_id).build();
        Request request = new Request.Builder().url("https://api.shop.example/app.php?c=User&a=bindingTaobao").post(formBody).build();
        Call call = okhttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the user sees no message and stays on this
                // screen.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseData = response.body().string();
                try {
                    JSONObject jsonObj = new JSONObject(responseData);
                    String codeStr = jsonObj.getString("code");
                    // Only code "0" counts as success; any other code shows the failure toast.
                    // Both paths post to rootView because this callback is not on the UI thread.
                    if ("0".equals(codeStr)) {
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(MyOrderActivity.class);
                                Toast.makeText(getActivity(), "绑定淘宝账号成功", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // When offline, the toast is shown and no request is sent; a pull-to-refresh still ends
        // through loadStatistics.
        if (!NetworkUtil.isConnected()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        HttpHelper.request("http://api.shop.example/app.php?c=User&a=getUserMsg", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        LogUtil.e(TAG, "onFailure()--" + responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The response can arrive after the screen has closed; without an activity
                        // the view and context updates below would have nothing to act on.
                        if (getActivity() == null) { // 页面已关闭
                            return;
                        }
                        String msg;
                        int code;
                        String data;
                        try {
                            JSONObject response = new JSONObject(responseString);
                            code = response.optInt("code");
                            msg = response.optString("msg");
                            data = response.optString("data");
                            if (code == 0) {

                                // An empty data field skips parsing, and the userInfo from an
                                // earlier load (null on the first load) is used for the rest of
                                // this block.
                                if (!TextUtils.isEmpty(data)) {
                                    Gson gson = new Gson();
                                    userInfo = gson.fromJson(data.trim(), UserInfoBean.class);
                                    // Also stores the profile application-wide; txtCode below
                                    // reads the invite code back from there.
                                    CaiNiaoApplication.setUserInfo(userInfo);
                                }
                                DebugLog.log(new Object[]{String.valueOf(userInfo)});
                                if (userInfo != null) {
                                    // The UserBean combines the id, avatar and nickname from
                                    // user_detail, the group and is_forever flag from user_msg,
                                    // and the token read in onResume.
                                    CaiNiaoApplication.setUserBean(new UserBean(
                                            userInfo.user_detail.user_id, userInfo.user_msg.group_id, token,
                                            userInfo.user_detail.avatar, userInfo.user_detail.nickname,
                                            userInfo.user_msg.is_forever));
                                    PrefsUtil.putString(context, "phone", userInfo.user_msg.phone);
                                    if (null != userInfo.user_detail) {
                                        // Falls back to the phone number when the nickname is
                                        // empty, for both the large name and the compact scroll
                                        // title.
                                        if (!TextUtils.isEmpty(userInfo.user_detail.nickname)) {
                                            tv_username.setText(userInfo.user_detail.nickname);
                                            txtName.setText(userInfo.user_detail.nickname);
                                        } else {
                                            tv_username.setText(userInfo.user_msg.phone);
                                            txtName.setText(userInfo.user_msg.phone);
                                        }
                                        txtCode.setText(CaiNiaoApplication.getUserInfo().user_msg.auth_code);
                                        // app_icon is shown while the avatar loads and when it
                                        // fails to load; dontAnimate skips the fade so the
                                        // circular view shows the image straight away.
                                        Glide.with(context).load(userInfo.user_detail.avatar).dontAnimate().placeholder(
                                                R.mipmap.app_icon).error(R.mipmap.app_icon).into(civ_head);
                                        userCache = AppPrefs.getInstance(getActivity());
                                        if (userInfo != null) {
                                            if (null != userInfo.user_detail) {
                                                if (null != userInfo.user_detail.avatar) {
                                                    // Avatar and group id are cached in AppPrefs only
                                                    // when present, so a null value never replaces an
                                                    // earlier cached one.
                                                    userCache.put("avatar", userInfo.user_detail.avatar);
                                                }
                                            }
                                            if (null != userInfo.user_msg) {
                                                if (null != userInfo.user_msg.group_id) {
                                                    userCache.put("group_id", userInfo.user_msg.group_id);

                                                    //等级类型显示
                                                    if ("3".equals(userInfo.user_msg.group_id)) {//硕士
                                                        txtHuiyuan.setText("硕士");
                                                        viewOne.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewTwo.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewThree.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        imgOne.setImageResource(R.drawable.shape_dot);
                                                        imgTwo.setImageResource(R.drawable.ic_dot);
                                                        imgThree.setImageResource(R.drawable.shape_dot_gray);
                                                        txtOne.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtTwo.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtThree.setTextColor(context.getResources().getColor(R.color.gray));
                                                    } else if ("4".equals(userInfo.user_msg.group_id)) {//博士
                                                        txtHuiyuan.setText("博士");
                                                        viewOne.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewTwo.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewThree.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        imgOne.setImageResource(R.drawable.shape_dot);
                                                        imgTwo.setImageResource(R.drawable.shape_dot);
                                                        imgThree.setImageResource(R.drawable.ic_dot);
                                                        txtOne.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtTwo.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtThree.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                    } else if ("2".equals(userInfo.user_msg.group_id)) {//学士
                                                        txtHuiyuan.setText("学士");
                                                        viewOne.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewTwo.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        viewThree.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        imgOne.setImageResource(R.drawable.ic_dot);
                                                        imgTwo.setImageResource(R.drawable.shape_dot_gray);
                                                        imgThree.setImageResource(R.drawable.shape_dot_gray);
                                                        txtOne.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtTwo.setTextColor(context.getResources().getColor(R.color.gray));
                                                        txtThree.setTextColor(context.getResources().getColor(R.color.gray));
                                                    } else if ("5".equals(userInfo.user_msg.group_id)) {//院士
                                                        txtHuiyuan.setText("院士");
                                                        viewOne.setBackgroundColor(context.getResources().getColor(R.color.Theme_home));
                                                        viewTwo.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        viewThree.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        imgOne.setImageResource(R.drawable.ic_dot);
                                                        imgTwo.setImageResource(R.drawable.shape_dot_gray);
                                                        imgThree.setImageResource(R.drawable.shape_dot_gray);
                                                        txtOne.setTextColor(context.getResources().getColor(R.color.Theme_home));
                                                        txtTwo.setTextColor(context.getResources().getColor(R.color.gray));
                                                        txtThree.setTextColor(context.getResources().getColor(R.color.gray));
                                                    } else {
                                                        txtHuiyuan.setText("VIP");
                                                        viewOne.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        viewTwo.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        viewThree.setBackgroundColor(context.getResources().getColor(R.color.col_eb));
                                                        imgOne.setImageResource(R.drawable.shape_dot_gray);
                                                        imgTwo.setImageResource(R.drawable.shape_dot_gray);
                                                        imgThree.setImageResource(R.drawable.shape_dot_gray);
                                                        txtOne.setTextColor(context.getResources().getColor(R.color.gray));
                                                        txtTwo.setTextColor(context.getResources().getColor(R.color.gray));
                                                        txtThree.setTextColor(context.getResources().getColor(R.color.gray));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                // A non-zero code shows the server's msg as a toast; a JSON parse
                                // error is only logged.
                                showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }


    /**
     * 获取统计信息
     */
    private void loadStatistics() {
        RequestParams params = new RequestParams();
        HttpHelper.request("http://api.shop.example/app.php?c=UserBalanceRecord&a=statistics2", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so this is what stops the
                        // pull-to-refresh spinner started by onRefresh or autoRefresh.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        String msg;
                        int code;
                        try {
                            JSONObject response = new JSONObject(responseString);
                            code = response.optInt("code");
                            msg = response.optString("msg");
                            // The values are read one after another with getString, which throws
                            // on a missing key; a missing field jumps to the catch, so every value
                            // after it keeps its old text and is not saved.
                            if (code == 0) {

                                //获取数据
                                txtGrade.setText(response.getJSONObject("data").getString("exp"));
                                // The "余额: " prefix added here is what the btn_tx case strips
                                // before passing the balance on.
                                txtYe.setText("余额: " + response.getJSONObject("data").getString("balance"));
                                txtGrade.setText(response.getJSONObject("data").getString("exp"));
                                txtLastMay.setText(response.getJSONObject("data").getString("amount_last"));
                                txtMayMoney.setText(response.getJSONObject("data").getString("amount_current"));
                                txtTodayMoney.setText(response.getJSONObject("data").getString("amount_today"));
                                // Saves total, last month, this month and balance under the
                                // my_money_* keys for other screens to read.
                                PrefsUtil.putString(context, "my_money_one", response.getJSONObject("data").getString("amount"));
                                PrefsUtil.putString(context, "my_money_two", response.getJSONObject("data").getString("amount_last"));
                                PrefsUtil.putString(context, "my_money_three", response.getJSONObject("data").getString("amount_current"));
                                PrefsUtil.putString(context, "my_money_four", response.getJSONObject("data").getString("balance"));
                            } else {
                                showToast(msg);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is refreshed on every resume, so a later loadUserInfo uses the latest stored
        // login.
        token = PrefsUtil.getString(context, "token", "");
        // The "is" flag defaults to "1", so the first resume after a fresh install auto-refreshes.
        // It is then set to "0", and later resumes skip the refresh until some other code sets it
        // back to "1".
        if ("1".equals(PrefsUtil.getString(context, "is", "1"))) {
            // autoRefresh shows the spinner and calls the onRefresh listener, which runs all four
            // loads.
            refreshLayout.autoRefresh();
            PrefsUtil.putString(context, "is", "0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScrollChanged(int y) {
    }

    /**
     * 收到更新事件后刷新统计信息。
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdataInitView(updateTextEvent messageEvent) {
        loadStatistics();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
    }
}
