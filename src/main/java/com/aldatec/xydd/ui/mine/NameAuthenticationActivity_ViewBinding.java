/*
 * Attaches NameAuthenticationActivity's view fields and its verify-button click handler to a view
 * tree, and detaches them again in unbind. It keeps the activity and the button so it can clear
 * them.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class NameAuthenticationActivity_ViewBinding implements Unbinder {
    private NameAuthenticationActivity target;

    private View btnDoVerifyView;

    public NameAuthenticationActivity_ViewBinding(NameAuthenticationActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public NameAuthenticationActivity_ViewBinding(final NameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.edit_real_name = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'edit_real_name'", EditText.class);
        target.edit_id_number = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'edit_id_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_do_verify, "method 'onViewClicked'");
        btnDoVerifyView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // runs doVerify once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NameAuthenticationActivity target = this.target;
        // A second unbind call throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.edit_real_name = null;
        target.edit_id_number = null;

        // Removing the listener stops the button from holding a reference to the activity after
        // unbinding.
        btnDoVerifyView.setOnClickListener(null);
        btnDoVerifyView = null;
    }
}
