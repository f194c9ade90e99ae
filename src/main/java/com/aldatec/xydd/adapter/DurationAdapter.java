package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.DurationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares pop_item_play_type with the distance, level and play type adapters; only the name is
 * shown.
 */
public class DurationAdapter extends BaseQuickAdapter<DurationBean, BaseViewHolder> {
    private Context mContext;
    private List<DurationBean> data = new ArrayList<>();

    public DurationAdapter(Context context, List<DurationBean> data) {
        super(R.layout.pop_item_play_type, data);
        // Holds the same list instance passed to super, not a copy.
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DurationBean bean) {
        TextView textName = helper.getView(R.id.textName);
        textName.setText(bean.name);
    }
}
