/*
 * Looks up the order screen's views by resource id from a root view, stores them in the
 * TeachingOrderActivity's fields, and wires ten clickable views to the activity's single
 * onViewClicked handler through debounced listeners. The constructor does all binding at once.
 * Each lookup throws if a required id is absent or has the wrong type, so the layout must already
 * be inflated into the source view. The clickable views are also kept in this object so that
 * unbind can later detach their listeners and clear every bound field, after which the binding
 * cannot be used again.
 */
package com.aldatec.xydd.ui.main.group.teaching;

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

/**
 * Implements Unbinder so the owner can release every binding made here through a single unbind
 * call.
 */
public class TeachingOrderActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are written here; unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private TeachingOrderActivity target;

    /**
     * References to the views that received click listeners, kept only so unbind can remove those
     * listeners; most of them are not stored in any activity field.
     */
    private View layoutPayDetailInfoView;
    private View btnDoOrderView;
    private View layoutOrderNoticeView;
    private View layoutSelectWxPayView;
    private View layoutSelectAddressView;
    private View textChangeProjectView;
    private View layoutShowPayDetailView;
    private View layoutCloseView;
    private View layoutPayBottomView;
    private View layoutSelectAliPayView;

    /**
     * Binds against the window's decor view, so it must be called after the activity's content
     * view is set, or the required lookups fail.
     */
    public TeachingOrderActivity_ViewBinding(TeachingOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeachingOrderActivity_ViewBinding(final TeachingOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each call finds the view under the id and casts it to the given class; the quoted text
        // names the field in the error thrown when the view is missing or of another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textGameStyle = Utils.findRequiredViewAsType(source, R.id.textGameStyle, "field 'textGameStyle'", TextView.class);
        target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
        target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
        target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
        target.layoutChargeTab = Utils.findRequiredViewAsType(source, R.id.layoutChargeTab, "field 'layoutChargeTab'", LinearLayout.class);
        target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
        target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
        target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
        target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
        target.layoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddressInfo, "field 'layoutAddressInfo'", LinearLayout.class);
        target.textAddressName = Utils.findRequiredViewAsType(source, R.id.textAddressName, "field 'textAddressName'", TextView.class);
        target.textAddressPhone = Utils.findRequiredViewAsType(source, R.id.textAddressPhone, "field 'textAddressPhone'", TextView.class);
        target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
        target.textHintAddress = Utils.findRequiredViewAsType(source, R.id.textHintAddress, "field 'textHintAddress'", TextView.class);
        target.textNeedPay = Utils.findRequiredViewAsType(source, R.id.textNeedPay, "field 'textNeedPay'", TextView.class);
        target.imageOrderArrow = Utils.findRequiredViewAsType(source, R.id.imageOrderArrow, "field 'imageOrderArrow'", ImageView.class);
        // layoutPayDetailInfo is both a bound field and a click source, so it is found once as a
        // plain View and cast for the field; the same instance then gets the listener and is
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.layoutPayDetailInfo, "field 'layoutPayDetailInfo' and method 'onViewClicked'");
        target.layoutPayDetailInfo = Utils.castView(view, R.id.layoutPayDetailInfo, "field 'layoutPayDetailInfo'", RelativeLayout.class);
        layoutPayDetailInfoView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click source forwards here with the clicked view, so onViewClicked must
                // tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.textPayType = Utils.findRequiredViewAsType(source, R.id.textPayType, "field 'textPayType'", TextView.class);
        target.textNeedPayResult = Utils.findRequiredViewAsType(source, R.id.textNeedPayResult, "field 'textNeedPayResult'", TextView.class);
        target.textNeedPayTotal = Utils.findRequiredViewAsType(source, R.id.textNeedPayTotal, "field 'textNeedPayTotal'", TextView.class);
        target.layoutSelection = Utils.findRequiredViewAsType(source, R.id.layoutSelection, "field 'layoutSelection'", LinearLayout.class);
        // From here on the views are only click sources and are not written into activity fields,
        // so the View kept in the matching field is the only handle this binding holds.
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
        view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "method 'onViewClicked'");
        layoutSelectAddressView = view;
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
        view = Utils.findRequiredView(source, R.id.layoutPayBottom, "method 'onViewClicked'");
        layoutPayBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once; a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        TeachingOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps marks the binding as released even if a later
        // step throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; activity code that
        // reads these fields after unbind gets null.
        target.mTitleBar = null;
        target.imageAvatar = null;
        target.textName = null;
        target.textGameStyle = null;
        target.textGameName = null;
        target.recycler_selection_item = null;
        target.recycler_dynamics = null;
        target.layoutChargeTab = null;
        target.recycler_charge_tab = null;
        target.recycler_charge_item = null;
        target.checkWxPay = null;
        target.checkAliPay = null;
        target.layoutAddressInfo = null;
        target.textAddressName = null;
        target.textAddressPhone = null;
        target.textAddressDetail = null;
        target.textHintAddress = null;
        target.textNeedPay = null;
        target.imageOrderArrow = null;
        target.layoutPayDetailInfo = null;
        target.textPayType = null;
        target.textNeedPayResult = null;
        target.textNeedPayTotal = null;
        target.layoutSelection = null;

        // Each listener is removed before its reference is dropped, so a detached view can no
        // longer call back into the activity through this binding.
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
        layoutSelectAddressView.setOnClickListener(null);
        layoutSelectAddressView = null;
        layoutShowPayDetailView.setOnClickListener(null);
        layoutShowPayDetailView = null;
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        layoutPayBottomView.setOnClickListener(null);
        layoutPayBottomView = null;
    }
}
