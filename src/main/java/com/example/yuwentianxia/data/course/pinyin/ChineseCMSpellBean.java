/*
 * Holds an id, a text and an int read, and makes them Parcelable: writeToParcel writes id, text
 * and read in that order, and the protected constructor, called through CREATOR, reads them back
 * in the same order, so both must change together.
 */
package com.example.yuwentianxia.data.course.pinyin;

import android.os.Parcel;
import android.os.Parcelable;

public class ChineseCMSpellBean implements Parcelable {
    private String id;
    private String text;
    private int read;

    public ChineseCMSpellBean() {
    }

    protected ChineseCMSpellBean(Parcel in) {
        id = in.readString();
        text = in.readString();
        read = in.readInt();
    }

    /**
     * Must stay public, static and named CREATOR, since Android finds it by that name to rebuild
     * instances.
     */
    public static final Creator<ChineseCMSpellBean> CREATOR = new Creator<ChineseCMSpellBean>() {
        @Override
        public ChineseCMSpellBean createFromParcel(Parcel in) {
            return new ChineseCMSpellBean(in);
        }

        @Override
        public ChineseCMSpellBean[] newArray(int size) {
            return new ChineseCMSpellBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(text);
        parcel.writeInt(read);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
