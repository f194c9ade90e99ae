/*
 * Binds each withdrawal record to one row of the list, showing its remark, creation time, amount
 * with a yuan sign, and a coloured status label picked from the record's numeric state.
 */
package com.aldatec.xydd.play_with.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalInfoAdapter extends BaseQuickAdapter<WithdrawalInfoBean.WithdrawalSubBean, BaseViewHolder> {

    private Context mContext;
    private List<WithdrawalInfoBean.WithdrawalSubBean> data = new ArrayList<>();

    /**
     * The list passed in is handed to the base class, which renders the rows from it.
     */
    public WithdrawalInfoAdapter(Context context, List<WithdrawalInfoBean.WithdrawalSubBean> data) {
        super(R.layout.item_play_with_withdrawal, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalInfoBean.WithdrawalSubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textDate = helper.getView(R.id.textDate);
        TextView textPrice = helper.getView(R.id.textPrice);
        TextView textState = helper.getView(R.id.textState);
        textName.setText(item.remarks);
        textDate.setText(item.createTime);
        // The float is concatenated through Float.toString, so 12.5 shows as ￥12.5 and 10 shows as
        // ￥10.0.
        textPrice.setText("￥" + item.amount);
        // State codes map as follows: 1 is succeeded (grey), 3 is failed (orange-red), 0 is
        // awaiting review and 11 is payment in progress (both green); any other value, such as 2,
        // falls through to the rejected label.
        if (item.state == 1){
            textState.setText("提现成功");
            textState.setTextColor(0xFF999999);
        }else if (item.state == 3){
            textState.setText("提现失败");
            textState.setTextColor(0xFFFF714A);
        }else if (item.state == 0){
            textState.setText("待审核");
            textState.setTextColor(0xFF2AC57B);
        }else if (item.state == 11){
            textState.setText("打款中");
            textState.setTextColor(0xFF2AC57B);
        } else {
            textState.setText("已拒绝");
            textState.setTextColor(0xFFFF714A);
        }
    }
}
