/*
 * Shows each string of a list as one tag in item_main_project_skill_tag. BaseQuickAdapter calls
 * convert for every row it shows, and the string is set unchanged.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;

import java.util.ArrayList;
import java.util.List;

public class SkillTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * Always replaced by the constructor argument, which may be null.
     */
    private List<String> data = new ArrayList<>();

    public SkillTagAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_main_project_skill_tag, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder resultHelper, String options) {
        // Rows are recycled, so the text must be set on every bind.
        TextView textView = resultHelper.getView(R.id.textTag);
        textView.setText(options);
    }
}
