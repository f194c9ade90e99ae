/*
 * Fills each item_agent_sub_benefit_info row with a benefit type's name, its share as a percentage
 * and the selected-cities text. It only displays data and registers no listeners.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AgentSubBenefitInfoAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentSubBenefitSubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> data = new ArrayList<>();

    public AgentSubBenefitInfoAdapter(Context context, List<AgentSubBenefitBean.AgentSubBenefitSubBean> data) {
        super(R.layout.item_agent_sub_benefit_info,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSubBenefitBean.AgentSubBenefitSubBean item) {
        TextView textType = helper.getView(R.id.textType);
        TextView textRate = helper.getView(R.id.textRate);
        TextView textCityStr = helper.getView(R.id.textCityStr);

        textType.setText(item.name);
        // proportion is treated as a fraction and scaled by 100, then the pattern 0.00 keeps two
        // decimals. For example, 0.1234 becomes 12.34 and shows "12.34%", and 0.5 shows "50.00%".
        double charge = item.proportion*100.0F;
        DecimalFormat df = new DecimalFormat("0.00");
        textRate.setText(df.format(charge)+"%");
        textCityStr.setText(item.selectCityStr);
    }
}
