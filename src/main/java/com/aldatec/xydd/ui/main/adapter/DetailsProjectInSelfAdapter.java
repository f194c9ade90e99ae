/*
 * Collapsible group rows like the other project adapter, except that children are drawn by
 * ProjectTypeInSelfDetailAdapter and child taps get no handler here. Each row shows the relation's
 * nickname, an arrow and a nested list of its children. The list is shown or hidden from the
 * item's isShown flag on every bind. A header tap only reports the row position to
 * OnProjectOptionListener, which must be set beforehand, and the adapter never changes isShown
 * itself.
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

public class DetailsProjectInSelfAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillStaffRelBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data = new ArrayList<>();
    private OnProjectOptionListener onProjectOptionListener;

    public DetailsProjectInSelfAdapter(Context mContext, List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data) {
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

        // Rebuilding the layout manager and child adapter on every bind keeps a recycled row from
        // showing another group's children. Disabling nested scrolling keeps the outer list
        // handling scroll gestures.
        recyclerGameParent.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGameParent.setNestedScrollingEnabled(false);
        ProjectTypeInSelfDetailAdapter projectTypeInDetailAdapter = new ProjectTypeInSelfDetailAdapter(mContext, item.children);
        recyclerGameParent.setAdapter(projectTypeInDetailAdapter);

        // The arrow and the inner list's visibility come from isShown alone. Down means expanded,
        // and GONE removes the collapsed list's space.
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
                // The position is read at tap time, so it stays current if rows shift after
                // binding.
                onProjectOptionListener.onShownClickListener(holder.getAdapterPosition());
            }
        });
    }

    public void setOnProjectOptionListener(OnProjectOptionListener onProjectOptionListener) {
        this.onProjectOptionListener = onProjectOptionListener;
    }
}
