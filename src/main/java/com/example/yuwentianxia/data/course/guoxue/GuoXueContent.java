/*
 * Holds one piece of content as strings plus three lists of GuoXueZhuShi, GuoXueRead and
 * LRCDataBean items. Every field is private and passes through a plain getter and setter with no
 * copying or validation. A list returned by a getter is therefore the same object the setter
 * received, and changes made through it show up in this instance.
 */
package com.example.yuwentianxia.data.course.guoxue;

import com.example.yuwentianxia.data.LRCDataBean;

import java.util.List;

/**
 * 国学 内容的实体
 */
public class GuoXueContent {

    private String id;
    private String zhengwen;
    private String zhuyin;
    private String yiwen;
    private String zhushi;
    private String yuanwenVoice;
    private String yiwenVoice;
    /**
     * zhuShiList is a structured list kept alongside the flat zhushi string, and nothing in this
     * class keeps the two in step.
     */
    private List<GuoXueZhuShi> zhuShiList;
    private List<GuoXueRead> reads;
    /**
     * This field is capitalised, unlike the others, so the setter's parameter lrcList does not
     * shadow it and can be assigned without this.
     */
    private List<LRCDataBean> LrcList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhengwen() {
        return zhengwen;
    }

    public void setZhengwen(String zhengwen) {
        this.zhengwen = zhengwen;
    }

    public String getZhuyin() {
        return zhuyin;
    }

    public void setZhuyin(String zhuyin) {
        this.zhuyin = zhuyin;
    }

    public String getYiwen() {
        return yiwen;
    }

    public void setYiwen(String yiwen) {
        this.yiwen = yiwen;
    }

    public String getZhushi() {
        return zhushi;
    }

    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }

    public String getYuanwenVoice() {
        return yuanwenVoice;
    }

    public void setYuanwenVoice(String yuanwenVoice) {
        this.yuanwenVoice = yuanwenVoice;
    }

    public String getYiwenVoice() {
        return yiwenVoice;
    }

    public void setYiwenVoice(String yiwenVoice) {
        this.yiwenVoice = yiwenVoice;
    }

    public List<GuoXueZhuShi> getZhuShiList() {
        return zhuShiList;
    }

    public void setZhuShiList(List<GuoXueZhuShi> zhuShiList) {
        this.zhuShiList = zhuShiList;
    }

    public List<GuoXueRead> getReads() {
        return reads;
    }

    public void setReads(List<GuoXueRead> reads) {
        this.reads = reads;
    }

    public List<LRCDataBean> getLrcList() {
        return LrcList;
    }

    public void setLrcList(List<LRCDataBean> lrcList) {
        LrcList = lrcList;
    }
}
