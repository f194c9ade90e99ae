/*
 * Binds each city entry of the agent benefit list to a row with a name, a selection icon and a
 * switch. convert reads three flags on each bean: isCanSel sets the text colour and whether the
 * controls show, isOnly sets the switch state, and isSel picks the checked or unchecked icon.
 * Switch toggles are passed on as adapter positions to the listener given to
 * setOnItemCheckListener, which has to be set before any row's switch is toggled.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.iielse.switchbutton.SwitchView;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;

import java.util.ArrayList;
import java.util.List;

public class AgentCityAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentCityBean, BaseViewHolder> {
    private Context mContext;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Holds the same list reference passed to the superclass constructor, so it shows whatever the
     * caller's list holds.
     */
    private List<AgentSubBenefitBean.AgentCityBean> data = new ArrayList<>();

    public AgentCityAdapter(Context mContext, List<AgentSubBenefitBean.AgentCityBean> data) {
        super(R.layout.item_agent_select_city, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, AgentSubBenefitBean.AgentCityBean bean) {
        TextView textName = holder.getView(R.id.textName);
        SwitchView switchView = holder.getView(R.id.switchView);
        ImageView imageSel = holder.getView(R.id.imageSel);
        LinearLayout layoutSwitch = holder.getView(R.id.layoutSwitch);
        textName.setText(bean.name);
        // Selectable cities get opaque near-black text and show both the selection icon and the
        // switch. Other cities get grey text and have both hidden with GONE, so they take no
        // space.
        if (bean.isCanSel) {
            textName.setTextColor(0xff1A1A1A);
            imageSel.setVisibility(View.VISIBLE);
            layoutSwitch.setVisibility(View.VISIBLE);
        } else {
            textName.setTextColor(0xff999999);
            imageSel.setVisibility(View.GONE);
            layoutSwitch.setVisibility(View.GONE);
        }
        // The switch state is set from isOnly on every bind because row views are recycled and
        // would otherwise keep the previous city's state.
        if (bean.isOnly) {
            switchView.setOpened(true);
        } else {
            switchView.setOpened(false);
        }

        if (bean.isSel) {
            imageSel.setImageResource(R.mipmap.image_checked_icon);
        } else {
            imageSel.setImageResource(R.mipmap.image_no_check_icon);
        }
        // A new listener replaces the one from this recycled view's previous bind. The position is
        // read at toggle time through getAdapterPosition, so it matches the row's current place in
        // the list.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                onItemCheckListener.onSwitchOpen(holder.getAdapterPosition());
            }

            @Override
            public void toggleToOff(SwitchView v) {
                onItemCheckListener.onSwitchClose(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the adapter position of the row whose switch was turned on or off; the receiver
     * maps it back to its own data list.
     */
    public interface OnItemCheckListener {
        void onSwitchOpen(int position);

        void onSwitchClose(int position);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

}
