/*
 * Bottom sheet that shows a two-column grid of days and keeps exactly one of them marked.
 * setDataList keeps the given list for cancel and fills dataList with copies, which the adapter
 * from builder() renders. Any tapped day becomes the only selected one. Confirm passes a new list
 * of the copies, and cancel passes the kept list. builder() must run before setDataList and
 * setTitle, and a listener must be set before either button is pressed.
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
import com.aldatec.xydd.adapter.ServiceDateNewAdapter;
import com.aldatec.xydd.entity.DateSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a two-column grid of days; one day is picked. Works on copies of the given
 * days: confirm hands back the copies with the new isSel flags, cancel the given days untouched.
 */
public class SelectServiceDateNewDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle;
    private ServiceDateNewAdapter serviceDateNewAdapter;
    /**
     * The adapter holds this exact list, so its contents are replaced in place.
     */
    private List<DateSelectBean> dataList = new ArrayList<>();
    /**
     * A shallow copy whose entries are the caller's own beans.
     */
    private List<DateSelectBean> originalList = new ArrayList<>();
    private OnServiceDateSelectListener onServiceDateSelectListener;

    public SelectServiceDateNewDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectServiceDateNewDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_service_date_new, null);
        // Inflated without a parent, so the full display width is set here as the minimum width.
        view.setMinimumWidth(display.getWidth());

        textTitle = (TextView) view.findViewById(R.id.textTitle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        serviceDateNewAdapter = new ServiceDateNewAdapter(context, dataList);
        serviceDateNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped day stays selected.
                for (int i = 0; i < dataList.size(); i++) {
                    // No entry is skipped here: tapping index 1 of three days gives isSel false,
                    // true, false.
                    dataList.get(i).isSel = (i == position);
                }
                serviceDateNewAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(serviceDateNewAdapter);

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs.
                dialog.dismiss();
                // The caller gets its original beans back, so their isSel flags are as they were
                // before the sheet opened.
                onServiceDateSelectListener.onServiceDateCancel(originalList);
            }
        });

        view.findViewById(R.id.textConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A new list of the copies, so the result stays intact if setDataList later clears
                // dataList.
                onServiceDateSelectListener.onServiceDateSelect(new ArrayList<>(dataList));
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets keeps the full-width sheet on the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public SelectServiceDateNewDialog setDataList(List<DateSelectBean> list) {
        originalList = new ArrayList<>(list);
        dataList.clear();
        for (DateSelectBean bean : list) {
            // Each copy carries only date and isSel from the given bean.
            DateSelectBean copy = new DateSelectBean();
            copy.date = bean.date;
            copy.isSel = bean.isSel;
            dataList.add(copy);
        }
        // Uses the adapter created in builder(), so builder() must have run.
        serviceDateNewAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectServiceDateNewDialog setTitle(String title) {
        // textTitle exists only after builder().
        textTitle.setText(title);
        return this;
    }

    public SelectServiceDateNewDialog setOnServiceDateSelectListener(OnServiceDateSelectListener onServiceDateSelectListener) {
        this.onServiceDateSelectListener = onServiceDateSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnServiceDateSelectListener {

        void onServiceDateSelect(List<DateSelectBean> dataList);

        void onServiceDateCancel(List<DateSelectBean> dataList);
    }
}
