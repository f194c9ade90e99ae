/*
 * Binds each PublishMainBean to an item_publish_main row by loading item.res into its image view
 * through Glide, with a default banner shown as the placeholder.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.publish.bean.PublishMainBean;

import java.util.ArrayList;
import java.util.List;

public class PublishMainAdapter extends BaseQuickAdapter<PublishMainBean, BaseViewHolder> {

    private Context mContext;
    private List<PublishMainBean> data = new ArrayList<>();

    public PublishMainAdapter(Context mContext, List<PublishMainBean> data) {
        super(R.layout.item_publish_main, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMainBean item) {
        ImageView imagePublish = (ImageView) helper.getView(R.id.imagePublish);
        // Glide ties the request to the adapter's context and replaces any earlier request on the
        // recycled view, so a reused row does not finish loading the old image.
        Glide.with(mContext)
                .load(item.res)
                .placeholder(R.mipmap.img_default_banner)
                .into(imagePublish);
    }
}
