/*
 * Top level of the service-time picker: each row shows a date label above a vertical list of
 * TeachingServiceDateClassifyAdapter groups built from item.children. A tap on a time cell travels
 * up the chain. The time adapter reports the cell, the classify adapter adds its group position,
 * and this adapter adds its own row position. All three reach OnThreeSubItemClickListener as
 * (date, group, time).
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.interfaces.OnThreeSubItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TeachingServiceDateTitleClassifyAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();
    /**
     * Must be set with setOnThreeSubItemClickListener before the first tap reaches this adapter.
     */
    private OnThreeSubItemClickListener onThreeSubItemClickListener;

    public TeachingServiceDateTitleClassifyAdapter(Context context, @Nullable List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.item_main_order_service_date_title_classify, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillOptionBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_date);
        TextView textView = helper.getView(R.id.textDate);
        textView.setText(item.label);
        // The layout manager and inner adapter are rebuilt on every bind, so a recycled row shows
        // only the current date's groups. Nested scrolling is off so the outer list does the
        // scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        TeachingServiceDateClassifyAdapter weekTeacherOrderClassifyAdapter = new TeachingServiceDateClassifyAdapter(mContext, item.children);
        recyclerView.setAdapter(weekTeacherOrderClassifyAdapter);

        weekTeacherOrderClassifyAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int subPositionTwo, int subPositionThree) {
                // The date position comes from getAdapterPosition at tap time, so it reflects the
                // current list order. It may be -1 while the row is being removed.
                onThreeSubItemClickListener.onSubItemClick(helper.getAdapterPosition(), subPositionTwo, subPositionThree);
            }
        });
    }

    public void setOnThreeSubItemClickListener(OnThreeSubItemClickListener onThreeSubItemClickListener) {
        this.onThreeSubItemClickListener = onThreeSubItemClickListener;
    }
}
