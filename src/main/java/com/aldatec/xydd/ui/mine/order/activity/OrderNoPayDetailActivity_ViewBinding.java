/*
 * Connects OrderNoPayDetailActivity to its layout by finding seven display views and two clickable
 * views (layoutBack and btnGoPay) and unhooking them again on unbind. The constructor looks up
 * each view by id under the source view and writes it straight into the activity's fields. Both
 * clicks go to the activity's single onViewClicked, which has to tell them apart by view id.
 * unbind must run at most once, after the constructor.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderNoPayDetailActivity_ViewBinding implements Unbinder {
    private OrderNoPayDetailActivity target;

    private View layoutBackView;
    private View btnPayView;

    /**
     * With no source view given, the lookups start at the window's decor view, so the whole
     * activity layout is searched.
     */
    public OrderNoPayDetailActivity_ViewBinding(OrderNoPayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderNoPayDetailActivity_ViewBinding(final OrderNoPayDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has another type, so the layout and the field declarations must change
        // together.
        target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
        target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
        target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
        // The clickable views are kept in fields only so that unbind can detach their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        layoutBackView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGoPay, "method 'onViewClicked'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderNoPayDetailActivity target = this.target;
        // Nulling target before anything else makes a second unbind fail here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textNotice = null;
        target.imageAvatar = null;
        target.textName = null;
        target.textProjectType = null;
        target.textUnitPrice = null;
        target.textUnitNumber = null;
        target.textTotalPrice = null;

        // Removing the listeners frees the target activity that the anonymous listeners captured
        // in the constructor.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
