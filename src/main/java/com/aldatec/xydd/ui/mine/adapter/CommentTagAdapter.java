/*
 * Draws each ComplaintItemBean as a selectable tag. Its name is the text; a selected item gets a
 * green outline and green text, any other item a gray background and gray text. Every tag is sized
 * to a third of the usable width.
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

public class CommentTagAdapter extends BaseQuickAdapter<ComplaintItemBean, BaseViewHolder> {

    private Context mContext;
    private List<ComplaintItemBean> data = new ArrayList<>();

    public CommentTagAdapter(Context context, List<ComplaintItemBean> data) {
        super(R.layout.item_comment_tag, data);

        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintItemBean item) {
        TextView textTag = helper.getView(R.id.textTag);

        textTag.setText(item.name);

        if (item.isSel) {
            textTag.setBackgroundResource(R.drawable.bg_all_green_line_30);
            textTag.setTextColor(0xff2db88a);
        } else {
            textTag.setBackgroundResource(R.drawable.bg_all_gray_30_ededed);
            textTag.setTextColor(0xff666666);
        }

        // three tags per row, screen width minus 84dp of margins
        int itemWidth = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 84.0F)) / 3.0F);
        // If dip2px(84) is 252 px on a 1080 px wide screen, each tag is (1080 − 252) / 3 = 276 px
        // wide; the width is written into the view's existing layout params.
        textTag.getLayoutParams().width = itemWidth;

    }

}
