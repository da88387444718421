/*
 * Holds a test outcome: counts and scores kept as strings, a list of CourseBean rows and a success
 * flag. It implements Parcelable, so writeToParcel flattens the fields into a Parcel and the
 * protected constructor, reached through CREATOR, reads them back in the same order. The
 * no-argument constructor leaves every field at its default for code that fills it through
 * setters.
 */
package com.example.yuwentianxia.data.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.yuwentianxia.data.course.CourseBean;

import java.util.List;

public class TestResult implements Parcelable {

    private String allCount;
    private String allScore;
    private String rightCount;
    private String rightScore;
    private List<CourseBean> rows;
    private boolean success;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected TestResult(Parcel in) {
        allCount = in.readString();
        allScore = in.readString();
        rightCount = in.readString();
        rightScore = in.readString();
        // Uses CourseBean.CREATOR to rebuild each element, so CourseBean must itself be Parcelable
        // for the list to round-trip.
        rows = in.createTypedArrayList(CourseBean.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        success = in.readByte() != 0;
    }

    public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            return new TestResult(in);
        }

        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };

    public TestResult() {

    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(allCount);
        parcel.writeString(allScore);
        parcel.writeString(rightCount);
        parcel.writeString(rightScore);
        parcel.writeTypedList(rows);
        parcel.writeByte((byte) (success ? 1 : 0));
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public String getRightScore() {
        return rightScore;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    public List<CourseBean> getRows() {
        return rows;
    }

    public void setRows(List<CourseBean> rows) {
        this.rows = rows;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
