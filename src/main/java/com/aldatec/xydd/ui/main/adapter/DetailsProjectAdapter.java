/*
 * Shows each skill relation as a collapsible group: a header with its nickname and an arrow, above
 * a nested list of its children. Expansion follows the item's isShown flag, and the adapter never
 * changes that flag itself. A header tap and a tap on a child that has charge fields are both
 * forwarded to OnProjectOptionListener as positions, so the listener owns all state. The listener
 * must be set before the user taps.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnProjectOptionListener;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsProjectAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillStaffRelBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data = new ArrayList<>();
    private OnProjectOptionListener onProjectOptionListener;

    public DetailsProjectAdapter(Context mContext, List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data) {
        super(R.layout.item_main_detail_project, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerDetailInfoBean.PlaySkillStaffRelBean item) {
        LinearLayout layoutProject = (LinearLayout) holder.getView(R.id.layoutProject);
        TextView textGameStyle = holder.getView(R.id.textGameStyle);
        ImageView imageArrow = holder.getView(R.id.imageArrow);
        RecyclerView recyclerGameParent = holder.getView(R.id.recycler_game_parent);

        textGameStyle.setText(item.nickName);

        // A new layout manager and child adapter are built on every bind, so a recycled row shows
        // this item's children. With nested scrolling off, the inner list does not scroll on its
        // own inside the outer one.
        recyclerGameParent.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGameParent.setNestedScrollingEnabled(false);
        ProjectTypeInDetailAdapter projectTypeInDetailAdapter = new ProjectTypeInDetailAdapter(mContext, item.children);
        projectTypeInDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Children with an empty chargeField list ignore taps. Other taps report both the
                // group position and the child position.
                if (item.children.get(position).chargeField.size() > 0) {
                    onProjectOptionListener.onOrderClickListener(holder.getAdapterPosition(), position);
                }
            }
        });
        recyclerGameParent.setAdapter(projectTypeInDetailAdapter);

        // The down arrow marks an expanded group and the up arrow a collapsed one. The inner list
        // is hidden with GONE so it takes no space.
        if (item.isShown) {
            imageArrow.setImageResource(R.mipmap.detail_down_arrow);
            recyclerGameParent.setVisibility(View.VISIBLE);
        } else {
            imageArrow.setImageResource(R.mipmap.detail_up_arrow);
            recyclerGameParent.setVisibility(View.GONE);
        }

        layoutProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the group's position is reported. Showing a change in expansion depends on
                // the listener updating isShown and rebinding the row.
                onProjectOptionListener.onShownClickListener(holder.getAdapterPosition());
            }
        });
    }

    public void setOnProjectOptionListener(OnProjectOptionListener onProjectOptionListener) {
        this.onProjectOptionListener = onProjectOptionListener;
    }
}
