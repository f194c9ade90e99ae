/*
 * Draws one star per PlayerStarBean, yellow when its isSel flag is set and gray otherwise.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;

import java.util.ArrayList;
import java.util.List;

public class CommentStarAdapter extends BaseQuickAdapter<PlayerStarBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerStarBean> data = new ArrayList<>();

    public CommentStarAdapter(Context context, List<PlayerStarBean> data) {
        super(R.layout.item_mine_comment_star, data);

        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStarBean item) {
        ImageView imageStar = helper.getView(R.id.imageStar);

        // Every bind sets an image in both branches, so a recycled row never keeps the previous
        // item's star.
        if (item.isSel) {
            imageStar.setImageResource(R.mipmap.comment_star_yellow_icon);
        } else {
            imageStar.setImageResource(R.mipmap.comment_star_gray_icon);
        }
    }

}
