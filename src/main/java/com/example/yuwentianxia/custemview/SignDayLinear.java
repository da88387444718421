/*
 * Compound view for one day of a sign-in strip. It inflates its layout into itself and keeps the
 * date label, the count label, the middle icon and the two connecting lines. Callers set the date
 * text, choose the icon state with setImage, and paint either connecting line white with the hide
 * methods.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yuwentianxia.R;

public class SignDayLinear extends LinearLayout {
    private Context context;
    private TextView dateText ,goldCountText;
    private View leftLineView,rigthLineView;
    private ImageView middle;


    public SignDayLinear(Context context) {
        this(context,null);
    }

    public SignDayLinear(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignDayLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {

        // With attachToRoot true, the layout's children are added to this view, and the returned
        // root is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_sign_day, this, true);

        LinearLayout linear=rootView.findViewById(R.id.sign_day_linear);
        this.setLayoutParams(linear.getLayoutParams());

        goldCountText=rootView.findViewById(R.id.sign_day_count);
        dateText=rootView.findViewById(R.id.sign_day);
        middle=rootView.findViewById(R.id.sign_day_line);



        rigthLineView=rootView.findViewById(R.id.sign_day_line_right);
        leftLineView=rootView.findViewById(R.id.sign_day_line_left);
    }

    public void setDate(String date){
        // date must not be null; every hyphen becomes a dot, so "3-8" shows as "3.8".
        dateText.setText(date.replace("-","."));
    }

    public void hiddleLeftLine(){

        // The line is recolored white instead of being removed, so it still takes up its space in
        // the layout.
        leftLineView.setBackgroundResource(R.color.color_white);
    }
    public void hiddleRight(){

        rigthLineView.setBackgroundResource(R.color.color_white);
    }
    /**
     * type 1 shows the signed icon with an orange "+5" and type 0 the unsigned icon with a gray
     * "+0". Type 2 shows the plain icon and empty text without changing the text color, and any
     * other value leaves the view unchanged.
     */
    public void setImage(int type){
        if (type==1){
            middle.setImageResource(R.mipmap.sign_day_true);
            goldCountText.setTextColor(context.getResources().getColor(R.color.giftcolororange));
            goldCountText.setText("+5");
        }else if (type==0){
            middle.setImageResource(R.mipmap.sign_day_false);
            goldCountText.setTextColor(context.getResources().getColor(R.color.color_gray));
            goldCountText.setText("+0");
        }else if (type==2){
            goldCountText.setText("");
            middle.setImageResource(R.mipmap.sign_day);
        }

    }
}
