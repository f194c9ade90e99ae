/*
 * Binds an order's skill fields into name/value rows of item_order_field. Some rows are hidden by
 * name or input method. The value shown is the chosen option's text, the raw value, or "无" when a
 * keyed field is empty.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class OrderFieldAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldSubBean, BaseViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillFieldSubBean> data = new ArrayList<>();

    public OrderFieldAdapter(Context context, List<MainSkillBean.SkillFieldSubBean> data) {
        super(R.layout.item_order_field, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textValue = helper.getView(R.id.textValue);
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        textName.setText(item.name);
        // A row stays visible only when name is non-empty, is neither "位置" nor "服务单价", and
        // inputMethod is non-empty and not "pedometer". For example, a field with inputMethod
        // "text" shows, while the same field with a null inputMethod is hidden.
        if (!TextUtils.isEmpty(item.name)) {
            if (item.name.equals("位置") || item.name.equals("服务单价")) {
                layoutItem.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.inputMethod)) {
                    if (item.inputMethod.equals("pedometer")) {
                        layoutItem.setVisibility(View.GONE);
                    } else {
                        layoutItem.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutItem.setVisibility(View.GONE);
                }
            }
        } else {
            layoutItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.key)) {
            if (item.key.equals("login_method")) {
                // Here value is parsed as an index into options, so "0" displays
                // options.get(0).value.
                textValue.setText(item.options.get(Integer.parseInt(item.value)).value);
            } else {
                // With a key other than "login_method", an empty value shows "无". A field with no
                // key gets its raw value, so an empty value there leaves the text blank.
                if (!TextUtils.isEmpty(item.value)) {
                    textValue.setText(item.value);
                } else {
                    textValue.setText("无");
                }
            }
        } else {
            textValue.setText(item.value);
        }
    }
}
