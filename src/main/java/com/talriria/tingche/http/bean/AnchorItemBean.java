/*
 * Models anchor detail content for a multi-type list: three lists of BaseAnchorBean hold course,
 * case and FAQ entries. Each entry reports its view type through getItemType from the
 * MultiItemEntity interface it implements. The subclasses add their own display fields, but none
 * of their constructors sets itemType, so it stays 0 (COURSE) until setItemType is called. Because
 * the lists are typed to the base class, an entry of one subclass can be placed in any of the
 * three lists.
 */
package com.talriria.tingche.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 主播详情bean
 */
public class AnchorItemBean {
    /**
     * Stores the three list references as passed, without copying or null checks. Later changes to
     * the caller's lists show here, and a null argument leaves that list null.
     */
    public AnchorItemBean(List<BaseAnchorBean> mAnchorCourseBeanList, List<BaseAnchorBean> mAnchorCaseBeanList, List<BaseAnchorBean> mAnchorFaqsBeanList) {
        this.mAnchorCourseBeanList = mAnchorCourseBeanList;
        this.mAnchorCaseBeanList = mAnchorCaseBeanList;
        this.mAnchorFaqsBeanList = mAnchorFaqsBeanList;
    }

    /**
     * The lists are public fields, so any code can replace them directly without going through the
     * constructor.
     */
    public List<BaseAnchorBean> mAnchorCourseBeanList;
    public List<BaseAnchorBean> mAnchorCaseBeanList;
    public List<BaseAnchorBean> mAnchorFaqsBeanList;

    /**
     * getItemType is the value a multi-item adapter switches on; COURSE, CASE and FAQS are 0, 1
     * and 2. Since itemType defaults to 0, an entry never given a type is treated as COURSE.
     */
    public static class BaseAnchorBean implements MultiItemEntity {
        public static final int COURSE = 0; //课程
        public static final int CASE = 1; //案例
        public static final int FAQS = 2; //问答

        /**
         * A plain int with no range check, so setItemType(5) is accepted even though only 0 to 2
         * have named constants.
         */
        private int itemType;
        /**
         * Starts false. Because the field name begins with is, its accessor pair is isTop and
         * setTop.
         */
        private boolean isTop;
        private String nameType;


        @Override
        public int getItemType() {
            return itemType;
        }

        public String getNameType() {
            return nameType;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setNameType(String nameType) {
            this.nameType = nameType;
        }

        public void setTop(boolean top) {
            isTop = top;
        }
    }

    /**
     * 专栏课程实体类
     */
    public static class AnchorCourseBean extends BaseAnchorBean {
        /**
         * The constructor sets only cover, title, content and time, so productionId stays null and
         * status, viewNum and type stay 0 until their setters run.
         */
        private String cover; //封面
        private String title; //标题
        private String content; //内容
        private String time;
        private String productionId;
        private int status; // 更新状态

        /**
         * Starts false and only setSelected changes it. Nothing here clears other entries when one
         * is selected, so keeping a single selection is up to the caller.
         */
        private boolean isSelected;
        private int viewNum; //浏览量
        private int type;

        public AnchorCourseBean(String cover, String title, String content, String time) {
            this.cover = cover;
            this.title = title;
            this.content = content;
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getProductionId() {
            return productionId;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getViewNum() {
            return viewNum;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setProductionId(String productionId) {
            this.productionId = productionId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }


        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }

    /**
     * 案例实体类
     */
    public static class AnchorCaseBean extends BaseAnchorBean {


        /**
         * Sets seven fields and leaves state, playTime, type and totalDuration at 0 or null, with
         * itemType at 0. Call setItemType(CASE) for the entry to report the case type.
         */
        public AnchorCaseBean(String cover, int viewNum, String title, String content, String time, int likeNum, String productionId) {
            this.cover = cover;
            this.viewNum = viewNum;
            this.title = title;
            this.content = content;
            this.time = time;
            this.likeNum = likeNum;
            this.productionId = productionId;
        }

        private String cover; //封面
        private int viewNum; //浏览量
        private String title; //标题
        private boolean isSelected;
        private String content; //内容
        private String time; //创建时间
        private String productionId;
        private int likeNum; //点赞量
        private int type;

        /**
         * An int with no named values here; it starts at 0.
         */
        private int state;

        // 语音的音频时常
        private int playTime;
        // 视频的总时长 & 正在播放了的进度
        private String totalDuration;
        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * playTime is an int while totalDuration is a String, so comparing the two durations needs
         * totalDuration parsed first.
         */
        public int getPlayTime() {
            return playTime;
        }

        public String getProductionId() {
            return productionId;
        }

        public int getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public int getType() {
            return type;
        }

        public int getViewNum() {
            return viewNum;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setProductionId(String productionId) {
            this.productionId = productionId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }

    /**
     * 问答实体类
     */
    public static class AnchorFaqsBean extends BaseAnchorBean {
        /**
         * The constructor fills all five of this entry's own fields but, like the other
         * subclasses, leaves itemType at 0. setItemType(FAQS) is needed for it to report type 2.
         */
        private String title; //标题
        private String content; //内容
        /**
         * These counts are ints, unlike the String counts in other beans, and their setters accept
         * any value including negatives.
         */
        private int likeNum; //点赞量
        private int commentNum; //评论数量
        private String time;

        public AnchorFaqsBean(String title, String content, int likeNum, int commentNum, String time) {
            this.title = title;
            this.content = content;
            this.likeNum = likeNum;
            this.commentNum = commentNum;
            this.time = time;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
