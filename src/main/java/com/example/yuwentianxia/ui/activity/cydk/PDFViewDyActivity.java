/*
 * Overrides only the two hooks of PDFViewActivity. getLayoutId swaps in a layout that must also
 * hold tv_pdf_clock_in. initView builds the title and wires the clock-in button before the
 * download starts.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.yuwentianxia.R;

/**
 * 成语打卡的当日题目（PDF）：显示方式同 PDFViewActivity，另有"去打卡"，
 * 带着 activityId、activityName、gradeId、gradeName 打开 CYDKMyClockInActivity 并关闭本页。
 */
public class PDFViewDyActivity extends PDFViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view_dy;
    }

    @Override
    protected void initView() {
        String activityName = getIntent().getStringExtra("activityName");
        String gradeName = getIntent().getStringExtra("gradeName");
        String title = TextUtils.isEmpty(activityName) ? "今日题目" : activityName;
        if (!TextUtils.isEmpty(gradeName)) {
            // With activity name A and grade name B, the title reads A（B）. An empty grade name
            // leaves only the activity name or the default.
            title = title + "（" + gradeName + "）";
        }
        tvTitle.setText(title);
        findViewById(R.id.tv_pdf_clock_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PDFViewDyActivity.this, CYDKMyClockInActivity.class);
                // The four extras are copied as they are, nulls included, so the clock-in page
                // gets the same activity and grade.
                intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
                intent.putExtra("activityName", getIntent().getStringExtra("activityName"));
                intent.putExtra("gradeId", getIntent().getStringExtra("gradeId"));
                intent.putExtra("gradeName", getIntent().getStringExtra("gradeName"));
                startActivity(intent);
                setActivityInAnim();
                // This page closes after starting the clock-in page.
                finish();
            }
        });
    }
}
