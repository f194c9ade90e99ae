package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.DistanceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the shared pop_item_play_type layout, so that layout must keep an R.id.textName view.
 */
public class DistanceAdapter extends BaseQuickAdapter<DistanceBean, BaseViewHolder> {
    private Context mContext;
    private List<DistanceBean> data = new ArrayList<>();


    public DistanceAdapter(Context context, List<DistanceBean> data) {
        super(R.layout.pop_item_play_type, data);
        // Holds the same list instance passed to super, not a copy.
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DistanceBean bean) {
        TextView textName = helper.getView(R.id.textName);
        textName.setText(bean.name);
    }
}
