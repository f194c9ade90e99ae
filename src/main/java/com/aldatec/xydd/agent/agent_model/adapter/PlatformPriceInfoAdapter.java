/*
 * Binds one row of platform reference pricing per skill field: its nickName and a price line built
 * from the nested charge data. The price is taken from the first charge entry's first dynamics
 * object's first child, via recommended_price, and the unit from the first option's label. No
 * other entries in any of these lists are read.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as the inner adapter of PlatformPriceTitleAdapter, which builds a new instance for each
 * heading row it binds.
 */
public class PlatformPriceInfoAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    public PlatformPriceInfoAdapter(Context context, List<MainSkillBean.SkillFieldBean> list) {
        super(R.layout.item_platform_price_info, list);
        this.data = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textPrice = helper.getView(R.id.textPrice);

        textName.setText(item.nickName);

        // E.g. price 50 and label "hour" give "50元/hour". Only the first entry of each list is
        // read, and an empty or null list along the chain leaves the price blank.
        if (item.chargeField != null && !item.chargeField.isEmpty()
                && item.chargeField.get(0).dynamicsObject != null && !item.chargeField.get(0).dynamicsObject.isEmpty()
                && item.chargeField.get(0).dynamicsObject.get(0).children != null && !item.chargeField.get(0).dynamicsObject.get(0).children.isEmpty()
                && item.chargeField.get(0).options != null && !item.chargeField.get(0).options.isEmpty()) {
            textPrice.setText(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price + "元/" + item.chargeField.get(0).options.get(0).label);
        } else {
            // Clearing the text matters because holders are recycled; a row lacking charge data
            // would otherwise keep the price of an earlier item.
            textPrice.setText("");
        }

    }
}
