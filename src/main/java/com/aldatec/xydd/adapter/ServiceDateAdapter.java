package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceDateAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public ServiceDateAdapter(Context context, List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.pop_item_service_date, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainSkillBean.SkillOptionBean bean) {
        LinearLayout layoutDate = helper.getView(R.id.layoutDate);
        TextView textDate = helper.getView(R.id.textDate);
        ImageView imageCheckDate = helper.getView(R.id.imageCheckDate);
        textDate.setText(bean.label);
        // Both images are set on every bind, so recycled rows never keep the previous row's check
        // state.
        if (bean.isSel) {
            imageCheckDate.setImageResource(R.mipmap.image_checked_icon);
        } else {
            imageCheckDate.setImageResource(R.mipmap.image_no_check_icon);
        }

        // Screen width minus 45 dp, halved and truncated by the cast. If dip2px returns 135, a
        // 1080 px screen gives (1080 - 135) / 2 = 472.5, set as 472.
        int itemWidth = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 45.0F)) / 2.0F);
        // Written into the existing layout params on every bind, so layoutDate must already have
        // params from the inflated layout.
        layoutDate.getLayoutParams().width = itemWidth;
    }
}
