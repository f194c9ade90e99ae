/*
 * Binds each MainSkillBean.SkillOptionBean to an option row whose text and selected styling both
 * come from the bean. Selection lives in each bean's isSel flag, so the caller changes what looks
 * selected by updating the beans and notifying the adapter.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectionItemLeftAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;

    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public ProjectSelectionItemLeftAdapter(Context context, List<MainSkillBean.SkillOptionBean> dataof) {
        super(R.layout.item_publish_item, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillOptionBean item) {
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);
        View viewLeft = holder.getView(R.id.viewLeft);
        TextView textItemName = holder.getView(R.id.textItemName);
        // label wins over value here, the reverse of ProjectSelectionAdapter. A null or empty
        // label falls back to value.
        if (!TextUtils.isEmpty(item.label)) {
            textItemName.setText(item.label);
        } else {
            textItemName.setText(item.value);
        }
        // Selected rows get the selected background color, a visible viewLeft marker and the
        // selected text color. Unselected rows reset all three, so a recycled row never keeps
        // another row's selected look.
        if (item.isSel) {
            layoutItem.setBackgroundColor(0xFFFFFFFF);
            viewLeft.setVisibility(View.VISIBLE);
            textItemName.setTextColor(0xFF2DB88A);
        } else {
            layoutItem.setBackgroundColor(0xFFF3F3F3);
            viewLeft.setVisibility(View.GONE);
            textItemName.setTextColor(0x99000000);
        }
    }

}
