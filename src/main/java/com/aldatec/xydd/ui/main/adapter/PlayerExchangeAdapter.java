/*
 * Shows player cards in a selectable list: name, distance, avatar, a work-state badge,
 * description, an age/height/weight line, a selected marker and a wrapping row of description
 * tags. convert sets every view from the PlayerDetailBean. The selected look follows bean.isSel,
 * so the caller changes the selection by updating that flag and refreshing. A tap on a tag goes to
 * the OnSubItemClickListener with both the card's adapter position and the tag's index.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.ui.main.bean.PlayerBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayerExchangeAdapter extends BaseQuickAdapter<PlayerBean.PlayerDetailBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerBean.PlayerDetailBean> data = new ArrayList<>();
    /**
     * Receives taps on tags from the nested tag lists; it is read when a tag is tapped, not when
     * the card is bound, so it has to be set before any tag can be tapped.
     */
    private OnSubItemClickListener onSubItemClickListener;

    public PlayerExchangeAdapter(Context context, List<PlayerBean.PlayerDetailBean> datas) {
        super(R.layout.item_main_player_exchange, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerBean.PlayerDetailBean bean) {
        FrameLayout layoutItem = holder.getView(R.id.layoutItem);
        TextView textName = holder.getView(R.id.textName);
        TextView textStatus = holder.getView(R.id.textStatus);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageSex = holder.getView(R.id.imageSex);
        TextView textDesc = holder.getView(R.id.textDesc);
        TextView textInfo = holder.getView(R.id.textInfo);
        TextView textDistance = holder.getView(R.id.textDistance);
        RecyclerView recyclerPlayerDesc = holder.getView(R.id.recycler_player_desc);
        TextView textHasSel = holder.getView(R.id.textHasSel);


        // aliasName is trimmed before display, so surrounding spaces from the data don't show; the
        // field has to be non-null for the trim call.
        textName.setText(bean.aliasName.trim());

        // Distances under 1 show "<1km"; larger ones use one decimal place, so 3.46 shows "3.5km"
        // and 1 shows "1.0km".
        if (bean.distance < 1) {
            textDistance.setText("<1km");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String distance = decimalFormat.format(bean.distance) + "km";
            textDistance.setText(distance);

        }
        Glide.with(mContext)
                .load(bean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        // State 1 shows 可预约 (available to book), 13 shows 忙碌中 (busy), 10 or 11 show 部分空闲 (partly
        // free) and anything else shows 不在线 (offline). Each branch sets text, color and background
        // together, so a recycled badge keeps no styling from the previous player.
        if (bean.workState == 1) {
            textStatus.setText("可预约");
            textStatus.setTextColor(0xff22b6da);
            textStatus.setBackgroundResource(R.drawable.bg_play_with_status_all_blue_4);
        } else if (bean.workState == 13) {
            textStatus.setText("忙碌中");
            textStatus.setTextColor(0xffff566b);
            textStatus.setBackgroundResource(R.drawable.bg_play_with_status_all_red_4);
        } else if (bean.workState == 11 || bean.workState == 10) {
            textStatus.setText("部分空闲");
            textStatus.setTextColor(0xfffc820a);
            textStatus.setBackgroundResource(R.drawable.bg_play_with_status_all_orange_4);
        } else {
            textStatus.setText("不在线");
            textStatus.setTextColor(0xff999999);
            textStatus.setBackgroundResource(R.drawable.bg_play_with_status_all_gray_4);
        }

        if (!TextUtils.isEmpty(bean.descr)) {
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setText(bean.descr);
        } else {
            textDesc.setVisibility(View.GONE);
        }
        // A zero height or weight is left out of the line. Age 20 with height 170 and weight 0
        // gives "20岁 · 170cm", both zero gives "20岁", and both set gives "20岁 · 170cm · 55kg".
        if (bean.height == 0 || bean.weight == 0) {
            if (bean.height != 0) {
                textInfo.setText(bean.age + "岁" + " · " + bean.height + "cm");
            } else if (bean.weight != 0) {
                textInfo.setText(bean.age + "岁" + " · " + bean.weight + "kg");
            } else {
                textInfo.setText(bean.age + "岁");
            }
        } else {
            textInfo.setText(bean.age + "岁" + " · " + bean.height + "cm" + " · " + bean.weight + "kg");
        }
        if (bean.isSel) {
            textHasSel.setVisibility(View.VISIBLE);
            layoutItem.setBackgroundResource(R.drawable.bg_all_green_line_12);
        } else {
            textHasSel.setVisibility(View.GONE);
            layoutItem.setBackgroundResource(R.drawable.bg_all_white_12);
        }
        // The gender icon is never hidden here: 1 uses the male icon and any other value,
        // including 0, uses the female one.
        if (bean.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }
        // Tags flow left to right and wrap onto new lines; a new manager and a new tag adapter are
        // built on every bind.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置子项在主轴上如何分配剩余空间
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerPlayerDesc.setLayoutManager(manager);
        recyclerPlayerDesc.setNestedScrollingEnabled(false);
        PlayerDescNewAdapter playerDescNewAdapter = new PlayerDescNewAdapter(mContext, bean.playerDescList);

        playerDescNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getAdapterPosition is read at tap time, so it gives the card's current position
                // even if items have moved since it was bound.
                onSubItemClickListener.onSubItemClick(holder.getAdapterPosition(), position);
            }
        });
        recyclerPlayerDesc.setAdapter(playerDescNewAdapter);

        List<PlayerBean.SkuFieldBean> skuFieldBeanList = bean.skuField;

    }


    /**
     * One listener serves the tags of every card; it tells cards apart by the first argument,
     * which is the card's position.
     */
    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }
}
