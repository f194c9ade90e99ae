/*
 * Binds each MainSkillBean.SkillOptionBean to a single text item. The bean decides both the text
 * and the styling, and selection is held in the bean's isSel flag.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectionItemRightAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;

    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public ProjectSelectionItemRightAdapter(Context context, List<MainSkillBean.SkillOptionBean> dataof) {
        super(R.layout.item_project_selection_item_right, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillOptionBean item) {
        TextView textItem = holder.getView(R.id.textItem);
        // label is shown when non-empty, otherwise value, the same order
        // ProjectSelectionItemLeftAdapter uses.
        if (!TextUtils.isEmpty(item.label)) {
            textItem.setText(item.label);
        } else {
            textItem.setText(item.value);
        }

        // Both branches set a drawable and a text color, so a recycled item always shows the state
        // of its current bean.
        if (item.isSel) {
            textItem.setBackgroundResource(R.drawable.bg_all_green_line_30);
            textItem.setTextColor(0xFF2DB88A);
        } else {
            textItem.setBackgroundResource(R.drawable.bg_all_gray_30_ededed);
            textItem.setTextColor(0xFF666666);
        }
    }

}
