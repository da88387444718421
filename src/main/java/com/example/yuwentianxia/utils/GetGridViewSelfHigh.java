/*
 * Measures every adapter item to get a GridView's full content height and writes that height into
 * its layout params, so every row shows without inner scrolling. Call it after the adapter is set,
 * and again whenever the data changes.
 */
package com.example.yuwentianxia.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 按行数计算并设置 GridView 的高度（放在滚动布局里时使用）
 */
public class GetGridViewSelfHigh {

    private GetGridViewSelfHigh() {
    }

    /**
     * @param numColumns 列数
     * @param extra      额外增加的高度（px）
     */
    public static void init(Context context, GridView gridView, int numColumns, int extra) {
        ListAdapter adapter = gridView.getAdapter();
        // With no adapter or a non-positive column count the height is left unchanged, which also
        // avoids dividing by zero.
        if (adapter == null || numColumns <= 0) {
            return;
        }
        int count = adapter.getCount();
        // Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
        int rows = (count + numColumns - 1) / numColumns;
        // Before the first layout the grid's width is 0, so the screen width is used as the basis
        // for the column width.
        int width = gridView.getWidth() > 0 ? gridView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        int columnWidth = width / numColumns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            for (int col = 0; col < numColumns; col++) {
                int position = row * numColumns + col;
                if (position >= count) {
                    break;
                }
                // Each item is built fresh with a null convertView, measured at most as wide as a
                // column with unbounded height, and the tallest item sets the row height.
                View item = adapter.getView(position, null, gridView);
                item.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        if (rows > 1) {
            // Spacing only falls between rows: 3 rows add 2 spacings.
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        totalHeight += gridView.getPaddingTop() + gridView.getPaddingBottom() + extra;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // With no params yet, new ones with MATCH_PARENT width are created.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        } else {
            params.height = totalHeight;
        }
        gridView.setLayoutParams(params);
    }
}
