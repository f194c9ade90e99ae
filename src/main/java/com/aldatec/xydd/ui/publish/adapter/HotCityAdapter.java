/*
 * Binds each AgentCityBean to an item_hot_city row by setting the city name, a fixed width of a
 * quarter of the usable screen width, and a text colour taken from isSel. Because the width is
 * computed from the screen on every bind, all cells in a row come out the same size no matter how
 * long the name is.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentCityBean, BaseViewHolder> {

    private Context mContext;
    private List<AgentSubBenefitBean.AgentCityBean> data = new ArrayList<>();

    public HotCityAdapter(Context mContext, List<AgentSubBenefitBean.AgentCityBean> data) {
        super(R.layout.item_hot_city, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSubBenefitBean.AgentCityBean item) {
        TextView textName = helper.getView(R.id.textName);
        textName.setText(item.name);
        // Usable width is the screen width less 54 dp, split over four cells; e.g. a 1080 px
        // screen where dip2px returns 162 gives 918, and 918 / 4 is 229 px after integer division.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 54);
        textName.getLayoutParams().width = width / 4;
        if (item.isSel) {
            textName.setTextColor(0xff2db88a);
        } else {
            textName.setTextColor(0xff3d3d3d);
        }
    }
}
