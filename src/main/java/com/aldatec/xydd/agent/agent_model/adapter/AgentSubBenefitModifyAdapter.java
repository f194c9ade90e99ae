/*
 * Renders editable benefit-rate rows, each showing a type name, the chosen cities and an EditText
 * with the rate. Edits and city-picker taps are reported back by row position. A custom ViewHolder
 * caches the three views and keeps the row's current TextWatcher, so convert can detach it before
 * rebinding. Because every bind reloads the field from item.rate, typed text survives scrolling
 * only if the input receiver stores it into the item. Both listeners must be set before the user
 * types or taps.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.interfaces.OnItemInputListener;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;

import java.util.ArrayList;
import java.util.List;

public class AgentSubBenefitModifyAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentSubBenefitSubBean,AgentSubBenefitModifyAdapter.ViewHolder> {
    private Context mContext;
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> data = new ArrayList<>();

    private OnItemSelectCityListener onItemSelectCityListener;
    private OnItemInputListener onItemInputListener;

    public AgentSubBenefitModifyAdapter(Context context, List<AgentSubBenefitBean.AgentSubBenefitSubBean> data) {
        super(R.layout.item_agent_sub_benefit_modify,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder helper, AgentSubBenefitBean.AgentSubBenefitSubBean item) {
        // Empty city text is set explicitly so a recycled row never keeps the previous row's
        // cities.
        if (!TextUtils.isEmpty(item.selectCityStr)) {
            helper.textAgentCity.setText(item.selectCityStr);
        } else {
            helper.textAgentCity.setText("");
        }

        TextView textType = helper.getView(R.id.textType);
        textType.setText(item.name);

        //解决由于重用Item布局View所引起的每次调用Adapter数据混乱问题
        if (helper.textWatcher != null) {
            // Detaching the old watcher first keeps the setText below from reporting an input
            // event against the previous row's position.
            helper.editRate.removeTextChangedListener(helper.textWatcher);
        }
        // The position is stored when the row is bound, and the watcher reads it back from the tag
        // on every edit.
        helper.editRate.setTag(helper.getAdapterPosition());

        // The text is loaded before the new watcher is attached, so putting item.rate into the
        // field does not call onItemInput.
        helper.editRate.setText(item.rate);
        helper.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cast relies on the tag still holding the Integer set during this bind.
                onItemInputListener.onItemInput((Integer) helper.editRate.getTag(), s.toString());
            }
        };
        helper.editRate.addTextChangedListener(helper.textWatcher);

        helper.layoutSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the rate edit, the city tap reads getAdapterPosition at tap time.
                onItemSelectCityListener.onItemSelectCity(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Inner holder that looks up the three views once per inflated row. textWatcher starts null
     * and is replaced on each convert.
     */
    public class ViewHolder extends BaseViewHolder {
        TextWatcher textWatcher;
        EditText editRate;
        LinearLayout layoutSelectCity;
        TextView textAgentCity;

        public ViewHolder(View itemView) {
            super(itemView);
            editRate = itemView.findViewById(R.id.editRate);
            layoutSelectCity = itemView.findViewById(R.id.layoutSelectCity);
            textAgentCity = itemView.findViewById(R.id.textAgentCity);
        }
    }

    /**
     * Must be set before any city tap, because the click listener calls it without a check.
     */
    public void setOnItemSelectCityListener(OnItemSelectCityListener onItemSelectCityListener) {
        this.onItemSelectCityListener = onItemSelectCityListener;
    }

    /**
     * Must be set before the user edits a rate, because every afterTextChanged calls it.
     */
    public void setOnItemInputListener(OnItemInputListener onItemInputListener) {
        this.onItemInputListener = onItemInputListener;
    }
}
