/*
 * Renders one order per row in the agent's order list. Each row shows the skill and description,
 * the assigned person or a placeholder, the creation time, the order number, a split price, an
 * add-on tag and a status label. The state code picks the label and decides whether the assign and
 * after-sale buttons appear. The adapter only binds views and sets no click listeners itself.
 */
package com.aldatec.xydd.agent.agent_model.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.OrderBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AgentOrderManageAdapter extends BaseQuickAdapter<OrderBean.OrderSubBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Holds the same list instance passed to the constructor.
     */
    private List<OrderBean.OrderSubBean> data = new ArrayList<>();

    public AgentOrderManageAdapter(Context context, List<OrderBean.OrderSubBean> data) {
        super(R.layout.item_agent_order_manage, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderSubBean item) {

        TextView textStatus = helper.getView(R.id.textStatus);
        TextView textAssign = helper.getView(R.id.textAssign);
        TextView textGoAfterSale = helper.getView(R.id.textGoAfterSale);
        TextView tagAddOrder = helper.getView(R.id.tagAddOrder);
        TextView textPrice = helper.getView(R.id.textPrice);
        TextView textProjectType = helper.getView(R.id.textProjectType);
        TextView textPlayWithName = helper.getView(R.id.textPlayWithName);
        TextView textServiceTime = helper.getView(R.id.textServiceTime);
        TextView textParentAgentName = helper.getView(R.id.textParentAgentName);
        TextView textOrderNumber = helper.getView(R.id.textOrderNumber);
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);

        // skillTypeName and descr are joined with " - ".
        textProjectType.setText(item.skillTypeName + " - " + item.descr);

        // With no playmateStaffInfoVo, the avatar loads the default image and the name shows 无.
        // The explicit load also replaces a recycled row's previous avatar.
        if (item.playmateStaffInfoVo != null) {
            Glide.with(mContext)
                    .load(item.playmateStaffInfoVo.avatar)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageAvatar);

            textPlayWithName.setText(item.playmateStaffInfoVo.aliasName);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.img_default_banner)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageAvatar);

            textPlayWithName.setText("无");
        }

        textServiceTime.setText("创建订单：" + item.createTime);
        // The order carries no agent name, so this shows "无", as the sub-order rows do.
        textParentAgentName.setText("所属代理：无");
        textOrderNumber.setText("订单编号：" + item.id);

        // The price splits the paid total into a base and an extra part. For example,
        // actualPaymentPrice 120.5 with extraAmount 20 gives ￥100.50+￥20.00. Both parts always
        // print two decimals, so an order with no extra ends in +￥0.00.
        DecimalFormat df = new DecimalFormat("0.00");
        float actualPaymentPrice = item.actualPaymentPrice;
        float extraAmount = item.extraAmount;
        String priceStr = "￥" + df.format(actualPaymentPrice - extraAmount) + "+￥" + df.format(extraAmount);
        textPrice.setText(priceStr);

        // A non-empty parentId shows the add-on tag; a null or empty one hides it.
        if(TextUtils.isEmpty(item.parentId)){
            tagAddOrder.setVisibility(View.GONE);
        }else{
            tagAddOrder.setVisibility(View.VISIBLE);
        }

        // Every branch sets both button visibilities, so recycled rows never keep a stale button.
        // The assign button can appear only for states 1 and 11, and then only when payState is 2.
        // The after-sale button appears only for state 42.
        int orderState = item.state;

        if (orderState == 0) {
            textStatus.setText("待付款");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 87) {
            textStatus.setText("超时待付款");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 820) {
            textStatus.setText("退款完成");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        }else if (orderState == 83) {
            textStatus.setText("售后不通过");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 1) {

            textStatus.setText("待接单");

            textGoAfterSale.setVisibility(View.GONE);

            // In state 1 the assign button shows only when payState is 2; the same rule applies to
            // state 11 below.
            if (item.payState == 2) {
                textAssign.setVisibility(View.VISIBLE);
            } else {
                textAssign.setVisibility(View.GONE);
            }
        } else if (orderState == 11) {
            textStatus.setText("待派单");

            textGoAfterSale.setVisibility(View.GONE);

            if (item.payState == 2) {
                textAssign.setVisibility(View.VISIBLE);
            } else {
                textAssign.setVisibility(View.GONE);
            }
        }  else if (orderState == 2) {
            textStatus.setText("已接单");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 21) {
            textStatus.setText("嗒嗒已出发");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 22) {
            textStatus.setText("嗒嗒已到达");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        }else if (orderState == 3) {
            textStatus.setText("进行中");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 41) {
            textStatus.setText("嗒嗒服务完成");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 43) {
            textStatus.setText("已评价");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        }else if (orderState == 42) {
            textStatus.setText("售后");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.VISIBLE);
        }else if (orderState == 4) {
            textStatus.setText("待评价");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        }else if (orderState == 51) {
            textStatus.setText("嗒嗒取消");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 8) {
            textStatus.setText("交易关闭");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else if (orderState == 5) {
            textStatus.setText("用户取消");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        } else {
            textStatus.setText("已取消");

            textAssign.setVisibility(View.GONE);
            textGoAfterSale.setVisibility(View.GONE);
        }

    }
}
