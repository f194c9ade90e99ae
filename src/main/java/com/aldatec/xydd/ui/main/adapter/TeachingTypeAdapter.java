/*
 * Shows teaching type names in item_main_project_type and styles each one by its isSel flag:
 * selected entries are green, fake-bold and 16, others dark, regular and 13. Every style property
 * is set in both branches, so a recycled row never keeps an earlier item's look.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.TeachingTypeBean;

import java.util.ArrayList;
import java.util.List;

public class TeachingTypeAdapter extends BaseQuickAdapter<TeachingTypeBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always overwritten in the constructor.
     */
    private List<TeachingTypeBean> data = new ArrayList<>();

    public TeachingTypeAdapter(Context context, @Nullable List<TeachingTypeBean> data) {
        super(R.layout.item_main_project_type, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder resultHelper, TeachingTypeBean options) {

        TextView textGameType = resultHelper.getView(R.id.textGameType);

        textGameType.setText(options.name);
        // setTextSize(int) takes scaled pixels. setFakeBoldText changes the view's paint directly,
        // so it has to be reset to false for unselected rows.
        if (options.isSel) {
            textGameType.setTextColor(0xff2AC57B);
            textGameType.getPaint().setFakeBoldText(true);
            textGameType.setTextSize(16);
        } else {
            textGameType.setTextColor(0xff1A1A1A);
            textGameType.getPaint().setFakeBoldText(false);
            textGameType.setTextSize(13);
        }
    }
}
