/*
 * Connects GameCompanionFragment's annotated fields to the views with matching ids in the inflated
 * root, and routes clicks on the three filter containers to onViewClicked. unbind reverses this by
 * nulling the fields and removing the listeners, and each binder can be unbound only once.
 */
package com.aldatec.xydd.ui.main.group.companion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class GameCompanionFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same fragment's fields; nulling it marks this binder as spent.
     */
    private GameCompanionFragment target;

    /**
     * The click-source views are held only so unbind can remove their listeners later.
     */
    private View layoutPlayTypeView;
    private View layoutSexView;
    private View layoutLevelRequireView;

    public GameCompanionFragment_ViewBinding(final GameCompanionFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the description string, when the id is absent from source or
        // the view is not of the requested class, so layout ids and field types must agree.
        target.textPlayType = Utils.findRequiredViewAsType(source, R.id.textPlayType, "field 'textPlayType'", TextView.class);
        target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
        target.textLevelRequire = Utils.findRequiredViewAsType(source, R.id.textLevelRequire, "field 'textLevelRequire'", TextView.class);
        target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.refreshPlayerLayout = Utils.findRequiredViewAsType(source, R.id.refreshPlayerLayout, "field 'refreshPlayerLayout'", SmartRefreshLayout.class);

        layoutPlayTypeView = Utils.findRequiredView(source, R.id.layoutPlayType, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap does not open two dialogs; the clicked view is passed on unchanged so onViewClicked
        // can switch on its id.
        layoutPlayTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutSexView = Utils.findRequiredView(source, R.id.layoutSex, "method 'onViewClicked'");
        layoutSexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutLevelRequireView = Utils.findRequiredView(source, R.id.layoutLevelRequire, "method 'onViewClicked'");
        layoutLevelRequireView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GameCompanionFragment target = this.target;
        // Clearing this.target before anything else makes a second unbind hit this check and throw
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views; removing the
        // listeners below releases the anonymous classes that capture target.
        target.textPlayType = null;
        target.textSex = null;
        target.textLevelRequire = null;
        target.recycler_player = null;
        target.layoutNoData = null;
        target.refreshPlayerLayout = null;

        layoutPlayTypeView.setOnClickListener(null);
        layoutPlayTypeView = null;
        layoutSexView.setOnClickListener(null);
        layoutSexView = null;
        layoutLevelRequireView.setOnClickListener(null);
        layoutLevelRequireView = null;
    }
}
