/*
 * Describes one main-menu tab by its name, an int image value, a dot flag, a click count and a
 * click time. Five constructors set different subsets of these and leave the rest at zero or null,
 * and every field has a plain getter and setter.
 */
package com.example.yuwentianxia.data;

import java.io.Serializable;

public class MainMenuBean implements Serializable {
    /**
     * 页卡名字
     */
    private String name;
    /**
     * 图片
     */
    private int img;

    /**
     * 是否有点击
     */
    private int dot;

    /**
     * 点击次数
     */
    private int clickNum;
    private long clickTime;


    public MainMenuBean() {
    }

    public MainMenuBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public MainMenuBean(String name, int img, int dot) {
        this.name = name;
        this.img = img;
        this.dot = dot;
    }

    /**
     * An int third argument, as in new MainMenuBean(n, i, 5), binds to the dot constructor above.
     * Only a long argument, such as 5L or System.currentTimeMillis(), reaches this constructor and
     * sets clickTime.
     */
    public MainMenuBean(String name, int img, long clickTime) {
        this.name = name;
        this.img = img;
        this.clickTime = clickTime;
    }

    public MainMenuBean(String name, int img, int dot, int clickNum) {
        this.name = name;
        this.img = img;
        this.dot = dot;
        this.clickNum = clickNum;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDot() {
        return dot;
    }

    public void setDot(int dot) {
        this.dot = dot;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }
}
