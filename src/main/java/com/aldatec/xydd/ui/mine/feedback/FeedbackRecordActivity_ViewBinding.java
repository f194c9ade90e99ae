/*
 * Fills FeedbackRecordActivity's four @BindView fields from a root view and nulls them on unbind.
 * Each findRequiredViewAsType call fails when its id is missing or the view is not of the given
 * class. So the layout must supply the title bar, RecyclerView, empty-state LinearLayout and
 * SmartRefreshLayout with these ids.
 */
package com.aldatec.xydd.ui.mine.feedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
    private FeedbackRecordActivity target;

    public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
        // The single-argument form roots the lookups at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recycler_record = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recycler_record'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshRecordLayout = Utils.findRequiredViewAsType(source, R.id.refreshRecordLayout, "field 'refreshRecordLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackRecordActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call; the fields are nulled
        // only after that check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recycler_record = null;
        target.layoutNoData = null;
        target.refreshRecordLayout = null;
    }
}
