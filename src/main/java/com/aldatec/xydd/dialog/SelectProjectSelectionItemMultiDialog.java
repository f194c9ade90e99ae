/*
 * Cascading picker over MainSkillBean.SkillOptionBean trees, using three columns each backed by a
 * list owned here. Choosing in one column refills the next column from the chosen option's
 * children. builder() must run first, because setDataList, setDataList2, setMaxLevel and setTitle
 * all use the views or adapters it creates. firstPosition and secondPosition carry earlier choices
 * until the final tap reports them together with the last position. The selection mark is the
 * isSel flag written on the option objects, which are the caller's own references. OptionAdapter
 * reads that flag when it draws each row.
 */
package com.aldatec.xydd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.adapter.PlayTypeAdapter;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet picking one option of a skill field whose options have two or three levels, shown
 * as side-by-side columns: tapping an option marks it (isSel) and lists its children in the next
 * column; tapping an option in the last column closes the sheet and reports the three positions.
 * setMaxLevel gives the depth (2 shows two columns, deeper shows three).
 * setDataList puts a "不限" (no limit) entry first: the first position is then 1-based into the
 * given options, and picking "不限" reports -1. setDataList2 reports 0-based positions.
 */
public class SelectProjectSelectionItemMultiDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle;
    /**
     * Kept as a field so setMaxLevel can show or hide the third column.
     */
    private RecyclerView recyclerThird;
    private OptionAdapter firstAdapter;
    private OptionAdapter secondAdapter;
    private OptionAdapter thirdAdapter;
    private List<MainSkillBean.SkillOptionBean> firstList = new ArrayList<>();
    private List<MainSkillBean.SkillOptionBean> secondList = new ArrayList<>();
    private List<MainSkillBean.SkillOptionBean> thirdList = new ArrayList<>();
    /**
     * Set true by setDataList and false by setDataList2. It decides whether row 0 of the first
     * column is 不限.
     */
    private boolean hasNoLimit = false;
    /**
     * With the default of 2, the second column ends the selection unless setMaxLevel raises the
     * depth.
     */
    private int maxLevel = 2;
    /**
     * Index into firstList, not into the caller's list. With 不限 shown, tapping the caller's option
     * 0 stores 1.
     */
    private int firstPosition;
    /**
     * Updated on every second-column tap and reused when a third-column tap finishes the
     * selection.
     */
    private int secondPosition;
    private OnPlayTypeSelectListener onPlayTypeSelectListener;

    public SelectProjectSelectionItemMultiDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectProjectSelectionItemMultiDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_project_multi, null);
        view.setMinimumWidth(display.getWidth());

        textTitle = (TextView) view.findViewById(R.id.textTitle);

        firstAdapter = initColumn((RecyclerView) view.findViewById(R.id.recyclerFirst), firstList);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onFirstSelect(position);
            }
        });
        secondAdapter = initColumn((RecyclerView) view.findViewById(R.id.recyclerSecond), secondList);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSecondSelect(position);
            }
        });
        recyclerThird = (RecyclerView) view.findViewById(R.id.recyclerThird);
        thirdAdapter = initColumn(recyclerThird, thirdList);
        thirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The third column is the last one, so a tap here marks the row and then reports
                // it with the two stored positions.
                markSelected(thirdList, position);
                thirdAdapter.notifyDataSetChanged();
                dialog.dismiss();
                // For example, with 不限 shown, the caller's first option 2, second row 0 and third
                // row 4 report (3, 0, 4).
                onPlayTypeSelectListener.onPlayTypeSelect(firstPosition, secondPosition, position);
            }
        });

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Gives a column its own vertical LinearLayoutManager and an OptionAdapter that holds the
     * passed list by reference. Refilling that list later updates the column.
     */
    private OptionAdapter initColumn(RecyclerView recyclerView, List<MainSkillBean.SkillOptionBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OptionAdapter optionAdapter = new OptionAdapter(context, list);
        recyclerView.setAdapter(optionAdapter);
        return optionAdapter;
    }

    private void onFirstSelect(int position) {
        markSelected(firstList, position);
        firstAdapter.notifyDataSetChanged();
        // Row 0 means 不限 only when hasNoLimit is set. Picking it ends the selection at once with
        // -1 for all three levels, leaving the other columns untouched.
        if (hasNoLimit && position == 0) {
            dialog.dismiss();
            onPlayTypeSelectListener.onPlayTypeSelect(-1, -1, -1);
            return;
        }
        // With "不限" shown first, the shown position is already the 1-based option index.
        firstPosition = position;
        // Refills the second column from the chosen option. The third column is emptied next, so
        // children of an earlier branch never show under a new first choice.
        showChildren(secondList, secondAdapter, firstList.get(position));
        thirdList.clear();
        thirdAdapter.notifyDataSetChanged();
    }

    private void onSecondSelect(int position) {
        markSelected(secondList, position);
        secondAdapter.notifyDataSetChanged();
        secondPosition = position;
        // At depth 2 or less, the second column is final and the third position is -1. For
        // example, with maxLevel 2 and 不限 shown, first row 3 and second row 1 report (3, 1, -1).
        if (maxLevel <= 2) {
            dialog.dismiss();
            onPlayTypeSelectListener.onPlayTypeSelect(firstPosition, position, -1);
            return;
        }
        // Only reached at depth 3 or more, when the third column is visible.
        showChildren(thirdList, thirdAdapter, secondList.get(position));
    }

    private void showChildren(List<MainSkillBean.SkillOptionBean> column, OptionAdapter adapter, MainSkillBean.SkillOptionBean parent) {
        column.clear();
        // An option without children leaves the column empty, so the selection cannot go further
        // along that branch.
        if (parent.children != null) {
            column.addAll(parent.children);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets isSel true on exactly the tapped index and false on every other entry, so each column
     * has at most one mark.
     */
    private void markSelected(List<MainSkillBean.SkillOptionBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSel = (i == position);
        }
    }

    public SelectProjectSelectionItemMultiDialog setDataList(List<MainSkillBean.SkillOptionBean> list) {
        // A new 不限 entry with value "0" is built on each call. Only its position is ever reported,
        // as the (-1, -1, -1) result.
        MainSkillBean.SkillOptionBean noLimit = new MainSkillBean.SkillOptionBean();
        noLimit.label = "不限";
        noLimit.value = "0";
        // Stays true until setDataList2 is called.
        hasNoLimit = true;
        firstList.clear();
        firstList.add(noLimit);
        firstList.addAll(list);
        firstAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectProjectSelectionItemMultiDialog setDataList2(List<MainSkillBean.SkillOptionBean> list) {
        hasNoLimit = false;
        firstList.clear();
        firstList.addAll(list);
        firstAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectProjectSelectionItemMultiDialog setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        // Depth above 2 shows the third column. Otherwise it is GONE and the second column ends
        // the selection.
        recyclerThird.setVisibility(maxLevel > 2 ? View.VISIBLE : View.GONE);
        return this;
    }

    public SelectProjectSelectionItemMultiDialog setTitle(String title) {
        // textTitle exists only after builder().
        textTitle.setText(title);
        return this;
    }

    public SelectProjectSelectionItemMultiDialog setOnPlayTypeSelectListener(OnPlayTypeSelectListener onPlayTypeSelectListener) {
        this.onPlayTypeSelectListener = onPlayTypeSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPlayTypeSelectListener {

        /**
         * A value of -1 means that level was not chosen: all three for 不限, and the third when the
         * second column is final.
         */
        void onPlayTypeSelect(int firstPosition, int secondPosition, int thirdPosition);
    }

    /**
     * PlayTypeAdapter's rows, with the marked option in the accent colour.
     */
    private static class OptionAdapter extends PlayTypeAdapter {

        /**
         * Uses the same row layout and data binding as PlayTypeAdapter; only the text colour is
         * added.
         */
        OptionAdapter(Context context, List<MainSkillBean.SkillOptionBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainSkillBean.SkillOptionBean bean) {
            super.convert(helper, bean);
            TextView textName = helper.getView(R.id.textName);
            // The colour follows isSel at bind time. That is why every markSelected call is
            // followed by notifyDataSetChanged, which rebinds the rows.
            textName.setTextColor(bean.isSel ? Color.parseColor("#FF6A3D") : Color.parseColor("#333333"));
        }
    }
}
