package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.DistanceBean;

import java.util.ArrayList;
import java.util.List;

public class FilterDistanceAdapter extends BaseQuickAdapter<DistanceBean, BaseViewHolder> {
    private Context mContext;
    private List<DistanceBean> data = new ArrayList<>();


    public FilterDistanceAdapter(Context context, List<DistanceBean> data) {
        super(R.layout.item_publish_select_distance, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DistanceBean bean) {
        TextView textName = helper.getView(R.id.textName);
        ImageView imageSel = helper.getView(R.id.imageSel);
        // Name must be non-null, since equals is called on it. Only the "全部" entry is shown
        // unchanged; any other name gets "km" appended, so "5" shows as "5km".
        if (bean.name.equals("全部")) {
            textName.setText(bean.name);
        } else {
            textName.setText(bean.name + "km");
        }
        // Both images are set on every bind, so a recycled row never keeps the previous row's
        // check state.
        if (bean.isSel) {
            imageSel.setImageResource(R.mipmap.image_checked_icon);
        } else {
            imageSel.setImageResource(R.mipmap.image_no_check_icon);
        }
    }
}
