/*
 * Binds each staff entry in the list to one row layout, and BaseQuickAdapter calls convert once
 * per shown row with that row's item. Each bind sets text and visibility from the item's integer
 * flags (isVirtual, staffState, sex, workState) and its string fields. It also loads the avatar
 * through Glide with the stored context and sets a click handler on the phone area that opens the
 * dialer. Rows are recycled, so every flag branch sets the view both ways and nothing from an
 * earlier item stays on the row.
 */
package com.aldatec.xydd.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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

public class AgentPlayWithPersonAdapter extends BaseQuickAdapter<AgentPlayWithPersonBean.PersonSubBean, BaseViewHolder> {

    private List<AgentPlayWithPersonBean.PersonSubBean> data = new ArrayList<>();
    /**
     * Used for both Glide's request and starting the dialer.
     */
    private Context mContext;

    public AgentPlayWithPersonAdapter(Context mContext, List<AgentPlayWithPersonBean.PersonSubBean> data) {
        // Every row inflates the same layout, and the base class keeps the list and picks the item
        // for each position.
        super(R.layout.item_agent_play_with_person, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPlayWithPersonBean.PersonSubBean item) {
        TextView textName =  helper.getView(R.id.textName);
        TextView textStatus =  helper.getView(R.id.textStatus);
        ImageView imageAvatar =  helper.getView(R.id.imageAvatar);
        ImageView imageSex =  helper.getView(R.id.imageSex);
        TextView textForbiddenAccount =  helper.getView(R.id.textForbiddenAccount);
        TextView textAge =  helper.getView(R.id.textAge);
        TextView textHeight =  helper.getView(R.id.textHeight);
        TextView textWeight =  helper.getView(R.id.textWeight);
        TextView textPhone =  helper.getView(R.id.textPhone);
        TextView textOrderNumber =  helper.getView(R.id.textOrderNumber);
        TextView textIncomeAmount =  helper.getView(R.id.textIncomeAmount);

        LinearLayout layoutOnline = helper.getView(R.id.layoutOnline);
        LinearLayout layoutPhone = helper.getView(R.id.layoutPhone);
        ImageView imageVirtual = helper.getView(R.id.textIsVirtual);
        // isVirtual 1 hides the phone area with INVISIBLE rather than GONE, so it keeps its space
        // and the row does not shift; any other value shows it.
        if (item.isVirtual == 1) {
            layoutPhone.setVisibility(View.INVISIBLE);
            imageVirtual.setVisibility(View.GONE);
        } else {
            layoutPhone.setVisibility(View.VISIBLE);
            imageVirtual.setVisibility(View.GONE);
        }
        // staffState 1 shows the banned-account label, and any other value hides it.
        if (item.staffState == 1) {
            textForbiddenAccount.setVisibility(View.VISIBLE);
        } else {
            textForbiddenAccount.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        textName.setText(item.aliasName);
        // Only sex 1 gives the male icon, and every other value, including 0 or an unknown code,
        // gives the female icon.
        if (item.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }
        // workState 1 shows the online badge, and any other value hides it.
        if (item.workState == 1) {
            layoutOnline.setVisibility(View.VISIBLE);
        } else {
            layoutOnline.setVisibility(View.GONE);
        }

        textOrderNumber.setText("近30天订单数：" + item.orderNum);
        textIncomeAmount.setText("¥" + item.cumulativeGain);

        textAge.setText(item.age + "岁");
        // Only the exact string "0" hides the field; for example "170" shows as "170cm", and "0"
        // hides the height view entirely.
        if (!item.height.equals("0")) {
            textHeight.setVisibility(View.VISIBLE);
            textHeight.setText(item.height + "cm");
        } else {
            textHeight.setVisibility(View.GONE);
        }
        if (!item.weight.equals("0")) {
            textWeight.setVisibility(View.VISIBLE);
            textWeight.setText(item.weight + "kg");
        } else {
            textWeight.setVisibility(View.GONE);
        }

        textPhone.setText(item.contactNumber);

        // The listener is set again on each bind, so a click reads the contact number of the item
        // now in this row; an empty or null number does nothing.
        layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.contactNumber)){
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.contactNumber);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            }
        });

    }

}
