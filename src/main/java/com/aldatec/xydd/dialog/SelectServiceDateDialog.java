/*
 * Shows one level of service-date options in a bottom sheet and keeps exactly one selectable entry
 * marked. setDataList copies each given option into dataList, and the adapter that builder()
 * creates renders that list. A tap rewrites isSel across the copies. Confirm passes a fresh list
 * of the copies, and cancel passes the list kept by setDataList. builder() must run first, because
 * setDataList and setTitle use the adapter and title view it creates. A listener must be set
 * before either button is pressed, because both buttons call it directly.
 */
package com.aldatec.xydd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.adapter.ServiceDateAdapter;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a two-column grid of one level of service dates/times; one of them is picked.
 * The sheet works on copies of the given options: confirm hands back the copies with the new
 * isSel flags, cancel hands back the given options untouched. Callers copy either list into the
 * option's own children list.
 */
public class SelectServiceDateDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle;
    private ServiceDateAdapter serviceDateAdapter;
    /**
     * The adapter is built on this same list object, so the list is cleared and refilled in place
     * and never replaced.
     */
    private List<MainSkillBean.SkillOptionBean> dataList = new ArrayList<>();
    /**
     * A shallow copy of the caller's list: its entries are the caller's own option objects, and
     * taps never change them.
     */
    private List<MainSkillBean.SkillOptionBean> originalList = new ArrayList<>();
    private OnServiceDateSelectListener onServiceDateSelectListener;

    public SelectServiceDateDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Only its width is used, to size the sheet.
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectServiceDateDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_service_date, null);
        // Stretches the sheet to the full display width; the view is inflated without a parent, so
        // its root has no layout params of its own.
        view.setMinimumWidth(display.getWidth());

        textTitle = (TextView) view.findViewById(R.id.textTitle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Two columns, so five options fill rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        serviceDateAdapter = new ServiceDateAdapter(context, dataList);
        serviceDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectDate(position);
            }
        });
        recyclerView.setAdapter(serviceDateAdapter);

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, for both cancel and confirm.
                dialog.dismiss();
                // These entries still carry the isSel flags they had when setDataList ran,
                // whatever was tapped since.
                onServiceDateSelectListener.onServiceDateCancel(originalList);
            }
        });

        view.findViewById(R.id.textConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The list object is new but its entries are the copies made in setDataList, so
                // the caller keeps its result even after a later setDataList clears dataList.
                onServiceDateSelectListener.onServiceDateSelect(new ArrayList<>(dataList));
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets pins the full-width sheet to the bottom edge of
        // the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Only the tapped entry stays selected. Entries marked not selectable (enable false) ignore taps.
     */
    private void selectDate(int position) {
        // With entries [A, B (enable false), C] and A selected, tapping B returns here and A stays
        // selected; tapping C then leaves only C selected.
        if (!dataList.get(position).enable) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).isSel = (i == position);
        }
        serviceDateAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the given entries for cancel and shows copies of them, so taps leave the given entries
     * as they were.
     */
    public SelectServiceDateDialog setDataList(List<MainSkillBean.SkillOptionBean> list) {
        // Calling this again replaces both lists, so a cancel reports only the most recently given
        // options.
        originalList = new ArrayList<>(list);
        dataList.clear();
        for (MainSkillBean.SkillOptionBean bean : list) {
            MainSkillBean.SkillOptionBean copy = new MainSkillBean.SkillOptionBean();
            copy.key = bean.key;
            copy.label = bean.label;
            copy.date = bean.date;
            copy.value = bean.value;
            copy.disable = bean.disable;
            copy.isSel = bean.isSel;
            copy.enable = bean.enable;
            // Children are shared: the copy and the given option point to the same children
            // object, so changes made inside it reach the caller's option.
            copy.children = bean.children;
            copy.addChildren = bean.addChildren;
            dataList.add(copy);
        }
        // Needs builder() to have run, because the adapter is created there.
        serviceDateAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectServiceDateDialog setTitle(String title) {
        // textTitle is assigned only in builder().
        textTitle.setText(title);
        return this;
    }

    public SelectServiceDateDialog setOnServiceDateSelectListener(OnServiceDateSelectListener onServiceDateSelectListener) {
        this.onServiceDateSelectListener = onServiceDateSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both callbacks run after the sheet has been dismissed.
     */
    public interface OnServiceDateSelectListener {

        void onServiceDateSelect(List<MainSkillBean.SkillOptionBean> dataList);

        void onServiceDateCancel(List<MainSkillBean.SkillOptionBean> dataList);
    }
}
