/*
 * Middle level of the service-time picker: each row shows a classify label above a four-column
 * grid of time cells built from item.children with TeachingServiceDateClassifyTimeAdapter. A tap
 * on a time cell is passed to onSubItemClickListener as two positions, this row's and the cell's.
 * TeachingServiceDateTitleClassifyAdapter uses this adapter as its inner list and chains the same
 * callback one level higher.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TeachingServiceDateClassifyAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();
    /**
     * Must be set through setOnSubItemClickListener before any time cell is tapped, because the
     * click handler calls it without a check.
     */
    private OnSubItemClickListener onSubItemClickListener;

    public TeachingServiceDateClassifyAdapter(Context context, @Nullable List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.item_main_order_service_date_classify, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillOptionBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_time);
        TextView textView = helper.getView(R.id.textClassify);
        textView.setText(item.label);
        // A new grid manager and child adapter are created on every bind, so a recycled row always
        // shows the current item's children. Disabling nested scrolling lets the inner grid scroll
        // along with the outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setNestedScrollingEnabled(false);
        TeachingServiceDateClassifyTimeAdapter teachingServiceDateClassifyTimeAdapter = new TeachingServiceDateClassifyTimeAdapter(mContext, item.children);
        recyclerView.setAdapter(teachingServiceDateClassifyTimeAdapter);

        teachingServiceDateClassifyTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is read when the tap happens, not captured at bind, so it stays
                // correct after rows above it move. It can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                onSubItemClickListener.onSubItemClick(helper.getAdapterPosition(),position);
            }
        });
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }
}
