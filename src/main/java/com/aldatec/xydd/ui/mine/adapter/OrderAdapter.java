/*
 * Renders the user's order list with one item_mine_order row per order: buyer text, skill title,
 * paid price, creation time and a Glide-loaded cover. The order's numeric state chooses the status
 * label and which of five action buttons (cancel, pay, after-sale, confirm, comment) are visible.
 * A separate tag marks orders that carry a parentId. The skill-type label is styled the same for
 * every row. The list passed in is handed to BaseQuickAdapter, and convert is called for each row
 * as it is bound.
 */
package com.aldatec.xydd.ui.mine.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.OrderSubBean, BaseViewHolder> {
    private Context mContext;
    private List<OrderBean.OrderSubBean> data = new ArrayList<>();

    public OrderAdapter(Context context, List<OrderBean.OrderSubBean> data) {
        super(R.layout.item_mine_order, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderSubBean item) {
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        TextView textName = helper.getView(R.id.textName);
        TextView textProjectType = helper.getView(R.id.textProjectType);
        TextView textStatus = helper.getView(R.id.textStatus);
        TextView textOrderDesc = helper.getView(R.id.textOrderDesc);
        TextView textPrice = helper.getView(R.id.textPrice);
        TextView textOrderTime = helper.getView(R.id.textOrderTime);
        TextView btnApplyAfterSale = helper.getView(R.id.btnApplyAfterSale);
        TextView btnGoComment = helper.getView(R.id.btnGoComment);
        TextView btnConfirmOrder = helper.getView(R.id.btnConfirmOrder);
        TextView btnGoPay = helper.getView(R.id.btnGoPay);
        TextView btnCancel = helper.getView(R.id.btnCancel);
        TextView tagAddOrder = helper.getView(R.id.tagAddOrder);
        textName.setText(item.descr);
        textOrderDesc.setText(item.skillTitle);
        // The price's string form gets the suffix "元" appended, so a value of 30 shows as "30元".
        textPrice.setText(item.actualPaymentPrice + "元");
        textOrderTime.setText(item.createTime);
        // The cover loads asynchronously, and img_default_banner shows until it arrives; the
        // request is tied to the context given to the constructor.
        Glide.with(mContext)
                .load(item.cover)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        // TextUtils.isEmpty treats null as empty, so tagAddOrder shows only when parentId holds at
        // least one character.
        if (!TextUtils.isEmpty(item.parentId)) {
            tagAddOrder.setVisibility(View.VISIBLE);
        } else {
            tagAddOrder.setVisibility(View.GONE);
        }
        //"state": 订单状态 待付款=0,待接单=1,已接单=2,嗒嗒已出发=21,嗒嗒已到达=22,进行中=3,嗒嗒服务完成=41,售后=42,已评价=43,待评价=4,嗒嗒取消=51,用户取消=5,交易关闭=8,超时待付款=87,退款完成=820,售后不通过=83,待派单=11
        int state = item.state;
        // State 0 is the only state that shows btnGoPay, and it shows it together with btnCancel.
        if (state == 0) {//待付款
            btnCancel.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.VISIBLE);
            textStatus.setText("待付款");
        } else if (state == 1) {//待接单
            btnCancel.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            // Only a value of exactly 0 gives the plain "待接单" text; any other value, not just 1,
            // shows the alternate wording.
            if (item.isUserUpdateDaDa == 0) {
                textStatus.setText("待接单");
            } else {
                textStatus.setText("原嗒嗒已被加单");
            }
        } else if (state == 2) {//已接单
            btnCancel.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("已接单");
        } else if (state == 21) {//已出发
            btnCancel.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("嗒嗒已出发");
        } else if (state == 22) {//已到达
            btnCancel.setVisibility(View.VISIBLE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("嗒嗒已到达");
        } else if (state == 3) {//进行中
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.VISIBLE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("进行中");
        } else if (state == 41) {//嗒嗒服务完成(用户需要点击确认服务完成按钮)
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.VISIBLE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("嗒嗒服务完成");
        } else if (state == 42) {//售后
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("售后");
        } else if (state == 43) {//已评价
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("已评价");
        } else if (state == 4) {//待评价
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("待评价");
        } else if (state == 51) {//嗒嗒取消
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("嗒嗒取消");
        } else if (state == 8) {//交易关闭
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("交易关闭");
        } else if (state == 5) {//用户取消
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("用户取消");
        } else if (state == 87) {//超时待付款
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("超时待付款");
        } else if (state == 820) {//退款完成
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("退款完成");
        } else if (state == 83) {//售后不通过
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("售后不通过");
        } else if (state == 11) {//待派单
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("待派单");
        } else {
            btnCancel.setVisibility(View.GONE);
            btnApplyAfterSale.setVisibility(View.GONE);
            btnGoComment.setVisibility(View.GONE);
            btnConfirmOrder.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.GONE);
            textStatus.setText("已取消");
        }
        // The type label's color and background are fixed here and do not depend on state.
        textProjectType.setText(item.skillTypeName);
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
    }
}
