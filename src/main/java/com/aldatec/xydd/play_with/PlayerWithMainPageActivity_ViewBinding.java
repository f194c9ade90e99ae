/*
 * Binds the views of PlayerWithMainPageActivity's layout to the activity's fields and sends clicks
 * on four views to its onViewClicked method. The constructor looks up each id under one source
 * view and casts it to the field's type; ButterKnife's Utils throw with the quoted description
 * when an id is missing or the type does not match. Views that take clicks are also kept in
 * private fields so that unbind can remove their listeners after it has nulled the activity's
 * fields. unbind works once; a second call throws.
 */
package com.aldatec.xydd.play_with;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.aldatec.xydd.R;

public class PlayerWithMainPageActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: unbind sets it to null, and the null check there rejects
   * a second call.
   */
  private PlayerWithMainPageActivity target;

  /**
   * Held only so unbind can detach this view's click listener, because the activity field alone
   * would not reach the listener.
   */
  private View textWorkStateOpenView;

  private View textWorkStateCloseView;

  private View btnUpdateView;

  /**
   * layoutBack has no field on the activity, so this is the binding's only handle on it for
   * removing its listener.
   */
  private View layoutBackView;

  /**
   * Searches the window's decor view, so the activity's content must already be inflated, or every
   * required lookup throws.
   */
  public PlayerWithMainPageActivity_ViewBinding(PlayerWithMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist somewhere under source; the first missing one aborts the constructor
   * with an exception.
   */
  public PlayerWithMainPageActivity_ViewBinding(final PlayerWithMainPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is both a field and a click source, so it is fetched untyped first, cast for the
    // field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.textWorkStateOpen, "field 'textWorkStateOpen' and method 'onViewClicked'");
    target.textWorkStateOpen = Utils.castView(view, R.id.textWorkStateOpen, "field 'textWorkStateOpen'", TextView.class);
    textWorkStateOpenView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until
    // its posted reset runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two state views, the update button and the back layout all share this one handler,
        // and the activity tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textWorkStateClose, "field 'textWorkStateClose' and method 'onViewClicked'");
    target.textWorkStateClose = Utils.castView(view, R.id.textWorkStateClose, "field 'textWorkStateClose'", TextView.class);
    textWorkStateCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layoutSex, "field 'layoutSex'", LinearLayout.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeight, "field 'textWeight'", TextView.class);
    // viewLine is bound as a plain View, so no cast or type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.textOnline = Utils.findRequiredViewAsType(source, R.id.textOnline, "field 'textOnline'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.textPlayerDesc = Utils.findRequiredViewAsType(source, R.id.textPlayerDesc, "field 'textPlayerDesc'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onViewClicked'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_gallery = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'recycler_gallery'", RecyclerView.class);
    target.recycler_player_desc = Utils.findRequiredViewAsType(source, R.id.recycler_player_desc, "field 'recycler_player_desc'", RecyclerView.class);
    target.recycler_game_style = Utils.findRequiredViewAsType(source, R.id.recycler_game_style, "field 'recycler_game_style'", RecyclerView.class);
    target.layoutStarInfo = Utils.findRequiredViewAsType(source, R.id.layoutStarInfo, "field 'layoutStarInfo'", LinearLayout.class);
    target.textProjectTypeStar = Utils.findRequiredViewAsType(source, R.id.textProjectTypeStar, "field 'textProjectTypeStar'", TextView.class);
    target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
    target.textStarNumber = Utils.findRequiredViewAsType(source, R.id.textStarNumber, "field 'textStarNumber'", TextView.class);
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    // Only the click is bound here, with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerWithMainPageActivity target = this.target;
    // target is read and cleared before anything else, so any later unbind call fails here rather
    // than running against an unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the activity no longer points at these views.
    target.banner = null;
    target.textWorkStateOpen = null;
    target.textWorkStateClose = null;
    target.layoutSex = null;
    target.imageAvatar = null;
    target.textName = null;
    target.imageSex = null;
    target.textAge = null;
    target.textHeight = null;
    target.textWeight = null;
    target.viewLine = null;
    target.textOnline = null;
    target.textDistance = null;
    target.textPlayerDesc = null;
    target.layoutNoData = null;
    target.btn_update = null;
    target.recycler_gallery = null;
    target.recycler_player_desc = null;
    target.recycler_game_style = null;
    target.layoutStarInfo = null;
    target.textProjectTypeStar = null;
    target.recycler_star = null;
    target.textStarNumber = null;
    target.recycler_comment = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference; the view handle is then dropped as well.
    textWorkStateOpenView.setOnClickListener(null);
    textWorkStateOpenView = null;
    textWorkStateCloseView.setOnClickListener(null);
    textWorkStateCloseView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
