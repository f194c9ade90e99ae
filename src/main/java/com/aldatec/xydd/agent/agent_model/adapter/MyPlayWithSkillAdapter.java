/*
 * Binds each skill entry of an agent verification list into one row: the nickName as title, a
 * nested list of its skillField entries drawn by PlayerGameInfoAdapter, and either a price or a
 * review-state label. The state value picks the outcome: 1 shows the price and unit from the first
 * skuField entry, 0 shows a grey pending-review label plus the verify-info text, and any other
 * value shows a red review-failed label. When skuField is null or empty, neither the price row nor
 * the state label appears, whatever the state.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.adapter.PlayerGameInfoAdapter;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseQuickAdapter keeps the list passed to the constructor, and the data field holds that same
 * list reference.
 */
public class MyPlayWithSkillAdapter extends BaseQuickAdapter<AgentVerifyBean.AgentVerifySubBean, BaseViewHolder> {

    private Context mContext;
    private List<AgentVerifyBean.AgentVerifySubBean> data = new ArrayList<>();

    public MyPlayWithSkillAdapter(Context context, List<AgentVerifyBean.AgentVerifySubBean> list) {
        super(R.layout.item_my_skill, list);
        this.data = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentVerifyBean.AgentVerifySubBean item) {
        TextView tvTitle = helper.getView(R.id.textGameName);
        LinearLayout layoutUnit = helper.getView(R.id.layoutUnit);
        TextView textGamePrice = helper.getView(R.id.textGamePrice);
        TextView textGameUnit = helper.getView(R.id.textGameUnit);
        TextView textState = helper.getView(R.id.textState);
        TextView textVerifyInfo = helper.getView(R.id.textVerifyInfo);
        RecyclerView gameRecycler = helper.getView(R.id.recycler_game);


        ArrayList<MainSkillBean.SkillFieldSubBean> skillField = item.skillField;
        List<PlayerDetailInfoBean.SkuFieldBean> skuFieldBeans = item.skuField;

        // A new layout manager and inner adapter are built on each bind, so the nested list always
        // shows the current entry's skillField; nested scrolling is off so it moves with the outer
        // list.
        gameRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        gameRecycler.setNestedScrollingEnabled(false);
        PlayerGameInfoAdapter gameInfoAdapter = new PlayerGameInfoAdapter(mContext, skillField);
        gameRecycler.setAdapter(gameInfoAdapter);


        // This check is independent of skuField: a state 0 entry shows the verify-info text even
        // when no price row or state label is drawn.
        if (item.state == 0) {
            textVerifyInfo.setVisibility(View.VISIBLE);
        } else {
            textVerifyInfo.setVisibility(View.GONE);
        }


        tvTitle.setText(item.nickName);
        if (skuFieldBeans != null && skuFieldBeans.size() > 0) {

            // Only the first SKU is read; any further entries in skuField are never shown.
            if (item.state == 1) {
                layoutUnit.setVisibility(View.VISIBLE);
                textState.setVisibility(View.GONE);
                PlayerDetailInfoBean.SkuFieldBean skuFieldBean = skuFieldBeans.get(0);
                String unit = skuFieldBean.uniPrice;
                // E.g. "30/hour" shows "30元" and "/hour". Without a slash the unit text is
                // cleared.
                String[] strArr = unit.split("/");

                textGamePrice.setText(strArr[0] + "元");
                if (strArr.length > 1) {
                    textGameUnit.setText("/" + strArr[1]);
                } else {
                    textGameUnit.setText("");
                }
            } else {
                layoutUnit.setVisibility(View.GONE);
                textState.setVisibility(View.VISIBLE);
                // "待审核" reads as pending review and "审核失败" as review failed; states other than 0
                // and 1 all fall into the failed label.
                if (item.state == 0) {
                    textState.setText("待审核");
                    textState.setTextColor(0xff666666);
                } else {
                    textState.setText("审核失败");
                    textState.setTextColor(0xffe34d59);
                }
            }

        } else {
            // Without SKU data both the price row and the state label are hidden, so the row shows
            // only the title and the skill list.
            layoutUnit.setVisibility(View.GONE);
            textState.setVisibility(View.GONE);
        }

    }
}
