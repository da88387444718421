/*
 * Mutable holder for one entry with author fields, media fields and pictures, content text, like
 * counters, a play state, an address and a status. Its fields largely mirror DYQuestionDetaBean,
 * whose evals field holds a list of these. Some types and names differ: status is a String here
 * but an int on the question, and the count is evalCount rather than evelCount, so shared code
 * must call each class's own accessor. Accessors only copy references or values, with no checks.
 */
package com.example.yuwentianxia.data.dayi;

import java.io.Serializable;
import java.util.List;

public class DYStudentListBean implements Serializable {
    private String id;//*	评论id	string
    private String creatorPicture;//*	头像	string
    /**
     * As in the question bean, the capitalised Creator, CreatorName and Created fields are set
     * without "this." because the lower-case parameters do not shadow them.
     */
    private String Creator;//*	用户id	string
    private String CreatorName;//*	用户名	string
    private String Created;//*	发布时间	string
    private String filetype;//		文件类型:image,voice,video	string
    private String voicePath;//		语音路径	string
    private int voiceTime;//	语音时长
    private String videoPath;//	视频路径	string
    /**
     * The setter stores pictures as given and the getter returns that same reference, so changes
     * made to the returned list show up in this object.
     */
    private List<DYPicturesBean> pictures;
    private String videoCoverPath;//	视频截图路径	string
    private String content;//	评论内容	string
    private String goodCount;//		点赞总数	string
    /**
     * goodFlag and goodCount are Strings, so compare goodFlag with equals, e.g.
     * "1".equals(getGoodFlag()), and parse goodCount before adding to it.
     */
    private String goodFlag;//	是否点赞（1是0否）	string
    private String name;
    /**
     * isPlay is an int that reads 0 until setIsPlay is called; no method here changes it on its
     * own.
     */
    private int isPlay; //播放状态
    private String evalCount;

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

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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


    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getEvalCount() {
        return evalCount;
    }

    public void setEvalCount(String evalCount) {
        this.evalCount = evalCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    private String address ;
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

    /**
     * status is a String here, unlike the int status of DYQuestionDetaBean, so a value such as "2"
     * must be parsed before any numeric comparison; it is null until set.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
