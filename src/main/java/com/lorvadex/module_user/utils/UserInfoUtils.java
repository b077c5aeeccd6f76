/*
 * Keeps the user as one JSON string in the user_info preferences, read and parsed again on every
 * call, so each getter sees the latest setUserInfoEntity. getVipType and isVip fall back to 0 and
 * false when no user is stored.
 */
package com.lorvadex.module_user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lorvadex.module_user.entity.UserInfoEntity;

/**
 * The signed-in user as the app stores it, as the user server last gave it; null for a guest.
 */
public class UserInfoUtils {
    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final UserInfoUtils instance = new UserInfoUtils();
    /**
     * Gson maps the entity to JSON and back by its field names: token, vipType and vip.
     */
    private final Gson gson = new Gson();

    public static UserInfoUtils getInstance() {
        return instance;
    }

    public UserInfoEntity getUserInfoEntity() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, UserInfoEntity.class);
    }

    /**
     * Stores the user; null signs out.
     */
    public void setUserInfoEntity(UserInfoEntity user) {
        // putString with a null value removes the key, so the next getUserInfoEntity returns null.
        prefs().edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).apply();
    }

    public int getVipType() {
        UserInfoEntity user = getUserInfoEntity();
        return user == null ? 0 : user.getVipType();
    }

    public boolean isVip() {
        UserInfoEntity user = getUserInfoEntity();
        return user != null && user.isVip();
    }

    private SharedPreferences prefs() {
        // Uses the application from Utils, so Utils.init must run first, as App.onCreate does.
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
