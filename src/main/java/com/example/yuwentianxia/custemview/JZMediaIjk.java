package com.example.yuwentianxia.custemview;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 播放器的解码引擎，各页面以 JZMediaIjk.class 传给 setUp。
 * 原先的 ijkplayer 在这里拿不到，改用系统 MediaPlayer 解码：
 * 直接沿用饺子播放器基于 android.media.MediaPlayer 的 JZMediaSystem。
 */
public class JZMediaIjk extends JZMediaSystem {

    /**
     * Jzvd 通过反射调用这个构造方法创建引擎
     */
    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
