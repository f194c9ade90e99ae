/*
 * Shows selectable tags as text chips in item_comment_tag. A chip is green with a green outline
 * when its bean's isSel is true and gray otherwise. Each chip's width is a third of the screen
 * width left after an 84 dp margin.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalTagAdapter extends BaseQuickAdapter<ComplaintItemBean, BaseViewHolder> {
    private List<ComplaintItemBean> data = new ArrayList<>();
    private Context mContext;

    public PersonalTagAdapter(Context context, List<ComplaintItemBean> data) {
        super(R.layout.item_comment_tag, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintItemBean item) {
        TextView textTag = helper.getView(R.id.textTag);
        textTag.setText(item.name);
        // Both style branches set the background and the text color, so a recycled chip never
        // keeps the look of its previous tag.
        if (item.isSel) {
            textTag.setBackgroundResource(R.drawable.bg_all_green_line_30);
            textTag.setTextColor(0xFF2DB88A);
        } else {
            textTag.setBackgroundResource(R.drawable.bg_all_gray_30_ededed);
            textTag.setTextColor(0xFF666666);
        }
        // The width is computed in float and then truncated. For example, if getScreenWidth
        // returns 1080 and dip2px turns 84 into 252, the width is (1080 - 252) / 3 = 276.
        int width = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 84)) / 3f);
        textTag.getLayoutParams().width = width;
    }
}
