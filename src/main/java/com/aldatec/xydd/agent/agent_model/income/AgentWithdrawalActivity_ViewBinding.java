/*
 * Wires AgentWithdrawalActivity to its layout for ButterKnife. The constructor looks up five views
 * into the activity's fields and attaches a debouncing click listener to four more views, each of
 * which forwards to onViewClicked. The clickable views are kept in private fields so unbind can
 * detach their listeners and release every reference. Unbind may run only once; a second call
 * throws.
 */
package com.aldatec.xydd.agent.agent_model.income;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AgentWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public AgentWithdrawalActivity_ViewBinding(AgentWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentWithdrawalActivity_ViewBinding(final AgentWithdrawalActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails, naming the quoted field, if an id is missing or its view
        // has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.textWithdrawalAmount, "field 'textWithdrawalAmount'", TextView.class);
        target.editWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.editWithdrawalAmount, "field 'editWithdrawalAmount'", EditText.class);
        target.checkWxPay = Utils.findRequiredViewAsType(source, R.id.checkWxPay, "field 'checkWxPay'", ImageView.class);
        target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.checkAliPay, "field 'checkAliPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutSelectWxPay, "method 'onViewClicked'");
        layoutSelectWxPayView = view;
        // The debouncing listener drops clicks that follow too closely, so a quick double tap on
        // confirm does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectAliPay, "method 'onViewClicked'");
        layoutSelectAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textAllWithdrawal, "method 'onViewClicked'");
        textAllWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void unbind() {
        AgentWithdrawalActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.textWithdrawalAmount = null;
            target.editWithdrawalAmount = null;
            target.checkWxPay = null;
            target.checkAliPay = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // call into the finished activity.
            layoutSelectWxPayView.setOnClickListener(null);
            layoutSelectWxPayView = (View)null;
            layoutSelectAliPayView.setOnClickListener(null);
            layoutSelectAliPayView = (View)null;
            textAllWithdrawalView.setOnClickListener(null);
            textAllWithdrawalView = (View)null;
            btnConfirmView.setOnClickListener(null);
            btnConfirmView = (View)null;
        }
    }

    /**
     * Set by the constructor and cleared by unbind, together with the four clickable views below.
     */
    private AgentWithdrawalActivity target;
    private View layoutSelectWxPayView;
    private View layoutSelectAliPayView;
    private View textAllWithdrawalView;
    private View btnConfirmView;

}
