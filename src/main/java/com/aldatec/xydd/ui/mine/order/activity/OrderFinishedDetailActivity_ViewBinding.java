/*
 * Connects an OrderFinishedDetailActivity to its views. The constructor looks up each bound view
 * by id, stores it in the activity's fields, and gives the back, comment and after-sale views
 * click listeners that call onViewClicked. Those three views are also kept here so that unbind can
 * detach their listeners. unbind then clears every reference the constructor set, and it can
 * succeed only once.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderFinishedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings were already
     * released.
     */
    private OrderFinishedDetailActivity target;

    /**
     * Kept so that unbind can remove the listener, which holds a reference to target.
     */
    private View layoutBackView;
    private View btnGoCommentView;
    private View layoutGoAfterSaleView;

    public OrderFinishedDetailActivity_ViewBinding(OrderFinishedDetailActivity target) {
        // Searching from the window's decor view covers the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderFinishedDetailActivity_ViewBinding(OrderFinishedDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted text names the
        // field in that error.
        target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
        target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
        target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        layoutBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one, then passes the view
        // to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_comment, "method 'onViewClicked'");
        btnGoCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutGoAfterSale, "method 'onViewClicked'");
        layoutGoAfterSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderFinishedDetailActivity target = this.target;
        // A second call fails here rather than running on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so that the guard above rejects any later call.
        this.target = null;

        target.textNotice = null;
        target.imageAvatar = null;
        target.textName = null;
        target.textProjectType = null;
        target.textUnitPrice = null;
        target.textUnitNumber = null;
        target.textTotalPrice = null;

        // Removing the listeners drops their reference to target, so the views no longer keep the
        // activity reachable.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnGoCommentView.setOnClickListener(null);
        btnGoCommentView = null;
        layoutGoAfterSaleView.setOnClickListener(null);
        layoutGoAfterSaleView = null;
    }
}
