/*
 * Binds the player profile screen's views to its activity. Twenty-two views are looked up by id
 * into the activity's fields, including a banner and five recycler lists. Four views get debounced
 * click listeners: back, collect, menu and the appointment button. Each of those listeners calls
 * the activity's onViewClicked with the clicked view. unbind undoes both steps and may run only
 * once.
 */
package com.aldatec.xydd.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.aldatec.xydd.R;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, which treats null as already
   * unbound.
   */
  private PlayerDetailActivity target;

  /**
   * The four click views are stored only so unbind can detach their listeners.
   */
  private View layoutBackView;

  private View layoutCollectView;

  private View layoutMenuView;

  private View btnAppointmentView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerDetailActivity_ViewBinding(final PlayerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw an IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class, for example if banner is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layoutSex, "field 'layoutSex'", LinearLayout.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.imageSex, "field 'imageSex'", ImageView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeight, "field 'textWeight'", TextView.class);
    // Fetched without a cast, so any view type carrying this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.textOnline = Utils.findRequiredViewAsType(source, R.id.textOnline, "field 'textOnline'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.textPlayerDesc = Utils.findRequiredViewAsType(source, R.id.textPlayerDesc, "field 'textPlayerDesc'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recycler_gallery = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'recycler_gallery'", RecyclerView.class);
    target.recycler_player_desc = Utils.findRequiredViewAsType(source, R.id.recycler_player_desc, "field 'recycler_player_desc'", RecyclerView.class);
    target.recycler_game_style = Utils.findRequiredViewAsType(source, R.id.recycler_game_style, "field 'recycler_game_style'", RecyclerView.class);
    target.layoutStarInfo = Utils.findRequiredViewAsType(source, R.id.layoutStarInfo, "field 'layoutStarInfo'", LinearLayout.class);
    target.textProjectTypeStar = Utils.findRequiredViewAsType(source, R.id.textProjectTypeStar, "field 'textProjectTypeStar'", TextView.class);
    target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
    target.textStarNumber = Utils.findRequiredViewAsType(source, R.id.textStarNumber, "field 'textStarNumber'", TextView.class);
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    // Back, collect, menu and appointment all reach the same onViewClicked; the activity must
    // branch on the passed view.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollect, "method 'onViewClicked'");
    layoutCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMenu, "method 'onViewClicked'");
    layoutMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appointment, "method 'onViewClicked'");
    btnAppointmentView = view;
    // Debouncing keeps a quick double tap on the appointment button from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field nulled at once, so a repeated unbind throws
    // rather than clearing twice.
    PlayerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the view tree can be released; the activity must
    // not use them after this.
    target.banner = null;
    target.image_collect = null;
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
    target.recycler_gallery = null;
    target.recycler_player_desc = null;
    target.recycler_game_style = null;
    target.layoutStarInfo = null;
    target.textProjectTypeStar = null;
    target.recycler_star = null;
    target.textStarNumber = null;
    target.recycler_comment = null;

    // Each anonymous listener holds the activity, so removing it from the view breaks that
    // reference before the view field is dropped.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutCollectView.setOnClickListener(null);
    layoutCollectView = null;
    layoutMenuView.setOnClickListener(null);
    layoutMenuView = null;
    btnAppointmentView.setOnClickListener(null);
    btnAppointmentView = null;
  }
}
