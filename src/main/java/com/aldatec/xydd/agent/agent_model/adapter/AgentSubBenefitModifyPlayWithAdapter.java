/*
 * Shows editable rate rows for companion benefit types and reports each edit, with the row's
 * position, to onItemInputListener. It uses no custom holder. Instead it stores the active
 * TextWatcher on the EditText under the key R.id.editRate and the position in the plain tag, so
 * the two values never overwrite each other.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.interfaces.OnItemInputListener;

import java.util.ArrayList;
import java.util.List;

public class AgentSubBenefitModifyPlayWithAdapter extends BaseQuickAdapter<AgentSubBenefitBean.AgentSubBenefitSubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentSubBenefitBean.AgentSubBenefitSubBean> data = new ArrayList<>();

    private OnItemInputListener onItemInputListener;

    public AgentSubBenefitModifyPlayWithAdapter(Context context, List<AgentSubBenefitBean.AgentSubBenefitSubBean> data) {
        super(R.layout.item_agent_sub_benefit_modify_play_with,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSubBenefitBean.AgentSubBenefitSubBean item) {
        TextView textType = helper.getView(R.id.textType);
        textType.setText(item.name);
        final EditText editRate = helper.getView(R.id.editRate);
        // A freshly inflated row has nothing under this key, so the instanceof test guards the
        // first bind.
        Object oldWatcher = editRate.getTag(R.id.editRate);
        if (oldWatcher instanceof TextWatcher) {
            editRate.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set while no watcher is attached, so loading item.rate does not echo back as
        // user input.
        editRate.setText(item.rate);

        // Every later edit of this row reports the position stored here at bind time.
        editRate.setTag(helper.getAdapterPosition());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onItemInputListener.onItemInput((Integer) editRate.getTag(), s.toString());
            }
        };
        editRate.addTextChangedListener(watcher);
        // Saved so the next convert on this recycled view can remove exactly this watcher.
        editRate.setTag(R.id.editRate, watcher);
    }

    public void setOnItemInputListener(OnItemInputListener onItemInputListener) {
        this.onItemInputListener = onItemInputListener;
    }
}
