/*
 * Lists comments on a player, each with the commenter's avatar, name, date, comment text and a row
 * of five stars. For each row, convert turns the integer rating into star states through
 * getPlayerStarList. It then puts a new horizontal layout manager and a new PlayerStarAdapter on
 * the row's nested RecyclerView. The star list is therefore rebuilt on every bind rather than
 * reused.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerCommentAdapter extends BaseQuickAdapter<DetailPlayerCommentBean.DetailPlayerCommentSubBean, BaseViewHolder> {

    private Context mContext;
    private List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> data = new ArrayList<>();

    public PlayerCommentAdapter(Context context, List<DetailPlayerCommentBean.DetailPlayerCommentSubBean> datas) {
        super(R.layout.item_main_detail_comment, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailPlayerCommentBean.DetailPlayerCommentSubBean bean) {

        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        TextView textName = holder.getView(R.id.textName);
        TextView textDate = holder.getView(R.id.textDate);
        RecyclerView recyclerStar = holder.getView(R.id.recycler_star);
        TextView textComment = holder.getView(R.id.textComment);
        textName.setText(bean.commentStaffName);
        textDate.setText(bean.createTime);
        textComment.setText(bean.comment);
        Glide.with(mContext)
                .load(bean.commentStaffAvatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        List<PlayerStarBean> playerStarBeans = getPlayerStarList(bean.fiveStarRating);
        // A new layout manager is created per bind because a RecyclerView's layout manager can't
        // be shared between lists. Nested scrolling is turned off so the star row does not take
        // scroll gestures from the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerStar.setLayoutManager(layoutManager);
        recyclerStar.setNestedScrollingEnabled(false);
        PlayerStarAdapter playerStarAdapter = new PlayerStarAdapter(mContext, playerStarBeans);
        recyclerStar.setAdapter(playerStarAdapter);

    }

    /**
     * Returns exactly five star entries with the first selNum marked selected. A rating of 3 gives
     * [on, on, on, off, off]; 0 or below gives all off, and 5 or above gives all on.
     */
    private List<PlayerStarBean> getPlayerStarList(int selNum) {

        List<PlayerStarBean> mData = new ArrayList<>();
        for (int j = 0; j < 5; j++) {
            PlayerStarBean playerStarBean = new PlayerStarBean();
            if (j < selNum) {
                playerStarBean.isSel = true;
            } else {
                playerStarBean.isSel = false;
            }
            mData.add(playerStarBean);
        }


        return mData;

    }


}
