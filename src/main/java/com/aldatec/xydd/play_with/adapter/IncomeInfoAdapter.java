/*
 * Binds one income record to a row of item_play_with_income: service name and time, the
 * counterpart's avatar and alias, order time, order id, commission and a colored settlement state.
 * The copy area puts the row's order id on the clipboard through Utils.copyContentToClipboard.
 */
package com.aldatec.xydd.play_with.adapter;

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

public class IncomeInfoAdapter extends BaseQuickAdapter<IncomeInfoBean.IncomeSubBean, BaseViewHolder> {
    private Context mContext;
    private List<IncomeInfoBean.IncomeSubBean> data = new ArrayList<>();

    public IncomeInfoAdapter(Context context, List<IncomeInfoBean.IncomeSubBean> data) {
        super(R.layout.item_play_with_income,data);
        this.data = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeInfoBean.IncomeSubBean incomeSubBean) {
        RelativeLayout layoutCopy = helper.getView(R.id.layoutCopy);
        TextView textName = helper.getView(R.id.textName);
        TextView textServiceName = helper.getView(R.id.textServiceName);
        TextView textServiceDate = helper.getView(R.id.textServiceDate);
        ImageView imageOrderUserAvatar = helper.getView(R.id.imageOrderUserAvatar);
        TextView textOrderUserName = helper.getView(R.id.textOrderUserName);
        TextView textState = helper.getView(R.id.textState);
        TextView textOrderDate = helper.getView(R.id.textOrderDate);
        TextView textOrderCode = helper.getView(R.id.textOrderCode);
        TextView textPrice = helper.getView(R.id.textPrice);

        textServiceName.setText("服务项目："+incomeSubBean.orderName);
        textServiceDate.setText("预约时间："+incomeSubBean.orderTimeSlot);
        // Without a gamePlayerStaffInfoVo the row shows the default image and a "none" label
        // instead of a name.
        if (incomeSubBean.gamePlayerStaffInfoVo!=null) {
            Glide.with(mContext).load(incomeSubBean.gamePlayerStaffInfoVo.avatar).placeholder(R.mipmap.img_default_banner).into(imageOrderUserAvatar);
            textOrderUserName.setText(incomeSubBean.gamePlayerStaffInfoVo.aliasName);
        } else {
            imageOrderUserAvatar.setImageResource(R.mipmap.img_default_banner);
            textOrderUserName.setText("无");
        }

        textName.setText(incomeSubBean.remark);
        textOrderDate.setText("下单时间："+incomeSubBean.createTime);
        textOrderCode.setText("订单号："+incomeSubBean.playOrderFormId);
        // Commission is shown after a yuan sign as it comes, with no rounding or formatting.
        textPrice.setText("￥"+incomeSubBean.commission);

        // State 0 is pending settlement, 1 settled, 2 cancelled; any other value, for example 3,
        // falls through to "settlement failed", which shares its color with the cancelled state.
        if (incomeSubBean.state==0) {
            textState.setText("待结算");
            textState.setTextColor(0xFF22B6DA);
        } else if (incomeSubBean.state==1) {
            textState.setText("已结算");
            textState.setTextColor(0xFF2DB88A);
        } else if (incomeSubBean.state==2) {
            textState.setText("已取消");
            textState.setTextColor(0xFFFC820A);
        } else {
            textState.setText("结算失败");
            textState.setTextColor(0xFFFC820A);
        }

        // A new listener is set on every bind so a recycled row copies the order id of the item it
        // currently shows.
        layoutCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyContentToClipboard(incomeSubBean.playOrderFormId,mContext);
            }
        });
    }
}
