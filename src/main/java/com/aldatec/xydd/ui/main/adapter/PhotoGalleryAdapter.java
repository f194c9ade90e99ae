/*
 * Shows a strip of gallery thumbnails in which an item can be marked selected. Each row has two
 * image views, one inside a selected border and one inside an unselected border. convert loads the
 * same image into both and then shows only the container that matches the item's isSel flag. To
 * move the highlight, the caller updates isSel and refreshes the adapter.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.HomeBannerBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends BaseQuickAdapter<HomeBannerBean, BaseViewHolder> {

    private Context mContext;
    private List<HomeBannerBean> data = new ArrayList<>();

    public PhotoGalleryAdapter(Context context, List<HomeBannerBean> datas) {
        super(R.layout.item_play_with_detail_gallery, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBannerBean bean) {

        RelativeLayout layoutBorder = holder.getView(R.id.layoutBorder);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        LinearLayout layoutBorderNoSel = holder.getView(R.id.layoutBorderNoSel);
        ImageView imageAvatarSel = holder.getView(R.id.imageAvatarSel);
        // Both copies are loaded on every bind, so whichever container ends up visible already
        // holds the picture.
        Glide.with(mContext)
                .load(bean.image)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        Glide.with(mContext)
                .load(bean.image)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatarSel);
        // Exactly one container is visible per row, and setting both visibilities each time clears
        // the state left by a recycled row.
        if (bean.isSel) {
            layoutBorder.setVisibility(View.VISIBLE);
            layoutBorderNoSel.setVisibility(View.GONE);
        } else {
            layoutBorder.setVisibility(View.GONE);
            layoutBorderNoSel.setVisibility(View.VISIBLE);
        }
    }
}
