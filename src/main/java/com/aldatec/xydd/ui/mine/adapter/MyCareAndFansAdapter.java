/*
 * Renders each CareAndFansSubBean as a profile row: an avatar loaded by Glide, the alias name, a
 * combined age/height/weight line, the description and a sex icon. The care-status label is always
 * hidden in this adapter.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;

import java.util.ArrayList;
import java.util.List;

public class MyCareAndFansAdapter extends BaseQuickAdapter<CareAndFansBean.CareAndFansSubBean, BaseViewHolder> {
    private Context mContext;
    private List<CareAndFansBean.CareAndFansSubBean> data = new ArrayList<>();

    public MyCareAndFansAdapter(Context context, List<CareAndFansBean.CareAndFansSubBean> data) {
        super(R.layout.item_mine_my_care_and_fans, data);
        this.data=data;
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CareAndFansBean.CareAndFansSubBean item) {
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        ImageView imageSex = helper.getView(R.id.imageSex);
        TextView textName = helper.getView(R.id.textName);
        TextView textCareStatus = helper.getView(R.id.textCareStatus);
        TextView textTags = helper.getView(R.id.textTags);
        TextView textDesc = helper.getView(R.id.textDesc);


        // Glide shows img_default_banner until the avatar has loaded.
        Glide.with(mContext).load(item.avatar)
                .placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        textName.setText(item.aliasName);

        textCareStatus.setVisibility(View.GONE);

        // The values are joined by string concatenation, so age 25, height 170 and weight 60 give
        // "25岁 ·170cm ·60kg".
        textTags.setText(item.age+"岁 ·"+item.height+"cm ·"+item.weight+"kg");
        textDesc.setText(item.descr);

        // Only sex 1 gets the male icon; any other value, 0 included, shows the female icon.
        if (item.sex == 1) {
            imageSex.setImageResource(R.mipmap.sex_man_icon);
        } else {
            imageSex.setImageResource(R.mipmap.sex_woman_icon);
        }
    }

}
