/*
 * Shows each main skill as a collapsible group whose body holds a nested list of that skill's
 * sub-items. Each sub-item has an editable price and a confirm button. A tap on the title reports
 * the group position to OnItemSetProjectShownListener, and convert only reads isShowProject, so a
 * group opens or closes only when that flag changes and the row is rebound. Each bind builds a
 * fresh AgentPriceModifySubAdapter over item.children. Its input and confirm events are passed on
 * with the outer position added, giving the receiver a group and sub-item pair. All three
 * listeners come from setters and must be set before the user interacts.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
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
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemConfirmClickListener;
import com.aldatec.xydd.interfaces.OnItemInputListener;
import com.aldatec.xydd.interfaces.OnItemSetProjectShownListener;
import com.aldatec.xydd.interfaces.OnItemTitleInputListener;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AgentPriceModifyAdapter extends BaseQuickAdapter<MainSkillBean, BaseViewHolder> {
    private Context mContext;

    private OnItemSetProjectShownListener onItemSetProjectShownListener;
    private OnItemTitleInputListener onItemTitleInputListener;
    private OnSubItemClickListener onSubItemClickListener;

    private List<MainSkillBean> data = new ArrayList<>();

    public AgentPriceModifyAdapter(Context mContext, List<MainSkillBean> data) {
        super(R.layout.item_agent_price_modify, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, MainSkillBean item) {
        LinearLayout layoutProjectTitle = holder.getView(R.id.layoutProjectTitle);
        TextView textName = holder.getView(R.id.textName);
        ImageView imageArrow = holder.getView(R.id.imageArrow);
        LinearLayout layoutProject = holder.getView(R.id.layoutProject);
        RecyclerView recyclerProject = holder.getView(R.id.recycler_project);
        // Only reports the tap; the arrow and body visibility change on the next bind after
        // isShowProject changes.
        layoutProjectTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSetProjectShownListener.onItemSetProjectShown(holder.getAdapterPosition());

            }
        });
        textName.setText(item.nickName);
        // Expanded groups show a down arrow and the body. Collapsed groups show a right arrow and
        // remove the body from layout with GONE.
        if (item.isShowProject) {
            imageArrow.setImageResource(R.mipmap.arrow_order_down_icon);
            layoutProject.setVisibility(View.VISIBLE);
        } else {
            imageArrow.setImageResource(R.mipmap.arrow_order_right_icon);
            layoutProject.setVisibility(View.GONE);
        }

        // A new layout manager and sub-adapter are attached on every bind, so a recycled row never
        // shows another group's children. Nested scrolling is turned off so drags in the inner
        // list are not dispatched as nested scrolls.
        recyclerProject.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerProject.setNestedScrollingEnabled(false);
        AgentPriceModifySubAdapter agentPriceModifySubAdapter = new AgentPriceModifySubAdapter(mContext, item.children);
        // The inner adapter knows only its own sub-position, so the group index is read with
        // getAdapterPosition when the event fires. For example, an edit in the third sub-item of
        // the second group arrives as onItemInput(1, 2, text).
        agentPriceModifySubAdapter.setOnItemInputListener(new OnItemInputListener() {
            @Override
            public void onItemInput(int subPosition, String onItemInput) {
                onItemTitleInputListener.onItemInput(holder.getAdapterPosition(), subPosition, onItemInput);
            }
        });
        // Confirm taps are passed on the same way, as a group and sub-item position pair.
        agentPriceModifySubAdapter.setOnItemConfirmClickListener(new OnItemConfirmClickListener() {
            @Override
            public void onItemConfirmClick(int subPosition) {
                onSubItemClickListener.onSubItemClick(holder.getAdapterPosition(), subPosition);
            }
        });
        recyclerProject.setAdapter(agentPriceModifySubAdapter);
    }

    /**
     * Receives every price edit from every group's inner list.
     */
    public void setOnItemTitleInputListener(OnItemTitleInputListener onItemTitleInputListener) {
        this.onItemTitleInputListener = onItemTitleInputListener;
    }

    public void setOnItemSetProjectShownListener(OnItemSetProjectShownListener onItemSetProjectShownListener) {
        this.onItemSetProjectShownListener = onItemSetProjectShownListener;
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }


}
