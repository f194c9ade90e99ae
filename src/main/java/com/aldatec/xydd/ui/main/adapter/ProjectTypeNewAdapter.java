/*
 * Binds skill entries to the item_main_project_type_new_2 row layout, filling the cover, nickname,
 * price, unit, struck-through old price, service count, booking count, rating, title and service
 * time. Price formatting depends on size: prices above 1 drop their fraction, while smaller prices
 * keep it. The unit label from the first charge field's first option appears twice, once after the
 * price and once in parentheses in textServiceTime.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeNewAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always overwritten by the constructor argument.
     */
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    public ProjectTypeNewAdapter(Context context, @Nullable List<MainSkillBean.SkillFieldBean> data) {
        super(R.layout.item_main_project_type_new_2, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldBean item) {
        ImageView imageView = helper.getView(R.id.imageAvatar);
        TextView textName = helper.getView(R.id.textName);
        TextView textPrice = helper.getView(R.id.textPrice);
        TextView textUnit = helper.getView(R.id.textUnit);
        TextView textServiceCount = helper.getView(R.id.textServiceCount);
        TextView textServiceTotalDuration = helper.getView(R.id.textServiceTotalDuration);
        TextView textHasSaleCount = helper.getView(R.id.textHasSaleCount);
        TextView textGoodsRate = helper.getView(R.id.textGoodsRate);
        TextView textOldPrice = helper.getView(R.id.textOldPrice);
        TextView textServiceTime = helper.getView(R.id.textServiceTime);
        Glide.with(mContext).load(item.cover).placeholder(R.mipmap.img_default_banner).into(imageView);
        textName.setText(item.nickName);

        // An item without charge fields shows a zero price with the unit /0小时, and textServiceTime
        // is cleared further down.
        if (item.chargeField == null || item.chargeField.size() <= 0) {
            textUnit.setText("/0小时");
            textPrice.setText("￥0");
            textOldPrice.setText("￥0");
        } else {
            textUnit.setText("/" + item.chargeField.get(0).options.get(0).label);
            // For prices above 1, the fraction is dropped by an int cast: "59.9" shows ￥59, and
            // the old price ￥259 is computed from the truncated value. A price of exactly "1" or
            // below keeps the float form: "0.5" shows ￥0.5 and old price ￥200.5, and "1" shows
            // ￥1.0 and ￥201.0.
            if (Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price) > 1) {
                textPrice.setText("￥" + (int) (Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price)));
                textOldPrice.setText("￥" + ((int) Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price) + 200));
            } else {
                textPrice.setText("￥" + Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price));
                textOldPrice.setText("￥" + (Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price) + 200));
            }
        }
        // setFlags replaces all paint flags, so anti-aliasing must be turned on again afterwards.
        textOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        textOldPrice.getPaint().setAntiAlias(true);

        if (item.serviceFrequency >= 999) {
            textServiceCount.setText("已服务999+");
        } else {
            textServiceCount.setText("已服务" + item.serviceFrequency);
        }

        // Booking counts of 999 or more read 999+人预约过. For example, 12 reads 12人预约过.
        if (item.purchasedTimes >= 999) {
            textHasSaleCount.setText("999+人预约过");
        } else {
            textHasSaleCount.setText(item.purchasedTimes + "人预约过");
        }
        // positiveRating is printed as given with a % sign appended, with no rounding or scaling.
        textGoodsRate.setText("好评率" + item.positiveRating + "%");
        textServiceTotalDuration.setText(item.skillTitle);
        // Uses the same first option label as the unit. The text is always set, so a recycled row
        // loses the previous item's service time.
        if (item.chargeField != null && item.chargeField.size() > 0) {
            textServiceTime.setText("(" + item.chargeField.get(0).options.get(0).label + ")");
        } else {
            textServiceTime.setText("");
        }
    }

}
