/*
 * Looks up the title bar, refresh layout, player grid and empty-state layout of a
 * PlayerInSkillActivity and stores them in its fields, then nulls those fields again on unbind.
 * Each lookup is required, so a layout missing one of these ids fails at construction with the
 * field name in the message.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class PlayerInSkillActivity_ViewBinding implements Unbinder {
  private PlayerInSkillActivity target;

  public PlayerInSkillActivity_ViewBinding(PlayerInSkillActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerInSkillActivity_ViewBinding(PlayerInSkillActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_player = Utils.findRequiredViewAsType(source, R.id.recycler_player, "field 'recycler_player'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayerInSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refreshLayout = null;
    target.recycler_player = null;
    target.layoutNoData = null;
  }
}
