/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout,
 * and later releases them. The constructor finds each view by id and assigns it to the matching
 * field of the target. It then wraps both clickable views in debouncing listeners that forward to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.aldatec.xydd.agent.agent_model.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentOrderFragment_ViewBinding implements Unbinder {

    private AgentOrderFragment target;
    private View layoutFilterOrderView;
    private View textSearchView;

    public AgentOrderFragment_ViewBinding(final AgentOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
        // view has a different type, so the layout must hold all five views.
        target.layoutSearchOrder = Utils.findRequiredViewAsType(source, R.id.layoutSearchOrder, "field 'layoutSearchOrder'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        layoutFilterOrderView = Utils.findRequiredView(source, R.id.layoutFilterOrder, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap on search doesn't start two reloads.
        layoutFilterOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        textSearchView = Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
        textSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AgentOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first so that a second unbind fails the check above. The fields and
        // listeners are then nulled so that neither the fragment nor the listeners keep holding
        // the views.
        this.target = null;

        target.layoutSearchOrder = null;
        target.editSearch = null;
        target.recyclerView = null;
        target.layoutNoData = null;
        target.refreshLayout = null;

        layoutFilterOrderView.setOnClickListener(null);
        layoutFilterOrderView = null;
        textSearchView.setOnClickListener(null);
        textSearchView = null;
    }
}
