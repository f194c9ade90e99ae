/*
 * Binds each AgentCityBean to an item_publish_select_city row, which PublishParentCityAdapter uses
 * as the inner list of each letter group. Selection is drawn by painting both the marker view and
 * the name in the highlight colour when isSel is set, and a light gray marker with dimmed text
 * otherwise.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;

import java.util.ArrayList;
import java.util.List;

public class PublishCityAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentCityBean, BaseViewHolder> {

    private Context mContext;
    private List<AgentSubBenefitBean.AgentCityBean> data = new ArrayList<>();

    public PublishCityAdapter(Context mContext, List<AgentSubBenefitBean.AgentCityBean> data) {
        super(R.layout.item_publish_select_city, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSubBenefitBean.AgentCityBean item) {
        TextView textName = helper.getView(R.id.textName);
        ImageView imageSel = helper.getView(R.id.imageSel);
        textName.setText(item.name);
        // Marker and text are set together in each branch, so a recycled row never mixes the look
        // of two cities.
        if (item.isSel) {
            imageSel.setBackgroundColor(0xff2db88a);
            textName.setTextColor(0xff2db88a);
        } else {
            imageSel.setBackgroundColor(0xfff3f3f3);
            textName.setTextColor(0x99000000);
        }
    }
}
