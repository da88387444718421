/*
 * Builds one spannable sentence in which both bracketed titles are ClickableSpans. A tap goes
 * through TextClick to the callback set with setSpannableSClick and carries that span's type
 * number. updateText rebuilds the text, with its spans, in the constructor and on each setLogin.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.example.yuwentianxia.R;

/**
 * 登录/注册页底部的"同意《用户注册协议》和《隐私政策》"文字，两个书名号可点击：
 * 回调 1 为用户注册协议，2 为隐私政策。setLogin 切换登录与注册的说法（默认登录）。
 */
public class AgreementTextView extends AppCompatTextView {

    private boolean isLogin = true;
    private onClickCallBack callBack;

    public interface onClickCallBack {
        /**
         * @param type 1 用户注册协议，2 隐私政策
         */
        void onClickTextCallBack(int type);
    }

    public AgreementTextView(Context context) {
        this(context, null);
    }

    public AgreementTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AgreementTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles
        // would not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped title from getting a coloured background while it
        // is pressed.
        setHighlightColor(Color.TRANSPARENT);
        // Builds the login wording at construction; the callback is read only when a span is
        // tapped, so setSpannableSClick may be called afterwards.
        updateText();
    }

    public void setLogin(boolean login) {
        isLogin = login;
        updateText();
    }

    public void setSpannableSClick(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    private void updateText() {
        String agreement = "《用户注册协议》";
        String privacy = "《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(isLogin ? "登录即表示您已阅读并同意" : "注册即表示您已阅读并同意");
        // start marks where each title begins, so its span covers exactly that title with its
        // brackets. Both prefixes are 12 characters, so the first span runs from 12 to 20.
        int start = builder.length();
        builder.append(agreement);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the title, such as "和", from
        // joining the span.
        builder.setSpan(new TextClick(1), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        start = builder.length();
        builder.append(privacy);
        builder.setSpan(new TextClick(2), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    private class TextClick extends ClickableSpan {
        private final int type;

        TextClick(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // If no callback is set, a tap does nothing.
            if (callBack != null) {
                callBack.onClickTextCallBack(type);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applies the app colour and removes ClickableSpan's default link underline for both
            // titles.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.appColor));
            ds.setUnderlineText(false);
        }
    }
}
