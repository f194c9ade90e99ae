/*
 * Shows one row per city on the price-modify screen, writing only the city name into the textCity
 * view of item_agent_city_price_modify. Rows use the nested ViewHolder type, which looks up a
 * textAgentCity view when built, while convert fetches textCity through getView.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;

import java.util.ArrayList;
import java.util.List;

public class AgentCityPriceModifyAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentCityBean, AgentCityPriceModifyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same list reference the superclass displays; assigning it here does not copy the list.
     */
    private List<AgentSubBenefitBean.AgentCityBean> data = new ArrayList<>();

    public AgentCityPriceModifyAdapter(Context mContext, List<AgentSubBenefitBean.AgentCityBean> data) {
        super(R.layout.item_agent_city_price_modify, data);
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Row holder type given as the adapter's second type argument; the base adapter creates one
     * for each inflated row view.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView textAgentCity;

        public ViewHolder(View itemView) {
            super(itemView);
            textAgentCity = itemView.findViewById(R.id.textAgentCity);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder holder, AgentSubBenefitBean.AgentCityBean bean) {
        TextView textCity = holder.getView(R.id.textCity);
        textCity.setText(bean.name);
    }
}
