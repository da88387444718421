/*
 * Text view that is forced to be square, with its height taken from its measured width.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
  public SquareTextView(Context context) {
    super(context);
  }

  public SquareTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width from the default measurement becomes an exact spec for both dimensions, so a 200
    // px width gives a 200 by 200 view and the height spec is ignored.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

    int childWidthSize = getMeasuredWidth();
    int childHeightSize = getMeasuredHeight();
    //高度和宽度一样
    heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
