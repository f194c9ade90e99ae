/*
 * Binds skill entries from MainSkillBean to rows of item_main_project_type_self, with
 * BaseQuickAdapter calling convert once for each row it shows. Each row gets the cover image, the
 * nickname, a price and unit read from the item's first charge field, a struck-through price 200
 * higher, a capped service count and the skill title. Two private helpers scan a list of
 * sub-fields for the entry with a given name string and return that entry's value.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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

public class ProjectTypeInDetailAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always replaced in the constructor by the caller's list, which may be null, so the initial
     * empty list is never kept.
     */
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    public ProjectTypeInDetailAdapter(Context context, @Nullable List<MainSkillBean.SkillFieldBean> data) {
        super(R.layout.item_main_project_type_self, data);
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
        Glide.with(mContext).load(item.cover).placeholder(R.mipmap.img_default_banner).into(imageView);
        textName.setText(item.nickName);

        // Only index 0 is read at each level: the first charge field, its first option, and the
        // first child of its first dynamics object. Whenever chargeField has entries, each of
        // those inner lists needs at least one element. Example: recommended_price "99" shows ￥99
        // and old price ￥299.0, because the string is parsed to a float and 200 is added before
        // concatenation.
        if (item.chargeField != null && item.chargeField.size() > 0) {
            textUnit.setText("/" + item.chargeField.get(0).options.get(0).label);
            textPrice.setText("￥" + item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price);
            textOldPrice.setText("￥" + (Float.parseFloat(item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price) + 200));
        } else {
            textUnit.setText("");
            textPrice.setText("￥0");
            textOldPrice.setText("￥0");
        }

        // setFlags replaces every paint flag, not just the strike-through one, so anti-aliasing
        // has to be switched back on after it.
        textOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        textOldPrice.getPaint().setAntiAlias(true);

        // Counts of 999 or more are capped: 1500 shows 已服务999+, while 42 shows 已服务42.
        if (item.serviceFrequency >= 999) {
            textServiceCount.setText("已服务999+");
        } else {
            textServiceCount.setText("已服务" + item.serviceFrequency);
        }
        textServiceTotalDuration.setText(item.skillTitle);
    }
    /**
     * Entries with empty names are skipped. A later match on 技能标签 overwrites an earlier one, so
     * the value of the last match is split on commas ("a,b" gives ["a","b"]). Returns null when
     * nothing matches.
     */
    private String[] getSkillArr(List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans) {
        String[] skillArr = null;
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            if (!TextUtils.isEmpty(skillFieldSubBeans.get(i).name)) {
                if (skillFieldSubBeans.get(i).name.equals("技能标签")) {
                    skillArr = skillFieldSubBeans.get(i).value.split(",");
                }
            }
        }
        return skillArr;
    }

    /**
     * Uses the same scan as getSkillArr but matches 技能图片 and returns the value unsplit. Returns an
     * empty string when nothing matches.
     */
    private String getSkillImageUrl(List<MainSkillBean.SkillFieldSubBean> skillFieldSubBeans) {
        String skillImage = "";
        for (int i = 0; i < skillFieldSubBeans.size(); i++) {
            if (!TextUtils.isEmpty(skillFieldSubBeans.get(i).name)) {
                if (skillFieldSubBeans.get(i).name.equals("技能图片")) {
                    skillImage = skillFieldSubBeans.get(i).value;
                }
            }
        }
        return skillImage;
    }
}
