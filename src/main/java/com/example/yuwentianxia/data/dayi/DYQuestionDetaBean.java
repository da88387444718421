/*
 * Mutable holder for one question record: id and author fields, media fields (filetype, voice,
 * video and cover paths), a picture list, status and like counters, a list of DYStudentListBean
 * entries and an address. Every accessor reads or writes one field with no checks or conversion,
 * so values stay exactly as set, including null. Because it implements Serializable and the
 * pictures and evals lists are non-transient fields, serializing an instance also serializes those
 * lists and their elements.
 */
package com.example.yuwentianxia.data.dayi;

import java.io.Serializable;
import java.util.List;

public class DYQuestionDetaBean implements Serializable{
    private String id;//*	题目id	string
    private String creatorPicture;//*	用户头像	string
    /**
     * Creator, CreatorName and Created start with a capital letter, so their setters assign them
     * without "this.". The lower-case parameter is a different name in case-sensitive Java and
     * does not shadow the field.
     */
    private String Creator;//*	用户id	string
    private String CreatorName;//*	用户名	string
    private String Created;//*	发布时间	string
    private String filetype;//		文件类型:image,voice,video	string
    private String voicePath;//		语音路径	string
    /**
     * voiceTime is an int that reads 0 until it is set, so 0 cannot tell an unset duration from a
     * zero-length one.
     */
    private int voiceTime;//	语音时长
    private String videoPath;//	视频路径	string
    private String videoCoverPath;//	视频截图路径	string
    private List<DYPicturesBean> pictures;//		图片集合
    private String name;//		题目名称	string
    /**
     * status reads 0 until it is set, which is neither of the two values listed for it.
     */
    private int status;//	是否解决:1未解决,2已解决
    /**
     * goodCount, goodFlag and evelCount are Strings, so callers must parse the counts before doing
     * arithmetic and compare goodFlag with equals, e.g. "1".equals(getGoodFlag()), rather than
     * with ==.
     */
    private String goodCount;//		点赞总数	string
    private String goodFlag; //		是否点赞:1是，0否	string
    private String evelCount; //评论总数

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    /**
     * isOwn is declared after its accessors, which Java allows; as an int it reads 0 until
     * setIsOwn is called.
     */
    private int isOwn;

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatorPicture() {
        return creatorPicture;
    }

    public void setCreatorPicture(String creatorPicture) {
        this.creatorPicture = creatorPicture;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public List<DYPicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<DYPicturesBean> pictures) {
        this.pictures = pictures;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    /**
     * evals holds DYStudentListBean entries that carry their own like fields, and nothing here
     * keeps evelCount equal to evals.size().
     */
    private List<DYStudentListBean> evals;

    private String address;

    public List<DYStudentListBean> getEvals() {
        return evals;
    }

    public void setEvals(List<DYStudentListBean> evals) {
        this.evals = evals;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodFlag() {
        return goodFlag;
    }

    public void setGoodFlag(String goodFlag) {
        this.goodFlag = goodFlag;
    }

    public String getEvelCount() {
        return evelCount;
    }

    public void setEvelCount(String evelCount) {
        this.evelCount = evelCount;
    }
}
