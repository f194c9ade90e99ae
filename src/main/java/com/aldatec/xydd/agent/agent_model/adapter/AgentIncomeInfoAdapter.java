/*
 * Renders each income record as a card showing the service name, booking slot, the playmate's
 * avatar and alias, order time, order number, commission and a coloured settlement status. convert
 * fills every field on each bind. When the record has no playmateStaffInfoVo it falls back to a
 * default image and "无". It also wires the copy area to put the order number on the clipboard
 * through Utils.copyContentToClipboard, using the stored Context.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AgentIncomeInfoAdapter extends BaseQuickAdapter<IncomeInfoBean.IncomeSubBean, BaseViewHolder> {
    private Context mContext;
    private List<IncomeInfoBean.IncomeSubBean> data = new ArrayList<>();

    public AgentIncomeInfoAdapter(Context mContext, List<IncomeInfoBean.IncomeSubBean> data) {
        super(R.layout.item_agent_income, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, IncomeInfoBean.IncomeSubBean item) {
        RelativeLayout layoutCopy = holder.getView(R.id.layoutCopy);
        TextView textServiceName = holder.getView(R.id.textServiceName);
        TextView textServiceDate = holder.getView(R.id.textServiceDate);
        ImageView imageOrderUserAvatar = holder.getView(R.id.imageOrderUserAvatar);
        TextView textOrderUserName = holder.getView(R.id.textOrderUserName);
        TextView textState = holder.getView(R.id.textState);
        TextView textOrderDate = holder.getView(R.id.textOrderDate);
        TextView textOrderCode = holder.getView(R.id.textOrderCode);
        TextView textPrice = holder.getView(R.id.textPrice);
        // Each text is a fixed Chinese label followed by the raw field value, joined by plain
        // string concatenation with no formatting.
        textServiceName.setText("服务项目：" + item.orderName);
        textServiceDate.setText("预约时间：" + item.orderTimeSlot);
        // Without staff info, the avatar is set directly to the placeholder image and the name to
        // "无" (none). This way a recycled row never keeps the previous record's avatar or name.
        if (item.playmateStaffInfoVo != null) {
            Glide.with(mContext).load(item.playmateStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageOrderUserAvatar);
            textOrderUserName.setText(item.playmateStaffInfoVo.aliasName);
        } else {
            imageOrderUserAvatar.setImageResource(R.mipmap.img_default_banner);
            textOrderUserName.setText("无");
        }

        textOrderDate.setText("下单时间：" + item.createTime);
        textOrderCode.setText("订单号：" + item.playOrderFormId);
        // The commission is shown unchanged after a yuan sign; for example, a value of 12.5
        // displays as "￥12.5".
        textPrice.setText("￥" + item.commission);


        // State codes map as follows: 0 is pending settlement (blue), 1 is settled (green) and 2
        // is cancelled (orange). Any other value, including negatives, shows the settlement-failed
        // text in the same orange as cancelled.
        if (item.state == 0) {
            textState.setText("待结算");
            textState.setTextColor(0xFF22B6DA);
        } else if (item.state == 1) {
            textState.setText("已结算");
            textState.setTextColor(0xFF2DB88A);
        } else if (item.state == 2) {
            textState.setText("已取消");
            textState.setTextColor(0xFFFC820A);
        } else {
            textState.setText("结算失败");
            textState.setTextColor(0xFFFC820A);
        }

        // The click listener captures this bind's item. Rebinding the recycled row replaces the
        // listener, so the copy always uses the order number currently shown.
        layoutCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyContentToClipboard(item.playOrderFormId, mContext);
            }
        });
    }
}
