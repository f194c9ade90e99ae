/*
 * Connects AddPlayWithSelectProjectActivity's title bar and its two RecyclerViews to views in its
 * layout, and clears those fields again when unbind is called.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AddPlayWithSelectProjectActivity_ViewBinding implements Unbinder {
    private AddPlayWithSelectProjectActivity target;

    public AddPlayWithSelectProjectActivity_ViewBinding(AddPlayWithSelectProjectActivity target) {
        // With no source view given, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddPlayWithSelectProjectActivity_ViewBinding(AddPlayWithSelectProjectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, so the layout
        // must contain all three views.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.recycler_publish_item = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item, "field 'recycler_publish_item'", RecyclerView.class);
        target.recycler_publish_item_cell = Utils.findRequiredViewAsType(source, R.id.recycler_publish_item_cell, "field 'recycler_publish_item_cell'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddPlayWithSelectProjectActivity target = this.target;
        // Unbinding works once; a second call throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.recycler_publish_item = null;
        target.recycler_publish_item_cell = null;
    }
}
