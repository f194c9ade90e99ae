/*
 * Binds a grouped price list: each MainSkillBean row shows its nickName as a heading and nests a
 * vertical list of its children, each child drawn by PlatformPriceInfoAdapter. A new layout
 * manager and inner adapter are built on every bind, so the nested list always reflects the
 * current item's children even when the holder is recycled.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformPriceTitleAdapter extends BaseQuickAdapter<MainSkillBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean> data = new ArrayList<>();

    public PlatformPriceTitleAdapter(Context context, List<MainSkillBean> list) {
        super(R.layout.item_platform_price_title, list);
        this.data = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean item) {
        TextView textName = helper.getView(R.id.textName);
        RecyclerView priceInfoRecycler = helper.getView(R.id.recycler_price_info);

        textName.setText(item.nickName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        priceInfoRecycler.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the inner list does not scroll by itself inside the outer
        // list but moves with it.
        priceInfoRecycler.setNestedScrollingEnabled(false);
        // item.children is handed to the inner adapter as its data list, one inner row per child
        // skill field.
        PlatformPriceInfoAdapter platformPriceInfoAdapter=new PlatformPriceInfoAdapter(mContext,item.children);

        priceInfoRecycler.setAdapter(platformPriceInfoAdapter);
    }
}
