// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

/**
 * A bottom sheet laid over the activity's content: the caller's custom layout (its own title,
 * confirm and cancel views) on top, then one NumberPicker column with the options given to
 * {@link #setPicker(List)}. The columns go into a ViewGroup with id "optionspicker" if the custom
 * layout has one, else below it. {@link #returnData()} reports the chosen index.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final FrameLayout overlay;
    private final NumberPicker column1;
    private List<T> options1;
    private int selectOption1;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup columns = null;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            int id = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View holder = id == 0 ? null : custom.findViewById(id);
            if (holder instanceof ViewGroup) {
                columns = (ViewGroup) holder;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        if (columns == null) {
            View divider = new View(context);
            divider.setBackgroundColor(builder.dividerColor);
            content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            columns = row;
        }

        column1 = new NumberPicker(context);
        column1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column1.setWrapSelectorWheel(false);
        column1.setTextColor(builder.textColorCenter);
        column1.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                context.getResources().getDisplayMetrics()));
        columns.addView(column1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> optionsItems) {
        this.options1 = optionsItems;
        int count = optionsItems == null ? 0 : optionsItems.size();
        column1.setDisplayedValues(null);
        column1.setMinValue(0);
        column1.setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                // Labels come from String.valueOf only here, while the library uses
                // getPickerViewText() for items that implement IPickerViewData.
                labels[i] = String.valueOf(optionsItems.get(i));
            }
            column1.setDisplayedValues(labels);
        }
        column1.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        setSelectOptions(selectOption1);
    }

    public void setSelectOptions(int option1) {
        selectOption1 = option1;
        if (options1 != null && option1 >= 0 && option1 < options1.size()) {
            column1.setValue(option1);
        }
    }

    /**
     * Hands the chosen index to the builder's OnOptionsSelectListener (single column: the other
     * two indexes are 0).
     */
    public void returnData() {
        if (builder.optionsSelectListener != null && options1 != null && !options1.isEmpty()) {
            builder.optionsSelectListener.onOptionsSelect(column1.getValue(), 0, 0, overlay);
        }
    }

    /**
     * The overlay is added at once with no slide-in animation, unlike the library's picker, which
     * animates in from the bottom.
     */
    public void show() {
        if (showing) {
            return;
        }
        ViewGroup root = ((Activity) builder.context).findViewById(android.R.id.content);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
