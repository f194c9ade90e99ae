/*
 * Renders the time cells of one classify group in item_main_order_service_date_classify_time,
 * styled by the item's enable and isSel flags. Each cell's width is a quarter of the screen width
 * left after a 96 dp margin, matching the four-column grid set up by
 * TeachingServiceDateClassifyAdapter.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class TeachingServiceDateClassifyTimeAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always replaced by the constructor's list.
     */
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public TeachingServiceDateClassifyTimeAdapter(Context context, @Nullable List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.item_main_order_service_date_classify_time, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillOptionBean item) {
        LinearLayout layoutTime = helper.getView(R.id.layoutTime);
        TextView textTime = helper.getView(R.id.textTime);
        textTime.setText(item.label);
        // A cell with enable false gets the grey filled background whatever its isSel value, so a
        // disabled slot never looks selected. Every branch sets both background and colour for
        // recycled cells.
        if (item.enable) {
            if (item.isSel) {
                layoutTime.setBackgroundResource(R.drawable.bg_all_green_line_4_trans);
                textTime.setTextColor(0xff2DB88A);
            } else {
                layoutTime.setBackgroundResource(R.drawable.bg_all_gray_line_4_trans_000);
                textTime.setTextColor(0xff1a1a1a);
            }
        }else {
            layoutTime.setBackgroundResource(R.drawable.bg_all_gray_4_dfdfdf);
            textTime.setTextColor(0xff1a1a1a);
        }

        // Example: with a 1080 px screen and dip2px returning 288 for 96 dp, (1080 - 288) / 4.0 =
        // 198 px per cell.
        int dayWidth = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 96)) / 4.0f);
        layoutTime.getLayoutParams().width = dayWidth;
    }


}
