/*
 * Shows one player card per row: alias, avatar, an availability badge, up to two lines of skill or
 * description text, age, gender icon and a price with its unit. convert reads the PlayerDetailBean
 * field by field and sets both the content and the visibility of each view, so a recycled row
 * keeps nothing from the previous player. Which text lines appear depends on how many skill fields
 * the player has, and the price comes from the first SKU entry.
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

public class PlayerAdapter extends BaseQuickAdapter<PlayerBean.PlayerDetailBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerBean.PlayerDetailBean> data = new ArrayList<>();

    public PlayerAdapter(Context context, List<PlayerBean.PlayerDetailBean> datas) {
        super(R.layout.item_main_player, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerBean.PlayerDetailBean bean) {
        TextView textName = holder.getView(R.id.textName);
        TextView textAge = holder.getView(R.id.textAge);
        TextView textStatus = holder.getView(R.id.textStatus);
        TextView textContractQualification = holder.getView(R.id.textContractQualification);
        ImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageSex = holder.getView(R.id.imageSex);
        TextView textDesc = holder.getView(R.id.textDesc);
        TextView textInfo = holder.getView(R.id.textInfo);
        TextView textPrice = holder.getView(R.id.textPrice);
        TextView textUnit = holder.getView(R.id.textUnit);
        LinearLayout layoutUnit = holder.getView(R.id.layoutUnit);


        textName.setText(bean.aliasName);


        Glide.with(mContext)
                .load(bean.avatar)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);
        // Only workState 1 shows the status badge; any other value hides it.
        if (bean.workState == 1) {
            textStatus.setVisibility(View.VISIBLE);
        } else {
            textStatus.setVisibility(View.GONE);
        }
        // skillField is read without a null check, so the bean has to carry a list, which is empty
        // when the player has no skills.
        List<PlayerBean.SkillFieldBean> skillFieldBeanList = bean.skillField;
        // With no skills, descr alone fills textDesc. With one skill, its value goes to textInfo
        // and descr to textDesc. With two or more, the first two skill values fill textInfo and
        // textDesc and descr is not shown; skills [A, B, C] show A and B.
        if (skillFieldBeanList.size() == 0) {
            if (!TextUtils.isEmpty(bean.descr)) {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText(bean.descr);
            } else {
                textDesc.setVisibility(View.GONE);
            }
            textInfo.setVisibility(View.GONE);
        } else if (skillFieldBeanList.size() == 1) {
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText(skillFieldBeanList.get(0).value);
            if (!TextUtils.isEmpty(bean.descr)) {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText(bean.descr);
            } else {
                textDesc.setVisibility(View.GONE);
            }
        } else {
            textInfo.setVisibility(View.VISIBLE);
            textDesc.setVisibility(View.VISIBLE);
            textInfo.setText(skillFieldBeanList.get(0).value);
            textDesc.setText(skillFieldBeanList.get(1).value);

        }
        // An age of 0 hides the label; otherwise 25 is shown as "25岁".
        if (bean.age == 0) {
            textAge.setVisibility(View.GONE);
        } else {
            textAge.setVisibility(View.VISIBLE);
            textAge.setText(bean.age + "岁");
        }
        // sex 0 hides the icon, 1 shows the male icon and any other value shows the female icon.
        if (bean.sex == 0) {
            imageSex.setVisibility(View.GONE);
        } else {
            imageSex.setVisibility(View.VISIBLE);
            if (bean.sex == 1) {
                imageSex.setImageResource(R.mipmap.sex_man_icon);
            } else {
                imageSex.setImageResource(R.mipmap.sex_woman_icon);
            }
        }
        List<PlayerBean.SkuFieldBean> skuFieldBeanList = bean.skuField;
        // Only the first SKU is priced; a null or empty list hides the whole price block.
        if (skuFieldBeanList != null && skuFieldBeanList.size() > 0) {
            layoutUnit.setVisibility(View.VISIBLE);
            String price = skuFieldBeanList.get(0).uniPrice;
            // The price string is split on '/': "50/hour" gives "50元" and "/hour", "50" gives
            // "50元" with an empty unit, and any text after a second slash is dropped.
            String uniPrice[] = price.split("/");
            textPrice.setText(uniPrice[0] + "元");
            if (uniPrice.length > 1) {
                textUnit.setText("/" + uniPrice[1]);
            } else {
                textUnit.setText("");
            }

        } else {
            layoutUnit.setVisibility(View.GONE);
        }




    }
}
