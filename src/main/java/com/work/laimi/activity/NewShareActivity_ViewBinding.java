/*
 * Binds views from NewShareActivity's layout to the activity's fields and sends clicks on nine of
 * them to its single onViewClicked method, then undoes all of this on unbind. The constructor
 * looks up each view by resource id under a root view, type-checks it and stores it on the
 * activity. Views that get a click listener are also kept in this object's own fields, so unbind
 * can detach those listeners later. unbind may run only once after construction; a second call
 * throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class NewShareActivity_ViewBinding implements Unbinder {
    /**
     * Target of the binding until unbind sets it to null; that null is the marker unbind checks to
     * detect an already cleared binding.
     */
    private NewShareActivity activity;
    /**
     * These view fields exist only so unbind can remove the click listeners; the buttons from
     * copyBtn on are not stored anywhere on the activity.
     */
    private View tvLeftView;
    private View zzView;
    private View copyBtn;
    private View inviteBtn;
    private View copyTaobaoBtn;
    private View copyFriendsCicleBtn;
    private View copyFriendsQqBtn;
    private View copyFriendsCicleZoneBtn;
    private View copyFriendsBtn;

    @UiThread
    public NewShareActivity_ViewBinding(NewShareActivity activity) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewShareActivity_ViewBinding(final NewShareActivity activity, View view) {
        this.activity = activity;
        // Looked up as a plain View first because the same view both fills a field and receives a
        // listener; the description string goes into the error raised when the id is absent.
        tvLeftView = Utils.findRequiredView(view, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        activity.tvLeft = Utils.castView(tvLeftView, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The debouncing listener drops a repeat click that arrives before clicks are re-enabled,
        // so quick double taps reach onViewClicked once.
        tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Views from here on are only assigned to fields and get no listener, so a single typed
        // lookup is enough.
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.txtShouyi = Utils.findRequiredViewAsType(view, R.id.txt_shouyi, "field 'txtShouyi'", TextView.class);
        activity.txtGoodsName = Utils.findRequiredViewAsType(view, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);

        activity.txtOnPrice = Utils.findRequiredViewAsType(view, R.id.txt_on_price, "field 'txtOnPrice'", TextView.class);
        activity.txtAfterPrice = Utils.findRequiredViewAsType(view, R.id.txt_after_price, "field 'txtAfterPrice'", TextView.class);

        activity.txtLastShouyi = Utils.findRequiredViewAsType(view, R.id.txt_last_shouyi, "field 'txtLastShouyi'", TextView.class);

        activity.txtLastTkp = Utils.findRequiredViewAsType(view, R.id.txt_last_tkp, "field 'txtLastTkp'", TextView.class);

        // checks and imgCheck are bound as CheckBox; if the layout holds another type at those
        // ids, the cast check fails here during binding.
        activity.checks = Utils.findRequiredViewAsType(view, R.id.checks, "field 'checks'", CheckBox.class);

        activity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        activity.imgGrid = Utils.findRequiredViewAsType(view, R.id.img_grid, "field 'imgGrid'", RecyclerView.class);
        activity.bottom = Utils.findRequiredViewAsType(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
        activity.imgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'imgCheck'", CheckBox.class);
        zzView = Utils.findRequiredView(view, R.id.view_zz, "field 'viewZz' and method 'onViewClicked'");
        // viewZz is declared as a plain View, so no cast is needed before assigning it.
        activity.viewZz = zzView;
        zzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.llShare = Utils.findRequiredViewAsType(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        // The buttons from here to the end are bound only for clicks; the activity sees them only
        // as the View argument passed to onViewClicked.
        this.copyBtn = Utils.findRequiredView(view, R.id.btn_copy, "method 'onViewClicked'");
        this.copyBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.inviteBtn = Utils.findRequiredView(view, R.id.btn_invite, "method 'onViewClicked'");
        this.inviteBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.copyTaobaoBtn = Utils.findRequiredView(view, R.id.copy_taobao_btn, "method 'onViewClicked'");
        this.copyTaobaoBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.copyFriendsCicleBtn = Utils.findRequiredView(view, R.id.copy_friends_cicle_btn, "method 'onViewClicked'");
        this.copyFriendsCicleBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.copyFriendsQqBtn = Utils.findRequiredView(view, R.id.copy_friends_qq, "method 'onViewClicked'");
        this.copyFriendsQqBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.copyFriendsCicleZoneBtn = Utils.findRequiredView(view, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
        this.copyFriendsCicleZoneBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Every listener in this constructor, this one included, calls the same onViewClicked with
        // the clicked view.
        this.copyFriendsBtn = Utils.findRequiredView(view, R.id.copy_friends_btn, "method 'onViewClicked'");
        this.copyFriendsBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears the field before anything else, so a repeated
        // call fails the null check and throws.
        NewShareActivity newShareActivity = this.activity;
        if (newShareActivity != null) {
            this.activity = null;
            // Nulls the activity's view fields so the activity stops referencing views of a layout
            // that is no longer in use.
            newShareActivity.tvLeft = null;
            newShareActivity.tvTitle = null;
            newShareActivity.txtShouyi = null;
            newShareActivity.txtGoodsName = null;
            newShareActivity.txtOnPrice = null;
            newShareActivity.txtAfterPrice = null;
            newShareActivity.txtLastShouyi = null;
            newShareActivity.txtLastTkp = null;
            newShareActivity.checks = null;
            newShareActivity.img = null;
            newShareActivity.imgGrid = null;
            newShareActivity.bottom = null;
            newShareActivity.imgCheck = null;
            newShareActivity.viewZz = null;
            newShareActivity.llShare = null;
            // Each listener is an anonymous class that captures the activity, so it is detached
            // before this binding drops its reference to the view.
            this.tvLeftView.setOnClickListener(null);
            this.tvLeftView = null;
            this.zzView.setOnClickListener(null);
            this.zzView = null;
            this.copyBtn.setOnClickListener(null);
            this.copyBtn = null;
            this.inviteBtn.setOnClickListener(null);
            this.inviteBtn = null;
            this.copyTaobaoBtn.setOnClickListener(null);
            this.copyTaobaoBtn = null;
            this.copyFriendsCicleBtn.setOnClickListener(null);
            this.copyFriendsCicleBtn = null;
            this.copyFriendsQqBtn.setOnClickListener(null);
            this.copyFriendsQqBtn = null;
            this.copyFriendsCicleZoneBtn.setOnClickListener(null);
            this.copyFriendsCicleZoneBtn = null;
            this.copyFriendsBtn.setOnClickListener(null);
            this.copyFriendsBtn = null;
            return;
        }
        // Reached only when the target is already null, meaning unbind has already run on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
