/*
 * Loads each string in the list into the image of item_pic_small through Glide, showing
 * img_default_banner until the load completes. The image's size comes from the layout alone,
 * unlike PicAdapter, which computes it at runtime.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;

import java.util.ArrayList;
import java.util.List;

public class PicSmallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> data = new ArrayList<>();

    public PicSmallAdapter(Context context, List<String> data) {
        super(R.layout.item_pic_small, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // The request is tied to the context given to the constructor.
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_default_banner)
                .into(image);
    }
}
