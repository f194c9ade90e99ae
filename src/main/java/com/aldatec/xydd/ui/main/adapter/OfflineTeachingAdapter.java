/*
 * Shows an offline teaching offer per row, filling in only the name text and the avatar image;
 * Glide loads the avatar and shows a banner placeholder until the download finishes.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.OfflineTeachingBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineTeachingAdapter extends BaseQuickAdapter<OfflineTeachingBean, BaseViewHolder> {

    private Context mContext;
    private List<OfflineTeachingBean> data = new ArrayList<>();

    /**
     * BaseQuickAdapter keeps the list and calls convert for each item; the context is stored for
     * the Glide request.
     */
    public OfflineTeachingAdapter(Context context, List<OfflineTeachingBean> datas) {
        super(R.layout.item_main_offline_teaching, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfflineTeachingBean bean) {
        TextView textName = holder.getView(R.id.textName);
        TextView textStatus = holder.getView(R.id.textStatus);
        TextView textContractQualification = holder.getView(R.id.textContractQualification);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageSex = holder.getView(R.id.imageSex);
        TextView textDesc = holder.getView(R.id.textDesc);
        TextView textInfo = holder.getView(R.id.textInfo);
        TextView textPrice = holder.getView(R.id.textPrice);
        TextView textUnit = holder.getView(R.id.textUnit);

        textName.setText(bean.name);
        // Glide ties the request to imageAvatar, so when a recycled row is rebound the new load
        // replaces any earlier one still pending for that view.
        Glide.with(mContext)
                .load(bean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
    }
}
