/*
 * Callback that the stroke-order video dialog calls when its close button is tapped. The
 * implementer closes the dialog.
 */
package com.example.yuwentianxia.custemview;

/**
 * 汉字笔顺动画弹窗的关闭回调，由打开弹窗的页面实现
 */
public interface HanZiVideoDialogCancel {
    void cancel();
}
