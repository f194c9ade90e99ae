/*
 * Build order matters. builder() creates the adapter over the dialog's own list, and setDataList
 * copies accounts into that same list and refreshes the adapter, so setDataList before builder()
 * finds no adapter. A tap dismisses the sheet and passes the listener the row index and the
 * account at that index.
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
import com.aldatec.xydd.adapter.RoleAdapter;
import com.aldatec.xydd.entity.LoginEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the saved accounts by role, the logged-in one marked; tapping one closes
 * the sheet and reports it. The caller switches to it (app/switchLogin) when it is not the
 * logged-in account.
 */
public class ChangeRoleDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private RoleAdapter roleAdapter;
    /**
     * Shared with the adapter and never replaced, only cleared and refilled, so the adapter always
     * shows its current contents.
     */
    private List<LoginEntity.AccountBean> dataList = new ArrayList<>();
    /**
     * Must be set before a row is tapped; the click handler calls it without a null check.
     */
    private OnPlayTypeSelectListener onPlayTypeSelectListener;

    public ChangeRoleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public ChangeRoleDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_role, null);
        view.setMinimumWidth(display.getWidth());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives this list object, which is why setDataList edits it in place.
        roleAdapter = new RoleAdapter(context, dataList);
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                // position indexes dataList directly, which matches the shown row because the
                // adapter uses the same list.
                onPlayTypeSelectListener.onPlayTypeSelect(position, dataList.get(position));
            }
        });
        recyclerView.setAdapter(roleAdapter);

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

    public ChangeRoleDialog setDataList(List<LoginEntity.AccountBean> list) {
        // The given list's items are copied, so later changes to the caller's list do not appear;
        // a null list throws from addAll.
        dataList.clear();
        dataList.addAll(list);
        // Full refresh; no per-row change events.
        roleAdapter.notifyDataSetChanged();
        return this;
    }

    public ChangeRoleDialog setOnPlayTypeSelectListener(OnPlayTypeSelectListener onPlayTypeSelectListener) {
        this.onPlayTypeSelectListener = onPlayTypeSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPlayTypeSelectListener {

        /**
         * position is the tapped row's index in the list last given to setDataList.
         */
        void onPlayTypeSelect(int position, LoginEntity.AccountBean bean);
    }
}
