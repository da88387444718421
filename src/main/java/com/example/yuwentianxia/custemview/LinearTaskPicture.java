/*
 * Lays out a horizontal row of three equal-width image cells, each hidden until an image is set.
 * Callers address the cells by a 1-based index. setImage shows a cell and loads the URL through
 * GlideUtils, and setImagClick attaches a click listener. Both methods ignore indexes outside 1 to
 * 3.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yuwentianxia.utils.GlideUtils;

/**
 * 班级挑战作答里的一行图片：三个等宽的正方形格子，序号 1 到 3。
 * 没设置图片的格子不显示但仍占位，各行的格子上下对齐。
 */
public class LinearTaskPicture extends LinearLayout {

    private static final int COUNT = 3;
    private final ImageView[] images = new ImageView[COUNT];

    public LinearTaskPicture(Context context) {
        this(context, null);
    }

    public LinearTaskPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 3 dp to pixels. At density 2.0 this gives 6 px on every side of each cell.
        int margin = (int) (3 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            SquareImageView image = new SquareImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // INVISIBLE instead of GONE keeps the cell's weighted slot. A row with a single
            // picture still leaves that cell at one third of the width, lined up with the rows
            // above and below.
            image.setVisibility(INVISIBLE);
            // A width of 0 with weight 1 splits the row width evenly among the three cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, margin, margin, margin);
            addView(image, params);
            images[i] = image;
        }
    }

    /**
     * @param index 格子序号，1 到 3
     * @param url   图片地址
     */
    public void setImage(int index, String url) {
        ImageView image = getImage(index);
        if (image != null) {
            image.setVisibility(VISIBLE);
            GlideUtils.loadImage(getContext(), url, image);
        }
    }

    /**
     * @param index 格子序号，1 到 3
     */
    public void setImagClick(int index, View.OnClickListener listener) {
        ImageView image = getImage(index);
        if (image != null) {
            image.setOnClickListener(listener);
        }
    }

    private ImageView getImage(int index) {
        // Maps the 1-based index onto the array: index 3 gives images[2], while 0 or 4 returns
        // null, and the callers then skip the cell.
        return index >= 1 && index <= COUNT ? images[index - 1] : null;
    }
}
