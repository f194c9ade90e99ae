/*
 * Draws an order's state history as a vertical timeline. Each record shows its description, its
 * time and an optional Glide-loaded picture, with connector lines above and below whose visibility
 * depends on the row's position in data. Tapping a picture reports that row's adapter position to
 * the listener set through setOnImageClickListener.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderDetailBean.OrderStateRecordBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Same list instance that was passed to super; convert compares positions against its size to
     * find the first and last rows.
     */
    private List<OrderDetailBean.OrderStateRecordBean> data = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public OrderRecordAdapter(Context context, List<OrderDetailBean.OrderStateRecordBean> data) {
        super(R.layout.item_order_record, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderStateRecordBean item) {
        View lineTop = helper.getView(R.id.lineTop);
        View lineBottom = helper.getView(R.id.lineBottom);
        TextView textName = helper.getView(R.id.textName);
        TextView textDate = helper.getView(R.id.textDate);
        ImageView imageLocation = helper.getView(R.id.imageLocation);
        if (!TextUtils.isEmpty(item.pictures)) {
            imageLocation.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.pictures)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageLocation);
            // The lower connector is 92 dp tall in rows with a picture and 25 dp in rows without
            // one. Both branches set it because recycled rows keep the height from their previous
            // binding.
            lineBottom.getLayoutParams().height = DensityUtils.dip2px(mContext, 92);
            imageLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than at bind time, so it
                    // stays correct after items above the row move.
                    onImageClickListener.onImageClick(helper.getAdapterPosition());
                }
            });
        } else {
            imageLocation.setVisibility(View.GONE);
            lineBottom.getLayoutParams().height = DensityUtils.dip2px(mContext, 25);
        }
        // With three records, row 0 hides its top line, row 1 shows both lines and row 2 hides its
        // bottom line; a single record hides both. INVISIBLE keeps each line's space, so the row
        // layout does not shift.
        if (helper.getAdapterPosition() == 0) {
            if (data.size() == 1) {
                lineTop.setVisibility(View.INVISIBLE);
                lineBottom.setVisibility(View.INVISIBLE);
            } else {
                lineTop.setVisibility(View.INVISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
            }
        } else if (helper.getAdapterPosition() == data.size() - 1) {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }
        textName.setText(item.descr);
        textDate.setText(item.createTime);
    }

    /**
     * Callback for picture taps that receives the adapter position of the tapped record.
     */
    public interface OnImageClickListener {
        void onImageClick(int position);

    }
}
