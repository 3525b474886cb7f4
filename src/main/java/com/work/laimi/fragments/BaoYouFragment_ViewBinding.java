/*
 * Connects a BaoYouFragment to its inflated layout. The constructor finds each required view by id
 * and stores it in the fragment's fields. Clicks on the four sort tabs and the right icon all go
 * to the fragment's single onViewClicked handler. The clickable views are also kept here so unbind
 * can detach their listeners. unbind clears both the fragment's fields and these references and
 * works once; a second call throws.
 */
package com.work.laimi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.utils.DrawableCenterTextView;

public class BaoYouFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BaoYouFragment target;
    /**
     * Clickable views held only so unbind can remove their listeners after the fragment's fields
     * are nulled.
     */
    private View viewJiageSt;
    private View viewTuiguangSt;
    private View viewXiaoliangSt;
    private View viewYongjinSt;
    private View viewRightIcon;

    @UiThread
    public BaoYouFragment_ViewBinding(final BaoYouFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this throw at bind time rather than
        // failing later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
        target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
        viewJiageSt = view;
        // The debouncing listener ignores a click that comes while an earlier bound click is still
        // being handled, so rapid taps call onViewClicked once; the handler tells the views apart
        // by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view is reused for each clickable view; the copy kept in viewXiaoliangSt is
        // what unbind later clears.
        view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
        target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
        viewXiaoliangSt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
        target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
        viewYongjinSt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuiguang_st, "field 'tuiguangSt' and method 'onViewClicked'");
        target.tuiguangSt = Utils.castView(view, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
        viewTuiguangSt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // refreshLayout has no click handler, so only the fragment field is set and no view is
        // kept here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        viewRightIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoYouFragment target = this.target;
        // Copying target to a local lets the fields still be cleared after this.target is nulled,
        // which is what blocks a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.jiageSt = null;
        target.xiaoliangSt = null;
        target.yongjinSt = null;
        target.tuiguangSt = null;
        target.refreshLayout = null;
        target.rightIcon = null;

        // Removing the listeners stops these views holding the anonymous classes that reference
        // the fragment.
        viewJiageSt.setOnClickListener(null);
        viewJiageSt = null;
        viewXiaoliangSt.setOnClickListener(null);
        viewXiaoliangSt = null;
        viewYongjinSt.setOnClickListener(null);
        viewYongjinSt = null;
        viewTuiguangSt.setOnClickListener(null);
        viewTuiguangSt = null;
        viewRightIcon.setOnClickListener(null);
        viewRightIcon = null;
    }
}
