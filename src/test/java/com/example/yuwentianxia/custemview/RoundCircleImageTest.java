/*
 * Builds a RoundCircleImage from an attribute set carrying a red border colour and a 7px border
 * width, then checks that its borderPaint takes both values.
 */
package com.example.yuwentianxia.custemview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.util.AttributeSet;


import com.example.yuwentianxia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoundCircleImageTest {

    @Test
    public void readsBorderColourAndWidthByIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundBaseViewBorderColor, "#ff0000")
                .addAttribute(R.attr.roundBaseViewBorderWidth, "7px")
                .build();
        RoundCircleImage image = new RoundCircleImage(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(Color.RED, image.borderPaint.getColor());
        // A px value needs no density scaling, so the stroke width should be exactly 7, compared
        // within 0.01.
        assertEquals(7f, image.borderPaint.getStrokeWidth(), 0.01f);
    }
}
