/*
 * Fills DetailsCompanionFragment's eight view fields from a given root view and clears them again.
 * Only the constructor that takes a source view exists, so the caller must pass the fragment's
 * inflated view. Each lookup throws IllegalStateException if its id is missing or the view has a
 * different class. No clicks are bound, so unbind() only nulls the fields, and a second call
 * throws because the target is already cleared.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldatec.xydd.R;

public class DetailsCompanionFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind(). This is the check that rejects a repeated unbind().
     */
    private DetailsCompanionFragment target;

    public DetailsCompanionFragment_ViewBinding(DetailsCompanionFragment target, View source) {
        this.target = target;

        target.textGameName = Utils.findRequiredViewAsType(source, R.id.textGameName, "field 'textGameName'", TextView.class);
        target.textGamePrice = Utils.findRequiredViewAsType(source, R.id.textGamePrice, "field 'textGamePrice'", TextView.class);
        target.textHighLevel = Utils.findRequiredViewAsType(source, R.id.textHighLevel, "field 'textHighLevel'", TextView.class);
        target.textGameArea = Utils.findRequiredViewAsType(source, R.id.textGameArea, "field 'textGameArea'", TextView.class);
        target.textGoodPosition = Utils.findRequiredViewAsType(source, R.id.textGoodPosition, "field 'textGoodPosition'", TextView.class);
        target.textGoodHero = Utils.findRequiredViewAsType(source, R.id.textGoodHero, "field 'textGoodHero'", TextView.class);
        target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
        target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailsCompanionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the fragment object itself lives
        // on.
        target.textGameName = null;
        target.textGamePrice = null;
        target.textHighLevel = null;
        target.textGameArea = null;
        target.textGoodPosition = null;
        target.textGoodHero = null;
        target.recycler_star = null;
        target.recycler_comment = null;
    }
}
