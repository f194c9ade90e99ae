/*
 * Binds each MainSkillBean to a tile sized to fit three across the screen, showing a cover image,
 * the description and a name passed through Utils.shrinkTextInBrackets. A bean with isSel set gets
 * a visible tab image, its own bgRes background and a bold name. Other beans get none of these.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProjectTopAdapter extends BaseQuickAdapter<MainSkillBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean> data = new ArrayList<>();
    public ProjectTopAdapter(Context context, List<MainSkillBean> dataof) {
        super(R.layout.item_main_project_top, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean item) {
        ImageView imageCover = holder.getView(R.id.imageCover);
        ImageView imageTab = holder.getView(R.id.imageTab);
        TextView textDesc = holder.getView(R.id.textDesc);
        TextView textName = holder.getView(R.id.textName);
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);

        // Only the width is set. With a 1080 px screen where 24dp gives 72 px, each tile is (1080
        // - 72) / 3 = 336 px wide.
        int itemWidth = (SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 24)) / 3;
        layoutItem.getLayoutParams().width = itemWidth;

        textName.setText(Utils.shrinkTextInBrackets(item.nickName, 0.8f));
        imageCover.setImageResource(item.coverRes);
        textDesc.setText(item.desc);

        if (item.isSel) {
            imageTab.setVisibility(View.VISIBLE);
            layoutItem.setBackgroundResource(item.bgRes);
            textName.getPaint().setFakeBoldText(true);
        } else {
            imageTab.setVisibility(View.GONE);
            // Resource id 0 removes the background, so a recycled tile does not keep the previous
            // selected background.
            layoutItem.setBackgroundResource(0);
            textName.getPaint().setFakeBoldText(false);
        }
    }
}
