package com.hduc.entity;

/** Stand-in for the channel SDK's logged-in user. */
public class UserInfo {
    private final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + "}";
    }
}
