/*
 * One-level option picker. builder() inflates the sheet and binds a PlayTypeAdapter to the owned
 * dataList, then the setters fill that list, set the title or store the listener. A tap dismisses
 * the sheet and gives the listener both the row index and the bean taken from dataList. After
 * setDataList, index 0 is 不限 and index n is the caller's option n-1. After setDataList2, the index
 * matches the caller's list directly.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.adapter.PlayTypeAdapter;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the options of one skill field (one level); tapping an option closes the
 * sheet and reports its position in the shown list and the option itself.
 * setDataList puts a "不限" (no limit) entry first, for the search filters; setDataList2 shows the
 * options as given, so the position indexes the given list.
 */
public class SelectProjectSelectionItemSingleDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle;
    private PlayTypeAdapter playTypeAdapter;
    /**
     * Shared by reference with playTypeAdapter, so both setters clear and refill it instead of
     * replacing it.
     */
    private List<MainSkillBean.SkillOptionBean> dataList = new ArrayList<>();
    private OnPlayTypeSelectListener onPlayTypeSelectListener;

    public SelectProjectSelectionItemSingleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Cached so builder() can make the sheet as wide as the display.
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectProjectSelectionItemSingleDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_project_single, null);
        // The parentless inflated view takes its width from this minimum.
        view.setMinimumWidth(display.getWidth());

        textTitle = (TextView) view.findViewById(R.id.textTitle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        playTypeAdapter = new PlayTypeAdapter(context, dataList);
        playTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                // The bean comes from dataList, so after setDataList the 不限 row yields the locally
                // made option with value "0". For example, tapping the third row gives position 2,
                // which is the caller's option 1.
                onPlayTypeSelectListener.onPlayTypeSelect(position, dataList.get(position));
            }
        });
        recyclerView.setAdapter(playTypeAdapter);

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero x and y pins the sheet to the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Shows "不限" first (value "0"), then the options.
     */
    public SelectProjectSelectionItemSingleDialog setDataList(List<MainSkillBean.SkillOptionBean> list) {
        // A fresh 不限 object is built on every call, so it never carries an isSel or other state
        // from an earlier list.
        MainSkillBean.SkillOptionBean noLimit = new MainSkillBean.SkillOptionBean();
        noLimit.label = "不限";
        noLimit.value = "0";
        // Clearing first means repeated calls never stack several 不限 rows.
        dataList.clear();
        dataList.add(noLimit);
        dataList.addAll(list);
        playTypeAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectProjectSelectionItemSingleDialog setDataList2(List<MainSkillBean.SkillOptionBean> list) {
        // No leading entry here, so each shown position equals the index in the caller's list.
        dataList.clear();
        dataList.addAll(list);
        playTypeAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectProjectSelectionItemSingleDialog setTitle(String title) {
        // textTitle is assigned in builder(), so this has to come after it.
        textTitle.setText(title);
        return this;
    }

    public SelectProjectSelectionItemSingleDialog setOnPlayTypeSelectListener(OnPlayTypeSelectListener onPlayTypeSelectListener) {
        // Stored only; the listener is read when a row is tapped.
        this.onPlayTypeSelectListener = onPlayTypeSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPlayTypeSelectListener {

        /**
         * Position counts rows as shown, including 不限 when setDataList was used.
         */
        void onPlayTypeSelect(int position, MainSkillBean.SkillOptionBean bean);
    }
}
