/*
 * Shows each option as a chip labelled 按 plus its value. A selected chip has green text with a
 * green outline. Other chips have grey text on a grey background. Both branches set the colour and
 * background on every bind, so a recycled chip never keeps its earlier selection look.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeTabModelAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public ChargeTabModelAdapter(Context mContext, List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.charge_item_tab_model, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainSkillBean.SkillOptionBean item) {
        TextView textTab = holder.getView(R.id.textTab);
        textTab.setText("按" + item.value);

        if (item.isSel){
            textTab.setTextColor(Color.parseColor("#2DB88A"));
            textTab.setBackgroundResource(R.drawable.bg_all_green_line_30);
        }else {
            textTab.setTextColor(Color.parseColor("#666666"));
            textTab.setBackgroundResource(R.drawable.bg_all_gray_30_ededed);
        }
    }
}
