/*
 * Fills banned-companion rows with an avatar loaded through Glide, the name, a sex icon, an online
 * badge, the 30-day order count and income, and a profile line built from age, height and weight.
 * Each conditional view is set in both branches, so a recycled row shows only its current item's
 * state.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenPlayWithAdapter extends BaseQuickAdapter<AgentPlayWithPersonBean.PersonSubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentPlayWithPersonBean.PersonSubBean> data = new ArrayList<>();

    public ForbiddenPlayWithAdapter(Context context, List<AgentPlayWithPersonBean.PersonSubBean> data) {
        super(R.layout.item_agent_play_with_forbidden,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPlayWithPersonBean.PersonSubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textStatus = helper.getView(R.id.textStatus);
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        ImageView imageSex = helper.getView(R.id.imageSex);
        TextView textInfo = helper.getView(R.id.textInfo);
        TextView textOrderNumber = helper.getView(R.id.textOrderNumber);
        TextView textIncomeAmount = helper.getView(R.id.textIncomeAmount);
        TextView textForbiddenAccount = helper.getView(R.id.textForbiddenAccount);
        LinearLayout layoutOnline = helper.getView(R.id.layoutOnline);

        // Only staffState 1 shows the banned marker.
        if (item.staffState == 1) {
            textForbiddenAccount.setVisibility(View.VISIBLE);
        } else {
            textForbiddenAccount.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.avatar)
                .placeholder(R.mipmap.img_default_banner).into(imageAvatar);

        textName.setText(item.aliasName);
        // sex 1 picks the male icon. Every other value, including 0, picks the female icon.
        if (item.sex==1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }
        // The online badge appears only when workState is 1.
        if (item.workState==1) {
            layoutOnline.setVisibility(View.VISIBLE);
        } else {
            layoutOnline.setVisibility(View.GONE);
        }
        // Both lines put a last-30-days label before the raw values, so an orderNum of 7 reads as
        // that label followed by 7.
        textOrderNumber.setText("近30天订单数："+item.orderNum);
        textIncomeAmount.setText("近30天收入：¥"+item.cumulativeGain);
        // The string "0" means a measurement is missing. For example, age 22, height "170" and
        // weight "0" fail the first test, pass the second and show 22岁 · 170cm. height and weight
        // must be non-null, because equals is called on them.
        if (!item.height.equals("0") && !item.weight.equals("0")) {
            textInfo.setText(item.age+"岁 · "+item.height+"cm · "+item.weight+"kg");
        } else if (!item.height.equals("0")) {
            textInfo.setText(item.age+"岁 · "+item.height+"cm");
        } else if (!item.weight.equals("0")) {
            textInfo.setText(item.age+"岁 · "+item.weight+"kg");
        } else {
            textInfo.setText(item.age+"岁");
        }
    }
}
