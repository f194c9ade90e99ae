/*
 * Binds each skill field of a published item into one name/value row of
 * item_my_publish_selected_item. The list passed to the constructor goes to BaseQuickAdapter and
 * is also kept in data. convert runs once per row, choosing the displayed value and whether the
 * row shows at all.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class MyPublishSelectedItemAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldSubBean, BaseViewHolder> {
    private Context mContext;
    private List<MainSkillBean.SkillFieldSubBean> data = new ArrayList<>();

    public MyPublishSelectedItemAdapter(Context context, List<MainSkillBean.SkillFieldSubBean> data) {
        super(R.layout.item_my_publish_selected_item, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean item) {
        TextView textItemName = helper.getView(R.id.textItemName);
        TextView textItemValue = helper.getView(R.id.textItemValue);
        LinearLayout layoutItem = helper.getView(R.id.layoutItem);
        textItemName.setText(item.name);
        if (!TextUtils.isEmpty(item.key)) {
            if (item.key.equals("login_method")) {
                // For the "login_method" key the stored value is a decimal index into options, so
                // a value of "1" displays options.get(1).value instead of the raw "1".
                textItemValue.setText(item.options.get(Integer.parseInt(item.value)).value);
            } else {
                textItemValue.setText(item.value);
            }
        } else {
            textItemValue.setText(item.value);
        }
        // Visibility is set in both branches because row views are recycled; only the field named
        // "位置" is hidden.
        if (item.name.equals("位置")) {
            layoutItem.setVisibility(View.GONE);
        } else {
            layoutItem.setVisibility(View.VISIBLE);
        }
    }
}
