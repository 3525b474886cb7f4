/*
 * Wires the views of an activity's layout into that activity's fields and routes taps on its
 * clickable views to one handler. Construction looks up each view by resource ID under a root
 * view, checks its type, and assigns it to a field of the target activity. For each clickable view
 * it also installs a debouncing listener that forwards to target.onViewClicked. Those clickable
 * views are kept here as well, so unbind can detach their listeners later. The order is fixed:
 * construct once the layout is in place, then call unbind exactly once, after which the target's
 * bound fields are all null again.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.utils.MyScrollView;
import com.work.laimi.widget.VerticalTextview;

/**
 * Holds the binding state between construction and unbind; target doubles as the "still bound"
 * flag, since unbind clears it first and refuses to run when it is already null.
 */
public class LxstActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to find the fields to clear, then
     * nulls it so a second call fails fast.
     */
    private LxstActivity target;
    /**
     * Each of these fields keeps one view that received a click listener, one per lookup bound
     * with 'onViewClicked'. unbind nulls the target's fields before it removes listeners, so it
     * needs these copies to reach the views.
     */
    private View viewImgFinishBt2;
    private View viewImgFinishBt;
    private View viewSkLlBt;
    private View viewHkLlBt;
    private View viewBkLlBt;
    private View viewFlLlBt;
    private View viewLsLlBt;
    private View viewXykLlBt;
    private View viewDzkLlBt;
    private View viewMmLlBt;
    private View viewLxwmLlBt;
    private View viewIvVipBt;
    private View viewDkLlBt;
    private View viewIcYsfBt;
    private View viewTvMxBt;
    private View viewTvTxBt;
    private View viewJfdhBt;
    private View viewKpcLlBt;
    private View viewBxLlBt;
    private View viewKjLlBt;
    private View viewBzzxLlBt;

    /**
     * Uses the activity's decor view as the root, which is the top of the window's hierarchy.
     * Every ID below is therefore found only after the activity has set its content view; called
     * earlier, the first lookup finds nothing and throws.
     */
    @UiThread
    public LxstActivity_ViewBinding(LxstActivity target) {
        // Delegates so both constructors share one lookup path; only the choice of root differs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup and installs every listener; source may be any view whose subtree
     * contains all the IDs used here. A missing ID or a view of the wrong type throws an
     * IllegalStateException from Utils naming the field. Lookups run in sequence, so on failure
     * the fields assigned before it stay set on target.
     */
    @UiThread
    public LxstActivity_ViewBinding(final LxstActivity target, View source) {
        // Stored before any lookup, so the reference unbind relies on exists as soon as binding
        // starts.
        this.target = target;
        // Reused for each clickable view: it holds the untyped lookup result so the same View can
        // be cast into the target field and also recorded in this object's own field.
        View view;
        // The description string is used only in the exception message when the ID is absent; it
        // names both the field and the handler that depend on the view.
        view = Utils.findRequiredView(source, R.id.img_finish_bt2, "field 'imgFinishBt2' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field name if the
        // layout uses another type; the ID is passed again only for that message.
        target.imgFinishBt2 = Utils.castView(view, R.id.img_finish_bt2, "field 'imgFinishBt2'", ImageView.class);
        // Recorded here rather than read back from target.imgFinishBt2, because unbind nulls the
        // target's fields before it removes listeners.
        this.viewImgFinishBt2 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // it after the previous one. Its flag is shared by every debouncing listener, so a fast
        // double tap, or taps on two of these views at once, reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view here funnels into this one method with the tapped view, so
                // the activity tells the cases apart from the view it receives. A new clickable
                // view needs a branch there as well as a field, a lookup and a listener here.
                target.onViewClicked(clickedView);
            }
        });
        // Views that need no click handling are found and typed in one step; the same missing-ID
        // and wrong-type exceptions apply.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        // The class argument decides the check, not the name: txtSet2 is bound as an ImageView, so
        // the element with this ID must be an ImageView or a subclass, or binding throws.
        target.txtSet2 = Utils.findRequiredViewAsType(source, R.id.txt_set2, "field 'txtSet2'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_finish_bt, "field 'imgFinishBt' and method 'onViewClicked'");
        target.imgFinishBt = Utils.castView(view, R.id.img_finish_bt, "field 'imgFinishBt'", ImageView.class);
        this.viewImgFinishBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the support-library Toolbar imported above, so the layout must declare that
        // widget or a subclass of it at this ID.
        target.toolsBar = Utils.findRequiredViewAsType(source, R.id.toolsBar, "field 'toolsBar'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.lxstTqCv = Utils.findRequiredViewAsType(source, R.id.lxst_tq_cv, "field 'lxstTqCv'", CardView.class);
        target.lxstZhyeCv = Utils.findRequiredViewAsType(source, R.id.lxst_zhye_cv, "field 'lxstZhyeCv'", RelativeLayout.class);
        // The clickable LinearLayout rows follow the same four steps as the image buttons above:
        // find, cast, record, attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.sk_ll_bt, "field 'skLlBt' and method 'onViewClicked'");
        target.skLlBt = Utils.castView(view, R.id.sk_ll_bt, "field 'skLlBt'", LinearLayout.class);
        this.viewSkLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hk_ll_bt, "field 'hkLlBt' and method 'onViewClicked'");
        target.hkLlBt = Utils.castView(view, R.id.hk_ll_bt, "field 'hkLlBt'", LinearLayout.class);
        this.viewHkLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bk_ll_bt, "field 'bkLlBt' and method 'onViewClicked'");
        target.bkLlBt = Utils.castView(view, R.id.bk_ll_bt, "field 'bkLlBt'", LinearLayout.class);
        this.viewBkLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.lxstXykCv = Utils.findRequiredViewAsType(source, R.id.lxst_xyk_cv, "field 'lxstXykCv'", CardView.class);
        view = Utils.findRequiredView(source, R.id.fl_ll_bt, "field 'flLlBt' and method 'onViewClicked'");
        target.flLlBt = Utils.castView(view, R.id.fl_ll_bt, "field 'flLlBt'", LinearLayout.class);
        this.viewFlLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ls_ll_bt, "field 'lsLlBt' and method 'onViewClicked'");
        target.lsLlBt = Utils.castView(view, R.id.ls_ll_bt, "field 'lsLlBt'", LinearLayout.class);
        this.viewLsLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.xyk_ll_bt, "field 'xykLlBt' and method 'onViewClicked'");
        target.xykLlBt = Utils.castView(view, R.id.xyk_ll_bt, "field 'xykLlBt'", LinearLayout.class);
        this.viewXykLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dzk_ll_bt, "field 'dzkLlBt' and method 'onViewClicked'");
        target.dzkLlBt = Utils.castView(view, R.id.dzk_ll_bt, "field 'dzkLlBt'", LinearLayout.class);
        this.viewDzkLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mm_ll_bt, "field 'mmLlBt' and method 'onViewClicked'");
        target.mmLlBt = Utils.castView(view, R.id.mm_ll_bt, "field 'mmLlBt'", LinearLayout.class);
        this.viewMmLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lxwm_ll_bt, "field 'lxwmLlBt' and method 'onViewClicked'");
        target.lxwmLlBt = Utils.castView(view, R.id.lxwm_ll_bt, "field 'lxwmLlBt'", LinearLayout.class);
        this.viewLxwmLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.lxstCv = Utils.findRequiredViewAsType(source, R.id.lxst_cv, "field 'lxstCv'", CardView.class);
        // The field name and the resource ID differ here: myScrollView is looked up as fix_scol.
        // Renaming either side means editing this line, not just matching names.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", MyScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Cast to RelativeLayout, so the clickable element at iv_vip_bt must be a RelativeLayout
        // in the layout, whatever its name suggests.
        view = Utils.findRequiredView(source, R.id.iv_vip_bt, "field 'ivVipBt' and method 'onViewClicked'");
        target.ivVipBt = Utils.castView(view, R.id.iv_vip_bt, "field 'ivVipBt'", RelativeLayout.class);
        this.viewIvVipBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        target.icLaimi = Utils.findRequiredViewAsType(source, R.id.ic_laimi, "field 'icLaimi'", ImageView.class);
        // VerticalTextview is the project's own widget class; the element at tv_loop_text must be
        // declared as that class or a subclass for the cast check to pass.
        target.tvLoopText = Utils.findRequiredViewAsType(source, R.id.tv_loop_text, "field 'tvLoopText'", VerticalTextview.class);
        target.icNoticeClose = Utils.findRequiredViewAsType(source, R.id.ic_notice_close, "field 'icNoticeClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dk_ll_bt, "field 'dkLlBt' and method 'onViewClicked'");
        target.dkLlBt = Utils.castView(view, R.id.dk_ll_bt, "field 'dkLlBt'", LinearLayout.class);
        this.viewDkLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_ysf_bt, "field 'icYsfBt' and method 'onViewClicked'");
        target.icYsfBt = Utils.castView(view, R.id.ic_ysf_bt, "field 'icYsfBt'", ImageView.class);
        this.viewIcYsfBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These text views only receive fields; nothing here sets their text.
        target.zhyeTv = Utils.findRequiredViewAsType(source, R.id.zhye_tv, "field 'zhyeTv'", TextView.class);
        target.ljsyTv = Utils.findRequiredViewAsType(source, R.id.ljsy_tv, "field 'ljsyTv'", TextView.class);
        target.kyyeTv = Utils.findRequiredViewAsType(source, R.id.kyye_tv, "field 'kyyeTv'", TextView.class);
        target.syLl = Utils.findRequiredViewAsType(source, R.id.sy_ll, "field 'syLl'", LinearLayout.class);
        target.ivMx = Utils.findRequiredViewAsType(source, R.id.iv_mx, "field 'ivMx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_mx_bt, "field 'tvMxBt' and method 'onViewClicked'");
        target.tvMxBt = Utils.castView(view, R.id.tv_mx_bt, "field 'tvMxBt'", RelativeLayout.class);
        this.viewTvMxBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_tx_bt, "field 'tvTxBt' and method 'onViewClicked'");
        target.tvTxBt = Utils.castView(view, R.id.tv_tx_bt, "field 'tvTxBt'", RelativeLayout.class);
        this.viewTvTxBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // btRl is checked as a LinearLayout; the class passed to findRequiredViewAsType decides
        // which type the layout must use.
        target.btRl = Utils.findRequiredViewAsType(source, R.id.bt_rl, "field 'btRl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.jfdh_bt, "field 'jfdhBt' and method 'onViewClicked'");
        target.jfdhBt = Utils.castView(view, R.id.jfdh_bt, "field 'jfdhBt'", LinearLayout.class);
        this.viewJfdhBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.kpc_ll_bt, "field 'kpcLlBt' and method 'onViewClicked'");
        target.kpcLlBt = Utils.castView(view, R.id.kpc_ll_bt, "field 'kpcLlBt'", LinearLayout.class);
        this.viewKpcLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bx_ll_bt, "field 'bxLlBt' and method 'onViewClicked'");
        target.bxLlBt = Utils.castView(view, R.id.bx_ll_bt, "field 'bxLlBt'", LinearLayout.class);
        this.viewBxLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.kj_ll_bt, "field 'kjLlBt' and method 'onViewClicked'");
        target.kjLlBt = Utils.castView(view, R.id.kj_ll_bt, "field 'kjLlBt'", LinearLayout.class);
        this.viewKjLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bzzx_ll_bt, "field 'bzzxLlBt' and method 'onViewClicked'");
        target.bzzxLlBt = Utils.castView(view, R.id.bzzx_ll_bt, "field 'bzzxLlBt'", LinearLayout.class);
        this.viewBzzxLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like myScrollView, these fields are found under IDs that differ from their names, here
        // with a _tv suffix.
        target.className = Utils.findRequiredViewAsType(source, R.id.className_tv, "field 'className'", TextView.class);
        // Last lookup; after this line every field the activity reads from these IDs is non-null
        // until unbind.
        target.className2 = Utils.findRequiredViewAsType(source, R.id.className2_tv, "field 'className2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the check, so the target's fields can still be cleared after
        // this.target is set to null below.
        LxstActivity target = this.target;
        // A second unbind call reaches this check and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so if a later step threw, a retry would hit the check
        // above instead of running over half-cleared state.
        this.target = null;
        // Nulling the activity's fields drops its references to the bound views. Activity code
        // that runs after unbind and touches any of these fields gets a NullPointerException.
        target.imgFinishBt2 = null;
        target.txtName = null;
        target.txtSet2 = null;
        target.llTop = null;
        target.imgFinishBt = null;
        target.toolsBar = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvPhone = null;
        target.rlAccount = null;
        target.lxstTqCv = null;
        target.lxstZhyeCv = null;
        target.skLlBt = null;
        target.hkLlBt = null;
        target.bkLlBt = null;
        target.lxstXykCv = null;
        target.flLlBt = null;
        target.lsLlBt = null;
        target.xykLlBt = null;
        target.dzkLlBt = null;
        target.mmLlBt = null;
        target.lxwmLlBt = null;
        target.lxstCv = null;
        target.myScrollView = null;
        target.refreshLayout = null;
        target.ivVipBt = null;
        target.ivNotice = null;
        target.icLaimi = null;
        target.tvLoopText = null;
        target.icNoticeClose = null;
        target.dkLlBt = null;
        target.icYsfBt = null;
        target.zhyeTv = null;
        target.ljsyTv = null;
        target.kyyeTv = null;
        target.syLl = null;
        target.ivMx = null;
        target.tvMxBt = null;
        target.ivTx = null;
        target.tvTxBt = null;
        target.btRl = null;
        target.jfdhBt = null;
        target.kpcLlBt = null;
        target.bxLlBt = null;
        target.kjLlBt = null;
        target.bzzxLlBt = null;
        target.className = null;
        target.className2 = null;
        // Each listener is removed before its field is cleared. The anonymous listeners capture
        // target, so a view that outlived this binder would otherwise keep the activity reachable
        // and could still call onViewClicked on it.
        this.viewImgFinishBt2.setOnClickListener(null);
        this.viewImgFinishBt2 = null;
        this.viewImgFinishBt.setOnClickListener(null);
        this.viewImgFinishBt = null;
        this.viewSkLlBt.setOnClickListener(null);
        this.viewSkLlBt = null;
        this.viewHkLlBt.setOnClickListener(null);
        this.viewHkLlBt = null;
        this.viewBkLlBt.setOnClickListener(null);
        this.viewBkLlBt = null;
        this.viewFlLlBt.setOnClickListener(null);
        this.viewFlLlBt = null;
        this.viewLsLlBt.setOnClickListener(null);
        this.viewLsLlBt = null;
        this.viewXykLlBt.setOnClickListener(null);
        this.viewXykLlBt = null;
        this.viewDzkLlBt.setOnClickListener(null);
        this.viewDzkLlBt = null;
        this.viewMmLlBt.setOnClickListener(null);
        this.viewMmLlBt = null;
        this.viewLxwmLlBt.setOnClickListener(null);
        this.viewLxwmLlBt = null;
        this.viewIvVipBt.setOnClickListener(null);
        this.viewIvVipBt = null;
        this.viewDkLlBt.setOnClickListener(null);
        this.viewDkLlBt = null;
        this.viewIcYsfBt.setOnClickListener(null);
        this.viewIcYsfBt = null;
        this.viewTvMxBt.setOnClickListener(null);
        this.viewTvMxBt = null;
        this.viewTvTxBt.setOnClickListener(null);
        this.viewTvTxBt = null;
        this.viewJfdhBt.setOnClickListener(null);
        this.viewJfdhBt = null;
        this.viewKpcLlBt.setOnClickListener(null);
        this.viewKpcLlBt = null;
        this.viewBxLlBt.setOnClickListener(null);
        this.viewBxLlBt = null;
        this.viewKjLlBt.setOnClickListener(null);
        this.viewKjLlBt = null;
        // Every view field declared above has a matching pair of lines here. Adding a clickable
        // view means adding a field, a listener block in the constructor and a pair here.
        this.viewBzzxLlBt.setOnClickListener(null);
        this.viewBzzxLlBt = null;
    }
}
