/*
 * Wires the activity's annotated fields and the add-address click handler by finding views by id
 * under the given root. The one-argument constructor uses the window's decor view as that root.
 * The add button gets a DebouncingOnClickListener that forwards clicks to onViewClicked. unbind
 * reverses all of this, and it must be called at most once.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AddressListActivity_ViewBinding implements Unbinder
{
    private AddressListActivity target;

    private View btnAddAddressView;

    public AddressListActivity_ViewBinding(AddressListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public AddressListActivity_ViewBinding(final AddressListActivity target, View view)
    {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // description string names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_address = Utils.findRequiredViewAsType(view, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(view, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        View addButton = Utils.findRequiredView(view, R.id.btn_add_address, "method 'onViewClicked'");
        // The button is kept so that unbind can detach its listener.
        btnAddAddressView = addButton;
        addButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        AddressListActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call reaches the exception
        // above.
        this.target = null;

        target.mTitleBar = null;
        target.refreshLayout = null;
        target.recycler_address = null;
        target.layoutNoData = null;

        btnAddAddressView.setOnClickListener(null);
        btnAddAddressView = null;
    }
}
