package com.example.yuwentianxia.custemview;

/**
 * 选图页面的基类（答疑提问、写作上传、老师点评用）。与 ui.activity.TakePhotoActivity 是同一个东西，
 * 逻辑都在那边，这里只是这几个页面引用的名字。
 */
public abstract class TakePhotoActivity extends com.example.yuwentianxia.ui.activity.TakePhotoActivity {
}
