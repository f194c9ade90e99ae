/*
 * Shows cities grouped under letter headers: each AgentCityParentBean row sets its letter and gets
 * a nested RecyclerView backed by a new PublishCityAdapter over its cityList. A click on a city is
 * reported through OnSubItemClickListener as the group's position and the city's position inside
 * that group, which together index a city in this adapter's data.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PublishParentCityAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentCityParentBean, BaseViewHolder> {

    private Context mContext;
    private List<AgentSubBenefitBean.AgentCityParentBean> data = new ArrayList<>();

    public PublishParentCityAdapter(Context mContext, List<AgentSubBenefitBean.AgentCityParentBean> data) {
        super(R.layout.item_publish_select_parent_city, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSubBenefitBean.AgentCityParentBean item) {
        TextView textLetter = helper.getView(R.id.textLetter);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        textLetter.setText(item.letter);
        // The nested list is set up again on every bind, with a new layout manager and adapter, so
        // a recycled row never shows another group's cities.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off, so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        PublishCityAdapter parentAdapter = new PublishCityAdapter(mContext, item.cityList);
        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group position is read at click time, while position is the child index
                // given by the inner adapter.
                onSubItemClickListener.onSubItemClick(helper.getAdapterPosition(), position);
            }
        });
        recyclerView.setAdapter(parentAdapter);
    }

    /**
     * Must be set before any city is clicked, since the inner click handler calls it directly.
     */
    private OnSubItemClickListener onSubItemClickListener;

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }

}
