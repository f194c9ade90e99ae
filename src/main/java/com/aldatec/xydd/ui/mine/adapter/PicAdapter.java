/*
 * Shows each image string as a square thumbnail in item_pic, loaded by Glide with
 * img_default_banner as a placeholder. Each side is a third of the screen width left after an 80
 * dp margin.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> data = new ArrayList<>();

    public PicAdapter(Context context, List<String> data) {
        super(R.layout.item_pic, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // Integer division truncates. For example, a screen width of 1080 with 80 dp converted to
        // 240 gives (1080 - 240) / 3 = 280 per side.
        int width = (SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 80)) / 3;
        // ll and image.getLayoutParams() are the same params object, so height and width both get
        // the same value and the thumbnail is square.
        ViewGroup.LayoutParams ll = image.getLayoutParams();
        image.getLayoutParams().height = width;
        ll.width = width;
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_default_banner)
                .into(image);
    }
}
