/*
 * Binds each LetterBean to an item_hot_city_letter row, writing its name into the text view and
 * colouring it by the bean's isSel flag. Selection state lives only in the beans, so moving a
 * highlight means changing isSel and rebinding the row.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.publish.bean.LetterBean;

import java.util.ArrayList;
import java.util.List;

public class CityLetterAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    private Context mContext;
    private List<LetterBean> data = new ArrayList<>();

    public CityLetterAdapter(Context mContext, List<LetterBean> data) {
        super(R.layout.item_hot_city_letter, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        TextView textName = helper.getView(R.id.textName);
        textName.setText(item.name);
        // Both branches set a colour because rows are recycled; setting only the selected colour
        // would leave a stale highlight on a reused row.
        if (item.isSel) {
            textName.setTextColor(0xff2db88a);
        } else {
            textName.setTextColor(0x99000000);
        }
    }
}
