/*
 * Connects an activity's personal-info form layout to that activity, and later disconnects it. The
 * constructor finds each required view by id under a root view and stores it in a field of the
 * activity. Eight of those views get a click listener that passes the clicked view to the
 * activity's single onViewClicked method. The binding keeps its own references to those eight
 * views, so unbind can null the activity's fields, remove every listener and drop those
 * references. Calling unbind a second time throws.
 */
package com.aldatec.xydd.agent.agent_model.play_with;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;

public class AddPlayWithPersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and a null value is how a
     * second unbind call is detected.
     */
    private AddPlayWithPersonalInfoActivity target;

    /**
     * References to the views that have click listeners, kept only so unbind can remove the
     * listeners; some of these views, like this one, have no matching field on the activity.
     */
    private View layoutSelectAvatarView;
    private View imageIdBackView;
    private View layoutSelectAgeView;
    private View layoutSelectSexView;
    private View layoutSelectMyLocationView;
    private View btnAddTagView;
    private View btnSubmitView;
    private View imageIdFrontView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set, or every required lookup fails.
     */
    public AddPlayWithPersonalInfoActivity_ViewBinding(AddPlayWithPersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: ButterKnife's Utils raises an IllegalStateException naming
     * the field if an id is absent or the view has the wrong type, so the layout must contain all
     * these ids.
     */
    public AddPlayWithPersonalInfoActivity_ViewBinding(final AddPlayWithPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only to build the error message when the lookup or cast
        // fails.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.editNickname, "field 'editNickname'", EditText.class);
        target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
        target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
        target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
        target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
        target.editDistance = Utils.findRequiredViewAsType(source, R.id.editDistance, "field 'editDistance'", EditText.class);
        target.textMyLocation = Utils.findRequiredViewAsType(source, R.id.textMyLocation, "field 'textMyLocation'", TextView.class);
        target.editMyIntro = Utils.findRequiredViewAsType(source, R.id.editMyIntro, "field 'editMyIntro'", EditText.class);
        target.textInputNumber = Utils.findRequiredViewAsType(source, R.id.textInputNumber, "field 'textInputNumber'", TextView.class);
        target.editTag = Utils.findRequiredViewAsType(source, R.id.editTag, "field 'editTag'", EditText.class);
        // Both a field and a click target, so the view is looked up once and then cast separately,
        // which lets the same view get the listener below.
        view = Utils.findRequiredView(source, R.id.imageIdFront, "field 'imageIdFront' and method 'onViewClicked'");
        target.imageIdFront = Utils.castView(view, R.id.imageIdFront, "field 'imageIdFront'", ImageView.class);
        // Kept so unbind can detach the listener from this exact view.
        imageIdFrontView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick; every listener
        // forwards the raw view, so onViewClicked must tell the sources apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the front image: a typed field plus a click listener on one lookup.
        view = Utils.findRequiredView(source, R.id.imageIdBack, "field 'imageIdBack' and method 'onViewClicked'");
        target.imageIdBack = Utils.castView(view, R.id.imageIdBack, "field 'imageIdBack'", ImageView.class);
        imageIdBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views from here to the recyclers are fields only; clicks on them are not handled by this
        // binding.
        target.layoutUploadSelfPic = Utils.findRequiredViewAsType(source, R.id.layoutUploadSelfPic, "field 'layoutUploadSelfPic'", FrameLayout.class);
        target.textUploadSelfPicNotice = Utils.findRequiredViewAsType(source, R.id.textUploadSelfPicNotice, "field 'textUploadSelfPicNotice'", TextView.class);
        target.recyclerPick = Utils.findRequiredViewAsType(source, R.id.recyclerPick, "field 'recyclerPick'", RecyclerView.class);
        target.recyclerPick4 = Utils.findRequiredViewAsType(source, R.id.recyclerPick4, "field 'recyclerPick4'", RecyclerView.class);
        target.recyclerMyTag = Utils.findRequiredViewAsType(source, R.id.recyclerMyTag, "field 'recyclerMyTag'", RecyclerView.class);
        // Click-only views: found without a cast because no activity field receives them.
        view = Utils.findRequiredView(source, R.id.layoutSelectAvatar, "method 'onViewClicked'");
        layoutSelectAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectAge, "method 'onViewClicked'");
        layoutSelectAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectSex, "method 'onViewClicked'");
        layoutSelectSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectMyLocation, "method 'onViewClicked'");
        layoutSelectMyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'onViewClicked'");
        btnAddTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit button id uses an underscore, unlike the other ids; its clicks go to the same
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and then clears the stored target before any other work, so a repeated call
        // reaches the null check and throws instead of clearing twice.
        AddPlayWithPersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, including the two that also have
        // listeners.
        target.mTitleBar = null;
        target.imageAvatar = null;
        target.editNickname = null;
        target.textSex = null;
        target.textAge = null;
        target.editHeight = null;
        target.editWeight = null;
        target.editDistance = null;
        target.textMyLocation = null;
        target.editMyIntro = null;
        target.textInputNumber = null;
        target.editTag = null;
        target.imageIdFront = null;
        target.imageIdBack = null;
        target.layoutUploadSelfPic = null;
        target.textUploadSelfPicNotice = null;
        target.recyclerPick = null;
        target.recyclerPick4 = null;
        target.recyclerMyTag = null;

        // Each listener is an inner class that captures the target activity, so removing it breaks
        // the view-to-activity link before the binding drops its own reference to the view.
        imageIdFrontView.setOnClickListener(null);
        imageIdFrontView = null;
        imageIdBackView.setOnClickListener(null);
        imageIdBackView = null;
        layoutSelectAvatarView.setOnClickListener(null);
        layoutSelectAvatarView = null;
        layoutSelectAgeView.setOnClickListener(null);
        layoutSelectAgeView = null;
        layoutSelectSexView.setOnClickListener(null);
        layoutSelectSexView = null;
        layoutSelectMyLocationView.setOnClickListener(null);
        layoutSelectMyLocationView = null;
        btnAddTagView.setOnClickListener(null);
        btnAddTagView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
