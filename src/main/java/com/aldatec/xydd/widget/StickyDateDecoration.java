/*
 * RecyclerView decoration that groups consecutive items by name and draws a header above the first
 * item of each group, plus one header pinned to the top edge. getItemOffsets reserves one header
 * height of space above each group's first item. onDrawOver paints the inline headers into that
 * space, then draws the pinned header for the first visible item's group and pushes it up as the
 * next group's header comes near. Group names and header texts come from the GroupProvider, whose
 * positions must match the adapter's; null names count as empty. Nothing is drawn unless the
 * layout manager is a LinearLayoutManager.
 */
package com.aldatec.xydd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatec.xydd.utils.DensityUtils;

public class StickyDateDecoration extends RecyclerView.ItemDecoration {
    public interface GroupProvider {
        int getItemCount();                // RecyclerView 的 item 总数
        String getGroupName(int position); // 该位置所属分组名
        String getHeaderText(int position);// 分隔条显示文本
    }

    private final GroupProvider provider;

    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int paddingStart;
    private final float textBaseline;

    public StickyDateDecoration(Context ctx, GroupProvider provider) {
        this.provider = provider;
        float d = ctx.getResources().getDisplayMetrics().density;
        headerHeight = DensityUtils.dip2px(ctx, 40);
        paddingStart = DensityUtils.dip2px(ctx, 15);

        bg.setColor(Color.parseColor("#F3F4F4"));
        divider.setColor(Color.parseColor("#F3F4F4"));
        divider.setStrokeWidth(1f);
        text.setColor(Color.parseColor("#1A1A1A"));
        text.setTextSize(16 * d);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fm = text.getFontMetrics();
        // Centres the font's top-to-bottom box vertically in the header. E.g. header 40 px, top
        // -30, bottom 8 gives a 38 px box, so the baseline is 40 - 1 - 8 = 31.
        textBaseline = headerHeight - (headerHeight - (fm.bottom - fm.top)) / 2f - fm.bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, are skipped.
        if (pos == RecyclerView.NO_POSITION) return;
        if (isFirstInGroup(pos)) {
            // ★ 关键：给“新分组的第一条 Item”预留 header 空间
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) return;

        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return;

        int childCount = parent.getChildCount();
        int width = parent.getWidth();

        // Inline headers: each visible group start gets a header in the gap reserved just above
        // the child.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            if (isFirstInGroup(pos)) {
                float top = child.getTop() - headerHeight;
                String txt = provider.getHeaderText(pos);
                drawHeader(c, width, top, txt);
            }
        }

        // ===== 吸顶 header：使用第一个可见项所在分组 =====
        int pos = first;
        String groupName = safeGroup(pos);

        View firstVisible = parent.findViewHolderForAdapterPosition(pos) != null ?
                parent.findViewHolderForAdapterPosition(pos).itemView : parent.getChildAt(0);

        int next = findNextGroupFirstVisible(parent, pos, childCount);
        float y = 0f;
        if (next != RecyclerView.NO_POSITION) {
            // Cannot be null here, because findNextGroupFirstVisible only returns positions that
            // have a bound holder.
            View nextChild = parent.findViewHolderForAdapterPosition(next).itemView;
            float nextTop = nextChild.getTop() - headerHeight;
            // When the next group's header comes within one header height of the top edge, the
            // pinned header sits just above it. E.g. a next header top of 25 with a header height
            // of 40 draws the pinned one at -15.
            if (nextTop < headerHeight) y = nextTop - headerHeight; // 被推上去形成 push effect
        }

        // Drawn after the inline headers, so it covers any of them that reach the top.
        drawHeader(c, width, y, provider.getHeaderText(pos));
    }

    private void drawHeader(Canvas c, int width, float y, String txt) {
        c.drawRect(0, y, width, y + headerHeight, bg);
        c.drawLine(0, y + headerHeight - .5f, width, y + headerHeight - .5f, divider);
        c.drawText(txt == null ? "" : txt, paddingStart, y + textBaseline, text);
    }

    /**
     * Position 0 always starts a group. Any other position starts one when its name differs from
     * the previous position's; safeGroup turns null names into empty strings before the
     * comparison.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) return true;
        return !TextUtils.equals(safeGroup(pos - 1), safeGroup(pos));
    }

    private String safeGroup(int pos) {
        // Positions out of range read as the empty group, so the provider is never asked for an
        // invalid index.
        if (pos < 0 || pos >= provider.getItemCount()) return "";
        String g = provider.getGroupName(pos);
        return g == null ? "" : g;
    }

    /**
     * 从第一个可见位置向后查找下一个不同分组的首个可见位置（用于吸顶推挤）
     */
    private int findNextGroupFirstVisible(RecyclerView parent, int firstVisible, int childCount) {
        String currentGroup = safeGroup(firstVisible);
        // Scans at most childCount + 5 positions past the first visible one, capped at the item
        // count. E.g. first 10, 8 children and 30 items scans positions 11 to 22.
        int scanTo = Math.min(firstVisible + childCount + 5, provider.getItemCount());
        for (int i = firstVisible + 1; i < scanTo; i++) {
            String gi = safeGroup(i);
            if (!TextUtils.equals(currentGroup, gi)) {
                // 粗略判断是否已处于可见区域
                if (parent.findViewHolderForAdapterPosition(i) != null) return i;
                break;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
