/*
 * Base fragment that runs a one-time lazyLoad only once the fragment both has a view and is
 * visible. It also reports visibility changes to subclasses and passes local broadcasts to two
 * empty hooks. Visibility can come from setUserVisibleHint before or after onViewCreated, and
 * whichever of the two calls finds both conditions met runs lazyLoad. resetState runs in onCreate
 * and onDestroy, so a recreated instance loads again. Subclasses override lazyLoad,
 * onUserVisibleChanged, onBroadcastAction and onBroadcastResult.
 */
package com.work.laimi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.work.laimi.cache.ToastUtil;
import com.work.laimi.utils.Constants;
import com.work.laimi.utils.RequestCanceler;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    // lazyLoad() has not run yet and is due on the first visible moment
    private boolean pendingLazyLoad;
    /**
     * Last state reported to onUserVisibleChanged, used so that a hide is reported only after a
     * show.
     */
    private boolean visible;
    /**
     * Hosting activity taken in onCreate; it is null until then, so showToast needs onCreate to
     * have run.
     */
    public Context context;
    /**
     * First view seen by onViewCreated; while it is null, setUserVisibleHint does nothing beyond
     * calling super.
     */
    private View rootView;
    // hand the first created view to super.onViewCreated instead of the new one
    private boolean useCachedView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        resetState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint that arrives before any view is dropped here. onViewCreated rechecks
        // getUserVisibleHint, so the first show is not lost.
        if (rootView == null) {
            return;
        }
        // lazyLoad runs before the visible callback below, and the flag is cleared right after, so
        // it runs once per resetState.
        if (pendingLazyLoad && isVisibleToUser) {
            lazyLoad();
            pendingLazyLoad = false;
        }
        // Every visible hint reports true, even repeated ones, while a hidden hint is reported
        // only on the change from visible.
        if (isVisibleToUser) {
            onUserVisibleChanged(true);
            visible = true;
        } else {
            if (visible) {
                visible = false;
                onUserVisibleChanged(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is stored. onDestroyView leaves rootView set, so a later
        // onViewCreated skips these checks until onDestroy clears it.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (pendingLazyLoad) {
                    lazyLoad();
                    pendingLazyLoad = false;
                }
                onUserVisibleChanged(true);
                visible = true;
            }
        }
        // With useCachedView true, the default set by resetState, super receives the stored first
        // view instead of the new one. setUseCachedView(false) passes the new view.
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
@Override
public void onDestroy() {
    super.onDestroy();
    resetState();
}
    /**
     * Restores the start state: lazyLoad due, not visible, no stored view, cached view on.
     */
    private void resetState() {
        pendingLazyLoad = true;
        visible = false;
        rootView = null;
        useCachedView = true;
    }

    protected void setUseCachedView(boolean useCachedView) {
        this.useCachedView = useCachedView;
    }

    protected boolean getVisible() {
        return visible;
    }

    protected boolean getPendingLazyLoad() {
        return pendingLazyLoad;
    }

    public void showToast(String msg) {
        ToastUtil.show(context, msg);
    }
    @Override
    public void onStart() {
        super.onStart();
        registerLocalReceiver();
    }
    // the broadcast action goes to onBroadcastAction, any other action passes its "result" extra on
    private void registerLocalReceiver() {
        // Registration goes through RequestCanceler under Constants.BROADCAST_ACTION and is
        // repeated on each onStart.
        RequestCanceler.getInstance(getActivity())
                .register(Constants.BROADCAST_ACTION, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action=intent.getAction();
                        if (Constants.BROADCAST_ACTION.equals(action)) {
                            onBroadcastAction();
                        } else {
                            String result=  intent.getStringExtra("result");
                            // Both reads use the same key. A String extra fills both arguments,
                            // since String is Serializable, while any other Serializable fills
                            // only ser.
                            Serializable ser= intent.getSerializableExtra("result");
                            onBroadcastResult(result,ser,intent);
                        }

                    }
                });
    }
    // called once, the first time the fragment is visible with a view
    protected void lazyLoad() {}
    /**
     * Called with true on each visible hint once a view exists, and with false only when leaving a
     * reported visible state.
     */
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
    }
    protected void onBroadcastAction() {
    }
    protected void onBroadcastResult(String resultStr,Serializable ser,Intent intent) {
    }


}
