/*
 * Binds each MainSkillBean.SkillFieldBean to a type label that shows its nickName and is styled by
 * the bean's isSel flag.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();
    public ProjectTypeAdapter(Context context, List<MainSkillBean.SkillFieldBean> dataof) {
        super(R.layout.item_main_project_type, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillFieldBean item) {
        TextView textGameType = holder.getView(R.id.textGameType);
        textGameType.setText(item.nickName);
        // setTextSize without a unit uses sp, so the selected label is 16sp, bold and in its own
        // color, and the others are 13sp. Every property is set in both branches, so recycled
        // labels never keep the selected look.
        if (item.isSel) {
            textGameType.setTextColor(0xFF2AC57B);
            textGameType.getPaint().setFakeBoldText(true);
            textGameType.setTextSize(16);
        }else {
            textGameType.setTextColor(0xFF1A1A1A);
            textGameType.getPaint().setFakeBoldText(false);
            textGameType.setTextSize(13);
        }
    }
}
