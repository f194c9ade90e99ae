/*
 * Binds one skill to a row of item_play_with_my_skill as a name, a review-state label and a
 * one-line price. The label is hidden for state 1, reads "pending review" for 0 and "review
 * failed" otherwise; the price comes from the first SKU's uniPrice.
 */
package com.aldatec.xydd.play_with.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MySkillNewAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillNewBean, BaseViewHolder> {
    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillNewBean> data = new ArrayList<>();

    public MySkillNewAdapter(Context context, List<PlayerDetailInfoBean.PlaySkillNewBean> data) {
        super(R.layout.item_play_with_my_skill,data);
        this.data = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailInfoBean.PlaySkillNewBean playSkillNewBean) {
        TextView textGameName = helper.getView(R.id.textGameName);
        TextView textPriceUnit = helper.getView(R.id.textPriceUnit);
        TextView textState = helper.getView(R.id.textState);

        textGameName.setText(playSkillNewBean.nickName);
        if (playSkillNewBean.state==1) {
            textState.setVisibility(View.GONE);
        } else {
            textState.setVisibility(View.VISIBLE);
            if (playSkillNewBean.state==0) {
                textState.setText("待审核");
                textState.setTextColor(0xFF666666);
            } else {
                textState.setText("审核失败");
                textState.setTextColor(0xFFE34D59);
            }
        }

        List<PlayerDetailInfoBean.SkuFieldBean> skuField = playSkillNewBean.skuField;
        if (skuField!=null && skuField.size()>0) {
            // Example: "15/hour" becomes "15元/hour", and "15" becomes "15元".
            String[] uniPrice = skuField.get(0).uniPrice.split("/");
            if (uniPrice.length>1) {
                textPriceUnit.setText(uniPrice[0]+"元/"+uniPrice[1]);
            } else {
                textPriceUnit.setText(uniPrice[0]+"元");
            }
        } else {
            // A skill without SKUs overrides the state chosen above, hiding and clearing the label
            // whatever the state is.
            textState.setVisibility(View.GONE);
            textState.setText("");
            textPriceUnit.setText("");
        }
    }
}
