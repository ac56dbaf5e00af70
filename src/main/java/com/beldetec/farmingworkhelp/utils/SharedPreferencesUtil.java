/*
 * Stores login state, tokens, user profile, region, location and the push registration id in one
 * private preferences file named by TAG, and offers generic typed put and get helpers. init keeps
 * the context that every later call uses to open that file, so it must run before anything else.
 * Setters mix commit, which writes synchronously, and apply, which writes in the background;
 * either way a read straight afterwards sees the new value in memory. Getters fall back to
 * defaults that differ by key: null, an empty string, "default", false, true or -1.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储工具类
 *
 */

public class SharedPreferencesUtil
{
    /**
     * Also serves as the preferences file name, so changing it leaves earlier saved values
     * unreachable.
     */
    public static final String TAG = "farmingWorkHelp";
    /**
     * Static, so it is kept until the process ends; it is null until init runs, and every accessor
     * then throws NullPointerException.
     */
    private static Context context;

    public static void init(Context context){
        SharedPreferencesUtil.context = context;
    }

    public static SharedPreferences getSharedPreference()
    {
        // The framework caches the SharedPreferences instance per file name, so calling this on
        // every access does not reopen the file.
        return context.getSharedPreferences(TAG,Context.MODE_PRIVATE);
    }

    /**
     * 记录是否首次运行
     * @param value false不是首次运行，true首次运行
     */
    public static void setFirstRun(boolean value)
    {
        // apply returns before the disk write finishes, but the in-memory value updates at once.
        getSharedPreference().edit().putBoolean("IsFirstRun",value).apply();
    }

    /**
     * 获取是否首次运行的标志，如果不存在则为true
     * @return false不是首次运行，true首次运行
     */
    public static boolean isFirstRun()
    {
        return getSharedPreference().getBoolean("IsFirstRun",true);
    }

    /**
     * 记录是否同意用户协议
     * @param value true同意协议，false不同意协议
     */
    public static void setAgreeDeal(boolean value)
    {
        // commit writes synchronously, and its success flag is ignored here.
        getSharedPreference().edit().putBoolean("IsAgreeDeal",value).commit();
    }

    /**
     * 获取是否同意用户协议标志，如果不存在则为false
     * @return true同意协议，false不同意协议
     */
    public static boolean isAgreeDeal()
    {
        return getSharedPreference().getBoolean("IsAgreeDeal",false);
    }

    /**
     * 是否登录
     * @param value true登录，false未登录
     */
    public static void setLogin(boolean value)
    {
        getSharedPreference().edit().putBoolean("IsLogin",value).commit();
    }

    /**
     * 获取登录标志，如果不存在则为false
     * @return true登录，false未登录
     */
    public static boolean isLogin()
    {
        return getSharedPreference().getBoolean("IsLogin",false);
    }

    /**
     * 保存TOKEN
     * @param value
     */
    public static void setToken(String value)
    {
        getSharedPreference().edit().putString("Token",value).commit();
    }

    /**
     * 取得Token
     * @return
     */
    public static String getToken()
    {
        // Returns null until setToken runs and again after cleanToken.
        return getSharedPreference().getString("Token", null);
    }

    /**
     * 清空TOKEN
     */
    public static void cleanToken(){
        // Removes the key, so getToken falls back to null instead of an empty string.
        getSharedPreference().edit().remove("Token").commit();
    }

    /**
     * 保存用户ID
     * @param value
     */
    public static void setUserId(String value)
    {
        getSharedPreference().edit().putString("UserId",value).commit();
    }

    /**
     * 取得UserId
     * @return
     */
    public static String getUserId()
    {
        return getSharedPreference().getString("UserId", null);
    }

    public static void setUserType(String value) {
        getSharedPreference().edit().putString("UserType",value).apply();
    }

    public static String getUserType() {
        // A missing value gives an empty string, unlike getToken and getUserId, which give null.
        return getSharedPreference().getString("UserType", "");
    }

    /**
     * 保存融云的Token
     * @param value
     */
    public static void setRongIMToken(String value)
    {
        getSharedPreference().edit().putString("RongIMToken",value).commit();
    }

    /**
     * 取出融云的Token
     * @return
     */
    public static String getRongIMToken()
    {
        return getSharedPreference().getString("RongIMToken", null);
    }

    /**
     * 清空融云的TOKEN
     */
    public static void cleanRongIMToken(){
        getSharedPreference().edit().remove("RongIMToken").commit();
    }

