/*
 * Builds a form of service fields with one row per ChargeMultiItemBean, choosing the row layout
 * and binder from the item's type. The types cover read-only text, option picker, date picker,
 * free text input, plus/minus counter, image upload, on/off switch, and an empty hidden row. Each
 * binder fills its row from the wrapped SkillFieldSubBean and forwards user actions to the
 * OnMultiOptionListener with a row position. This adapter never writes to the beans, so changing
 * them and refreshing rows is left to the listener's owner. The picker rows rebuild their text
 * from the beans on every bind.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.iielse.switchbutton.SwitchView;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnMultiOptionListener;
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeMultiItem2Adapter extends BaseMultiItemQuickAdapter<ChargeMultiItemBean, BaseViewHolder> {

    /**
     * Holds the same list the base adapter displays; the constructor replaces the empty initial
     * list with its argument.
     */
    private List<ChargeMultiItemBean> data = new ArrayList<>();
    private Context mContext;

    private OnMultiOptionListener onMultiOptionListener;

    /**
     * Every type must be registered here before the list binds. TYPE_DATE reuses the select
     * layout, so selectDeal and selectDateDeal look up the same view ids in it.
     */
    public ChargeMultiItem2Adapter(Context mContext, List<ChargeMultiItemBean> data) {
        super(data);
        this.data = data;
        this.mContext = mContext;
        //禁用的框
        addItemType(ChargeMultiItemBean.TYPE_DISABLED, R.layout.charge_item_disabled);
        //下拉选择的框
        addItemType(ChargeMultiItemBean.TYPE_SELECT, R.layout.charge_item_select);
        //支持输入的文本
        addItemType(ChargeMultiItemBean.TYPE_INPUT, R.layout.charge_item_input);
        //支持减法的文本
        addItemType(ChargeMultiItemBean.TYPE_PEDOMETER, R.layout.charge_item_pedometer);
        //支持上传的框
        addItemType(ChargeMultiItemBean.TYPE_UPLOAD, R.layout.charge_item_upload);
        //支持滑动启用的框
        addItemType(ChargeMultiItemBean.TYPE_SWITCH, R.layout.charge_item_switch);
        //日期的框
        addItemType(ChargeMultiItemBean.TYPE_DATE, R.layout.charge_item_select);
        //隐藏框
        addItemType(ChargeMultiItemBean.TYPE_GONE, R.layout.charge_item_gone);

    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeMultiItemBean item) {
        // Dispatches on the view type chosen when the row was created. TYPE_GONE has no case, so
        // its row binds nothing, and every other branch passes only the wrapped chargeBean on.
        switch (holder.getItemViewType()) {
            case ChargeMultiItemBean.TYPE_DISABLED:
                disabledDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_SELECT:
                selectDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_INPUT:
                inputDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_PEDOMETER:
                pedometerDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_UPLOAD:
                uploadDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_SWITCH:
                switchDeal(holder, item.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_DATE:
                selectDateDeal(holder, item.chargeBean);
                break;
        }
    }

    /**
     * Binds a date row. It shows the field's stored value as it is, not a summary built from
     * options, and leaves choosing the date to the listener's onDateSelected.
     */
    private void selectDateDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);
        TextView textStar = holder.getView(R.id.textStar);

        // The star marks a required field. INVISIBLE keeps its space, so names line up whether or
        // not the star shows.
        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        // Picks rounded corners from the row's place in the whole list: a lone row gets all
        // corners, the first gets top corners, the last gets bottom corners, and others get none.
        // With three rows, positions 0, 1 and 2 get the top, middle and bottom backgrounds.
        if (getData().size() == 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else if (holder.getAdapterPosition() == 0) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
        }

        textName.setText(item.name);
        textValue.setText(item.value);
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onDateSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds an image upload row. Tapping only reports the position through onUploadClick, and the
     * row shows a new image once the field's value holds an image source and the row is rebound.
     */
    private void uploadDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        ImageView imageAdd = holder.getView(R.id.imageAdd);
        TextView textStar = holder.getView(R.id.textStar);

        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        textName.setText(item.name);

        // value is handed to Glide as the image source. An empty value clears a reused row's image
        // and shows the add image again.
        if (!TextUtils.isEmpty(item.value)) {
            Glide.with(mContext).load(item.value).placeholder(R.mipmap.img_default_banner).into(imageAdd);
        } else {
            Glide.with(mContext).clear(imageAdd);
            imageAdd.setImageResource(R.drawable.placeholder_image);
        }

        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onUploadClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds an on/off row that reads the field's value as the text "true" for on. Any other text,
     * or null, shows off.
     */
    private void switchDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        SwitchView switchView = holder.getView(R.id.switchView);

        textName.setText(item.name);

        // A switch shows its field's value on every bind, so a reused row never keeps another's state.
        switchView.setOpened("true".equals(item.value));
        // Each callback sets the switch to the new state itself and then reports the position.
        // What gets stored in value is up to the listener, since nothing here writes it.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switchView.setOpened(true);
                onMultiOptionListener.onSwitchOpen(holder.getAdapterPosition());
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchView.setOpened(false);
                onMultiOptionListener.onSwitchClose(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds a read-only row. The row is collapsed when the name is empty or equals the price name
     * checked below, and in that price case the value also gets a yuan sign prefix.
     */
    private void disabledDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        LinearLayout layoutItem = holder.getView(R.id.layoutItem);
        // The first bind of a view stores its layout height in a tag keyed by the layoutItem id. A
        // recycled view that was collapsed to height 0 can then get its real height back when it
        // later shows a visible row.
        if (layoutItem.getTag(R.id.layoutItem) == null) {
            layoutItem.setTag(R.id.layoutItem, layoutItem.getLayoutParams().height);
        }

        textName.setText(item.name);
        if(!TextUtils.isEmpty(item.name)){
            if(item.name.equals("服务单价")){
                textValue.setText("￥"+item.value);
                // GONE is always paired with a zero height; the visible branch restores both,
                // taking the height from the stored tag.
                layoutItem.setVisibility(View.GONE);
                layoutItem.getLayoutParams().height = 0;
            }else {
                textValue.setText(item.value);
                layoutItem.getLayoutParams().height = (Integer) layoutItem.getTag(R.id.layoutItem);
                layoutItem.setVisibility(View.VISIBLE);
            }
        }else {
            textValue.setText(item.value);
            layoutItem.setVisibility(View.GONE);
            layoutItem.getLayoutParams().height = 0;
        }
    }


    /**
     * Summarizes a one-level selection by collecting the flagged children of the first option. Up
     * to three picks have their values joined by a full-width comma, and more show a count text.
     * Picks A and B give "A，B", four picks give the count text with 4, and no picks give an empty
     * string. options must hold at least one entry, and that entry's children list must be
     * non-null.
     */
    private String showSelectedServiceDateSingle(MainSkillBean.SkillFieldSubBean item) {

        List<MainSkillBean.SkillOptionBean> timeLevel1 = item.options.get(0).children;
        List<MainSkillBean.SkillOptionBean> selectedDateList = new ArrayList<>();
        for (int u = 0; u < timeLevel1.size(); u++) {
            MainSkillBean.SkillOptionBean dateBean = timeLevel1.get(u);
            if (dateBean.isSel) {
                selectedDateList.add(dateBean);
            }
        }

        if (selectedDateList.size() > 3) {
            return "已选" + selectedDateList.size() + "条";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int k = 0; k < selectedDateList.size(); k++) {
                if (k < selectedDateList.size() - 1) {
                    sb.append(selectedDateList.get(k).value + "，");
                } else {
                    sb.append(selectedDateList.get(k).value);
                }
            }

            return sb.toString();
        }
    }

    /**
     * Summarizes a three-level selection by walking every option, then its children, then their
     * children, and collecting flagged entries at the third level only. No picks, or an empty
     * options list, give an empty string, and two or more picks give the count text. Exactly one
     * pick shows that entry's date field, not its value. Each children list it walks must be
     * non-null.
     */
    private String showSelectedServiceDateMulti(MainSkillBean.SkillFieldSubBean item) {

        List<MainSkillBean.SkillOptionBean> timeLevels = item.options;
        if (timeLevels.size() > 0) {
            List<MainSkillBean.SkillOptionBean> selectedDateList = new ArrayList<>();

            for (int i = 0; i < timeLevels.size(); i++) {

                List<MainSkillBean.SkillOptionBean> timeLevel1 = timeLevels.get(i).children;


                for (int k = 0; k < timeLevel1.size(); k++) {
                    MainSkillBean.SkillOptionBean timeBean = timeLevel1.get(k);
                    List<MainSkillBean.SkillOptionBean> timeLevel2 = timeBean.children;

                    for (int m = 0; m < timeLevel2.size(); m++) {
                        MainSkillBean.SkillOptionBean dateBean = timeLevel2.get(m);
                        if (dateBean.isSel) {
                            selectedDateList.add(dateBean);
                        }
                    }
                }

            }


            if (selectedDateList.size() == 0) {
                return "";
            } else if (selectedDateList.size() > 1) {
                return "已选" + selectedDateList.size() + "条";
            } else {
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < selectedDateList.size(); j++) {
                    if (j < selectedDateList.size() - 1) {
                        sb.append(selectedDateList.get(j).date + "，");
                    } else {
                        sb.append(selectedDateList.get(j).date);
                    }
                }

                return sb.toString();

            }
        } else {
            return "";
        }
    }

    /**
     * Binds an option picker row whose text is rebuilt from the selection flags on every bind. A
     * refresh after those flags change is therefore enough to update it.
     */
    private void selectDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);
        TextView textStar = holder.getView(R.id.textStar);

        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        if (getData().size() == 1) {

            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else if (holder.getAdapterPosition() == 0) {

            layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
        }

        textName.setText(item.name);

        // Exactly one top-level option is read as a flat list. Zero or several options go to the
        // three-level summary, which returns an empty string for zero. options must not be null.
        if(item.options.size() == 1){//单层
            textValue.setText(showSelectedServiceDateSingle(item));
        }else {
            textValue.setText(showSelectedServiceDateMulti(item));
        }

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Binds a free text field. Each edit is reported to onEditTextChanged as the whole current
     * text and is never written into the bean here.
     */
    private void inputDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {

        TextView textName = holder.getView(R.id.textName);
        TextView textUnit = holder.getView(R.id.textUnit);
        EditText editValue = holder.getView(R.id.editValue);
        TextView textStar = holder.getView(R.id.textStar);

        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        // The position is stored on the EditText at bind time and read back in afterTextChanged,
        // so a report names whichever row this view was last bound to.
        editValue.setTag(holder.getAdapterPosition());
        textName.setText(item.name);
        // Setting empty text for a blank value clears whatever a reused view showed for another
        // row.
        if(!TextUtils.isEmpty(item.value)){
            editValue.setText(item.value);
        }else {
            editValue.setText("");
        }
        if(!TextUtils.isEmpty(item.name)){
            // The unit label shows only for the field name checked here; an empty or different
            // name hides it.
            if(item.name.equals("模式价格")){
                textUnit.setVisibility(View.VISIBLE);
            }else {
                textUnit.setVisibility(View.GONE);
            }
        }else {
            textUnit.setVisibility(View.GONE);
        }

        editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onMultiOptionListener.onEditTextChanged((Integer) editValue.getTag(), s.toString());
            }
        });
    }

    /**
     * Binds a counter row whose reduce and add buttons report the layout position. The row is
     * collapsed on every bind, hidden and given zero height, so it takes no space whatever its
     * value.
     */
    private void pedometerDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {

        LinearLayout layoutItem = holder.getView(R.id.layoutItem);
        layoutItem.setVisibility(View.GONE);
        layoutItem.getLayoutParams().height = 0;
        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        RelativeLayout layoutReduce = holder.getView(R.id.layoutReduce);
        RelativeLayout layoutAdd = holder.getView(R.id.layoutAdd);

        textName.setText(item.name);
        textValue.setText(item.value);
        layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onAddClick(holder.getLayoutPosition());
            }
        });

        layoutReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onReduceClick(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Must be called before any row is tapped or edited, because every handler calls the listener
     * without a null check.
     */
    public void setOnMultiOptionListener(OnMultiOptionListener onMultiOptionListener) {
        this.onMultiOptionListener = onMultiOptionListener;
    }


}
