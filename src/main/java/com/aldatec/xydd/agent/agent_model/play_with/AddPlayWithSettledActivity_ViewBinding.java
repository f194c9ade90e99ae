/*
 * Connects AddPlayWithSettledActivity's title bar, text views and RecyclerViews to views in its
 * layout, and routes taps on btn_publish to the activity's onViewClicked. unbind clears every
 * bound field on the activity and removes the button's click listener.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AddPlayWithSettledActivity_ViewBinding implements Unbinder {
    private AddPlayWithSettledActivity target;

    /**
     * The button view is kept here rather than on the activity so unbind can detach its listener.
     */
    private View btnPublishView;

    public AddPlayWithSettledActivity_ViewBinding(AddPlayWithSettledActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPlayWithSettledActivity_ViewBinding(final AddPlayWithSettledActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textSkillPrice = Utils.findRequiredViewAsType(source, R.id.textSkillPrice, "field 'textSkillPrice'", TextView.class);
        target.textProjectType = Utils.findRequiredViewAsType(source, R.id.textProjectType, "field 'textProjectType'", TextView.class);
        target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
        target.recycler_selection_item = Utils.findRequiredViewAsType(source, R.id.recycler_selection_item, "field 'recycler_selection_item'", RecyclerView.class);
        target.recycler_dynamics = Utils.findRequiredViewAsType(source, R.id.recycler_dynamics, "field 'recycler_dynamics'", RecyclerView.class);
        target.textTabName = Utils.findRequiredViewAsType(source, R.id.textTabName, "field 'textTabName'", TextView.class);
        target.recycler_charge_tab = Utils.findRequiredViewAsType(source, R.id.recycler_charge_tab, "field 'recycler_charge_tab'", RecyclerView.class);
        target.recycler_charge_item = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item, "field 'recycler_charge_item'", RecyclerView.class);
        target.recycler_charge_item2 = Utils.findRequiredViewAsType(source, R.id.recycler_charge_item2, "field 'recycler_charge_item2'", RecyclerView.class);
        // btn_publish is not stored on the activity; its clicks go through
        // DebouncingOnClickListener, which ignores taps that arrive before the previous one has
        // been handled.
        view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddPlayWithSettledActivity target = this.target;
        // As with other bindings, unbind is one-shot and throws if called again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.textSkillPrice = null;
        target.textProjectType = null;
        target.textGameName = null;
        target.recycler_selection_item = null;
        target.recycler_dynamics = null;
        target.textTabName = null;
        target.recycler_charge_tab = null;
        target.recycler_charge_item = null;
        target.recycler_charge_item2 = null;

        // Removing the listener releases the listener's reference to the activity before the view
        // field is cleared.
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
    }
}
