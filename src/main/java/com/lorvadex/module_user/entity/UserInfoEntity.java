package com.lorvadex.module_user.entity;

/**
 * The signed-in user as the user server gives it.
 */
public class UserInfoEntity {
    private String token;
    private int vipType;
    private boolean vip;

    public String getToken() {
        return token;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isVip() {
        return vip;
    }
}
