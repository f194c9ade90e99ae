/*
 * Connects the activity's title bar and list fields to views looked up by id, and routes
 * btn_confirm clicks into onViewClicked. Unbind reverses both and holds the references needed to
 * detach the listener.
 */
package com.aldatec.xydd.agent.agent_model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class UpdateServicePriceInCityActivity_ViewBinding implements Unbinder {
    private UpdateServicePriceInCityActivity target;

    private View btnConfirmView;

    public UpdateServicePriceInCityActivity_ViewBinding(UpdateServicePriceInCityActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateServicePriceInCityActivity_ViewBinding(final UpdateServicePriceInCityActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // The debouncing listener ignores clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateServicePriceInCityActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recyclerView = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
