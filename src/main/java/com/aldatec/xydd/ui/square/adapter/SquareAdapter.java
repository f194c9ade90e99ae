/*
 * Binds each square post to an item_square card laid out in two columns. The card width is set to
 * half of the screen width less 40dp. The first image is loaded as a bitmap, and its view height
 * is set so the bitmap keeps its aspect ratio at that width. The avatar, nickname and content are
 * then filled in. The cover image's Glide target is kept in the image view's tag, so a rebind of a
 * recycled holder clears the earlier request before starting a new one.
 */
package com.aldatec.xydd.ui.square.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.square.bean.SquareBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseQuickAdapter<SquareBean.SquareItemBean, BaseViewHolder> {

    private  Context mContext;
    /**
     * Points to the same list that the constructor also hands to the base adapter.
     */
    private List<SquareBean.SquareItemBean> data = new ArrayList<>();

    public SquareAdapter(Context context, List<SquareBean.SquareItemBean> list) {
        super(R.layout.item_square, list);
        this.data = list;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareBean.SquareItemBean item) {
        LinearLayout layoutItem = helper.getView(R.id.layoutItem);
        ImageView imageBg = helper.getView(R.id.image);
        ImageView imageHead = helper.getView(R.id.imageAvatar);
        TextView tvName = helper.getView(R.id.textName);
        TextView tvTitle = helper.getView(R.id.textTitle);

        // Each card gets half of the screen width after 40dp of spacing. For example, on a 1080px
        // screen where 40dp converts to 120px, the width is (1080 − 120) / 2 = 480px.
        int itemWidth = (SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 40.0F)) / 2;
        layoutItem.getLayoutParams().width = itemWidth;

        // The target from this view's previous bind, if any, is cleared so its late result cannot
        // overwrite the cover of the item now shown.
        Object previous = imageBg.getTag(R.id.image);
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(item.images.get(0))
                .placeholder(R.mipmap.img_default_banner)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // On clear, the view falls back to the given placeholder instead of
                        // keeping a recycled bitmap.
                        imageBg.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // The height follows the bitmap's ratio at card width. For example, a
                        // 960×1280 bitmap with itemWidth 480 gives scale 0.5 and a height of 640.
                        float scale = (float) itemWidth / w;
                        int height = (int) (scale * h);
                        ViewGroup.LayoutParams params = imageBg.getLayoutParams();
                        params.height = height;
                        imageBg.setLayoutParams(params);
                        imageBg.setImageBitmap(resource);
                    }
                });
        // Stored under R.id.image so the check above can find and clear it on the next bind.
        imageBg.setTag(R.id.image, target);

        Glide.with(mContext)
                .load(item.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageHead);

        tvTitle.setText(item.content);
        tvName.setText(item.nickname);

    }
}
