/*
 * Binds each PlayerStarBean to one star icon whose image depends only on the bean's isSel flag.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerStarAdapter extends BaseQuickAdapter<PlayerStarBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerStarBean> data = new ArrayList<>();
    public PlayerStarAdapter(Context context, List<PlayerStarBean> dataof) {
        super(R.layout.item_main_detail_player_star, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PlayerStarBean item) {
        ImageView imageStar = holder.getView(R.id.imageStar);
        // Both branches set an image, so a recycled star always matches its current bean. The
        // display changes only when isSel is updated on the beans and the adapter is notified.
        if (item.isSel) {
            imageStar.setImageResource(R.mipmap.star_yellow);
        }else {
            imageStar.setImageResource(R.mipmap.star_gray);
        }
    }
}
