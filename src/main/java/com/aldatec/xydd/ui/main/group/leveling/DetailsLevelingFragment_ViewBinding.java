/*
 * Binds each of DetailsLevelingFragment's nine view fields to the view with the matching id in the
 * inflated root, and clears them again on unbind. No click listeners are set up here, so unbind
 * only has fields to reset.
 */
package com.aldatec.xydd.ui.main.group.leveling;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class DetailsLevelingFragment_ViewBinding implements Unbinder {
    /**
     * Held for unbind and set to null there, so each binder can clear its fragment only once.
     */
    private DetailsLevelingFragment target;

    public DetailsLevelingFragment_ViewBinding(DetailsLevelingFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, if the id is missing from source or
        // the view is not of the requested class.
        target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
        target.textGamePrice = Utils.findRequiredViewAsType(source, R.id.textGamePrice, "field 'textGamePrice'", TextView.class);
        target.textHighLevel = Utils.findRequiredViewAsType(source, R.id.textHighLevel, "field 'textHighLevel'", TextView.class);
        target.textGameArea = Utils.findRequiredViewAsType(source, R.id.textGameArea, "field 'textGameArea'", TextView.class);
        target.textGoodPosition = Utils.findRequiredViewAsType(source, R.id.textGoodPosition, "field 'textGoodPosition'", TextView.class);
        target.textGoodHero = Utils.findRequiredViewAsType(source, R.id.textGoodHero, "field 'textGoodHero'", TextView.class);
        target.textAcceptLevel = Utils.findRequiredViewAsType(source, R.id.textAcceptLevel, "field 'textAcceptLevel'", TextView.class);
        target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
        target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailsLevelingFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fragment
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field removes the fragment's hold on the old view hierarchy while the
        // fragment object itself may live on.
        target.textGameName = null;
        target.textGamePrice = null;
        target.textHighLevel = null;
        target.textGameArea = null;
        target.textGoodPosition = null;
        target.textGoodHero = null;
        target.textAcceptLevel = null;
        target.recycler_star = null;
        target.recycler_comment = null;
    }
}
