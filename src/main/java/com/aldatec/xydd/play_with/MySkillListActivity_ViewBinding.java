/*
 * Binds MySkillListActivity's title bar, empty-state layout, refresh layout and two RecyclerViews
 * to its fields, and forwards debounced clicks on btn_apply to onViewClicked. The views must be
 * present with the expected classes, because ButterKnife's required lookups fail otherwise. unbind
 * reverses the binding: it nulls the fields, removes the listener, and refuses a second call.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class MySkillListActivity_ViewBinding implements Unbinder {
  private MySkillListActivity target;

  /**
   * This is kept only so unbind can detach the click listener; btn_apply has no field on the
   * activity.
   */
  private View btnApplyView;

  public MySkillListActivity_ViewBinding(MySkillListActivity target) {
    // Binding with only the activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MySkillListActivity_ViewBinding(final MySkillListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_tab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recycler_tab'", RecyclerView.class);
    target.recycler_skill = Utils.findRequiredViewAsType(source, R.id.recycler_skill, "field 'recycler_skill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySkillListActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.recycler_tab = null;
    target.recycler_skill = null;

    // Removing the listener drops its captured reference to the activity.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
