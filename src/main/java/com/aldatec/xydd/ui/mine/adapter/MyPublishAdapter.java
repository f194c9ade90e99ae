/*
 * Renders each MyPublishSubBean as a published-order row: the cover image, alias name, price, a
 * status derived from state and payState, the description, the creation time and a skill-type tag
 * in fixed green styling.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import java.util.ArrayList;
import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyPublishBean.MyPublishSubBean, BaseViewHolder> {
    private Context mContext;
    private List<MyPublishBean.MyPublishSubBean> data = new ArrayList<>();

    public MyPublishAdapter(Context context, List<MyPublishBean.MyPublishSubBean> data) {
        super(R.layout.item_mine_my_publish, data);
        this.data=data;
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyPublishBean.MyPublishSubBean item) {
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        TextView textName = helper.getView(R.id.textName);
        TextView textProjectType = helper.getView(R.id.textProjectType);
        TextView textStatus = helper.getView(R.id.textStatus);
        TextView textPublishDesc = helper.getView(R.id.textPublishDesc);
        TextView textPrice = helper.getView(R.id.textPrice);
        TextView textPublishTime = helper.getView(R.id.textPublishTime);

        Glide.with(mContext).load(item.cover).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        textName.setText(item.aliasName);
        // The price is the second chargeField entry of the first skuField, followed by "元". The
        // bean must have at least one skuField with two or more chargeField entries, or get throws
        // IndexOutOfBoundsException.
        textPrice.setText(item.skuField.get(0).chargeField.get(1).value + "元");

        int state = item.state;
        int payState = item.payState;
        // State 0 splits on payState: only payState 2 shows awaiting-acceptance, and any other
        // value shows awaiting-payment. States 1 to 4 each have their own text, and any other
        // state falls back to state 3's publisher-cancelled text. For example, state 0 with
        // payState 1 shows awaiting payment, and state 7 shows publisher-cancelled.
        if (state == 0) {
            if (payState != 2) {
                textStatus.setText("待付款");
            } else {
                textStatus.setText("待接单");
            }

        } else if (state == 1) {
            textStatus.setText("接单中");
        } else if (state == 2) {
            textStatus.setText("已完成");
        } else if (state == 3) {
            textStatus.setText("发布人取消");
        } else if (state == 4) {
            textStatus.setText("接单人取消");
        } else {
            textStatus.setText("发布人取消");
        }

        textPublishDesc.setText(item.descr);
        textPublishTime.setText(item.createTime);
        textProjectType.setText(item.skillTypeName);
        textProjectType.setTextColor(0xff2db88a);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
    }

}
