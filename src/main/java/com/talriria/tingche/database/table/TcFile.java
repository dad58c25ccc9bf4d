/*
 * Holds the state of one file split into blocks: its name, local path, md5, suffix, block count,
 * current position and block list. It also holds descriptive metadata such as author, title, tags,
 * description, price, password, thumbnail path and permission. Every method only stores or returns
 * a value, except toString. The mix of public and private fields means some state is changed
 * directly and some only through setters, yet all of it lives on the same object.
 */
package com.talriria.tingche.database.table;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * Extending DBFlow's BaseModel gives instances the library's save, update, delete and load calls.
 */
public class TcFile extends BaseModel {

    public int id;
    /**
     * Starts at 0 for each new instance; nothing in this class changes it or checks which values
     * are allowed.
     */
    public int state = 0;

    public String fileName;//文件名
    /**
     * Stored exactly as given; the class neither computes it nor checks it against the file at
     * filePath.
     */
    public String md5;
    /**
     * Not tied to blockList here; setting one does not update the other.
     */
    public int totalBlockNum;
    public String filePath;
    /**
     * Nothing here keeps this within 0 and totalBlockNum; callers must keep the two consistent.
     */
    public int currentPos;

    public String suffix;//文件格式名称
    /**
     * Raw List with no element type, so its contents go unchecked, and its accessors hand out and
     * take in the same reference.
     */
    public List blockList;

    private String carTypeId;//车辆品牌ID
    private String carClassifyId;//车辆型号ID
    private String bucketName;//上传空间名
    private String fileServicePath;//服务器文件路径

    private String user_id;
    private String userName;// 作者
    private String videoUrl;//视频URL
    private String videoTitle;//视频标题
    private String types;//视频标签
    private String content;//视频描述
    private String price;//费用
    /**
     * Kept as a plain String and returned unchanged by getPassword.
     */
    private String password;//视频密码
    private String imagePath;//视频缩略图路径（image）
    private String permission;

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarClassifyId() {
        return carClassifyId;
    }

    public void setCarClassifyId(String carClassifyId) {
        this.carClassifyId = carClassifyId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileServicePath() {
        return fileServicePath;
    }

    public void setFileServicePath(String fileServicePath) {
        this.fileServicePath = fileServicePath;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * getId and setId work on the same public id field, so direct access and the accessors always
     * agree.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getTotalBlockNum() {
        return totalBlockNum;
    }

    public void setTotalBlockNum(int totalBlockNum) {
        this.totalBlockNum = totalBlockNum;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Returns the stored reference itself, so a caller that edits the list changes this object's
     * blockList too.
     */
    public List getBlockList() {
        return blockList;
    }

    public void setBlockList(List blockList) {
        this.blockList = blockList;
    }

    @Override
    public String toString() {
        // Prints id and the file and block fields only; none of the private metadata fields, the
        // password included, appear in the text, and state is left out too.
        return "TcFile{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", md5='" + md5 + '\'' +
                ", totalBlockNum=" + totalBlockNum +
                ", filePath='" + filePath + '\'' +
                ", currentPos=" + currentPos +
                ", suffix='" + suffix + '\'' +
                ", blockList=" + blockList +
                '}';
    }
}
