package com.aldatec.xydd.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.GameLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the level name in the shared pop_item_play_type layout.
 */
public class GameLevelAdapter extends BaseQuickAdapter<GameLevelBean, BaseViewHolder> {
    private Context mContext;
    private List<GameLevelBean> data = new ArrayList<>();


    public GameLevelAdapter(Context context, List<GameLevelBean> data) {
        super(R.layout.pop_item_play_type, data);
        // Holds the same list instance passed to super, not a copy.
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameLevelBean bean) {
        TextView textName = helper.getView(R.id.textName);
        textName.setText(bean.name);
    }
}
