/*
 * Connects an OrderNoCommentDetailActivity to its views. The constructor finds each required view
 * by id, writes it into the activity's fields, and attaches click listeners to the back, comment
 * and after-sale views that forward to onViewClicked. It keeps those three views so that unbind
 * can later remove their listeners. unbind clears every reference the constructor set and throws
 * if it is called a second time.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class OrderNoCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already released.
     */
    private OrderNoCommentDetailActivity target;

    /**
     * Stored so that unbind can detach the click listener, which refers to target.
     */
    private View layoutBackView;
    private View btnGoCommentView;
    private View layoutGoAfterSaleView;

    public OrderNoCommentDetailActivity_ViewBinding(OrderNoCommentDetailActivity target) {
        // The decor view is used as the root, so lookups search the whole window; the content view
        // must be set before this call.
        this(target, target.getWindow().getDecorView());
    }

    public OrderNoCommentDetailActivity_ViewBinding(OrderNoCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the quoted field if the id is missing or the view is not
        // a TextView.
        target.textNotice = Utils.findRequiredViewAsType(source, R.id.textNotice, "field 'textNotice'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
        target.textUnitPrice = Utils.findRequiredViewAsType(source, R.id.textUnitPrice, "field 'textUnitPrice'", TextView.class);
        target.textUnitNumber = Utils.findRequiredViewAsType(source, R.id.textUnitNumber, "field 'textUnitNumber'", TextView.class);
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        layoutBackView = view;
        // Rapid repeated taps are collapsed into one by DebouncingOnClickListener before
        // onViewClicked receives the view and switches on its id.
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
        OrderNoCommentDetailActivity target = this.target;
        // Calling unbind twice is rejected here instead of running on fields that are already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so that any later call is caught by the guard above.
        this.target = null;

        target.textNotice = null;
        target.imageAvatar = null;
        target.textName = null;
        target.textProjectType = null;
        target.textUnitPrice = null;
        target.textUnitNumber = null;
        target.textTotalPrice = null;

        // Detaching each listener removes its reference to target, so these views no longer keep
        // the activity reachable.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnGoCommentView.setOnClickListener(null);
        btnGoCommentView = null;
        layoutGoAfterSaleView.setOnClickListener(null);
        layoutGoAfterSaleView = null;
    }
}
