/*
 * Binds each MainSkillBean.SkillFieldSubBean to a single text label.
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

public class ProjectSelectionAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldSubBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldSubBean> data = new ArrayList<>();
    public ProjectSelectionAdapter(Context context, List<MainSkillBean.SkillFieldSubBean> dataof) {
        super(R.layout.item_main_project_selecction, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textSelection = holder.getView(R.id.textSelection);
        // value is preferred and name is the fallback. TextUtils.isEmpty treats null and "" alike,
        // so a sub-entry with a null value and the name "Rank" shows "Rank". Both branches set the
        // text, so a recycled label is always overwritten.
        if (TextUtils.isEmpty(item.value)) {
            textSelection.setText(item.name);
        } else {
            textSelection.setText(item.value);
        }

    }

}
