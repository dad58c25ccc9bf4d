/*
 * Inherits all of AnswerBean and adds collectionTime, a String left null until setCollectionTime
 * is called.
 */
package com.talriria.tingche.http.bean;

/**
 * 收藏的回答：AnswerBean 加上收藏时间
 */
public class CollectionAnswerBean extends AnswerBean {

    private String collectionTime;

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }
}
