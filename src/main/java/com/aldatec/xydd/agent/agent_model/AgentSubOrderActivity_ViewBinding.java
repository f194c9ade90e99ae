/*
 * Connects `AgentSubOrderActivity` to its layout: it looks up each view by id and stores it in the
 * matching activity field. It also gives the filter and search views click listeners that call
 * `onViewClicked`. `unbind` clears those fields and listeners and may run only once per binding.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentSubOrderActivity_ViewBinding implements Unbinder {
    private AgentSubOrderActivity target;

    private View layoutFilterView;
    private View textSearchView;

    public AgentSubOrderActivity_ViewBinding(AgentSubOrderActivity target) {
        // Binds against the window's decor view, so every id is looked up in the activity's full
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public AgentSubOrderActivity_ViewBinding(final AgentSubOrderActivity target, View source) {
        this.target = target;

        // Each lookup takes a description string that is used in the error raised if the id is
        // missing or has the wrong type.
        target.mTitleBar=Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textFilterName=Utils.findRequiredViewAsType(source, R.id.textFilterName, "field 'textFilterName'", TextView.class);
        target.textOrderNumber=Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
        target.textIncome=Utils.findRequiredViewAsType(source, R.id.textIncome, "field 'textIncome'", TextView.class);
        target.textOrderFilterName=Utils.findRequiredViewAsType(source, R.id.textOrderFilterName, "field 'textOrderFilterName'", TextView.class);
        target.editSearch=Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutNoData=Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshLayout=Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        layoutFilterView=Utils.findRequiredView(source, R.id.layoutFilter, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
        // pickers or send two searches.
        layoutFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        textSearchView=Utils.findRequiredView(source, R.id.textSearch, "method 'onViewClicked'");
        // The search view sends its clicks to the same `onViewClicked`, which tells the two views
        // apart by id.
        textSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentSubOrderActivity target=this.target;
        // A null target means `unbind` already ran, so a second call fails here instead of
        // clearing everything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
            this.target = null;

        target.mTitleBar=null;
        target.textFilterName=null;
        target.textOrderNumber=null;
        target.textIncome=null;
        target.textOrderFilterName=null;
        target.editSearch=null;
        target.recyclerView=null;
        target.layoutNoData=null;
        target.refreshLayout=null;

        // Removing the listeners stops their `target` references from keeping the activity alive
        // after unbind.
        layoutFilterView.setOnClickListener(null);
         layoutFilterView=null;

        textSearchView.setOnClickListener(null);
         textSearchView=null;
    }
}
