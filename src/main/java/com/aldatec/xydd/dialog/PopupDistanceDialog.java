/*
 * Shows a list of distance options in a popup window and reports the tapped row's position to an
 * OnItemSelectCityListener. The constructor inflates the layout, creates the adapter over an
 * internal list and configures the window. setDistanceList can therefore be called any time after
 * construction; it replaces the list contents in place and tells the adapter to redraw.
 * showBelowView measures the content and places it centred under an anchor view, or above the
 * anchor when the screen lacks room below. Selecting a row closes the popup before the listener
 * runs.
 */
package com.aldatec.xydd.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.adapter.FilterDistanceAdapter;
import com.aldatec.xydd.entity.DistanceBean;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class PopupDistanceDialog extends PopupWindow {

    /**
     * The adapter holds this same list object, so it is only mutated in place and never
     * reassigned; reassigning it would detach the adapter from updates.
     */
    private List<DistanceBean> distanceList = new ArrayList<>();

    private OnItemSelectCityListener onItemSelectCityListener;

    private Context context;
    private FilterDistanceAdapter itemCellAdapter;

    public PopupDistanceDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        setupPopupWindow();
    }

    private void initView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_publish_select_distance, null);
        setContentView(layout);

        LinearLayout layoutDialog = layout.findViewById(R.id.layoutDialog);
        // The inner panel spans the stored screen width, while the window itself wraps its
        // content.
        layoutDialog.getLayoutParams().width = SPHelper.getScreenWidth();

        RecyclerView recyclerDistance = layout.findViewById(R.id.recycler_distance);
        recyclerDistance.setLayoutManager(new LinearLayoutManager(context));
        recyclerDistance.setNestedScrollingEnabled(false);
        itemCellAdapter = new FilterDistanceAdapter(context, distanceList);
        itemCellAdapter.setOnItemClickListener(new PopupItemClickListener());
        recyclerDistance.setAdapter(itemCellAdapter);

    }

    /**
     * Copies the entries of the given list, which must be non-null, so later changes to the
     * caller's list do not reach the popup.
     */
    public void setDistanceList(List<DistanceBean> distanceList) {
        this.distanceList.clear();
        this.distanceList.addAll(distanceList);
        itemCellAdapter.notifyDataSetChanged();
    }

    public void setOnItemSelectCityListener(OnItemSelectCityListener onItemSelectCityListener) {
        this.onItemSelectCityListener = onItemSelectCityListener;
    }

    private void setupPopupWindow() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The existing comments cover focus, outside-touch dismissal and the transparent
        // background; together these let a tap outside close the popup.
        setFocusable(true); // 使PopupWindow获得焦点，允许点击外部区域关闭
        setOutsideTouchable(true); // 使PopupWindow可以被外部触摸取消
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置透明背景，以便能够响应外部点击
    }

    public void showBelowView(View anchor) {
        // Measuring with UNSPECIFIED yields the content's natural size before the window is shown,
        // which the placement below needs.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = getContentView().getMeasuredWidth();
        int popupHeight = getContentView().getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup on the anchor: an anchor at x=100 with width 400 and a popup 300 wide
        // gives 100 + (400 - 300) / 2 = 150. A popup wider than the anchor gets an offset left of
        // the anchor's edge.
        int x = location[0] + (anchor.getWidth() - popupWidth) / 2;
        int y = location[1] + anchor.getHeight();
        // 获取屏幕的尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen height comes from the window manager's default display metrics, not from
        // SPHelper.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 尝试显示在anchor下方
        if (y + popupHeight <= displayMetrics.heightPixels) {
            // Below fits when y + popupHeight stays within the display height. For example, an
            // anchor bottom at 1800 with a 300 px popup on a 2000 px display gives 2100, so the
            // else branch places it at the anchor top minus 300.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } else {
            // 如果下方空间不足，显示在anchor上方
            y = location[1] - popupHeight;
            // y is used as computed, with no clamping to the top of the screen.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }


    /**
     * Row clicks from the adapter land here, and the position is the row's index in distanceList.
     * The popup closes before the listener is called without a null check, so the listener must be
     * set before the popup is shown.
     */
    private class PopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            dismiss();
            onItemSelectCityListener.onItemSelectCity(position);
        }

    }


}
