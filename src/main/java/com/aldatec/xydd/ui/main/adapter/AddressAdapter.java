/*
 * Binds each saved address to an item_main_address row showing name, phone and address text, with
 * a checked or unchecked default mark. Taps on edit, set-default and delete are not handled here.
 * Each one is passed, with the row's adapter position, to the OnAddressOptionListener given
 * through setOnAddressOptionListener, which must be set before any of those views is tapped. The
 * listener's owner maps the position back to its list and refreshes the rows after a change.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnAddressOptionListener;
import com.aldatec.xydd.ui.main.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.AddressSubBean, BaseViewHolder> {

    /**
     * Holds the same list the base adapter displays; the constructor replaces the empty initial
     * list with its argument.
     */
    private List<AddressBean.AddressSubBean> data = new ArrayList<>();

    private Context mContext;

    private OnAddressOptionListener onAddressOptionListener;

    public AddressAdapter(Context mContext, List<AddressBean.AddressSubBean> data) {
        super(R.layout.item_main_address, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean.AddressSubBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textPhone = holder.getView(R.id.textPhone);
        RelativeLayout layoutEdit = holder.getView(R.id.layoutEdit);
        TextView textAddress = holder.getView(R.id.textAddress);
        LinearLayout layoutDefault = holder.getView(R.id.layoutDefault);
        ImageView imageDefault = holder.getView(R.id.image_default);
        TextView textDelete = holder.getView(R.id.textDelete);

        textName.setText(item.nickName);
        textPhone.setText(item.addressPhone);
        textAddress.setText(item.addressName);
        // Only an isDefault of 1 counts as default, and 0 or any other value shows the unchecked
        // icon. Both branches set an image, so a reused row drops the previous item's mark.
        if(item.isDefault == 1){
            imageDefault.setImageResource(R.mipmap.image_checked_icon);
        }else {
            imageDefault.setImageResource(R.mipmap.image_no_check_icon);
        }

        // The position is read at tap time, not bind time, so it stays correct after rows above
        // are inserted or removed.
        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressOptionListener.onAddressEdit(holder.getAdapterPosition());
            }
        });

        layoutDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressOptionListener.onAddressSetDefault(holder.getAdapterPosition());
            }
        });

        textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressOptionListener.onAddressDelete(holder.getAdapterPosition());
            }
        });

    }

    public void setOnAddressOptionListener(OnAddressOptionListener onAddressOptionListener) {
        this.onAddressOptionListener = onAddressOptionListener;
    }
}
