/*
 * Text view that shows its text vertically by putting each character on its own line.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewVertical(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text is passed straight to super, which clears the view.
        if (text == null || "".equals(text) || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        // Each char is followed by a newline, so "ab" becomes "a\nb\n" with a trailing line break.
        // The text goes through toString, so any styling spans are dropped.
        int length = text.length();
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < length; n++) {
            sb.append(text.toString().subSequence(n, n + 1) + "\n");
        }
        super.setText(sb, type);
    }
}
