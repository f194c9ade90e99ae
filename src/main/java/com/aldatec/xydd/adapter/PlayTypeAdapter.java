package com.aldatec.xydd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class PlayTypeAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();


    public PlayTypeAdapter(Context context, List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.pop_item_play_type, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainSkillBean.SkillOptionBean bean) {
        TextView textName = helper.getView(R.id.textName);
        // TextUtils.isEmpty treats both null and "" as empty, so one check covers both.
        if (!TextUtils.isEmpty(bean.label)) {
            textName.setText(bean.label);
        } else {
            textName.setText(bean.value);
        }
    }
}
