/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the intent, with a position
 * label such as 2/5. onCreate copies the "pic" list into pictures and clamps the starting index
 * from "num". It then sets up a ViewPager whose adapter builds one ImageView per page when needed.
 * Page changes update the label through showIndex, and tapping any image finishes the activity.
 */
package com.example.yuwentianxia.custemview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：左右滑动翻看，点图片关闭。
 * extras："pic" 图片地址的 List&lt;String&gt;，"num" 先显示第几张（从 0 起，超出范围时取最近的一张）。
 */
public class PhotoActivity extends AppCompatActivity {

    /**
     * Holds the URL strings used by both the adapter and the label. It is filled once in onCreate
     * and not changed afterwards.
     */
    private final List<String> pictures = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_photo_activity);
        ViewPager viewPager = findViewById(R.id.vp_photo);
        tvIndex = findViewById(R.id.tv_photo_index);

        Serializable pic = getIntent().getSerializableExtra("pic");
        // Anything that is not a List, including a missing extra, leaves pictures empty. Null
        // entries are dropped, and the other items are turned into strings with toString.
        if (pic instanceof List) {
            for (Object item : (List<?>) pic) {
                if (item != null) {
                    pictures.add(item.toString());
                }
            }
        }
        int num = getIntent().getIntExtra("num", 0);
        // Clamps num into range. With 5 pictures, num 9 gives 4 and num -2 gives 0. With no
        // pictures, current stays 0.
        int current = pictures.isEmpty() ? 0 : Math.max(0, Math.min(num, pictures.size() - 1));

        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(current, false);
        // The label is set directly because moving to the page already shown, such as index 0,
        // does not report a page change.
        showIndex(current);
    }

    private void showIndex(int position) {
        if (pictures.isEmpty()) {
            tvIndex.setText("暂无图片");
        } else {
            // Shows the position counted from 1, so position 0 of 3 pictures reads 1/3.
            tvIndex.setText((position + 1) + "/" + pictures.size());
        }
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its ImageView, which is the object instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any picture closes the whole viewer.
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Each page creates a new ImageView and starts its own load; nothing is reused from
            // destroyed pages.
            GlideUtils.loadImageInside(PhotoActivity.this, pictures.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added, so the pager holds only the pages
            // it keeps around the current one.
            container.removeView((View) object);
        }
    }
}
