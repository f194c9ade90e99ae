/*
 * Binds one skill to a row of item_my_skill: its name, a nested list of skill fields, and either a
 * price or a review state. The first SKU's uniPrice is split on "/" into amount and unit; a row
 * whose skill has no SKU shows neither price nor state.
 */
package com.aldatec.xydd.play_with.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.adapter.PlayerGameInfoAdapter;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MySkillAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillNewBean, BaseViewHolder> {
    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillNewBean> data = new ArrayList<>();

    public MySkillAdapter(Context context, List<PlayerDetailInfoBean.PlaySkillNewBean> data) {
        super(R.layout.item_my_skill,data);
        this.data = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailInfoBean.PlaySkillNewBean playSkillNewBean) {
        TextView textGameName = helper.getView(R.id.textGameName);
        LinearLayout layoutUnit = helper.getView(R.id.layoutUnit);
        TextView textGamePrice = helper.getView(R.id.textGamePrice);
        TextView textGameUnit = helper.getView(R.id.textGameUnit);
        TextView textState = helper.getView(R.id.textState);
        RecyclerView recyclerGame = helper.getView(R.id.recycler_game);

        ArrayList<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans = playSkillNewBean.skillField;
        List<PlayerDetailInfoBean.SkuFieldBean> skuField = playSkillNewBean.skuField;
        // A new PlayerGameInfoAdapter is built for the nested list on every bind, so it always
        // reflects the current item's skillField.
        recyclerGame.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGame.setNestedScrollingEnabled(false);
        recyclerGame.setAdapter(new PlayerGameInfoAdapter(mContext,skillFieldSubBeans));

        textGameName.setText(playSkillNewBean.nickName);
        if (skuField!=null && skuField.size()>0) {
            // State 1 shows the price; state 0 shows "pending review", and every other state shows
            // "review failed".
            if (playSkillNewBean.state==1) {
                layoutUnit.setVisibility(View.VISIBLE);
                textState.setVisibility(View.GONE);

                // Example: "20/hour" gives "20元" and "/hour"; "20" with no slash gives "20元" and
                // an empty unit.
                String[] uniPrice = skuField.get(0).uniPrice.split("/");
                textGamePrice.setText(uniPrice[0]+"元");
                if (uniPrice.length>1) {
                    textGameUnit.setText("/"+uniPrice[1]);
                } else {
                    textGameUnit.setText("");
                }
            } else {
                layoutUnit.setVisibility(View.GONE);
                textState.setVisibility(View.VISIBLE);
                if (playSkillNewBean.state==0) {
                    textState.setText("待审核");
                    textState.setTextColor(0xFF666666);
                } else {
                    textState.setText("审核失败");
                    textState.setTextColor(0xFFE34D59);
                }
            }
        } else {
            layoutUnit.setVisibility(View.GONE);
            textState.setVisibility(View.GONE);
        }
    }
}
