/*
 * Connects ModifyPlayWithNicknameActivity's two view fields and its confirm click handler to views
 * found under a root view, and reverses this in unbind. The one-argument constructor uses the
 * window's decor view as that root. The findRequired lookups throw if an id is missing from the
 * layout or has the wrong view type.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ModifyPlayWithNicknameActivity_ViewBinding implements Unbinder {
    private ModifyPlayWithNicknameActivity target;
    private View btnConfirmView;

    public ModifyPlayWithNicknameActivity_ViewBinding(ModifyPlayWithNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPlayWithNicknameActivity_ViewBinding(final ModifyPlayWithNicknameActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.editNickname, "field 'editNickname'", TextView.class);

        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // The debouncing listener drops repeated taps that arrive before the next frame, so one
        // quick double tap submits the nickname once.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPlayWithNicknameActivity target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.editNickname = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
