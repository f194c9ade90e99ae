/*
 * Binds a list of form fields to RecyclerView rows, picking one of eight layouts by item type and
 * filling each row from the item's chargeBean field. The constructor maps each type constant to a
 * layout, and convert dispatches on the holder's view type to one binder per type. Each binder
 * writes the field's name and value into its row and passes user actions (taps, toggles, typing,
 * plus and minus) to the single OnMultiOptionListener by row position. The adapter never changes
 * the beans itself, and the listener is called without a null check, so setOnMultiOptionListener
 * has to run before any row is touched.
 */
package com.aldatec.xydd.ui.main.adapter;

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
import com.aldatec.xydd.ui.main.bean.ChargeMultiItemBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeMultiItemAdapter extends BaseMultiItemQuickAdapter<ChargeMultiItemBean, BaseViewHolder> {

    /**
     * Set in the constructor to the list reference passed to super; the binders read rows through
     * getData() instead.
     */
    private List<ChargeMultiItemBean> data = new ArrayList<>();

    private Context mContext;

    /**
     * Receives every row action; it is supplied through setOnMultiOptionListener, not the
     * constructor.
     */
    private OnMultiOptionListener onMultiOptionListener;

    public ChargeMultiItemAdapter(Context context, List<ChargeMultiItemBean> beans) {
        super(beans);
        data = beans;
        mContext = context;
        // Each type constant needs a layout that holds the view ids its binder looks up, e.g.
        // select rows need textName, textValue, layoutItem and textStar.
        addItemType(ChargeMultiItemBean.TYPE_DISABLED, R.layout.charge_item_disabled);
        addItemType(ChargeMultiItemBean.TYPE_SELECT, R.layout.charge_item_select);
        addItemType(ChargeMultiItemBean.TYPE_INPUT, R.layout.charge_item_input);
        addItemType(ChargeMultiItemBean.TYPE_PEDOMETER, R.layout.charge_item_pedometer);
        addItemType(ChargeMultiItemBean.TYPE_UPLOAD, R.layout.charge_item_upload);
        addItemType(ChargeMultiItemBean.TYPE_SWITCH, R.layout.charge_item_switch);
        // Date rows reuse the select layout, so selectDateDeal finds the same ids as selectDeal;
        // only the value shown and the tap callback differ.
        addItemType(ChargeMultiItemBean.TYPE_DATE, R.layout.charge_item_select);
        // Gone rows get a layout here, but convert has no case for them, so they are inflated and
        // left unbound.
        addItemType(ChargeMultiItemBean.TYPE_GONE, R.layout.charge_item_gone);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChargeMultiItemBean chargeMultiItemBean) {
        // The holder's view type was set from the item's type when the holder was created, so it
        // matches the layout registered for that type.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case ChargeMultiItemBean.TYPE_DISABLED:
                disabledDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_SELECT:
                selectDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_INPUT:
                inputDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_PEDOMETER:
                pedometerDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_UPLOAD:
                uploadDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_SWITCH:
                switchDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            case ChargeMultiItemBean.TYPE_DATE:
                selectDateDeal(holder, chargeMultiItemBean.chargeBean);
                break;
            default:
                break;
        }

    }

    /**
     * Binds a date row like a select row, but shows the stored value as it is and reports taps
     * through onDateSelected.
     */
    private void selectDateDeal(BaseViewHolder holder, final MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        final TextView tvName = holder.getView(R.id.textName);
        final TextView selValue = holder.getView(R.id.textValue);
        final RelativeLayout rlItem = holder.getView(R.id.layoutItem);
        final TextView tvStar = holder.getView(R.id.textStar);

        // INVISIBLE rather than GONE keeps the star's space, so names stay aligned whether or not
        // a field is required.
        if (skillFieldSubBean.required) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.INVISIBLE);
        }

        // Rounded backgrounds depend on the row's place in the whole list: a lone row gets the
        // all-round shape, the first row the top shape, the last the bottom shape and the rest the
        // plain one. With three rows, positions 0, 1 and 2 get top, plain and bottom.
        if (getData().size() == 1) {
            rlItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else {
            if (holder.getAdapterPosition() == 0) {
                rlItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
            } else if (holder.getAdapterPosition() == getData().size() - 1) {
                rlItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
            } else {
                rlItem.setBackgroundResource(R.drawable.item_white_click_color);
            }
        }
        tvName.setText(skillFieldSubBean.name);
        selValue.setText(skillFieldSubBean.value);
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, so it stays current after rows
                // above are inserted or removed.
                onMultiOptionListener.onDateSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Shows the field's image, or the add picture when there is none, and reports taps on it as
     * upload requests.
     */
    private void uploadDeal(final BaseViewHolder holder, final MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        final TextView tvName = holder.getView(R.id.textName);
        final ImageView timer = holder.getView(R.id.imageAdd);
        final TextView tvStar = holder.getView(R.id.textStar);

        if (skillFieldSubBean.required) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.INVISIBLE);
        }

        tvName.setText(skillFieldSubBean.name);
        // Only a non-empty value starts a Glide load. With an empty value a reused row's image is
        // cleared and the add image shows again.
        if (!TextUtils.isEmpty(skillFieldSubBean.value)) {
            Glide.with(mContext)
                    .load(skillFieldSubBean.value)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(timer);
        } else {
            // Clearing also cancels any pending load for this recycled view, so a late image from
            // an earlier row cannot replace the add picture.
            Glide.with(mContext).clear(timer);
            timer.setImageResource(R.drawable.placeholder_image);
        }
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the other rows, the position is read at tap time.
                onMultiOptionListener.onUploadClick(holder.getAdapterPosition());
            }
        });

    }

    /**
     * Binds a toggle row; only the exact string "true" shows the switch on, and any other value,
     * null included, shows it off.
     */
    private void switchDeal(final BaseViewHolder holder, final MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        final TextView tvName = holder.getView(R.id.textName);
        final SwitchView switchView = holder.getView(R.id.switchView);
        tvName.setText(skillFieldSubBean.name);

        // A switch shows its field's value on every bind, so a reused row never keeps another's state.
        switchView.setOpened("true".equals(skillFieldSubBean.value));
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                // Each callback sets the switch state itself before telling the listener. The
                // field value is not touched here, so a rebind shows whatever value the listener
                // has stored.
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
     * Read-only row: the name and value are shown and no listener is attached.
     */
    private void disabledDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        TextView tvName = holder.getView(R.id.textName);
        TextView tvValue = holder.getView(R.id.textValue);
        tvName.setText(skillFieldSubBean.name);
        if (!TextUtils.isEmpty(skillFieldSubBean.name)) {
            // Only a field named exactly 服务单价 gets the ￥ prefix, e.g. value 50 shows as ￥50. The
            // isEmpty check keeps a null name from reaching equals.
            if (skillFieldSubBean.name.equals("服务单价")) {
                tvValue.setText("￥" + skillFieldSubBean.value);
            } else {
                tvValue.setText(skillFieldSubBean.value);
            }
        } else {
            tvValue.setText(skillFieldSubBean.value);
        }
    }

    /**
     * Shows a summary of the chosen options of a picker field instead of its raw value.
     */
    private void selectDeal(BaseViewHolder holder, final MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        final TextView tvName = holder.getView(R.id.textName);
        final TextView selValue = holder.getView(R.id.textValue);
        final RelativeLayout rlItem = holder.getView(R.id.layoutItem);
        final TextView tvStar = holder.getView(R.id.textStar);

        if (skillFieldSubBean.required) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.INVISIBLE);
        }

        // Same positional background rule as in selectDateDeal.
        if (getData().size() == 1) {
            rlItem.setBackgroundResource(R.drawable.item_white_click_all_bg);
        } else {
            if (holder.getAdapterPosition() == 0) {
                rlItem.setBackgroundResource(R.drawable.item_white_click_top_bg);
            } else if (holder.getAdapterPosition() == getData().size() - 1) {
                rlItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
            } else {
                rlItem.setBackgroundResource(R.drawable.item_white_click_color);
            }
        }
        tvName.setText(skillFieldSubBean.name);
        // A field with exactly one top option is read one level deep and lists its picks. Any
        // other count goes through the three-level count, so options must not be null here.
        if (skillFieldSubBean.options.size() == 1) {
            selValue.setText(showSelectedServiceDateSingle(skillFieldSubBean));
        } else {
            selValue.setText(showSelectedServiceDateMulti(skillFieldSubBean));
        }
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Collects the selected children of the first option. Up to three picks are joined with a
     * full-width comma, e.g. A, B and C give A，B，C, and no picks give an empty string. Four or
     * more collapse to a count, e.g. 已选4条.
     */
    private String showSelectedServiceDateSingle(MainSkillBean.SkillFieldSubBean skillBean) {
        List<MainSkillBean.SkillOptionBean> option = skillBean.options;
        List<MainSkillBean.SkillOptionBean> optionOne = option.get(0).children;
        List<MainSkillBean.SkillOptionBean> optionOneSel = new ArrayList<>();

        for (int i = 0; i < optionOne.size(); i++) {
            MainSkillBean.SkillOptionBean skillOptionBean = optionOne.get(i);
            if (skillOptionBean.isSel) {
                optionOneSel.add(skillOptionBean);
            }
        }

        if (optionOneSel.size() > 3) {
            return "已选" + optionOneSel.size() + "条";
        } else {
            StringBuffer tagsStr = new StringBuffer();
            for (int i = 0; i < optionOneSel.size(); i++) {
                if (i < optionOneSel.size() - 1) {
                    tagsStr.append(optionOneSel.get(i).value + "，");
                } else {
                    tagsStr.append(optionOneSel.get(i).value);
                }

            }
            return tagsStr.toString();
        }

    }

    /**
     * Counts selected options only at the third level under the first top option. Other top
     * options and selections at shallower levels are never counted.
     */
    private String showSelectedServiceDateMulti(MainSkillBean.SkillFieldSubBean skillBean) {
        List<MainSkillBean.SkillOptionBean> option = skillBean.options;

        List<MainSkillBean.SkillOptionBean> optionOneSel = new ArrayList<>();

        if (option.size() > 0) {
            List<MainSkillBean.SkillOptionBean> optionOne = option.get(0).children;
            for (int i = 0; i < optionOne.size(); i++) {
                List<MainSkillBean.SkillOptionBean> optionTwo = optionOne.get(i).children;
                for (int j = 0; j < optionTwo.size(); j++) {
                    List<MainSkillBean.SkillOptionBean> optionThree = optionTwo.get(j).children;
                    for (int k = 0; k < optionThree.size(); k++) {
                        MainSkillBean.SkillOptionBean skillOptionBean = optionThree.get(k);
                        if (skillOptionBean.isSel) {
                            optionOneSel.add(skillOptionBean);
                        }
                    }
                }

            }
            // No picks give an empty string rather than a zero count, so the row stays blank; two
            // picked leaves give 已选2条.
            if (optionOneSel.size() == 0) {
                return "";
            } else {
                return "已选" + optionOneSel.size() + "条";
            }
        } else {
            return "";
        }


    }

    /**
     * Binds an editable field and reports every text change with the row's position.
     */
    private void inputDeal(BaseViewHolder holder, final MainSkillBean.SkillFieldSubBean skillFieldSubBean) {

        final TextView tvName = holder.getView(R.id.textName);
        final TextView tvUnit = holder.getView(R.id.textUnit);
        final EditText editValue = holder.getView(R.id.editValue);
        final TextView tvStar = holder.getView(R.id.textStar);

        if (skillFieldSubBean.required) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.INVISIBLE);
        }


        // The position is kept in the view's tag because the watcher reads it when the text
        // changes. It therefore reports the position from the latest bind of this EditText, not
        // the one current when the watcher was added.
        editValue.setTag(holder.getAdapterPosition());

        tvName.setText(skillFieldSubBean.name);
        // Setting an empty string when the value is empty clears text left over from the row's
        // previous use.
        if (!TextUtils.isEmpty(skillFieldSubBean.value)) {
            editValue.setText(skillFieldSubBean.value);
        } else {
            editValue.setText("");
        }
        if (!TextUtils.isEmpty(skillFieldSubBean.name)) {
            // The unit label shows only for the field named 模式价格; a null or empty name hides it.
            if (skillFieldSubBean.name.equals("模式价格")) {
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvUnit.setVisibility(View.GONE);
            }
        } else {
            tvUnit.setVisibility(View.GONE);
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
                // The whole current text is passed, not just the edited part.
                onMultiOptionListener.onEditTextChanged((Integer) editValue.getTag(), s.toString());
            }
        });


    }

    /**
     * Binds a counter row. The plus and minus areas only report the tap, and the shown number
     * changes only when the row is bound again with a new value.
     */
    private void pedometerDeal(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean skillFieldSubBean) {
        TextView tvName = holder.getView(R.id.textName);
        TextView tvValue = holder.getView(R.id.textValue);
        RelativeLayout reduce = holder.getView(R.id.layoutReduce);
        RelativeLayout add = holder.getView(R.id.layoutAdd);

        tvName.setText(skillFieldSubBean.name);
        tvValue.setText(skillFieldSubBean.value);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position, the row's place in the last laid-out list, where the
                // other binders use the adapter position.
                onMultiOptionListener.onAddClick(holder.getLayoutPosition());
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOptionListener.onReduceClick(holder.getLayoutPosition());
            }
        });

    }

    /**
     * Replaces any earlier listener; each row binder calls the current one when the user acts on a
     * row.
     */
    public void setOnMultiOptionListener(OnMultiOptionListener optionListener) {
        this.onMultiOptionListener = optionListener;
    }
}
