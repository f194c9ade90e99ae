/*
 * Shows a list of plain strings as description tags, one per row, using the newer description row
 * layout; PlayerExchangeAdapter places these tags in a wrapping flexbox row.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerDescNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> data = new ArrayList<>();

    /**
     * BaseQuickAdapter keeps the list and passes each string to convert in order.
     */
    public PlayerDescNewAdapter(Context context, List<String> datas) {
        super(R.layout.item_main_detail_player_desc_new, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String info) {
        TextView textDesc = holder.getView(R.id.textDesc);
        textDesc.setText(info);
    }
}
