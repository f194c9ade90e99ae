/*
 * Renders one assignment candidate per row: avatar, name, sex icon, an age/height/weight line,
 * work status, distance, and markers for already-assigned and currently selected. The activity
 * owns the list and the isSel flags. convert only reads an item and sets views, so every selection
 * change reaches the screen through notifyDataSetChanged redrawing the rows.
 */
package com.aldatec.xydd.agent.agent_model.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;

import java.util.ArrayList;
import java.util.List;

public class AgentAssignPlayWithAdapter extends BaseQuickAdapter<AgentPlayWithPersonBean.PersonSubBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Holds the same list instance passed to the constructor, which is the activity's personList.
     */
    private List<AgentPlayWithPersonBean.PersonSubBean> data = new ArrayList<>();

    public AgentAssignPlayWithAdapter(Context context, List<AgentPlayWithPersonBean.PersonSubBean> data) {
        super(R.layout.item_agent_assign_play_with, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPlayWithPersonBean.PersonSubBean item) {

        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        TextView textName = helper.getView(R.id.textName);
        TextView textStatus = helper.getView(R.id.textStatus);
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        ImageView imageSex = helper.getView(R.id.imageSex);
        TextView textInfo = helper.getView(R.id.textInfo);
        TextView textDistance = helper.getView(R.id.textDistance);
        TextView textHasSel = helper.getView(R.id.textHasSel);

        TextView textIsHasSel = helper.getView(R.id.textIsHasSel);
        // A whetherToAssign of 0 hides the marker with INVISIBLE, keeping its space so the row
        // layout does not shift; any other value shows it.
        if(item.whetherToAssign == 0){
            textIsHasSel.setVisibility(View.INVISIBLE);
        }else{
            textIsHasSel.setVisibility(View.VISIBLE);
        }

        textName.setText(item.aliasName);

        Glide.with(mContext)
                .load(item.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);

        // A sex of 1 gets the male icon; every other value, including 0, gets the female icon.
        if (item.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }

        // Height and weight arrive as strings, and "0" counts as unset and is left out. For age
        // 24, height "165" and weight "0" the line reads 24岁 · 165cm. With both set, all three
        // values show; with both "0", only the age shows.
        if (item.height.equals("0") || item.weight.equals("0")) {
            if (item.height.equals("0") == false) {
                textInfo.setText(item.age + "岁 · " + item.height + "cm");
            } else if (item.weight.equals("0") == false) {
                textInfo.setText(item.age + "岁 · " + item.weight + "kg");
            } else {
                textInfo.setText(item.age + "岁");
            }
        } else {
            textInfo.setText(item.age + "岁 · " + item.height + "cm · " + item.weight + "kg");
        }

        // Work states 1, 13, and 10 or 11 each get their own label and colored background. Any
        // other value falls back to the gray offline style.
        if (item.workState == 1) {
            textStatus.setText("可预约");
            textStatus.setBackgroundResource(R.drawable.bg_all_green_30);
        } else if (item.workState == 13) {
            textStatus.setText("忙碌中");
            textStatus.setBackgroundResource(R.drawable.bg_all_pink_30);
        } else if (item.workState == 11 || item.workState == 10) {
            textStatus.setText("部分空闲");
            textStatus.setBackgroundResource(R.drawable.bg_all_orange_30_trans);
        } else {
            textStatus.setText("不在线");
            textStatus.setBackgroundResource(R.drawable.bg_all_gray_30_ededed);
        }

        // A null or empty distance shows 0km, so a recycled row never keeps the previous item's
        // distance.
        if (TextUtils.isEmpty(item.distance) == false) {
            textDistance.setText(item.distance + "km");
        }else{
            textDistance.setText("0km");
        }

        // The selected row gets the green outline and the chosen label. Every other row resets to
        // the white background, which matters because view holders are reused.
        if (item.isSel) {
            textHasSel.setVisibility(View.VISIBLE);
            layoutItem.setBackgroundResource(R.drawable.bg_all_green_line_12);
        } else {
            textHasSel.setVisibility(View.GONE);
            layoutItem.setBackgroundResource(R.drawable.bg_all_white_12);
        }

    }
}
