/*
 * Shows a two-level picker in a PopupWindow: a vertical list of MainSkillBean parents and a
 * two-column grid of the chosen parent's SkillFieldBean children. Tapping a parent copies its
 * children into itemCellList and moves the isSel flag to that parent. Tapping a child marks it,
 * closes the popup and reports (parentPosition, childPosition) to OnSubItemClickListener. Parent
 * row 0 is special: it closes the popup at once and reports (0, 0). setSkillList seeds both lists
 * and the selection, and it must run before the popup is shown. Both adapters hold the field lists
 * by reference, so these lists are cleared and refilled in place.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.ui.publish.adapter.PublishItemAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemInFilterCellAdapter;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PopupSkillTypeDialog extends PopupWindow {

    /**
     * Index of the parent whose children fill the grid. setSkillList and every parent tap set it,
     * and it is sent as the first argument of each child callback.
     */
    private int parentPosition;
    private Context context;
    private List<MainSkillBean> itemList = new ArrayList<>();
    /**
     * Holds references to one parent's children. The SkillFieldBean objects are shared with
     * itemList, so setting isSel here also changes them inside their parent.
     */
    private List<MainSkillBean.SkillFieldBean> itemCellList = new ArrayList<>();
    private PublishItemAdapter itemAdapter;
    private PublishItemInFilterCellAdapter itemCellAdapter;
    private OnSubItemClickListener onSubItemClickListener;


    public PopupSkillTypeDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        setUpPopupWindow();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_publish_select_skill_type, null);
        setContentView(view);

        LinearLayout layoutDialog = view.findViewById(R.id.layoutDialog);
        ViewGroup.LayoutParams linearParams2 = layoutDialog.getLayoutParams();
        linearParams2.width = SPHelper.getScreenWidth();
        RecyclerView recyclerPublishItem = (RecyclerView) view.findViewById(R.id.recycler_publish_item);
        RecyclerView recyclerPublishItemCell = (RecyclerView) view.findViewById(R.id.recycler_publish_item_cell);
        initPublishItemRecyclerView(recyclerPublishItem);
        initPublishItemCellRecyclerView(recyclerPublishItemCell);
    }

    private void initPublishItemRecyclerView(RecyclerView recyclerPublishItem) {
        recyclerPublishItem.setLayoutManager(new LinearLayoutManager(context));
        recyclerPublishItem.setNestedScrollingEnabled(false);
        itemAdapter = new PublishItemAdapter(context, itemList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                parentPosition = position;
                // Row 0 counts as a whole-category choice: it becomes the only selected parent,
                // the popup closes and the listener gets (0, 0). The grid is left as it was.
                if (position == 0) {
                    for (int i = 0; i < itemList.size(); i++) {
                        MainSkillBean item = itemList.get(i);
                        if (i == position) {
                            item.isSel = true;
                        } else {
                            item.isSel = false;
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                    dismiss();
                    // The listener is called without a null check, so setOnSubItemClickListener
                    // must be called before any tap.
                    onSubItemClickListener.onSubItemClick(0, 0);
                } else {
                    selectItem(position);
                }
            }
        });
        recyclerPublishItem.setAdapter(itemAdapter);
    }

    /**
     * Replaces the grid contents with the tapped parent's children and makes that parent the only
     * one with isSel true. The children's own isSel flags are not touched here.
     */
    private void selectItem(int position) {
        MainSkillBean publishItm = itemList.get(position);

        itemCellList.clear();
        itemCellList.addAll(publishItm.children);
        itemCellAdapter.notifyDataSetChanged();

        for (int i = 0; i < itemList.size(); i++) {
            MainSkillBean item = itemList.get(i);
            if (i == position) {
                item.isSel = true;
            } else {
                item.isSel = false;
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initPublishItemCellRecyclerView(RecyclerView recyclerPublishItemCell) {
        // The grid has two columns, but the position reported to the listener is the flat adapter
        // index; for example, row 1, column 0 is position 2.
        recyclerPublishItemCell.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerPublishItemCell.setNestedScrollingEnabled(false);
        itemCellAdapter = new PublishItemInFilterCellAdapter(context, itemCellList);
        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped child the only selected child within the visible grid. Children
                // under other parents keep whatever isSel they had.
                dismiss();

                for (int i = 0; i < itemCellList.size(); i++) {
                    MainSkillBean.SkillFieldBean item = itemCellList.get(i);
                    if (i == position) {
                        item.isSel = true;
                    } else {
                        item.isSel = false;
                    }
                }
                itemCellAdapter.notifyDataSetChanged();

                // Reports the parent index remembered from the last parent tap or from
                // setSkillList, together with the tapped grid position.
                onSubItemClickListener.onSubItemClick(parentPosition, position);
            }
        });
        recyclerPublishItemCell.setAdapter(itemCellAdapter);
    }

    private void setUpPopupWindow() {
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * parentPosition must be a valid index into skillList, or get() throws. sonPosition may be out
     * of range, and then no child ends up selected. For example, parentPosition 2 and sonPosition
     * 1 leave only itemList[2] selected and only its second child marked.
     */
    public void setSkillList(List<MainSkillBean> skillList, int parentPosition, int sonPosition) {
        this.parentPosition = parentPosition;
        itemList.clear();
        // The MainSkillBean objects are shared with the caller's list, so the isSel changes below
        // are seen through skillList as well.
        itemList.addAll(skillList);
        itemList.get(parentPosition).isSel = true;
        itemAdapter.notifyDataSetChanged();

        itemCellList.clear();
        itemCellList.addAll(itemList.get(parentPosition).children);
        itemCellAdapter.notifyDataSetChanged();
        for (int i = 0; i < itemList.size(); i++) {
            MainSkillBean item = itemList.get(i);
            if (i == parentPosition) {
                item.isSel = true;
            } else {
                item.isSel = false;
            }
        }
        itemAdapter.notifyDataSetChanged();

        // Resets the child flags under every parent, not only the ones in the grid, so switching
        // to another parent later shows no leftover selection.
        for (int i = 0; i < itemList.size(); i++) {
            List<MainSkillBean.SkillFieldBean> publishItemCellList = itemList.get(i).children;
            for (int j = 0; j < publishItemCellList.size(); j++) {
                MainSkillBean.SkillFieldBean publishItemCell = publishItemCellList.get(j);
                if (i == parentPosition && j == sonPosition) {
                    publishItemCell.isSel = true;
                } else {
                    publishItemCell.isSel = false;
                }
            }
        }
        itemCellAdapter.notifyDataSetChanged();
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }

    /**
     * Same placement as in PopupSexDialog: centred on the anchor and below it, or flipped above
     * when it would pass the display height.
     */
    public void showBelowView(View anchor) {
        getContentView().measure(0, 0);

        int popupWidth = getContentView().getMeasuredWidth();
        int popupHeight = getContentView().getMeasuredHeight();

        int[] xyLocation = new int[2];
        anchor.getLocationOnScreen(xyLocation);

        int xOffset = xyLocation[0] + (anchor.getWidth() - popupWidth) / 2;

        int yOffset = xyLocation[1] + anchor.getHeight();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        if (yOffset + popupHeight > dm.heightPixels) {
            yOffset = xyLocation[1] - popupHeight;
        }

        showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

}
