package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.DateSelectBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceDateNewAdapter extends BaseQuickAdapter<DateSelectBean, BaseViewHolder> {
    private Context mContext;
    private List<DateSelectBean> data = new ArrayList<>();

    public ServiceDateNewAdapter(Context context, List<DateSelectBean> data) {
        super(R.layout.pop_item_service_date, data);
        this.data = data;
        this.mContext = context;
    }

    /**
     * Same layout and width rule as ServiceDateAdapter, but the text comes from
     * DateSelectBean.date.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DateSelectBean bean) {
        LinearLayout layoutDate = helper.getView(R.id.layoutDate);
        TextView textDate = helper.getView(R.id.textDate);
        ImageView imageCheckDate = helper.getView(R.id.imageCheckDate);
        textDate.setText(bean.date);
        // Both images are set on every bind, so recycled rows never keep the previous row's check
        // state.
        if (bean.isSel) {
            imageCheckDate.setImageResource(R.mipmap.image_checked_icon);
        } else {
            imageCheckDate.setImageResource(R.mipmap.image_no_check_icon);
        }

        // Screen width minus 45 dp, halved and truncated. If dip2px returns 135, a 1080 px screen
        // gives 472.
        int itemWidth = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 45.0F)) / 2.0F);
        layoutDate.getLayoutParams().width = itemWidth;
    }
}
