/*
 * Builds on `BaseFragment` with the helpers the tab and list fragments share. In `onCreate` it
 * registers a receiver for the user-info-changed action through `RequestCanceler`.
 * `BaseFragment`'s `lazyLoad` and `onBroadcastResult` hooks are routed to `onLazyLoad` and
 * `handleIntentExtras`. Loading calls go to the host `BaseActivity`'s dialog, and the class can
 * also check for installed packages and open a store page for an app.
 */
package com.work.laimi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.work.laimi.utils.BroadcastCommon;
import com.work.laimi.utils.RequestCanceler;

import java.io.Serializable;

/** BaseFragment with the helpers of the tab and list fragments; the user-info broadcast reaches onMessageReceived. */
public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * Set to the host activity in `onCreate`; it is null before that.
     */
    public Context mContext;
    protected boolean shouldLoad;
    /**
     * Remembered by `showLoading` so `hideLoading` reaches the same activity. It stays null when
     * the host is not a `BaseActivity`, and then both calls do nothing.
     */
    private BaseActivity host;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        RequestCanceler.getInstance(getActivity()).register(BroadcastCommon.ACTION_USER_INFO_CHANGED, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action goes in as the `type` argument and the string form of "result" as the
                // `action` argument. "result" is also read a second time as a `Serializable`.
                onMessageReceived(intent.getAction(), intent.getStringExtra("result"), intent.getSerializableExtra("result"), intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        onLazyLoad();
    }

    // a fragment that set shouldLoad has started its own load in onCreateView
    protected void onLazyLoad() {
        // `initData` always runs; only the `loadData` call depends on `shouldLoad`.
        initData();
        if (!shouldLoad) {
            loadData();
        }
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    @Override
    protected void onBroadcastResult(String resultStr, Serializable ser, Intent intent) {
        // Passes the intent's action as the `name` argument.
        handleIntentExtras(intent.getAction(), resultStr, ser, intent);
    }

    protected void onMessageReceived(String type, String action, Serializable serializable, Intent intent) {
    }

    protected void handleIntentExtras(String name, String data, Serializable extras, Intent intent) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // Only a `BaseActivity` host has a loading dialog to show. Other hosts get no dialog.
        if (getActivity() instanceof BaseActivity) {
            host = (BaseActivity) getActivity();
            host.showLoading();
        }
    }

    public void hideLoading() {
        if (host != null) {
            host.hideLoading();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // `getPackageInfo` throws `NameNotFoundException` for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isMarketInstalled(Context context, String marketPkg) {
        return isAppInstalled(context, marketPkg);
    }

    public void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // `setPackage` limits the view intent to that one store app. `FLAG_ACTIVITY_NEW_TASK` lets
        // a non-activity context start it. If that store is missing, `startActivity` throws
        // `ActivityNotFoundException`, so callers can check `isMarketInstalled` first.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
