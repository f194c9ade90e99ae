/*
 * Connects ModifyPhoneVerifyOldActivity's bound fields and its click handler to the views of a
 * layout, and undoes that in unbind. The one-argument constructor searches the activity's decor
 * view, so the content view must already be set; the two-argument one accepts any root. Both
 * clickable views route to target.onViewClicked, which tells them apart by id, and their
 * references are kept so unbind can detach the listeners.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class ModifyPhoneVerifyOldActivity_ViewBinding implements Unbinder {
    private ModifyPhoneVerifyOldActivity target;

    private View viewBtnDoVerify;
    private View viewTextGetCode;

    public ModifyPhoneVerifyOldActivity_ViewBinding(ModifyPhoneVerifyOldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneVerifyOldActivity_ViewBinding(final ModifyPhoneVerifyOldActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist with the given type; the quoted text names the
        // field for the error raised when the id is missing.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.textOldPhone = Utils.findRequiredViewAsType(source, R.id.textOldPhone, "field 'textOldPhone'", TextView.class);
        target.edit_verify_code = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'edit_verify_code'", EditText.class);
        // text_get_code is both a bound field and a click source, so it is found once as a plain
        // View, then cast for the field and also stored for unbind.
        view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'onViewClicked'");
        target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
        viewTextGetCode = view;
        // The debouncing listener ignores a click that follows another one too quickly, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btn_do_verify has no field, only the click method, so its view is kept solely in
        // viewBtnDoVerify.
        view = Utils.findRequiredView(source, R.id.btn_do_verify, "method 'onViewClicked'");
        viewBtnDoVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneVerifyOldActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.textOldPhone = null;
        target.edit_verify_code = null;
        target.text_get_code = null;

        // Listeners are removed as well as fields cleared, so the views stop holding a reference
        // back to the activity.
        viewTextGetCode.setOnClickListener(null);
        viewTextGetCode = null;
        viewBtnDoVerify.setOnClickListener(null);
        viewBtnDoVerify = null;
    }
}
