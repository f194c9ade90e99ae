/*
 * Binds PlayerBean.PlayerDetailBean entries to fixed-size cards, each half the screen width less a
 * margin. A card shows name, distance, avatar, a work-state label, age, height, weight, a sex icon
 * and a joined description. Two externally set flags decide whether the earliest bookable time and
 * an order button appear; convert reads them, so a change reaches a row only when it is bound
 * again. A tap on the order button goes to the listener set through setOnOrderClickListener,
 * together with the row's current adapter position.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayerNewInSkillAdapter extends BaseQuickAdapter<PlayerBean.PlayerDetailBean, BaseViewHolder> {

    private Context mContext;

    private List<PlayerBean.PlayerDetailBean> data = new ArrayList<>();

    private boolean isShowCanOrderTime;

    private boolean isShowOrderBtn;

    /**
     * Takes effect on the next bind, so rows already on screen need a notify call on the adapter.
     */
    public void setShowCanOrderTime(boolean show) {
        isShowCanOrderTime = show;
    }

    public void setShowOrderBtn(boolean show) {
        isShowOrderBtn = show;
    }

    public PlayerNewInSkillAdapter(Context context, List<PlayerBean.PlayerDetailBean> dataof) {
        super(R.layout.item_main_player_new_in_skill_2, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PlayerBean.PlayerDetailBean item) {
        FrameLayout layoutItem = holder.getView(R.id.layoutItem);
        TextView textName = holder.getView(R.id.textName);
        TextView textStatus = holder.getView(R.id.textStatus);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageSex = holder.getView(R.id.imageSex);
        TextView textAge = holder.getView(R.id.textAge);
        TextView textHeight = holder.getView(R.id.textHeight);
        TextView textWeight = holder.getView(R.id.textWeight);
        TextView textDistance = holder.getView(R.id.textDistance);
        TextView textPlayerDesc = holder.getView(R.id.recycler_player_desc);
        LinearLayout layoutCanOrderInfo = holder.getView(R.id.layoutCanOrderInfo);
        TextView textCanOrderTime = holder.getView(R.id.textCanOrderTime);
        LinearLayout textDoOrder = holder.getView(R.id.textDoOrder);

        // Half of the screen width once 36dp is taken off. With a 1080 px screen where 36dp gives
        // 108 px, each card is (1080 - 108) / 2 = 486 px wide and (int)(486 * 1.36) = 660 px tall.
        int itemWidth = (SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 36)) / 2;

        layoutItem.getLayoutParams().width = itemWidth;
        layoutItem.getLayoutParams().height = (int)(itemWidth * 1.36f);

        // The earliest-time block shows only when the flag is on and earliestTime is non-empty;
        // otherwise it is hidden.
        if (isShowCanOrderTime) {
            if (!TextUtils.isEmpty(item.earliestTime)) {
                layoutCanOrderInfo.setVisibility(View.VISIBLE);

                textCanOrderTime.setText(Utils.formatRoundTime(Utils.getRoundInputTime(item.earliestTime)) + "可约");
            } else {
                layoutCanOrderInfo.setVisibility(View.GONE);
            }
        } else {
            layoutCanOrderInfo.setVisibility(View.GONE);
        }

        if (isShowOrderBtn) {
            textDoOrder.setVisibility(View.VISIBLE);
            // getAdapterPosition is read at tap time instead of keeping the bind-time position, so
            // the value stays right after rows move. It can be RecyclerView.NO_POSITION while a
            // removal is pending.
            textDoOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderClickListener.setOnOrderClick(holder.getAdapterPosition());
                }

            });
        } else {
            textDoOrder.setVisibility(View.GONE);
        }

        textName.setText(item.aliasName.trim());
        // Distances under 1 show as "<1km". Others keep one decimal through the "0.0" pattern, so
        // 3.46 shows as "3.5km".
        if (item.distance < 1.0f) {
            textDistance.setText("<1km");
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            textDistance.setText(df.format(item.distance) + "km");
        }

        Glide.with(mContext).load(item.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);

        // workState 1, then 13, then 10 or 11 each get their own label and background; every other
        // value falls to the last branch.
        if (item.workState == 1) {
            textStatus.setText("可预约");
            textStatus.setBackgroundResource(R.drawable.bg_all_blue_1677ff_30);
        } else if (item.workState == 13) {
            textStatus.setText("忙碌中");
            textStatus.setBackgroundResource(R.drawable.bg_all_pink_ff0e83_30);
        } else if (item.workState == 11 || item.workState == 10) {
            textStatus.setText("部分空闲");
            textStatus.setBackgroundResource(R.drawable.bg_all_orange_d48806_30);
        } else {
            textStatus.setText("不在线");
            textStatus.setBackgroundResource(R.drawable.bg_all_green_30);
        }

        // Age is always shown here, even 0, while height and weight are hidden when 0.
        textAge.setText(item.age + "岁");
        if (item.height == 0) {
            textHeight.setVisibility(View.GONE);
        } else {
            textHeight.setVisibility(View.VISIBLE);
            textHeight.setText(item.height + "cm");
        }

        if (item.weight == 0) {
            textWeight.setVisibility(View.GONE);
        } else {
            textWeight.setVisibility(View.VISIBLE);
            textWeight.setText(item.weight + "kg");
        }

        // Only sex 1 gets the male icon; every other value, including 0, gets the female icon.
        if (item.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }

        textPlayerDesc.setText(formatList(item.playerDescList));
    }

    /**
     * Joins at most the first two entries with a full-width bar, so [a, b, c] gives "a｜b" and an
     * empty list gives an empty string. The list must not be null.
     */
    public String formatList(ArrayList<String> list) {
        StringBuilder tv = new StringBuilder();
        if (list.size() == 0){
            tv.append("");
        } else if (list.size() == 1) {
            tv.append(list.get(0));
        } else {
            tv.append(list.get(0));
            tv.append("｜");
            tv.append(list.get(1));
        }
        return tv.toString();
    }

    private OnSubItemClickListener onSubItemClickListener;

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener){
        this.onSubItemClickListener = onSubItemClickListener;
    }

    private OnOrderClickListener onOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener){
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Receives the adapter position of the card whose order button was tapped.
     */
    public interface OnOrderClickListener {
        void setOnOrderClick(int position);
    }

}
