/*
 * Renders a form of charge fields, picking a row layout from each PublishMultiItemBean's type and
 * filling it from its chargeBean. The rows never write to the beans: every click, toggle, stepper
 * press and keystroke is passed to one OnMultiOptionListener with the row's position, and what a
 * rebind shows comes only from chargeBean. Select and date rows take a background chosen by their
 * place in the list, and input rows swap their TextWatcher on each bind so a recycled EditText
 * reports only for its current row.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.iielse.switchbutton.SwitchView;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.ui.publish.bean.PublishMultiItemBean;

import java.util.ArrayList;
import java.util.List;

public class PublishMultiItemAdapter extends BaseMultiItemQuickAdapter<PublishMultiItemBean, BaseViewHolder> {
    private Context mContext;
    private List<PublishMultiItemBean> data = new ArrayList<>();
    /**
     * One listener shared by all rows and types; handlers look it up when an event fires, not when
     * the row is bound.
     */
    private OnMultiOptionListener onMultiOptionListener;

    public PublishMultiItemAdapter(Context mContext, List<PublishMultiItemBean> data) {
        super(data);
        this.data = data;
        this.mContext = mContext;
        // Each type maps to one layout; TYPE_DATE reuses the select layout and differs only in
        // which listener method its click reaches.
        addItemType(PublishMultiItemBean.TYPE_DISABLED, R.layout.charge_item_disabled);
        addItemType(PublishMultiItemBean.TYPE_SELECT, R.layout.charge_item_select);
        addItemType(PublishMultiItemBean.TYPE_INPUT, R.layout.charge_item_input);
        addItemType(PublishMultiItemBean.TYPE_PEDOMETER, R.layout.charge_item_pedometer);
        addItemType(PublishMultiItemBean.TYPE_UPLOAD, R.layout.charge_item_upload);
        addItemType(PublishMultiItemBean.TYPE_SWITCH, R.layout.charge_item_switch);
        addItemType(PublishMultiItemBean.TYPE_DATE, R.layout.charge_item_select);
        // TYPE_GONE has a layout but no case in convert, so its rows are inflated and left
        // unbound.
        addItemType(PublishMultiItemBean.TYPE_GONE, R.layout.charge_item_gone);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMultiItemBean item) {
        // The multi-item base class gets the view type from the bean, and that type picks which
        // helper fills the row; each helper reads only item.chargeBean.
        switch (helper.getItemViewType()) {
            case PublishMultiItemBean.TYPE_DISABLED:
                disabledDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_SELECT:
                selectDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_INPUT:
                inputDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_PEDOMETER:
                pedometerDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_UPLOAD:
                uploadDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_SWITCH:
                switchDeal(helper, item.chargeBean);
                break;
            case PublishMultiItemBean.TYPE_DATE:
                selectDateDeal(helper, item.chargeBean);
                break;
            // TYPE_GONE and any unregistered type land here and are not bound.
            default:
                break;
        }
    }

    /**
     * Same layout, star and background logic as selectDeal, but the value is shown unchanged and
     * clicks go to onDateSelected.
     */
    private void selectDateDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        TextView textValue = helper.getView(R.id.textValue);
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        TextView textStar = helper.getView(R.id.textStar);
        if (chargeBean.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }
        // The background follows the row's place: a lone row gets the all variant, the first the
        // top one, the last the bottom one, and the rest the plain one; e.g. with 3 rows, position
        // 0 gets top, 1 plain and 2 bottom.
        if (getData().size() == 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else if (helper.getAdapterPosition() == 0) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
        }
        textName.setText(chargeBean.name);
        textValue.setText(chargeBean.value);
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not bind time, so the reported index reflects
                // inserts or moves made after the row was bound.
                onMultiOptionListener.onDateSelected(helper.getAdapterPosition());
            }
        });
    }

    private void uploadDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        ImageView imageAdd = helper.getView(R.id.imageAdd);
        TextView textStar = helper.getView(R.id.textStar);
        if (chargeBean.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }
        textName.setText(chargeBean.name);
        // The value is used as the image source. An empty value clears a reused row's image and
        // shows the add image again.
        if (!TextUtils.isEmpty(chargeBean.value)) {
            Glide.with(mContext)
                    .load(chargeBean.value)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageAdd);
        } else {
            Glide.with(mContext).clear(imageAdd);
            imageAdd.setImageResource(R.drawable.placeholder_image);
        }
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only reports the position; the row shows a new image only once value
                // holds it and the row is rebound.
                onMultiOptionListener.onUploadClick(helper.getAdapterPosition());
            }
        });
    }

    private void switchDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        SwitchView switchView = helper.getView(R.id.switchView);
        textName.setText(chargeBean.name);
        // A switch shows its field's value on every bind, so a reused row never keeps another's state.
        switchView.setOpened("true".equals(chargeBean.value));
        // A new listener replaces the old one on each bind, so a reused switch reports only its
        // current row.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is set before the listener is told, but the bean's value is not
                // changed here; unless the listener updates value, a rebind moves the switch back.
                switchView.setOpened(true);
                onMultiOptionListener.onSwitchOpen(helper.getAdapterPosition());
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchView.setOpened(false);
                onMultiOptionListener.onSwitchClose(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Read-only row showing the name and value, with no listener.
     */
    private void disabledDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        TextView textValue = helper.getView(R.id.textValue);
        textName.setText(chargeBean.name);
        if (!TextUtils.isEmpty(chargeBean.name)) {
            // Only this exact name gets the ￥ prefix, e.g. value 30 shows as "￥30"; an empty name
            // skips the check and shows the value unchanged.
            if (chargeBean.name.equals("服务单价")) {
                textValue.setText("\uffe5" + chargeBean.value);
            } else {
                textValue.setText(chargeBean.value);
            }
        } else {
            textValue.setText(chargeBean.value);
        }
    }

    private void selectDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        TextView textValue = helper.getView(R.id.textValue);
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        TextView textStar = helper.getView(R.id.textStar);
        if (chargeBean.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }
        if (getData().size() == 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else if (helper.getAdapterPosition() == 0) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
        }
        textName.setText(chargeBean.name);
        // Values "0" and "1" are shown as two fixed labels instead of the raw value, and any other
        // value is shown as is; value must not be null here because equals is called on it.
        if (chargeBean.value.equals("0")) {
            textValue.setText("账号密码登录");
        } else if (chargeBean.value.equals("1")) {
            textValue.setText("二维码登录");
        } else {
            textValue.setText(chargeBean.value);
        }
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onSelected(helper.getAdapterPosition());
            }
        });
    }

    private void inputDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textUnit = helper.getView(R.id.textUnit);
        TextView textName = helper.getView(R.id.textName);
        EditText editValue = helper.getView(R.id.editValue);
        TextView textStar = helper.getView(R.id.textStar);
        if (chargeBean.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }
        // The watcher from the previous bind is kept under the editValue id tag and removed first;
        // otherwise the setText below would fire it and report this row's text under the old row's
        // position, and watchers would pile up on a reused EditText.
        Object oldWatcher = editValue.getTag(R.id.editValue);
        if (oldWatcher instanceof TextWatcher) {
            editValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The untagged slot holds the position the watcher reads on each change, separate from the
        // keyed slot that holds the watcher itself.
        editValue.setTag(helper.getAdapterPosition());
        textName.setText(chargeBean.name);
        // Setting empty text clears what the user typed into a reused row for another field.
        if (!TextUtils.isEmpty(chargeBean.value)) {
            editValue.setText(chargeBean.value);
        } else {
            editValue.setText("");
        }
        if (!TextUtils.isEmpty(chargeBean.name)) {
            // The unit label appears only for this exact name and is hidden for every other name,
            // including an empty one.
            if (chargeBean.name.equals("模式价格")) {
                textUnit.setVisibility(View.VISIBLE);
            } else {
                textUnit.setVisibility(View.GONE);
            }
        } else {
            textUnit.setVisibility(View.GONE);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change sends the full current text with the position stored at bind time;
                // e.g. typing "12" gives two calls, "1" and then "12".
                onMultiOptionListener.onEditTextChanged((int) editValue.getTag(), s.toString());
            }
        };
        // Added only after setText, so filling the field from the bean does not echo back to the
        // listener.
        editValue.addTextChangedListener(watcher);
        editValue.setTag(R.id.editValue, watcher);
    }

    private void pedometerDeal(BaseViewHolder helper, MainSkillBean.SkillFieldSubBean chargeBean) {
        TextView textName = helper.getView(R.id.textName);
        TextView textValue = helper.getView(R.id.textValue);
        RelativeLayout layoutReduce = helper.getView(R.id.layoutReduce);
        RelativeLayout layoutAdd = helper.getView(R.id.layoutAdd);
        textName.setText(chargeBean.name);
        textValue.setText(chargeBean.value);
        layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These buttons report the layout position, unlike the other rows' adapter
                // position, and both are read at click time. The value is not changed here, so a
                // new count shows only after the listener updates the bean and the row is rebound.
                onMultiOptionListener.onAddClick(helper.getLayoutPosition());
            }
        });
        layoutReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onReduceClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Must be called before the user can touch the list, since every handler above calls the
     * listener directly.
     */
    public void setOnMultiOptionListener(OnMultiOptionListener onMultiOptionListener) {
        this.onMultiOptionListener = onMultiOptionListener;
    }
}
