/*
 * Holds one course entry and implements Parcelable so Android can flatten it into a Parcel and
 * rebuild it. writeToParcel writes the thirteen fields in a fixed order, and the protected Parcel
 * constructor, which CREATOR calls when rebuilding, reads them back in that same order. Adding,
 * removing or reordering a field requires changing both places identically, or every later value
 * is read from the wrong position. Apart from that, the class is plain getters and setters.
 */
package com.example.yuwentianxia.data.course;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseBean implements Parcelable {
    private String id;
    private String gId;
    private String name;
    private String content;
    private String picture;
    private String model;
    private String mpFile;
    private String time;
    private int order;
    private int read;
    private String last;
    private String next;
    /**
     * Included in the parcel, so the selection state survives being written out and rebuilt.
     */
    private boolean select;

    public CourseBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; for example, order and read are
     * the 9th and 10th values, read with readInt after eight readString calls.
     */
    protected CourseBean(Parcel in) {
        id = in.readString();
        gId = in.readString();
        name = in.readString();
        content = in.readString();
        picture = in.readString();
        model = in.readString();
        mpFile = in.readString();
        time = in.readString();
        order = in.readInt();
        read = in.readInt();
        last = in.readString();
        next = in.readString();
        // The boolean travels as one byte; any nonzero byte becomes true, matching the 1 or 0
        // written below.
        select = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }

        @Override
        public CourseBean[] newArray(int size) {
            // Allocates an array of nulls for the framework to fill.
            return new CourseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null and readString returns it as null, so unset strings round-trip
        // unchanged.
        parcel.writeString(id);
        parcel.writeString(gId);
        parcel.writeString(name);
        parcel.writeString(content);
        parcel.writeString(picture);
        parcel.writeString(model);
        parcel.writeString(mpFile);
        parcel.writeString(time);
        parcel.writeInt(order);
        parcel.writeInt(read);
        parcel.writeString(last);
        parcel.writeString(next);
        // Writes 1 for true and 0 for false, since the boolean is stored as a byte.
        parcel.writeByte((byte) (select ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMpFile() {
        return mpFile;
    }

    public void setMpFile(String mpFile) {
        this.mpFile = mpFile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
