/*
 * Binds PlayerBean.PlayerDetailBean entries to player rows. Each row shows the alias name, an
 * avatar loaded through Glide with a placeholder, an optional status label, age, a sex icon, up to
 * two lines of text and the first SKU's price. The two text lines come from the skillField list
 * and fall back to descr when fewer than two fields exist. Every conditional view has its
 * visibility set on both branches, so a recycled row does not keep the previous player's shown or
 * hidden state.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerNewAdapter extends BaseQuickAdapter<PlayerBean.PlayerDetailBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerBean.PlayerDetailBean> data = new ArrayList<>();
    public PlayerNewAdapter(Context context, List<PlayerBean.PlayerDetailBean> dataof) {
        super(R.layout.item_main_player_new, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PlayerBean.PlayerDetailBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textAge = holder.getView(R.id.textAge);
        TextView textStatus  = holder.getView(R.id.textStatus);
        TextView textContractQualification   = holder.getView(R.id.textContractQualification);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageSex   = holder.getView(R.id.imageSex);
        TextView textDesc   = holder.getView(R.id.textDesc);
        TextView textInfo = holder.getView(R.id.textInfo);
        TextView textPrice = holder.getView(R.id.textPrice);
        TextView textUnit   = holder.getView(R.id.textUnit);
        LinearLayout layoutUnit = holder.getView(R.id.layoutUnit);
        textName.setText(item.aliasName);
        Glide.with(mContext).load(item.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        // Only workState 1 shows the status label; any other value hides it.
        if (item.workState == 1) {
            textStatus.setVisibility(View.VISIBLE);
        }else {
            textStatus.setVisibility(View.GONE);
        }
        List<PlayerBean.SkillFieldBean>  lv = item.skillField;
        // skillField must not be null here. With no fields, only descr can fill textDesc. With one
        // field, its value goes to textInfo and descr goes to textDesc. With two or more, the
        // first two values fill textInfo and textDesc and descr is ignored, so fields beyond the
        // second are never shown.
        if (lv.size() == 0) {
            if (!TextUtils.isEmpty(item.descr)) {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText(item.descr);
            }else {
                textDesc.setVisibility(View.GONE);
            }
            textInfo.setVisibility(View.GONE);
        }else if(lv.size() == 1) {
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText(lv.get(0).value);
            if (!TextUtils.isEmpty(item.descr)) {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText(item.descr);
            } else {
                textDesc.setVisibility(View.GONE);
            }
        } else {
            textInfo.setVisibility(View.VISIBLE);
            textDesc.setVisibility(View.VISIBLE);
            textInfo.setText(lv.get(0).value);
            textDesc.setText(lv.get(1).value);
        }

        // An age of 0 hides the label; otherwise the 岁 suffix is added, so 25 becomes "25岁".
        if (item.age == 0) {
            textAge.setVisibility(View.GONE);
        } else {
            textAge.setVisibility(View.VISIBLE);
            textAge.setText(item.age + "岁");
        }

        // sex 0 hides the icon, 1 shows the male icon, and any other value shows the female icon.
        if (item.sex == 0) {
            imageSex.setVisibility(View.GONE);
        }else {
            imageSex.setVisibility(View.VISIBLE);

            if (item.sex == 1) {
                imageSex.setImageResource(R.mipmap.sex_man_icon);
            } else {
                imageSex.setImageResource(R.mipmap.sex_woman_icon);
            }
        }
        List<PlayerBean.SkuFieldBean> skuField = item.skuField;
        // A null or empty skuField hides the whole price block instead of reading the first SKU.
        if (skuField != null && skuField.size() > 0) {
            layoutUnit.setVisibility(View.VISIBLE);
            // Only the first SKU is shown. Its uniPrice is split on "/", so "30/h" gives a price
            // of "30元" and a unit of "/h". Without a slash, the unit text is cleared.
            String[]   unit  = skuField.get(0).uniPrice.split("/");
            textPrice.setText(unit[0] + "元");
            if (unit.length > 1) {
                textUnit.setText("/" + unit[1]);
            } else {
                textUnit.setText("");
            }
        } else {
            layoutUnit.setVisibility(View.GONE);
        }
    }

}
