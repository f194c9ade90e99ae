/*
 * Shows a bottom sheet listing platform prices in a vertical RecyclerView. builder() creates the
 * list, its PlatformPriceTitleAdapter and the Dialog; setDataList() then replaces the rows and
 * show() displays the sheet. The adapter is given the dataList field itself, so every update must
 * change that same list object and then notify the adapter.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.adapter.PlatformPriceTitleAdapter;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class ShowPlatformPriceDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private RecyclerView recycler_price;
    private PlatformPriceTitleAdapter priceTitleAdapter;
    /**
     * Shared with the adapter and never reassigned; it is only cleared and refilled.
     */
    private List<MainSkillBean> dataList = new ArrayList<>();

    public ShowPlatformPriceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShowPlatformPriceDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_show_platform_price, null);

        view.setMinimumWidth(display.getWidth());

        recycler_price = view.findViewById(R.id.recycler_price);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_price.setLayoutManager(linearLayoutManager);
        // Stops the list from taking part in nested scrolling with its parent views.
        recycler_price.setNestedScrollingEnabled(false);

        priceTitleAdapter = new PlatformPriceTitleAdapter(context, dataList);
        recycler_price.setAdapter(priceTitleAdapter);

        RelativeLayout layoutClose = (RelativeLayout) view.findViewById(R.id.layoutClose);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Uses the same bottom-docked setup as the other sheets: gravity LEFT|BOTTOM, zero offsets
        // and content as wide as the display.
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
     * Must follow builder(), which creates the adapter. Clearing and refilling keeps the list
     * object the adapter holds, so notifyDataSetChanged() redraws every row. An empty list leaves
     * the sheet with no rows. The caller's elements are copied into dataList, so later changes to
     * the caller's list are not shown.
     */
    public ShowPlatformPriceDialog setDataList(List<MainSkillBean> list){
        this.dataList.clear();
        this.dataList.addAll(list);
        priceTitleAdapter.notifyDataSetChanged();
        return this;
    }

    public ShowPlatformPriceDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShowPlatformPriceDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShowPlatformPriceDialog setItemGravity(int gravity) {
        return this;
    }
}
