/*
 * Connects the four view fields of MessageNotificationDetailActivity to the views with matching
 * ids, and clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor searches a given root view.
 */
package com.aldatec.xydd.ui.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MessageNotificationDetailActivity_ViewBinding implements Unbinder {
    private MessageNotificationDetailActivity target;

    @UiThread
    public MessageNotificationDetailActivity_ViewBinding(MessageNotificationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNotificationDetailActivity_ViewBinding(MessageNotificationDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recycler_notification = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recycler_notification'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshNotificationLayout = Utils.findRequiredViewAsType(source, R.id.refreshNotificationLayout, "field 'refreshNotificationLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageNotificationDetailActivity target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recycler_notification = null;
        target.layoutNoData = null;
        target.refreshNotificationLayout = null;
    }
}
