/*
 * Shows each place result as an item_main_address_poi row with its title, its detailed address and
 * a check mark that mirrors the bean's isSel flag. The adapter sets no click handlers of its own.
 * To move the selection, a caller changes isSel on the beans and refreshes the affected rows.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPoiAdapter extends BaseQuickAdapter<AddressPoiBean, BaseViewHolder> {

    private List<AddressPoiBean> data = new ArrayList<>();

    private Context mContext;

    public AddressPoiAdapter(Context mContext, List<AddressPoiBean> data) {
        super(R.layout.item_main_address_poi, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressPoiBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textDetail = holder.getView(R.id.textDetail);
        ImageView imageCheck = holder.getView(R.id.imageCheck);

        textName.setText(item.title);
        textDetail.setText(item.addressName);
        // Both branches set an icon, so a reused row never keeps an old check mark.
        if(item.isSel){
            imageCheck.setImageResource(R.mipmap.image_checked_icon);
        }else {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon);
        }
    }
}
