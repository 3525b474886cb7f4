/*
 * Builds the home screen as one vertical RecyclerView. A single inflated header holds the top
 * image banner, an ad carousel, a grid of quick-entry icons, a scrolling notice strip and a
 * category tab bar, and the body is TodayHighlightsAdapter fed by a paged goods request.
 * onCreateView binds views, then initViews builds the header and starts separate requests for top
 * banners, icon modules, notices and ad banners, initListeners wires clicks, paging and scroll
 * effects, and loadData fetches the category tabs. Banner and icon lists stay position-aligned
 * with what is shown, so click handlers index them directly, and paging state is shared between
 * the refresh/load-more listener and loadGoodsList.
 */
package com.work.laimi.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.work.laimi.R;
import com.work.laimi.cache.StatusBarUtil;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.activity.AttendActivity;
import com.work.laimi.activity.BaoYouActivity;
import com.work.laimi.activity.JdActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.NewClassActivity;
import com.work.laimi.activity.NewsActivity;
import com.work.laimi.activity.PHBActivity;
import com.work.laimi.activity.PddActivity;
import com.work.laimi.activity.PointRobbingActivity;
import com.work.laimi.activity.PreferentialTransferActivity;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.activity.QdActivity;
import com.work.laimi.activity.RecommentActivity;
import com.work.laimi.activity.SearchActivity;
import com.work.laimi.activity.ShopActivity;
import com.work.laimi.activity.SysMessageActivity;
import com.work.laimi.activity.WebViewActivity;
import com.work.laimi.activity.WebViewActivity2;
import com.work.laimi.activity.WebViewActivity3;
import com.work.laimi.activity.ZeroBuyActivity;
import com.work.laimi.adapter.HomeIconAdapter;
import com.work.laimi.adapter.TodayHighlightsAdapter;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.BannerBean;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.bean.MessageCenterBean;
import com.work.laimi.bean.PddClient;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.SetBean;
import com.work.laimi.bean.ShopTabsBean;
import com.work.laimi.bean.ShopTabsChildBean;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.bean.TodayHighlightsBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.GlideRoundTransform;
import com.work.laimi.utils.ScrollBanner;
import com.work.laimi.widget.indicator.MagicIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;
import com.work.laimi.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members such as mContext, shouldLoad, openActivity, openActivityWithExtras, showToast,
 * showLoading, isAppInstalled, isMarketInstalled and launchAppDetail are not declared here and
 * come from the base class chain; the View.OnClickListener implementation serves the header's
 * quick-entry views and title.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Keys looked up in the system build.prop by isMiuiRom; the presence of any one of the three
     * makes that check return true.
     */
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";

    /**
     * Shared instance handed out by getInstance; being public and non-final, it can also be
     * assigned from outside.
     */
    public static HomeFragment instance;

    /**
     * Creates the fragment only on the first call that finds the field null and returns that same
     * object afterwards; there is no synchronization, so the check-then-create is meant for the
     * main thread.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }


    private View rootView;
    private ImageView homeBg;
    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it must not be touched before that call.
     */
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Overlay title bar that fades in as the list scrolls; its measured height, taken in
     * onCreateView, is the scroll distance over which the fade runs.
     */
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    LinearLayout headBackground;

    private TodayHighlightsAdapter highlightsAdapter;
    private LinearLayoutManager layoutManager;
    private Banner topBanner;
    private MZBannerView adBanner;
    private RecyclerView iconGrid;
    private HomeIconAdapter iconAdapter;
    private ScrollBanner scrollBanner;
    /**
     * Search entry inside the list header; clicks go to onClick and open SearchActivity.
     */
    TextView titleView;
    /**
     * Receives the CommonNavigator built in loadCategoryTabs once the tab request succeeds.
     */
    MagicIndicator tabIndicator;
    /**
     * Backing list for the tab navigator adapter; index 0 is a local entry added in front of the
     * server categories, so server index = tab position - 1.
     */
    private List<ShopTabsChildBean> shopTabs = new ArrayList<>();

    /**
     * Passed as the order argument to loadGoodsList on load-more and on the second tab's refresh.
     */
    private String sortKey;
    /**
     * Paging cursor sent as min_id. The value "1" marks a first page: loadGoodsList clears
     * goodsList when it sees it, then replaces it with the min_id the server returns.
     */
    private String minId = "1";
    private String category;
    /**
     * Data list of highlightsAdapter; after each non-empty goods page it holds exactly one
     * TodayHighlightsBean wrapping goodsList.
     */
    private List<TodayHighlightsBean> highlightsList = new ArrayList<>();
    /**
     * Chooses the branch in onRefresh and onLoadMore; only 0 and 1 do anything, and this class
     * never reassigns it, so the first branch is the one that runs.
     */
    private int tabIndex = 0;
    private boolean loadEnabled = true;
    /**
     * Counts pages: incremented before each load-more and reset to 1 on refresh. The request
     * itself advances by minId, not by this number.
     */
    private int pageNumber = 1;
    /**
     * Set to 1 before a refresh request and to 0 before a load-more request.
     */
    private int loadMode = 0;
    /**
     * Goods gathered across all pages since the last first-page load; the single highlights
     * section shows this whole list.
     */
    List<HaoDanBean> goodsList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Ad carousel entries in the same order as the images handed to adBanner, so a page position
     * indexes this list directly.
     */
    private List<BannerBean> adBannerList = new ArrayList<>();
    /**
     * Top banner entries aligned with the images passed to topBanner.update; both the click
     * handler and the color tinting index it by page position.
     */
    private List<BannerBean> topBannerList = new ArrayList<>();
    /**
     * Notices whose titles feed scrollBanner; the notice click handler picks one of these by
     * index.
     */
    private List<MessageCenterBean.MessageCenterChildBean> articles = new ArrayList<>();
    /**
     * Modules shown in the icon grid, in adapter order, so a grid position indexes this list in
     * the click switch.
     */
    private List<SetBean.Item> iconItems = new ArrayList<>();
    List<TaobaoGuestBean.TaobaoGuesChildtBean> guessList = new ArrayList<>();
    /**
     * Two fixed decimal places, e.g. 3.5 formats as "3.50" and 12 as "12.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Cleared when a goods page comes back with an empty data array and set back to true on every
     * refresh; load-more checks it before requesting.
     */
    private boolean hasMoreData = true;

    /**
     * Order matters here: views are bound first, bgHead2 is measured so the scroll listener has a
     * height to divide by, initViews creates the header views that initListeners attaches to, and
     * only then is the lazy-load flag raised and loadData run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the bar is measured at its own
        // wanted size before any layout pass; getMeasuredHeight would be 0 without this.
        bgHead2.measure(0, 0);
        initViews();
        initListeners();
        shouldLoad = true;
        loadData();
        return rootView;
    }


    /**
     * Wraps highlightsAdapter so adapter position 0 is the header view and the goods sections
     * follow it; data changes are announced through this wrapper so the header offset is kept.
     */
    private HeaderAndFooterWrapper headerWrapper;

    /**
     * Builds the list and its header view, sets up both banners, the icon grid and its click
     * routing, attaches the header through headerWrapper, and starts the refresh and the four
     * header data requests.
     */
    private void initViews() {
        highlightsAdapter = new TodayHighlightsAdapter(getActivity(), R.layout.today_highlights_item, highlightsList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(layoutManager);
        // Item changes do not resize the RecyclerView itself, which lets it skip a relayout of its
        // own bounds on adapter updates.
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Inflated with a null parent, so no layout params come from the XML root; the params set
        // a few lines down give the header full width and wrapped height inside the RecyclerView.
        View view = getLayoutInflater().inflate(R.layout.home_tab_layout, null);
        titleView = view.findViewById(R.id.tv_title_content);
        titleView.setOnClickListener(this);
        tabIndicator = view.findViewById(R.id.tabBar);
        // 初始化轮播图
        topBanner = view.findViewById(R.id.main_banner);
        // Loads each banner image through Glide with a 10 px rounded-corner transform and an error
        // drawable; the context is cast to Activity, so the banner is expected to run in an
        // Activity context.
        topBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // 防止界面销毁后图片加载引起异常
                if (context != null && !((Activity) context).isDestroyed()) {
                    com.bumptech.glide.Glide.with(context)
                            .load(o)
                            .asBitmap()
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .error(R.drawable.no_banner)
                            .transform(new Transformation[]{new GlideRoundTransform(context, 10.0F)})
                            .into(imageView);
                }
            }
        });
        // Only starts the request; topBannerList and the banner images are filled later on the
        // response, after the listeners below are in place.
        loadTopBanners();
        // 初始化中间广告
        adBanner = (MZBannerView) view.findViewById(R.id.home_ad);
        homeBg = (ImageView) view.findViewById(R.id.home_bg);
        topBanner.setBannerStyle(1);
        // 设置指示器的位置
        topBanner.setIndicatorGravity(7);
        scrollBanner = (ScrollBanner) view.findViewById(R.id.main_scroll);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.findViewById(R.id.ll_home_one).setOnClickListener(this);
        view.findViewById(R.id.ll_home_two).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
        view.findViewById(R.id.ll_home_three).setOnClickListener(this);
        view.findViewById(R.id.ll_home_four).setOnClickListener(this);
        view.findViewById(R.id.ll_home_five).setOnClickListener(this);
        view.findViewById(R.id.ll_home_six).setOnClickListener(this);
        headBackground = (LinearLayout) view.findViewById(R.id.bg_head);
        iconGrid = (RecyclerView) view.findViewById(R.id.home_grid);
        // Five icons per row; iconItems order fills the grid row by row.
        iconGrid.setLayoutManager(new GridLayoutManager(mContext, 5));
        iconAdapter = new HomeIconAdapter(mContext, R.layout.service_home_grid_item, iconItems);
        iconGrid.setAdapter(iconAdapter);
        // Routes icon taps by the module id string, not by position. For example, an item at
        // position 3 whose id is "8" opens PHBActivity; ids with no case, such as "12", hit
        // default and do nothing.
        iconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The "type" extra sent to BaoYouActivity picks the listing there; several ids
                // reuse the same screen with different type values.
                switch (iconItems.get(position).id) {
                    case "1":
                        Intent intent = new Intent(getActivity(), BaoYouActivity.class);
                        intent.putExtra("type", "20");
                        startActivity(intent);
                        break;
                    case "2":
                        Intent juhuasuanIntent = new Intent(getActivity(), BaoYouActivity.class);
                        juhuasuanIntent.putExtra("type", "9");
                        startActivity(juhuasuanIntent);
                        break;
                    case "3":
                        Intent brandCouponIntent = new Intent(getActivity(), BaoYouActivity.class);
                        brandCouponIntent.putExtra("type", "2");
                        startActivity(brandCouponIntent);
                        break;
                    case "4":
                        Intent motherBabyIntent = new Intent(getActivity(), BaoYouActivity.class);
                        motherBabyIntent.putExtra("type", "5");
                        startActivity(motherBabyIntent);
                        break;
                    case "5":
                        Intent beautyIntent = new Intent(getActivity(), BaoYouActivity.class);
                        beautyIntent.putExtra("type", "4");
                        startActivity(beautyIntent);
                        break;
                    case "6":
                        Intent tmallMarketIntent = new Intent(mContext, WebViewActivity3.class);
                        tmallMarketIntent.putExtra("title", "天猫超市");
                        tmallMarketIntent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                        startActivity(tmallMarketIntent);
                        break;
                    case "7":
                        Intent hotTodayIntent = new Intent(getActivity(), BaoYouActivity.class);
                        hotTodayIntent.putExtra("type", "1");
                        startActivity(hotTodayIntent);
                        break;
                    case "8":
                        openActivity(PHBActivity.class);
                        break;
                    case "9":
                        Intent bigBrandIntent = new Intent(getActivity(), BaoYouActivity.class);
                        bigBrandIntent.putExtra("type", "22");
                        startActivity(bigBrandIntent);
                        break;
                    case "10":
                        openActivity(PddActivity.class);
                        break;
                    case "11":
                        openActivity(JdActivity.class);
                        break;
                    case "13":
                        openActivity(NewClassActivity.class);
                        break;
                    case "14":
                        // Opens the URL with ACTION_VIEW and no target package, so the system
                        // picks the app that handles it.
                        Intent eleMeIntent = new Intent();
                        eleMeIntent.setAction(Intent.ACTION_VIEW);
                        Uri eleMeUri = Uri.parse("https://h5.ele.me/fire/water/?refer_id=REFER_ID&refer_code=REFER_CODE&refer_channel_code=1&refer_channel_type=3");
                        eleMeIntent.setData(eleMeUri);
                        startActivity(eleMeIntent);
                        break;
                    // Three-step fallback: launch the installed app by package name; otherwise
                    // open its detail page in the store app if that is installed; otherwise open
                    // the download page in a browser.
                    case "15":
                        // 已安装携程则直接打开，否则跳转应用宝下载
                        if (isAppInstalled(getContext(), "ctrip.android.view")) {
                            Intent ctripIntent = getContext().getPackageManager().getLaunchIntentForPackage("ctrip.android.view");
                            startActivity(ctripIntent);
                        } else {
                            if (isMarketInstalled(getContext(), "com.tencent.android.qqdownloader")) {
                                launchAppDetail(getContext(), "ctrip.android.view", "com.tencent.android.qqdownloader");
                            } else {
                                Intent downloadIntent = new Intent();
                                downloadIntent.setAction(Intent.ACTION_VIEW);
                                Uri downloadUri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=ctrip.android.view");
                                downloadIntent.setData(downloadUri);
                                startActivity(downloadIntent);
                            }
                        }
                        break;
                    case "16":
                        // Same bonus request as the red-packet banner types and the spring ad.
                        receiveRedPacket();
                        break;
                    case "17":
                        Intent meituanIntent = new Intent(mContext, WebViewActivity3.class);
                        meituanIntent.putExtra("title", "美团");
                        meituanIntent.putExtra("url", "http://dpurl.cn/SHORT_CODE?uid=USER_ID");
                        startActivity(meituanIntent);
                        break;
                    case "18":
                        openActivity(LxstActivity.class);
                        break;

                    case "19":
                        Intent goodsIntent = new Intent(getActivity(), BaoYouActivity.class);
                        goodsIntent.putExtra("type", "23");
                        startActivity(goodsIntent);
                        break;
                    case "20":
                        Intent tmallGlobalIntent = new Intent(mContext, WebViewActivity3.class);
                        tmallGlobalIntent.putExtra("title", "天猫国际");
                        tmallGlobalIntent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                        startActivity(tmallGlobalIntent);
                        break;
                    case "21":
                        openActivity(AttendActivity.class);
                        break;
                    case "22":
                        openActivity(PointRobbingActivity.class);
                        break;
                    case "23":
                        openActivity(RecommentActivity.class);
                        break;
                    case "24":
                        openActivity(PreferentialTransferActivity.class);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Fills iconItems asynchronously; the grid stays empty until the response arrives.
        loadIconModules();

        // The header is added before the wrapper is set as the adapter, so the first layout
        // already includes it.
        headerWrapper = new HeaderAndFooterWrapper(highlightsAdapter);
        headerWrapper.addHeaderView(view);
        homeRecyclerView.setAdapter(headerWrapper);

        // 进入时触发自动刷新
        refreshLayout.autoRefresh();
        loadArticles();
        loadAdBanners();
    }

    /**
     * Estimates how far the list has scrolled, in pixels, assuming every row above has the height
     * of the first visible one: position 2, height 300 and top -50 give 2*300 - (-50) = 650; the
     * header alone at top -120 gives 120.
     */
    public long getScrollOffset() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        return position * view.getHeight() - view.getTop();
    }

    /**
     * Wires notice, banner and carousel clicks, top-banner color tinting, refresh and load-more
     * paging, and the title-bar fade tied to scrolling.
     */
    private void initListeners() {
        /**
         * 公告栏点击事件
         */
        scrollBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article after the strip's current position and wraps to 0 at the last
                // index: with 3 articles, position 1 opens article 2 and position 2 opens article
                // 0.
                if (articles.size() > 0) {
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    intent.putExtra("title", articles.get(scrollBanner.getCurrentPosition() == articles.size() - 1 ? 0 : scrollBanner.getCurrentPosition() + 1).getTitle());
                    intent.putExtra("article_id", articles.get(scrollBanner.getCurrentPosition() == articles.size() - 1 ? 0 : scrollBanner.getCurrentPosition() + 1).getArticle_id());
                    startActivity(intent);
                }
            }
        });
        // Dispatches on the banner's type string. Branches that end without return (the
        // not-installed toast for type 2, and type 3) continue to the href step at the end; the
        // others stop after their action.
        topBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type 2 copies type_value to the clipboard before launching the app by package
                // name, so the app can pick the text up; getLaunchIntentForPackage returns null
                // when it is not installed.
                if ("2".equals(topBannerList.get(position).getType())) {
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    if (intent != null) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", topBannerList.get(position).getType_value());
                        cm.setPrimaryClip(mClipData);
                        startActivity(intent);
                        return;
                    } else {
                        ToastUtil.show(mContext, "未安装淘宝客户端");
                    }
                } else if ("3".equals(topBannerList.get(position).getType())) {
                    Uri uri = Uri.parse(topBannerList.get(position).getType_value());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } else if ("4".equals(topBannerList.get(position).getType())) {
                    Uri uri = Uri.parse(topBannerList.get(position).getType_value());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                } else if ("6".equals(topBannerList.get(position).getType())) {
                    Intent intent = new Intent(mContext, WebViewActivity2.class);
                    intent.putExtra("title", "年货节");
                    intent.putExtra("url", "");
                    startActivity(intent);
                    return;
                } else if ("7".equals(topBannerList.get(position).getType())
                        || "8".equals(topBannerList.get(position).getType())) {
                    receiveRedPacket();
                    return;
                } else if ("9".equals(topBannerList.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", topBannerList.get(position).getType_value());
                    openActivityWithExtras(PromotionDetailsActivity.class, bundle);
                    return;
                } else if ("12".equals(topBannerList.get(position).getType())) {
                    openActivity(SysMessageActivity.class);
                    return;
                }
                // An empty href ends here; otherwise title and href open the in-app web view.
                if ("".equals(topBannerList.get(position).getHref())) return;
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", topBannerList.get(position).getTitle());
                intent.putExtra("url", topBannerList.get(position).getHref());
                startActivity(intent);
            }
        });
        // Same dispatch as the top banner, indexed into adBannerList; there is no type 12 case, so
        // that type reaches the href step.
        adBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                if ("2".equals(adBannerList.get(position).getType())) {
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    if (intent != null) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", adBannerList.get(position).getType_value());
                        cm.setPrimaryClip(mClipData);
                        startActivity(intent);
                        return;
                    } else {
                        ToastUtil.show(mContext, "未安装淘宝客户端");
                    }
                } else if ("3".equals(adBannerList.get(position).getType())) {
                    Uri uri = Uri.parse(adBannerList.get(position).getType_value());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } else if ("4".equals(adBannerList.get(position).getType())) {
                    Uri uri = Uri.parse(adBannerList.get(position).getType_value());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                } else if ("6".equals(adBannerList.get(position).getType())) {
                    Intent intent = new Intent(mContext, WebViewActivity2.class);
                    intent.putExtra("title", "年货节");
                    intent.putExtra("url", "");
                    startActivity(intent);
                    return;
                } else if ("7".equals(adBannerList.get(position).getType())
                        || "8".equals(adBannerList.get(position).getType())) {
                    receiveRedPacket();
                    return;
                } else if ("9".equals(adBannerList.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", adBannerList.get(position).getType_value());
                    openActivityWithExtras(PromotionDetailsActivity.class, bundle);
                    return;
                }
                if ("".equals(adBannerList.get(position).getHref())) return;
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", adBannerList.get(position).getTitle());
                intent.putExtra("url", adBannerList.get(position).getHref());
                startActivity(intent);
            }
        });
        // Pages change only by swiping, so onPageSelected recolors only on user action.
        topBanner.isAutoPlay(false);
        topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Applies the selected banner's color to the header background tint, status bar,
            // refresh header, overlay title bar and the "color" preference. Color.parseColor
            // throws on a string it cannot parse, and Drawable.setTint needs API 21, hence the
            // version check.
            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    homeBg.getDrawable().setTint(Color.parseColor(topBannerList.get(position).getColor()));
                    setStatusBarColor2(Color.parseColor(topBannerList.get(position).getColor()));
                    PrefsUtil.putString(mContext, "color", topBannerList.get(position).getColor());
                    refreshLayout.setPrimaryColors(Color.parseColor(topBannerList.get(position).getColor()), Color.WHITE);
                    bgHead2.setBackgroundColor(Color.parseColor(topBannerList.get(position).getColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 刷新、加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more for tabs 0 and 1; pageNumber is bumped, but which page comes back is
                // decided by the minId saved from the previous response.
                switch (tabIndex) {
                    case 0:
                        if (hasMoreData) {
                            loadMode = 0;
                            pageNumber++;
                            loadGoodsList(sortKey, "必推精选", "服装");
                        } else {
                            // finishLoadMoreWithNoMoreData puts the footer in its no-more-data
                            // state.
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 1:
                        if (hasMoreData) {
                            loadMode = 0;
                            pageNumber++;
                            loadGoodsList(sortKey, "", category);
                        } else {
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                minId = "1";
                hasMoreData = true;
                switch (tabIndex) {
                    case 0:
                        loadMode = 1;
                        // The first tab's refresh always sends the sales-descending order string
                        // rather than sortKey.
                        loadGoodsList("tk_total_sales_des", "必推精选", "服装");
                        break;
                    case 1:
                        loadMode = 1;
                        loadGoodsList(sortKey, "", category);
                        break;
                    default:
                }
            }
        });
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if ((getScrollOffset() > bgHead2.getMeasuredHeight())) {
                    bgHead2.setVisibility(View.VISIBLE);
                    bgHead2.getBackground().mutate().setAlpha(255);
                } else if (getScrollOffset() == 0) {
                    bgHead2.setVisibility(View.INVISIBLE);
                } else {
                    //标题栏随滚动渐变
                    bgHead2.setVisibility(View.VISIBLE);
                    bgHead2.getBackground().mutate().setAlpha((int) (getScrollOffset() * 1.0 * 255 / bgHead2.getMeasuredHeight()));
                }
            }
        });
    }

    /**
     * 状态栏颜色设置及处理
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarColor2(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getActivity().getWindow().getDecorView();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        if (color == Color.WHITE) {
            // setSystemUiVisibility replaces the whole flag set, so this drops the layout flags
            // set above and keeps only the light-status-bar flag (honored from API 23).
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (hasSmartBar()) {
                StatusBarUtil.setMeizuStatusBarDarkIcon(getActivity(), true);
            } else {
                if (isMiuiRom()) {
                    //小米修改状态栏颜色
                    StatusBarUtil.setMiuiStatusBarDarkMode(getActivity(), true);
                } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                    StatusBarUtil.setOppoStatusBarDarkIcon(true, getActivity());
                }
            }
        } else {
            // Likewise resets all system UI flags to visible, clearing both the light-bar and
            // layout flags.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Looks up a public method named hasSmartBar on Build by reflection; getMethod throws
     * NoSuchMethodException rather than returning null, so the catch is what yields false on
     * devices without it.
     */
    private static boolean hasSmartBar() {
        try {
            // 通过反射检查是否存在Build.hasSmartBar()
            return Build.class.getMethod("hasSmartBar") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads /system/build.prop into Properties and reports true when any of the three keys is
     * present; any read failure is printed and treated as false.
     */
    private static boolean isMiuiRom() {
        Properties prop = new Properties();
        try {
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            return prop.getProperty(MIUI_VERSION_CODE_PROP, null) != null
                    || prop.getProperty(MIUI_VERSION_NAME_PROP, null) != null
                    || prop.getProperty(MIUI_STORAGE_PROP, null) != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the bonus request twice over the same five fields, once as form params and once as a
     * map that PddClient.getSign turns into a signature; the sign is added after signing, so it
     * never takes part in its own input. The timestamp is in whole seconds and the token comes
     * from preferences, defaulting to "".
     */
    private void receiveRedPacket() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams childParams = new RequestParams();
        childParams.put("data_type", PddClient.data_type);
        childParams.put("version", PddClient.version);
        childParams.put("timestamp", timestamp);
        childParams.put("token", PrefsUtil.getString(mContext, "token", ""));
        childParams.put("type", "hkx.UserBalanceRecord.receiveBonus");
        Map<String, String> signParams = new HashMap<>();
        signParams.put("data_type", PddClient.data_type);
        signParams.put("version", PddClient.version);
        signParams.put("timestamp", timestamp);
        signParams.put("token", PrefsUtil.getString(mContext, "token", ""));
        signParams.put("type", "hkx.UserBalanceRecord.receiveBonus");
        String sign = PddClient.getSign(signParams);
        childParams.put("sign", sign);
        HttpHelper.request("https://shop-api.example/app.php?c=UserBalanceRecord&a=receiveBonus", childParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    Intent intent = new Intent(mContext, QdActivity.class);
                    intent.putExtra("money", jsonObject.getString("money"));
                    // Stored before the code is checked, so any parsed response marks the bonus as
                    // handled; loadTopBanners reads this to stop showing the spring ad.
                    PrefsUtil.putInt(mContext, "hongbao", 1);
                    if (code == 0) {
                        intent.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent.putExtra("mess", msg);
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    protected void loadData() {
        if (shouldLoad) {
            loadCategoryTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_one:
                openActivity(ZeroBuyActivity.class);
                break;
            case R.id.ll_home_two:
                openActivity(PHBActivity.class);
                break;
            case R.id.ll_home_three:
                Intent beautyIntent = new Intent(getActivity(), BaoYouActivity.class);
                beautyIntent.putExtra("type", "4");
                startActivity(beautyIntent);
                break;
            case R.id.ll_home_four:
                Intent bigBrandIntent = new Intent(getActivity(), BaoYouActivity.class);
                bigBrandIntent.putExtra("type", "22");
                startActivity(bigBrandIntent);
                break;
            case R.id.ll_home_five:
                Intent brandCouponIntent = new Intent(getActivity(), BaoYouActivity.class);
                brandCouponIntent.putExtra("type", "2");
                startActivity(brandCouponIntent);
                break;
            case R.id.ll_home_six:
                Intent hotTodayIntent = new Intent(getActivity(), BaoYouActivity.class);
                hotTodayIntent.putExtra("type", "1");
                startActivity(hotTodayIntent);
                break;
            case R.id.tv_right:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void handleIntentExtras(String name, String data, Serializable extras, Intent intent) {
        super.handleIntentExtras(name, data, extras, intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * MZBannerView holder: createView inflates the page and keeps its ImageView, which onBind then
     * fills, so createView must run before onBind on the same holder.
     */
    class BannerImageHolder implements MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回自定义View，里面只有ImageView
            View view = LayoutInflater.from(context).inflate(R.layout.img_t, null);
            imageView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定：加载图片
            com.bumptech.glide.Glide.with(context).load(data).into(imageView);
        }
    }

    /**
     * Requests one goods page with fixed type and cid and the current minId cursor; title only
     * labels the highlights section built from the result, and the method is synchronized on the
     * fragment.
     */
    private synchronized void loadGoodsList(String order, final String title, String cat) {
        RequestParams childParams = new RequestParams();
        childParams.put("type", "1");
        childParams.put("cid", "0");
        childParams.put("min_id", minId);
        HttpHelper.request("http://shop-api.example/app.php?c=Haodanku&a=getGoodsList", childParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any network failure surfaces as a toast of the throwable's message.
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                // Ends both refresh and load-more states, whichever one started the request; the
                // null check covers a callback arriving after the views are gone.
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json getString turns a numeric code into its string form, so both 1 and
                    // "1" count as success.
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Must run before minId is overwritten below, since "1" is what marks the
                        // first page after a refresh.
                        if (minId.equals("1")) {
                            goodsList.clear();
                        }
                        minId = jsonObject.getString("min_id");
                        // An empty page stops paging and returns before the section is rebuilt, so
                        // the list keeps showing what it had.
                        if (data.length() <= 0) {
                            hasMoreData = false;
                            return;
                        }
                        // The section is rebuilt as one bean holding the whole goodsList: page one
                        // with 20 goods and page two with 20 give a single section of 40.
                        highlightsList.clear();
                        for (int j = 0; j < data.length(); j++) {
                            goodsList.add(new Gson().fromJson(data.getJSONObject(j).toString(), HaoDanBean.class));
                        }
                        TodayHighlightsBean highlightsBean = new TodayHighlightsBean();
                        highlightsBean.setTitle(title);
                        highlightsBean.setList(goodsList);
                        highlightsList.add(highlightsBean);
                        // Notified through the wrapper so the header at position 0 is accounted
                        // for.
                        headerWrapper.notifyDataSetChanged();
                        if (data.length() <= 0) {
                            hasMoreData = false;
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取分类标签
     */
    private void loadCategoryTabs() {
        HttpHelper.request("http://shop-api.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new JsonResponseHandler2<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onResponse(int statusCode, Response<ShopTabsBean> response) {
                if (response.isSuccess()) {
                    List<ShopTabsChildBean> list = response.getData().getList();
                    shopTabs.clear();
                    // Inserted into the response list before copying, so every server category
                    // shifts one tab to the right.
                    list.add(0, new ShopTabsChildBean("0", "精选", "", "0"));
                    shopTabs.addAll(list);
                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                    commonNavigator.setSkimOver(true);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return shopTabs.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int position) {
                            ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                            titleView.setText(shopTabs.get(position).getName());
                            titleView.setTextColor(HomeFragment.this.getResources().getColor(R.color.white));
                            titleView.setClipColor(HomeFragment.this.getResources().getColor(R.color.white));
                            titleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tab 0 has no action; any other tab opens ShopActivity with
                                    // index position - 1, e.g. the third tab (position 2) opens
                                    // server category 1.
                                    if (position > 0) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", position - 1);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }
                                }
                            });
                            return titleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // Stretches the indicator line to the full width of the selected
                            // title.
                            indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                            indicator.setColors(getResources().getColor(R.color.white));
                            return indicator;
                        }
                    });
                    tabIndicator.setNavigator(commonNavigator);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Loads carousel entries for category 3, builds absolute image URLs by prefixing the server
     * host to each relative img, hides the carousel when the list is empty and otherwise sets
     * pages and starts autoplay.
     */
    private void loadAdBanners() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 3);
        HttpHelper.request("http://shop-api.example/app.php?c=Banner&a=getBannerList", params, new JsonResponseHandler2<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }, "http://shop-api.example/app.php?c=Banner&a=getBannerList", params.toString()) {
            @Override
            public void onResponse(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    adBannerList.clear();
                    adBannerList.addAll(response.getData().getList());
                    List<String> bannerImages = new ArrayList<>();
                    for (int i = 0; i < adBannerList.size(); i++) {
                        bannerImages.add("http://shop-api.example" + adBannerList.get(i).getImg());
                    }
                    if (adBannerList.size() <= 0) {
                        adBanner.setVisibility(View.GONE);
                    } else {
                        adBanner.setVisibility(View.VISIBLE);
                        adBanner.setPages(bannerImages, new MZHolderCreator() {
                            @Override
                            public MZViewHolder createViewHolder() {
                                return new BannerImageHolder();
                            }
                        });
                        // 开始轮播
                        adBanner.start();
                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Loads notices for category 4; an empty list returns before clearing, so earlier notices
     * stay. The strip gets every title plus the first one again, e.g. [A, B, C] becomes [A, B, C,
     * A], one more entry than articles.
     */
    private void loadArticles() {
        RequestParams param = new RequestParams();
        param.put("cat_id", 4);
        HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticleList", param, new JsonResponseHandler2<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {

            @Override
            public void onResponse(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    if (response.getData().getList().size() <= 0) return;
                    articles.clear();
                    articles.addAll(response.getData().getList());

                    List<String> sentences = new ArrayList<>();
                    for (int i = 0; i < articles.size(); i++) {
                        sentences.add(articles.get(i).getTitle());
                    }
                    if (articles.size() > 0) {
                        sentences.add(articles.get(0).getTitle());
                    }
                    scrollBanner.setList(sentences);
                    scrollBanner.startScroll();
                } else {

                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Shows a full-screen dialog with one image; tapping it requests the bonus and dismisses the
     * dialog, and closing it does nothing further.
     */
    private void showSpringAd() {
        AdInfo adInfo;
        List<AdInfo> infos = new ArrayList<>();
        AdManager adLib = new AdManager(getActivity(), infos);
        adInfo = new AdInfo();
        adInfo.setActivityImg("http://shop-api.example/Public/static/images/chunjie.png");
        adInfo.setUrl("");
        adInfo.setTitle("");
        infos.add(adInfo);
        adLib.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo info) {
                receiveRedPacket();
                adLib.dismissAdDialog();
            }
        }).setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adLib.setOverScreen(true).setPageTransformer(new ZoomOutTranformer()).showAdDialog(-11);
    }


    /**
     * 获取头部模块
     */
    private void loadIconModules() {
        RequestParams params = new RequestParams();
        HttpHelper.request("http://shop-api.example/app.php?c=Diy&a=set", params, new JsonResponseHandler2<SetBean>(new TypeToken<Response<SetBean>>() {
        }, "http://shop-api.example/app.php?c=Diy&a=set", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, Response<SetBean> response) {
                if (response.isSuccess()) {
                    iconItems.clear();
                    for (int i = 0; i < response.getData().moduleList.size(); i++) {
                        if ("Y".equals(response.getData().moduleList.get(i).is_index_show)) {
                            iconItems.add(response.getData().moduleList.get(i));
                        }
                    }
                    iconAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Loads top banners for category 1, builds absolute image URLs in list order and pushes them
     * to topBanner. Each entry whose id is "15" shows the spring ad while the "hongbao" preference
     * is not 1, which receiveRedPacket sets after its first parsed response.
     */
    private void loadTopBanners() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 1);
        HttpHelper.request("http://shop-api.example/app.php?c=Banner&a=getBannerList", params, new JsonResponseHandler2<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onResponse(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    topBannerList.clear();
                    topBannerList.addAll(response.getData().getList());
                    List<String> bannerImages = new ArrayList<>();
                    for (int i = 0; i < topBannerList.size(); i++) {
                        bannerImages.add("http://shop-api.example" + topBannerList.get(i).getImg());
                        if ("15".equals(topBannerList.get(i).getId())) {
                            if (PrefsUtil.getInt(mContext, "hongbao", 0) != 1) {
                                showSpringAd();
                            }
                        }
                    }
                    topBanner.update(bannerImages);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Bound by ButterKnife on the fragment root; these two views lead to the same screens as
     * tv_right and tv_title_content in the list header.
     */
    @OnClick({R.id.tv_right2, R.id.tv_title_content2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right2:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.tv_title_content2:
                openActivity(SearchActivity.class);
                break;
        }
    }
}
