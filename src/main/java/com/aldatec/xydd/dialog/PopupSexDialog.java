/*
 * Shows a PopupWindow with a one-column list of DistanceBean rows and reports the index of the
 * tapped row through OnItemSelectCityListener. The constructor inflates the layout and wires the
 * adapter, then sets the window flags. Callers then fill the list with setDistanceList, register a
 * listener and call showBelowView to place the popup under or above an anchor view. The adapter
 * holds distanceList by reference, so the list is changed in place and never reassigned.
 */
package com.aldatec.xydd.dialog;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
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
import com.aldatec.xydd.adapter.FilterSexAdapter;
import com.aldatec.xydd.entity.DistanceBean;
import com.aldatec.xydd.interfaces.OnItemSelectCityListener;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PopupSexDialog extends PopupWindow {

    private Context context;
    private List<DistanceBean> distanceList = new ArrayList<>();
    private FilterSexAdapter itemCellAdapter;
    private OnItemSelectCityListener onItemSelectCityListener;


    public PopupSexDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        setupPopupWindow();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_publish_select_distance, null);
        setContentView(view);

        LinearLayout layoutDialog = view.findViewById(R.id.layoutDialog);
        ViewGroup.LayoutParams linearParams2 = layoutDialog.getLayoutParams();
        // Widens the dialog container to the screen width that SPHelper reports, before the view
        // is measured or shown.
        linearParams2.width = SPHelper.getScreenWidth();
        RecyclerView mRecyclerViewCell = (RecyclerView) view.findViewById(R.id.recycler_distance);
        mRecyclerViewCell.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewCell.setNestedScrollingEnabled(false);
        itemCellAdapter = new FilterSexAdapter(context, distanceList);
        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the callback runs. The listener is called without a null
                // check, so setOnItemSelectCityListener must be called before a row can be tapped.
                dismiss();

                onItemSelectCityListener.onItemSelectCity(position);
            }
        });
        mRecyclerViewCell.setAdapter(itemCellAdapter);
    }

    public void setOnItemSelectCityListener(OnItemSelectCityListener onItemSelectCityListener) {
        this.onItemSelectCityListener = onItemSelectCityListener;
    }

    private void setupPopupWindow() {
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setDistanceList(List<DistanceBean> distanceBeans) {
        // Clearing and refilling, rather than assigning a new list, keeps the adapter pointing at
        // the same list object.
        distanceList.clear();
        distanceList.addAll(distanceBeans);
        itemCellAdapter.notifyDataSetChanged();
    }


    public void showBelowView(View anchor) {
        // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so the content reports its
        // natural size even though it has not been attached yet.
        getContentView().measure(0, 0);

        int popupWidth = getContentView().getMeasuredWidth();
        int popupHeight = getContentView().getMeasuredHeight();

        int[] xyLocation = new int[2];
        anchor.getLocationOnScreen(xyLocation);

        // Centres the popup on the anchor. An anchor at x=100 with width 200 and a popup 300 wide
        // gives 100 + (200 - 300) / 2 = 50.
        int xOffset = xyLocation[0] + (anchor.getWidth() - popupWidth) / 2;

        int yOffset = xyLocation[1] + anchor.getHeight();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Flips the popup above the anchor when it would pass the bottom of the display. An anchor
        // top of 1500, anchor height 100, popup height 500 and screen height 1920 give 1600 + 500
        // > 1920, so yOffset becomes 1500 - 500 = 1000.
        if (yOffset + popupHeight > dm.heightPixels) {
            yOffset = xyLocation[1] - popupHeight;
        }

        // With NO_GRAVITY the offsets are absolute coordinates from the top-left, which matches
        // the values from getLocationOnScreen.
        showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

}
