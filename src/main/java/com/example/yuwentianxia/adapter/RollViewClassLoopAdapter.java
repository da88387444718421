/*
 * Feeds a looping RollPagerView where each page is one inner list of class tasks. getView inflates
 * a new page and fills up to two slots, rl_one and rl_two, from the first two tasks. Each slot
 * shows the reward, a status label with a matching background, and the HTML-rendered name and
 * requirement. A tap on a slot is dropped if ButtonUtils.isFastDoubleClick flags it. Otherwise the
 * slot's task goes to callBack, if one is set. getRealCount returns the page count taken once at
 * construction.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.FindClassTaskBean;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class RollViewClassLoopAdapter extends LoopPagerAdapter {
    /**
     * May be unset. Every click checks it for null before calling it.
     */
    private onClickCallBack callBack;

    public void setCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface onClickCallBack {
        void callBack(FindClassTaskBean bean);
    }

    /**
     * One entry per page. Each inner list supplies the tasks shown on that page.
     */
    private List<List<FindClassTaskBean>> mData;
    private LayoutInflater mInflater;
    /**
     * Captured from datas.size() in the constructor, so later changes to the list's length are not
     * reflected in the page count.
     */
    private int count;
    private Context mContext;

    public RollViewClassLoopAdapter(Context context, RollPagerView viewPager, List<List<FindClassTaskBean>> datas) {
        super(viewPager);
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mData = datas;
        count = datas.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new page view is inflated for every request, so no state carries over between pages.
        final RelativeLayout itemLayout = (RelativeLayout) mInflater.inflate(R.layout.list_item_class_task, container, false);
        final List<FindClassTaskBean> tasks = mData.get(position);
        RelativeLayout rl_one = itemLayout.findViewById(R.id.rl_one);
        TextView tv_glod = (TextView) itemLayout.findViewById(R.id.tv_glod);
        TextView tv_click = (TextView) itemLayout.findViewById(R.id.tv_click);
        TextView tv_name = (TextView) itemLayout.findViewById(R.id.tv_name);
        TextView tv_miaoshu = (TextView) itemLayout.findViewById(R.id.tv_miaoshu);
        RelativeLayout rl_two = itemLayout.findViewById(R.id.rl_two);
        TextView tv_glod_two = (TextView) itemLayout.findViewById(R.id.tv_glod_two);
        TextView tv_click_two = (TextView) itemLayout.findViewById(R.id.tv_click_two);
        TextView tv_name_two = (TextView) itemLayout.findViewById(R.id.tv_name_two);
        TextView tv_miaoshu_two = (TextView) itemLayout.findViewById(R.id.tv_miaoshu_two);
        // An empty inner list skips all filling and listener setup, leaving the inflated layout as
        // it is.
        if (tasks.size() > 0) {
            if (tasks.size() > 1) {
                rl_one.setVisibility(View.VISIBLE);
                rl_two.setVisibility(View.VISIBLE);
                tv_glod.setText(tasks.get(0).getReward());
                int acceptStatus = tasks.get(0).getStatus();
                // Status 0 to 3 each set a label and background: 0 yellow, 1 red, 2 green, 3 the
                // ca shape. Any other value keeps the layout's default text and background.
                switch (acceptStatus) {
                    case 0://等待批阅
                        tv_click.setText("等待批阅");
                        tv_click.setBackgroundResource(R.drawable.shape_class_yellow_50);
                        break;
                    case 1://挑战失败
                        tv_click.setText("挑战失败");
                        tv_click.setBackgroundResource(R.drawable.shape_class_red_50);
                        break;
                    case 2://挑战成功
                        tv_click.setText("挑战成功");
                        tv_click.setBackgroundResource(R.drawable.shape_class_green50);
                        break;
                    case 3://迎接挑战
                        tv_click.setText("迎接挑战");
                        tv_click.setBackgroundResource(R.drawable.shape_class_ca_50);
                        break;
                }
                // Name and requirement go through Html.fromHtml, so markup in them is rendered.
                tv_name.setText(Html.fromHtml(tasks.get(0).getName()));
                tv_miaoshu.setText(Html.fromHtml(tasks.get(0).getRequire()));
                // The second task fills the second slot. Tasks beyond index 1 are not shown.
                tv_glod_two.setText(tasks.get(1).getReward());
                int acceptStatusTwo = tasks.get(1).getStatus();
                switch (acceptStatusTwo) {
                    case 0://等待批阅
                        tv_click_two.setText("等待批阅");
                        tv_click_two.setBackgroundResource(R.drawable.shape_class_yellow_50);
                        break;
                    case 1://挑战失败
                        tv_click_two.setText("挑战失败");
                        tv_click_two.setBackgroundResource(R.drawable.shape_class_red_50);
                        break;
                    case 2://挑战成功
                        tv_click_two.setText("挑战成功");
                        tv_click_two.setBackgroundResource(R.drawable.shape_class_green50);
                        break;
                    case 3://迎接挑战
                        tv_click_two.setText("迎接挑战");
                        tv_click_two.setBackgroundResource(R.drawable.shape_class_ca_50);
                        break;
                }
                tv_name_two.setText(Html.fromHtml(tasks.get(1).getName()));
                tv_miaoshu_two.setText(Html.fromHtml(tasks.get(1).getRequire()));
            } else if (1 == tasks.size()) {
                rl_one.setVisibility(View.VISIBLE);
                rl_two.setVisibility(View.GONE);
                tv_glod.setText(tasks.get(0).getReward());
                int acceptStatus = tasks.get(0).getStatus();
                switch (acceptStatus) {
                    case 0://等待批阅
                        tv_click.setText("等待批阅");
                        tv_click.setBackgroundResource(R.drawable.shape_class_yellow_50);
                        break;
                    case 1://挑战失败
                        tv_click.setText("挑战失败");
                        tv_click.setBackgroundResource(R.drawable.shape_class_red_50);
                        break;
                    case 2://挑战成功
                        tv_click.setText("挑战成功");
                        tv_click.setBackgroundResource(R.drawable.shape_class_green50);
                        break;
                    case 3://迎接挑战
                        tv_click.setText("迎接挑战");
                        tv_click.setBackgroundResource(R.drawable.shape_class_ca_50);
                        break;
                }
                tv_name.setText(Html.fromHtml(tasks.get(0).getName()));
                tv_miaoshu.setText(Html.fromHtml(tasks.get(0).getRequire()));
            } else {
                rl_one.setVisibility(View.GONE);
                rl_two.setVisibility(View.GONE);
            }
            // Added for every non-empty page, and it always passes the first task.
            rl_one.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps that ButtonUtils.isFastDoubleClick reports as too quick are ignored.
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (null != callBack) {
                            callBack.callBack(tasks.get(0));
                        }
                    }
                }
            });

            // Passes tasks.get(1). rl_two is GONE for a one-task page, and a GONE view gets no
            // taps, so this only fires when a second task exists.
            rl_two.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (null != callBack) {
                            callBack.callBack(tasks.get(1));
                        }
                    }
                }
            });

        }
        return itemLayout;
    }

    @Override
    public int getRealCount() {
        return count;
    }
}
