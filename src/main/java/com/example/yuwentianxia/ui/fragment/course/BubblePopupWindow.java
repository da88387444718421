/*
 * Shows a speech-bubble popup holding a centred line of text next to an anchor view. The
 * constructor inflates layout_text, keeps its tvContent TextView and wraps the inflated view in a
 * BubbleRelativeLayout, which becomes the content. setText fills that TextView and resizes the
 * window from the TextView's declared layout width. The show overloads pick a bubble leg side from
 * a Gravity value, pass it with an offset to the bubble layout, and place the window relative to
 * the anchor's screen position. Calling show while the window is visible dismisses it instead, so
 * repeated calls toggle it.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.bubble.BubbleRelativeLayout;

public class BubblePopupWindow extends PopupWindow {

    private Context context;
    private BubbleRelativeLayout bubbleView;
    private TextView textView;

    public BubblePopupWindow(Context context) {
        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Clipping is off so a computed position, such as the anchor's x minus the popup width,
        // may put part of the window past the screen edge.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_text, null);

        textView = (TextView) view.findViewById(R.id.tvContent);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);


        setBubbleView(view);
    }

    /**
     * Each call creates a new BubbleRelativeLayout and makes it the content view, replacing any
     * earlier one. show later reaches the bubble through the bubbleView field.
     */
    public void setBubbleView(View view) {
        bubbleView = new BubbleRelativeLayout(context);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        bubbleView.setGravity(Gravity.CENTER_HORIZONTAL);
        bubbleView.addView(view);
        setContentView(bubbleView);
    }

    public void setParam(int width,int height){
        setWidth(width);
        setHeight(height);
    }

    /**
     *
     * @param anchor
     *               锚点控件
     */

    public void show(View anchor) {
       // Places the bubble above the anchor by default. The leg offset is half the content's
       // measured width, and the y position is half its measured height.
       show(anchor,Gravity.TOP,getMeasuredWidth()/2,getMeasureHeight()/2);
    }

    public void show(View anchor, int gravity) {
        show(anchor,gravity,getMeasuredWidth()/2,getMeasureHeight()/2);
    }

    /**
     * For LEFT and RIGHT the leg sits on the side opposite the placement, so a bubble left of the
     * anchor gets a right-side leg. For TOP and BOTTOM the leg and placement match. The float
     * argument goes only to setBubbleParams, and guzhongxin1 is used only as the absolute y for
     * TOP. Any other gravity keeps the LEFT leg, matches no placement case and shows nothing.
     */
    public void show(View anchor, int guzhongxin,  float gravity,int guzhongxin1) {

        //设置箭头方向在左边
        BubbleRelativeLayout.BubbleLegOrientation tmpGravity = BubbleRelativeLayout.BubbleLegOrientation.LEFT;

        if (!isShowing()) {
            switch (guzhongxin) {
                case Gravity.LEFT:
                    tmpGravity = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    tmpGravity = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
                case Gravity.TOP: {
                    tmpGravity = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
                }
                case Gravity.BOTTOM: {
                    tmpGravity = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                }
            }

            bubbleView.setBubbleParams(tmpGravity, gravity);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            switch (guzhongxin) {
                case Gravity.LEFT:
                    // Example: an anchor at screen position (300, 500) that is 40 px tall, with
                    // content 200 px wide, gives x = 100 and y = 480. The bubble's right edge then
                    // meets the anchor's left edge.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getMeasuredWidth(), location[1] - anchor.getHeight()/2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1] - anchor.getHeight()/2);
                    break;
                case Gravity.TOP:
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], guzhongxin1);
                    break;
                case Gravity.BOTTOM:
                    showAsDropDown(anchor);
                    break;
            }
        } else {
            dismiss();
        }
    }


    public int getMeasureHeight() {
        // measure(0,0) passes UNSPECIFIED specs, so the content reports its natural size even
        // before layout. Both getters measure again on every call.
        getContentView().measure(0,0);
        return getContentView().getMeasuredHeight();
    }

    public int getMeasuredWidth(){
        getContentView().measure(0,0);
        return getContentView().getMeasuredWidth();
    }
    public void setText(String name){
        textView.setText(name);
        fitWidthToText();
    }

    public int getTextWidth(){
        // tvContent's parent in layout_text must be a LinearLayout, or this cast fails. The result
        // is the declared layout width, so it can be MATCH_PARENT (-1) or WRAP_CONTENT (-2), which
        // setWidth treats as those modes rather than as pixels.
        return ((LinearLayout.LayoutParams) textView.getLayoutParams()).width;
    }

    public void fitWidthToText(){
        setWidth(getTextWidth());
    }


}
