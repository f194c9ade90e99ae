/*
 * Binds one sub-order per list row for the item_agent_sub_order layout: convert looks up seven
 * text views in the holder and refills them from the bean each time a row is shown or recycled.
 * The numeric state becomes a status label through a chain of equality checks, and any code the
 * chain doesn't match, such as 52, falls back to "已取消".
 */
package com.aldatec.xydd.agent.agent_model.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class AgentSubOrderAdapter extends BaseQuickAdapter<OrderBean.OrderSubBean, BaseViewHolder> {

    private Context mContext;
    private List<OrderBean.OrderSubBean> data = new ArrayList<>();

    /**
     * The list goes to the base adapter, which draws its rows from it, and the same reference is
     * also kept in data.
     */
    public AgentSubOrderAdapter(Context mContext, List<OrderBean.OrderSubBean> data) {
        super(R.layout.item_agent_sub_order,data);
        this.data = data;
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderBean.OrderSubBean bean) {
        TextView textStatus = holder.getView(R.id.textStatus);
        TextView textPrice = holder.getView(R.id.textPrice);
        TextView textProjectType = holder.getView(R.id.textProjectType);
        TextView textPlayWithName = holder.getView(R.id.textPlayWithName);
        TextView textServiceTime = holder.getView(R.id.textServiceTime);
        TextView textParentAgentName = holder.getView(R.id.textParentAgentName);
        TextView textOrderNumber = holder.getView(R.id.textOrderNumber);

        // Values are concatenated as they stand, so a null skillTypeName or descr appears as the
        // text "null".
        textProjectType.setText(bean.skillTypeName+" - "+bean.descr);
        // A row without staff info gets the "无" placeholder instead of an alias, so a missing
        // playmateStaffInfoVo never throws here.
        if(bean.playmateStaffInfoVo != null)
            textPlayWithName.setText("嗒嗒："+bean.playmateStaffInfoVo.aliasName);
        else
            textPlayWithName.setText("嗒嗒："+"无");

        textServiceTime.setText("服务时间："+bean.createTime);
        // The parent-agent label is fixed text and doesn't depend on the bean.
        textParentAgentName.setText("所属代理："+"无");
        textOrderNumber.setText("订单编号："+bean.id);

        // actualPaymentPrice is appended in its default string form after the "+￥" prefix, with no
        // rounding or formatting.
        textPrice.setText("+￥"+bean.actualPaymentPrice);


        /* 0：待付款；1：待接单；2：已接单；21：嗒嗒已出发；22：嗒嗒已到达；3：嗒嗒开始服务；41：嗒嗒服务完成；
        42：售后；43：已评价 4：待评价；51：嗒嗒取消；8：交易关闭；5：用户取消；87:超时待付款 820：退款完成 83售后不通过
        */
        if(bean.state == 0)
            textStatus.setText("待付款");
        else if(bean.state == 1)
            textStatus.setText("待接单");
        else if(bean.state == 2)
            textStatus.setText("已接单");
        else if(bean.state == 21)
            textStatus.setText("嗒嗒已出发");
        else if(bean.state == 22)
            textStatus.setText("嗒嗒已到达");
        else if(bean.state == 3)
            textStatus.setText("嗒嗒开始服务");
        else if(bean.state == 41)
            textStatus.setText("嗒嗒服务完成");
        else if(bean.state == 42)
            textStatus.setText("售后");
        else if(bean.state == 43)
            textStatus.setText("已评价");
        else if(bean.state == 4)
            textStatus.setText("待评价");
        else if(bean.state == 51)
            textStatus.setText("嗒嗒取消");
        else if(bean.state == 8)
            textStatus.setText("交易关闭");
        else if(bean.state == 5)
            textStatus.setText("用户取消");
        else if(bean.state == 87)
            textStatus.setText("超时待付款");
        else if(bean.state == 820)
            textStatus.setText("退款完成");
        else if(bean.state == 83)
            textStatus.setText("售后不通过");
        else
            textStatus.setText("已取消");
    }
}
