/*
 * Displays a skill's field list read-only. Each row shows the field name and either an image, for
 * fields whose inputMethod is "upload", or a text value. Text values depend on the field name: the
 * mode-price field gets a yuan suffix, "true" and "false" become yes and no, and other values show
 * unchanged. Rows for the service-time field or with an empty name are collapsed. The divider
 * under the last row is hidden by comparing its layout position with the size of the list given to
 * the constructor.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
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
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class AgentSkillInfoAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldSubBean, BaseViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillFieldSubBean> data = new ArrayList<>();

    public AgentSkillInfoAdapter(Context mContext, List<MainSkillBean.SkillFieldSubBean> data) {
        super(R.layout.item_skill_info, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        View viewLine = holder.getView(R.id.viewLine);
        ImageView imageUpload = holder.getView(R.id.imageUpload);
        LinearLayout layoutItem = holder.getView(R.id.layoutItem);
        textName.setText(item.name);
        // Upload fields load item.value with Glide, using the default banner as placeholder. Their
        // row is set back to visible and wrap-content because a recycled row may have been
        // collapsed.
        if (item.inputMethod.equals("upload")) {
            imageUpload.setVisibility(View.VISIBLE);
            textValue.setVisibility(View.GONE);
            layoutItem.setVisibility(View.VISIBLE);
            layoutItem.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            Glide.with(mContext).load(item.value).placeholder(R.mipmap.img_default_banner).into(imageUpload);
        } else {
            imageUpload.setVisibility(View.GONE);
            textValue.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.name)) {
                // For example, a mode-price value of "50" reads "50元". For other named fields,
                // "true" shows "是" (yes), "false" shows "否" (no), and anything else appears as
                // stored.
                if (item.name.equals("模式价格")) {
                    textValue.setText(item.value + "元");
                } else {
                    if (item.value.equals("true")) {
                        textValue.setText("是");
                    } else if (item.value.equals("false")) {
                        textValue.setText("否");
                    } else {
                        textValue.setText(item.value);
                    }
                }
            } else {
                textValue.setText(item.value);

            }

            // Collapsed rows get GONE and a zero height. Shown rows get VISIBLE and wrap-content
            // back, because a recycled view keeps whatever height an earlier bind set.
            if (!TextUtils.isEmpty(item.name)) {
                if (item.name.equals("服务时间")) {
                    layoutItem.setVisibility(View.GONE);
                    layoutItem.getLayoutParams().height = 0;
                } else {
                    layoutItem.setVisibility(View.VISIBLE);
                    layoutItem.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            } else {
                layoutItem.setVisibility(View.GONE);
                layoutItem.getLayoutParams().height = 0;
            }
        }

        // With three items, positions 0 and 1 show the divider and position 2 hides it. This works
        // only while data is the same list the base adapter displays.
        if (holder.getLayoutPosition() == data.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
