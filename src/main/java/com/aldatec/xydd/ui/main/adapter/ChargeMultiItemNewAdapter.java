/*
 * Renders a mixed list of charge-form fields, choosing a row layout from each item's type and
 * filling it from the item's chargeBean field. convert dispatches on the row's view type to one
 * binder per type; each binder copies the field's name, value and required flag into the row's
 * views and wires taps, text edits and switch toggles back to the single OnMultiOptionListener
 * along with the row's position. The adapter never changes a field's value itself; it only reports
 * user actions. setOnMultiOptionListener has to be called before the user touches a row, because
 * every installed handler calls the listener without a null check.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

public class ChargeMultiItemNewAdapter extends BaseMultiItemQuickAdapter<ChargeMultiItemBean, BaseViewHolder> {

    private Context mContext;
    private List<ChargeMultiItemBean> data = new ArrayList<>();
    private OnMultiOptionListener onMultiOptionListener;

    /**
     * Registers one layout per item type. TYPE_DATE shares the select layout, so selectDateDeal
     * can look up the same view ids as selectDeal.
     */
    public ChargeMultiItemNewAdapter(Context context, List<ChargeMultiItemBean> data) {
        super(data);
        this.data = data;
        this.mContext = context;
        addItemType(ChargeMultiItemBean.TYPE_DISABLED, R.layout.charge_item_disabled);          //不可点击
        addItemType(ChargeMultiItemBean.TYPE_SELECT, R.layout.charge_item_select);            //选择
        addItemType(ChargeMultiItemBean.TYPE_INPUT, R.layout.charge_item_input);             //输入
        addItemType(ChargeMultiItemBean.TYPE_PEDOMETER, R.layout.charge_item_pedometer);         //计步器
        addItemType(ChargeMultiItemBean.TYPE_UPLOAD, R.layout.charge_item_upload);            //上传
        addItemType(ChargeMultiItemBean.TYPE_SWITCH, R.layout.charge_item_switch);            //开关
        addItemType(ChargeMultiItemBean.TYPE_DATE, R.layout.charge_item_select);            //选日期
        addItemType(ChargeMultiItemBean.TYPE_GONE, R.layout.charge_item_gone);            //占位的
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeMultiItemBean item) {
        // The view type is the type registered for the item in the constructor. TYPE_GONE falls
        // through to default, so its rows get the placeholder layout and no binding.
        switch (holder.getItemViewType()) {
            //不可点击
            case ChargeMultiItemBean.TYPE_DISABLED:
                disabledDeal(holder, item.chargeBean);
                break;

            //选择
            case ChargeMultiItemBean.TYPE_SELECT:
                selectDeal(holder, item.chargeBean);
                break;

           //输入
            case ChargeMultiItemBean.TYPE_INPUT:
                inputDeal(holder, item.chargeBean);
                break;

           //计步器
            case ChargeMultiItemBean.TYPE_PEDOMETER:
                pedometerDeal(holder, item.chargeBean);
                break;

            //上传
            case ChargeMultiItemBean.TYPE_UPLOAD:
                uploadDeal(holder, item.chargeBean);
                break;

            //开关
            case ChargeMultiItemBean.TYPE_SWITCH:
                switchDeal(holder, item.chargeBean);
                break;

            //选日期
            case ChargeMultiItemBean.TYPE_DATE:
                selectDateDeal(holder, item.chargeBean);
                break;

            default:
                break;
        }
    }

    /**
     * Date rows show the stored value as plain text and never read the options tree. A tap only
     * asks the listener to pick a date for this position.
     */
    private void selectDateDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);
        TextView textStar = holder.getView(R.id.textStar);

        // INVISIBLE rather than GONE keeps the star's space, so the name does not shift between
        // required and optional rows.
        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        // The rounded background depends on where the row sits in the whole list, counting rows of
        // every type. With one item the row is rounded on all sides. With three items, position 0
        // gets the top shape, position 2 the bottom shape and position 1 the plain middle colour.
        if (getData().size() == 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else {
            if (holder.getAdapterPosition() == 0) {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
            } else if (holder.getAdapterPosition() == getData().size() - 1) {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
            } else {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
            }
        }
        textName.setText(item.name);
        textValue.setText(item.value);
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct if rows move after binding.
                onMultiOptionListener.onDateSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * A non-empty value is treated as an image source. The whole image is the tap target for
     * asking the listener to upload for this row.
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

        // Glide shows the placeholder while the image loads. For an empty value, clearing first
        // cancels any load still pending on this reused ImageView, so that load cannot finish
        // later and replace the static placeholder.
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
     * The switch is on only when the value is exactly the string "true". Any other value,
     * including null, shows it off.
     */
    private void switchDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        SwitchView switchView = holder.getView(R.id.switchView);

        textName.setText(item.name);
        // A switch shows its field's value on every bind, so a reused row never keeps another's state.
        switchView.setOpened("true".equals(item.value));
        // The listener is replaced on every bind, so it always reports this holder's position.
        // Each callback sets the switch's visible state itself before telling the listener.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView toggledView) {
                switchView.setOpened(true);
                onMultiOptionListener.onSwitchOpen(holder.getAdapterPosition());
            }

            @Override
            public void toggleToOff(SwitchView toggledView) {
                switchView.setOpened(false);
                onMultiOptionListener.onSwitchClose(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Read-only row. When the name is the literal 模式价格, the unit 元 is appended, so a value of "50"
     * shows as "50元". The emptiness check keeps a null name away from equals.
     */
    private void disabledDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);

        textName.setText(item.name);
        if (!TextUtils.isEmpty(item.name)) {
            if (item.name.equals("模式价格")) {
                textValue.setText(item.value + "元");
            } else {
                textValue.setText(item.value);
            }
        } else {
            textValue.setText(item.value);
        }
    }

    /**
     * The value shown is built from the selected options. A tap asks the listener to open a picker
     * for this position.
     */
    private void selectDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textValue = holder.getView(R.id.textValue);
        RelativeLayout layoutItem = holder.getView(R.id.layoutItem);
        LinearLayout layoutParentItem = holder.getView(R.id.layoutParentItem);
        TextView textStar = holder.getView(R.id.textStar);

        // A field named 服务时间 collapses its whole row: it is hidden and its height set to 0 so it
        // takes no space. This call needs a non-null name, unlike disabledDeal and inputDeal,
        // which check the name first.
        if (item.name.equals("服务时间")) {
            layoutParentItem.setVisibility(View.GONE);
            layoutParentItem.getLayoutParams().height = 0;
        } else {
            // Restoring the height and visibility undoes the collapse when this recycled view last
            // showed a hidden row.
            layoutParentItem.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParentItem.setVisibility(View.VISIBLE);
        }

        if (item.required) {
            textStar.setVisibility(View.VISIBLE);
        } else {
            textStar.setVisibility(View.INVISIBLE);
        }

        if (getData().size() == 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else {
            if (holder.getAdapterPosition() == 0) {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
            } else if (holder.getAdapterPosition() == getData().size() - 1) {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
            } else {
                layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
            }
        }

        textName.setText(item.name);
        // Exactly one top option uses the single-level summary. Any other count, including zero,
        // uses the three-level summary, which returns "" for an empty list.
        if (item.options.size() == 1) {
            textValue.setText(showSelectedServiceDateSingle(item));
        } else {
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
     * 单级选择已选择的服务内容数据
     */
    private String showSelectedServiceDateSingle(MainSkillBean.SkillFieldSubBean item) {
        // Only the children of the first option are checked. Needs a non-empty options list and
        // non-null children.
        List<MainSkillBean.SkillOptionBean> options = item.options;
        List<MainSkillBean.SkillOptionBean> optionFirst = options.get(0).children;
        List<MainSkillBean.SkillOptionBean> selectedItems = new ArrayList<>();

        for (int i = 0; i < optionFirst.size(); i++) {
            MainSkillBean.SkillOptionBean firstResult = optionFirst.get(i);
            if (firstResult.isSel) {
                selectedItems.add(firstResult);
            }
        }


        // More than three selections collapse into a count, so five selected show as "已选5条". Three
        // or fewer are listed by value, and none gives "".
        if (selectedItems.size() > 3) {
            return "已选" + selectedItems.size() + "条";
        } else {
            StringBuffer selectedItemInfo = new StringBuffer();
            for (int i = 0; i < selectedItems.size(); i++) {
                // A full-width comma follows every value except the last, so A and B selected give
                // "A，B".
                if (i < selectedItems.size() - 1) {
                    selectedItemInfo.append(selectedItems.get(i).value + "，");
                } else {
                    selectedItemInfo.append(selectedItems.get(i).value);
                }
            }
            return selectedItemInfo.toString();
        }
    }


    /**
     * 获取多级显示内容
     */
    private String showSelectedServiceDateMulti(MainSkillBean.SkillFieldSubBean item) {
        // Walks three levels under the first option and counts only selected third-level leaves. A
        // selected first- or second-level option adds nothing to the count.
        List<MainSkillBean.SkillOptionBean> options = item.options;

        if (options.size() > 0) {

            List<MainSkillBean.SkillOptionBean> optionFirst = options.get(0).children;
            List<MainSkillBean.SkillOptionBean> selectedItems = new ArrayList<>();

            for (int i = 0; i < optionFirst.size(); i++) {
                MainSkillBean.SkillOptionBean firstResult = optionFirst.get(i);
                List<MainSkillBean.SkillOptionBean> secondOptions = firstResult.children;

                for (int j = 0; j < secondOptions.size(); j++) {
                    MainSkillBean.SkillOptionBean secondResult = secondOptions.get(j);
                    List<MainSkillBean.SkillOptionBean> thirdOptions = secondResult.children;

                    for (int k = 0; k < thirdOptions.size(); k++) {
                        MainSkillBean.SkillOptionBean thirdResult = thirdOptions.get(k);
                        if (thirdResult.isSel) {
                            selectedItems.add(thirdResult);
                        }
                    }
                }
            }


            // With options present but no leaf selected, the text is empty, so two selected leaves
            // show as "已选2条" and none shows nothing.
            if (selectedItems.size() == 0) {
                return "";
            }

            return "已选" + selectedItems.size() + "条";
        } else {
            return "";
        }
    }


    /**
     * The field's text is edited in place, and every change is reported to the listener.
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

        // The position goes into the tag at bind time. The watcher reads the tag when the text
        // changes, so the position reported is the one from the latest bind of this row.
        editValue.setTag(holder.getAdapterPosition());
        textName.setText(item.name);

        // Clearing to "" on an empty value stops a reused EditText from showing an earlier row's
        // text.
        if (!TextUtils.isEmpty(item.value)) {
            editValue.setText(item.value);
        } else {
            editValue.setText("");
        }


        // The unit label appears only for the field named 模式价格. A null or empty name hides it.
        if (!TextUtils.isEmpty(item.name)) {
            if (item.name.equals("模式价格")) {
                textUnit.setVisibility(View.VISIBLE);
            } else {
                textUnit.setVisibility(View.GONE);
            }
        } else {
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
                // The whole current text is reported, not the change. The cast needs the tag set
                // above to be an Integer.
                onMultiOptionListener.onEditTextChanged((Integer) editValue.getTag(), s.toString());
            }
        });
    }

    /**
     * Stepper row: add and reduce only report the position, and the listener decides the new
     * value. These handlers use the layout position, while the other rows use the adapter
     * position.
     */
    private void pedometerDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean item) {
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
     * Stores the one callback that receives every tap, edit and toggle from all row types.
     */
    public void setOnMultiOptionListener(OnMultiOptionListener onOptionListener) {
        this.onMultiOptionListener = onOptionListener;
    }
}
