/*
 * Binds each sub-skill to a row with its name, the first charge option's label as a time text, an
 * editable recommended price and a confirm button. The custom ViewHolder keeps the row's views and
 * its current TextWatcher. Each bind detaches the old watcher, writes the price, then attaches a
 * new watcher that reports edits using the position stored in the EditText tag. Edits go to
 * OnItemInputListener and confirm taps to OnItemConfirmClickListener; the group adapter registers
 * both and adds the group position.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnItemConfirmClickListener;
import com.aldatec.xydd.interfaces.OnItemInputListener;

import java.util.ArrayList;
import java.util.List;

public class AgentPriceModifySubAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, AgentPriceModifySubAdapter.ViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    private OnItemInputListener onItemInputListener;
    private OnItemConfirmClickListener onItemConfirmClickListener;

    public AgentPriceModifySubAdapter(Context mContext, List<MainSkillBean.SkillFieldBean> data) {
        super(R.layout.item_agent_price_modify_sub, data);
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Holds the row views plus the watcher currently attached to editPrice, so convert can remove
     * exactly that watcher when the view is recycled.
     */
    public class ViewHolder extends BaseViewHolder {
        EditText editPrice;
        TextView textName;
        TextView textTime;
        TextView textConfirm;
        TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            editPrice = view.findViewById(R.id.editPrice);
            textName = view.findViewById(R.id.textName);
            textTime = view.findViewById(R.id.textTime);
            textConfirm = view.findViewById(R.id.textConfirm);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder holder, MainSkillBean.SkillFieldBean item) {
        holder.textName.setText(item.nickName);
        // Only the first entry at each level is read, so the chargeField, options, dynamicsObject
        // and children lists must each hold at least one element.
        holder.textTime.setText(item.chargeField.get(0).options.get(0).label);
        // The old watcher is removed before setText. Otherwise setText would fire the previous
        // watcher and report the loaded price as a user edit.
        if (holder.textWatcher != null) {
            holder.editPrice.removeTextChangedListener(holder.textWatcher);
        }
        // The position is stored in the tag at bind time and read back in afterTextChanged. Edits
        // are therefore reported against the row's index as of its last bind.
        holder.editPrice.setTag(holder.getAdapterPosition());
        holder.editPrice.setText(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price);


        // Only afterTextChanged does any work, and it passes the whole current text; typing "12"
        // sends "1" and then "12".
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onItemInputListener.onItemInput((Integer) holder.editPrice.getTag(), s.toString());
            }
        };
        holder.editPrice.addTextChangedListener(holder.textWatcher);

        // Confirm reads the adapter position at click time rather than the position stored in the
        // tag.
        holder.textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemConfirmClickListener.onItemConfirmClick(holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemConfirmClickListener(OnItemConfirmClickListener onItemConfirmClickListener) {
        this.onItemConfirmClickListener = onItemConfirmClickListener;
    }

    public void setOnItemInputListener(OnItemInputListener onItemInputListener) {
        this.onItemInputListener = onItemInputListener;
    }
}
