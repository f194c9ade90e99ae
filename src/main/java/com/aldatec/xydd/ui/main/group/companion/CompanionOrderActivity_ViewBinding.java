/*
 * Connects a CompanionOrderActivity to the views in its layout. The constructor looks up each view
 * by id and stores it in one of the activity's fields. It also routes clicks on nine views to the
 * activity's single onViewClicked(View), which tells them apart by id. unbind() reverses both
 * steps: it nulls the activity's view fields and detaches the listeners, and it may run only once
 * per binding. The nine clicked views are also kept here in private fields, because for eight of
 * them the activity has no field that unbind() could use to reach them.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class CompanionOrderActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind(). A null value means the binding is spent,
     * which is why a second unbind() throws.
     */
    private CompanionOrderActivity target;

    /**
     * Each click-bound view is held until unbind() so that its listener can be removed.
     * layoutPayDetailInfo is also written into the activity, but the other eight can be reached
     * only through these fields.
     */
    private View layoutPayDetailInfoView;
    private View btnDoOrderView;
    private View textChangeProjectView;
    private View layoutSelectWxPayView;
    private View layoutSelectAliPayView;
    private View layoutOrderNoticeView;
    private View layoutShowPayDetailView;
    private View layoutCloseView;
    private View layoutPayBottomView;

    public CompanionOrderActivity_ViewBinding(CompanionOrderActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CompanionOrderActivity_ViewBinding(final CompanionOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, naming the field in its
        // message, when the id is missing from the layout or the view is not of the given class. A
        // layout edit that drops or retypes one of these views therefore fails here, at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textGameStyle = Utils.findRequiredViewAsType(source, R.id.textGameStyle, "field 'textGameStyle'", TextView.class);
        target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
        target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
        target.layoutChargeTab = Utils.findRequiredViewAsType(source, R.id.layoutChargeTab, "field 'layoutChargeTab'", LinearLayout.class);
        target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
        target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
        target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
        target.textNeedPay = Utils.findRequiredViewAsType(source, R.id.textNeedPay, "field 'textNeedPay'", TextView.class);
        target.imageOrderArrow = Utils.findRequiredViewAsType(source, R.id.imageOrderArrow, "field 'imageOrderArrow'", ImageView.class);
        // layoutPayDetailInfo is needed both as a field and as a click source. It is found once as
        // a plain View, then cast into the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.layoutPayDetailInfo, "field 'layoutPayDetailInfo' and method 'onViewClicked'");
        target.layoutPayDetailInfo = Utils.castView(view, R.id.layoutPayDetailInfo, "field 'layoutPayDetailInfo'", RelativeLayout.class);
        layoutPayDetailInfoView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps. Every listener here forwards
        // to the same onViewClicked, so the activity must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textPayType = Utils.findRequiredViewAsType(source, R.id.textPayType, "field 'textPayType'", TextView.class);
        target.textNeedPayResult = Utils.findRequiredViewAsType(source, R.id.textNeedPayResult, "field 'textNeedPayResult'", TextView.class);
        target.textNeedPayTotal = Utils.findRequiredViewAsType(source, R.id.textNeedPayTotal, "field 'textNeedPayTotal'", TextView.class);
        // From here on, views are bound only for clicks. The description string names the method,
        // so a missing id is reported against it.
        view = Utils.findRequiredView(source, R.id.btn_do_order, "method 'onViewClicked'");
        btnDoOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textChangeProject, "method 'onViewClicked'");
        textChangeProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
        layoutSelectWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
        layoutSelectAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutOrderNotice, "method 'onViewClicked'");
        layoutOrderNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutShowPayDetail, "method 'onViewClicked'");
        layoutShowPayDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onViewClicked'");
        layoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last listener. Adding another clicked view means adding a field, a listener
        // like these, and a matching clear in unbind().
        view = Utils.findRequiredView(source, R.id.layoutPayBottom, "method 'onViewClicked'");
        layoutPayBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanionOrderActivity target = this.target;
        // A second call throws instead of passing silently. The target is copied into a local
        // first so the field can be nulled before the clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected after unbind(), even if
        // the activity object lives on.
        target.mTitleBar = null;
        target.imageAvatar = null;
        target.textName = null;
        target.textGameStyle = null;
        target.textGameName = null;
        target.recycler_charge_tab = null;
        target.layoutChargeTab = null;
        target.recycler_charge_item = null;
        target.checkWxPay = null;
        target.checkAliPay = null;
        target.textNeedPay = null;
        target.imageOrderArrow = null;
        target.layoutPayDetailInfo = null;
        target.textPayType = null;
        target.textNeedPayResult = null;
        target.textNeedPayTotal = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the activity and would otherwise keep it reachable from the view tree.
        layoutPayDetailInfoView.setOnClickListener(null);
        layoutPayDetailInfoView = null;
        btnDoOrderView.setOnClickListener(null);
        btnDoOrderView = null;
        textChangeProjectView.setOnClickListener(null);
        textChangeProjectView = null;
        layoutSelectWxPayView.setOnClickListener(null);
        layoutSelectWxPayView = null;
        layoutSelectAliPayView.setOnClickListener(null);
        layoutSelectAliPayView = null;
        layoutOrderNoticeView.setOnClickListener(null);
        layoutOrderNoticeView = null;
        layoutShowPayDetailView.setOnClickListener(null);
        layoutShowPayDetailView = null;
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        layoutPayBottomView.setOnClickListener(null);
        layoutPayBottomView = null;
    }
}
