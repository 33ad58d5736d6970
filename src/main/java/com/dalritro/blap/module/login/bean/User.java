/*
 * Holds a user's nickname, picture and id; the tests expect getUserId to return this id, and the
 * recent-robot list to be kept separately for each userId.
 */
package com.dalritro.blap.module.login.bean;

public class User {
    private String nickName;
    private String faceImg;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
