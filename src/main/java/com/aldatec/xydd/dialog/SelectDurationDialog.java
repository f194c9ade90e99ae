/*
 * Bottom sheet that lists DurationBean options in a RecyclerView and hands the tapped one back.
 * builder() inflates the view and creates a DurationAdapter bound to the dialog's own dataList.
 * setDataList and show() therefore depend on builder() having run first. Picking a row closes the
 * sheet and calls the listener with the bean at that row. Cancel closes it silently.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.adapter.DurationAdapter;
import com.aldatec.xydd.entity.DurationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing service durations; tapping one closes the sheet and reports it.
 */
public class SelectDurationDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private DurationAdapter itemAdapter;
    /**
     * The list the adapter draws from. It is filled in place by setDataList, never swapped, so the
     * adapter's reference stays valid.
     */
    private List<DurationBean> dataList = new ArrayList<>();
    private OnDurationSelectListener onDurationSelectListener;

    public SelectDurationDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Only the default display is cached here; no views exist until builder().
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectDurationDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_duration, null);
        // Without this minimum width, the parentless inflated view would not span the screen.
        view.setMinimumWidth(display.getWidth());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Bound to dataList by reference; edits to the list become visible once the adapter is
        // notified.
        itemAdapter = new DurationAdapter(context, dataList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                // Position indexes dataList directly, since the adapter has no header rows here.
                onDurationSelectListener.onDurationSelect(dataList.get(position));
            }
        });
        recyclerView.setAdapter(itemAdapter);

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback on cancel, so the caller learns nothing if the sheet is closed this
                // way.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Gravity plus zero x and y offsets keep the sheet pinned to the bottom-left of the
        // screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public SelectDurationDialog setDataList(List<DurationBean> list) {
        // Clears and refills rather than reassigning, keeping the object the adapter holds.
        // Passing an empty list leaves nothing to tap.
        dataList.clear();
        dataList.addAll(list);
        // Requests a full redraw, since any number of rows may have changed.
        itemAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectDurationDialog setOnDurationSelectListener(OnDurationSelectListener onDurationSelectListener) {
        this.onDurationSelectListener = onDurationSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnDurationSelectListener {

        void onDurationSelect(DurationBean bean);
    }
}