    public static void setRegionCode(String value) {
        getSharedPreference().edit().putString("RegionCode",value).apply();
    }

    public static String getRegionCode() {
        // A missing region code gives null, while the name, phone and location getters below give
        // an empty string.
        return getSharedPreference().getString("RegionCode", null);
    }

    public static void setRegionName(String value) {
        getSharedPreference().edit().putString("RegionName",value).commit();
    }

    public static String getRegionName() {
        return getSharedPreference().getString("RegionName", null);
    }

    public static void setUserRole(String value) {
        getSharedPreference().edit().putString("UserRole",value).commit();
    }

    public static String getUserRole() {
        return getSharedPreference().getString("UserRole", null);
    }

    public static void setName(String value) {
        getSharedPreference().edit().putString("Name",value).apply();
    }

    public static String getName() {
        return getSharedPreference().getString("Name", "");
    }

    public static void setPhone(String value) {
        getSharedPreference().edit().putString("Phone",value).apply();
    }

    public static String getPhone() {
        return getSharedPreference().getString("Phone", "");
    }

    public static void setUserName(String value) {
        getSharedPreference().edit().putString("UserName",value).apply();
    }

    public static String getUserName() {
        return getSharedPreference().getString("UserName", "");
    }

    public static void setUserPass(String userPass) {
        getSharedPreference().edit().putString("UserPass",userPass).apply();
    }

    public static String getUserPass() {
        return getSharedPreference().getString("UserPass", "");
    }

    public static void setLatitude(String latitude){
        getSharedPreference().edit().putString("Latitude",latitude).apply();
    }

    public static String getLatitude() {
        return getSharedPreference().getString("Latitude", "");
    }

    public static void setLongitude(String longitude) {
        getSharedPreference().edit().putString("Longitude",longitude).apply();
    }

    public static String getLongitude() {
        return getSharedPreference().getString("Longitude", "");
    }

    /**
     * 设置 Registration_ID
     * @param id
     */
    public static void setRegistrationId(String id) {
        getSharedPreference().edit().putString("RegistrationId",id).apply();
    }

    /**
     * 取得 Registration_ID，不存在时为"default"
     */
    public static String getRegistrationId() {
        return getSharedPreference().getString("RegistrationId", "default");
    }

    /**
     * 存储String
     * @param key
     * @param value
     */
    public static void put(String key, String value)
    {
        // The overload is chosen by the static type of value: 5 goes to putInt, 5L to putLong and
        // 5f to putFloat. Reading a key back with a getter of another type throws
        // ClassCastException.
        getSharedPreference().edit().putString(key, value).apply();
    }

    /**
     * 存储Integer
     * @param key
     * @param value
     */
    public static void put(String key, int value)
    {
        getSharedPreference().edit().putInt(key, value).apply();
    }

    /**
     * 存储Long
     * @param key
     * @param value
     */
    public static void put(String key, long value)
    {
        getSharedPreference().edit().putLong(key, value).apply();
    }

    /**
     * 存储Boolean
     * @param key
     * @param value
     */
    public static void put(String key, boolean value)
    {
        getSharedPreference().edit().putBoolean(key, value).apply();
    }

    /**
     * 存储float
     * @param key
     * @param value
     */
    public static void put(String key, float value)
    {
        getSharedPreference().edit().putFloat(key, value).apply();
    }

    /**
     * 获得Integer值
     * @return
     */
    public static int getInt(String key)
    {
        // -1 marks a missing key, so a stored -1 cannot be told apart from absence.
        return getSharedPreference().getInt(key, -1);
    }

    /**
     * 获得Boolean值
     * @return
     */
    public static boolean getBoolean(String key)
    {
        // A missing key reads as false, the same as a stored false.
        return getSharedPreference().getBoolean(key, false);
    }

    /**
     * 获得Long值
     * @return
     */
    public static long getLong(String key)
    {
        // As with getInt, -1 stands for a missing key.
        return getSharedPreference().getLong(key,-1);
    }

    /**
     * 获得string值
     */
    public static String getString(String key)
    {
        // A missing key reads as an empty string, not null.
        return getSharedPreference().getString(key,"");
    }

    /**
     * 获得float值
     */
    public static float getFloat(String key){
        // As with getInt, -1 stands for a missing key.
        return getSharedPreference().getFloat(key, -1);
    }
}
