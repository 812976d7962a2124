/*
 * Stores and reads account details, per-book reading data and app settings as key-value pairs.
 * Each method passes a fixed key, or a fixed prefix plus a book id, to
 * SharedPreferencesManager.getInstance(). Constructing an instance calls
 * SharedPreferencesManager.init with the given context and store name. The getters cast the Object
 * returned by getData to the type their matching saver wrote, so a key holding a value of another
 * type fails at the cast with ClassCastException.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;

/**
 *集中sharedpreferences 保存数据 使用
 */

public class ObtainSharedData {
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_PWD = "user_pwd";
    private static final String KEY_USER_ID = "user_id";
    /**
     * Public and not final, so any code can read or reassign this key.
     */
    public static String JPUSH_REGISTE_ID="registrationid";
    private static final String KEY_REGISTRATION_ID = "user_registration_id";
    private static final String KEY_TOKEN = "user_token";
    /**
     * Prefix keys end in an underscore and take a book id. For example, book "42" is stored under
     * KEY_BOOK_READING_SCHEDULE_DATA_42, so each book has its own entry.
     */
    private static final String KEY_BOOK_READING_SCHEDULE_DATA = "KEY_BOOK_READING_SCHEDULE_DATA_";
    private static final String KEY_BOOK_SEED = "KEY_BOOK_SEED_";

    private static final String KEY_BOOK_NEW_TOTAL_CHAPTER_ = "KEY_BOOK_NEW_TOTAL_CHAPTER_";

    /**
     * No book id is appended to this key, so one stored value covers the whole shelf.
     */
    private static final String KEY_BOOK_SHELF_RECOMMEND_VISIBILITY = "KEY_BOOK_SHELF_RECOMMEND_VISIBILITY";

    /**
     * A per-book prefix, joined to the book id the same way as the reading-progress key.
     */
    private  static final String KEY_BOOK_SHEL_BOOK_UPDATE_STATE ="KEY_BOOK_SHEL_BOOK_UPDATE_STATE_";

    private static final String KEY_BOOK_TIME_OUT = "KEY_BOOK_TIME_OUT";

    private static final String KEY_IS_FIRST_OPEN = "KEY_IS_FIRST_OPEN";
    private static final String KEY_READ_ALOUD_SETTING = "KEY_READ_ALOUD_SETTING";

    /**
     * Every construction calls init again with the given context and name. The instance holds no
     * fields of its own.
     */
    public ObtainSharedData(Context context, String name) {
        SharedPreferencesManager.init(context, name);
    }

    /**
     * 保存用户token
     */
    public void saveUsertoken(String usertoken) {
        SharedPreferencesManager.getInstance().saveData(KEY_TOKEN, usertoken);
    }

    /**
     * 获取用户token
     */
    public String getUsertoken() {
        // Returns "" when no token has been saved.
        return (String) SharedPreferencesManager.getInstance().getData(KEY_TOKEN, "");
    }

    /**
     * 保存用户id
     */
    public void saveUserId(String userId) {
        SharedPreferencesManager.getInstance().saveData(KEY_USER_ID, userId);
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Static, unlike the other accessors, so it can be called without an instance. It still
        // reads through SharedPreferencesManager.getInstance().
        return (String) SharedPreferencesManager.getInstance().getData(KEY_USER_ID, "");
    }

    /**
     * 保存用户Phone
     */
    public void saveUserPhone(String Phone) {
        SharedPreferencesManager.getInstance().saveData(KEY_PHONE, Phone);
    }

    /**
     * 获取用户Phone
     */
    public String getUserPhone() {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_PHONE, "");
    }

    /**
     * 保存用户Pwd
     */
    public void saveUserPwd(String Pwd) {
        SharedPreferencesManager.getInstance().saveData(KEY_PWD, Pwd);
    }

    /**
     * 获取用户Pwd
     */
    public String getUserPwd() {
        // Returns "" when no password has been saved.
        return (String) SharedPreferencesManager.getInstance().getData(KEY_PWD, "");
    }

    /**
     * 保存 Registration_id
     */
    public void saveRegistrationId(String registrationid) {
        SharedPreferencesManager.getInstance().saveData(KEY_REGISTRATION_ID, registrationid);
    }

    /**
     * 获取 Registration_id
     */
    public String getregistrationId() {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_REGISTRATION_ID,"");
    }



    ///------------------------阅读进度处理--------------------------------

    /**
     * 保存阅读进度
     * @param bookId 书籍ID
     * @param readData 阅读进度数据
     */
    public void savaBookReadingschedule(String bookId, String readData) {
        // A null bookId is joined as the text "null", so every such call shares the key
        // KEY_BOOK_READING_SCHEDULE_DATA_null.
        SharedPreferencesManager.getInstance().saveData(KEY_BOOK_READING_SCHEDULE_DATA + bookId, readData);
    }

    /**
     * 获取阅读进度
     * @param bookId 书籍ID
     */
    public String getBookReadingschedule(String bookId) {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_BOOK_READING_SCHEDULE_DATA + bookId, "");
    }
    /**
     * 保存书籍seed
     * @param bookId 书籍ID
     * @param seed 序列号
     */
    public void savaBookSeed(String bookId, String seed) {
        // Saves through setValue, which calls the same saveData as the direct calls. getBookSeed
        // reads the value back and gives "" when it is absent.
        setValue(KEY_BOOK_SEED + bookId, seed);
    }

    /**
     * 获取书籍序列号
     * @param bookId 书籍ID
     */
    public String getBookSeed(String bookId) {
        return getValue(KEY_BOOK_SEED + bookId);
    }

    /**
     *   保存book最新章节总数
     */
    public void savaBookTotalChapter(String bookId,int totalChapter){
        // Stored as an int, so getBookTotalChapter's cast matches it.
        SharedPreferencesManager.getInstance().saveData(KEY_BOOK_NEW_TOTAL_CHAPTER_ + bookId, totalChapter);
    }

    /**
     *  获取book ，图书最新总章节
     */
    public int getBookTotalChapter(String bookId) {
        // Casting the Object to int unboxes an Integer. A book that was never saved gives 0.
        return (int) SharedPreferencesManager.getInstance().getData(KEY_BOOK_NEW_TOTAL_CHAPTER_ + bookId, 0);
    }


    ///-------------------------------------------------------------

    /**
     * 保存字符串数据
     */
    public void setValue(String key,String value){
        SharedPreferencesManager.getInstance().saveData(key, value);
    }

    /**
     * 获取字符串数据，不存在时返回默认值
     */

    public String getValue(String key,String defaultObject){
        // Use only for keys that hold strings. Keys written by the int or boolean savers fail at
        // this cast.
        return (String) SharedPreferencesManager.getInstance().getData(key, defaultObject);
    }

    public String getValue(String key){
        // Same as getValue(key, "").
        return (String) SharedPreferencesManager.getInstance().getData(key, "");
    }


    /**
     * 移除指定数据
     */
    public void removeVauelBykey(String Key){
        // Takes the full key, so removing a per-book entry needs the prefix plus the book id.
        SharedPreferencesManager.getInstance().removeContenBykey(Key);
    }
    /**
     * 移除所有存储数据
     */
    public void removeClear(){
        SharedPreferencesManager.getInstance().removeClear();
    }

    /**
     *   保存书架推荐页面的可见状态
     */
    public void savaBookShelfRecommendVisibility(int visibleState){
        SharedPreferencesManager.getInstance().saveData(KEY_BOOK_SHELF_RECOMMEND_VISIBILITY, visibleState);
    }

    /**
     *  获取书架推荐页面的可见状态
     */
    public int getBookShelfRecommendVisibility() {
        // Returns 0 until a state is saved. Any int is stored as given, with no check on its
        // value.
        return (int) SharedPreferencesManager.getInstance().getData(KEY_BOOK_SHELF_RECOMMEND_VISIBILITY, 0);
    }

   // -------------------------检查更新-----------------------------------------
    /**
     *  获取书籍是否可以更新
     */
    public boolean getBookShelfBookUpdateState(String bookId) {
        // Returns false until savaBookShelfBookUpdateState stores true for that book id.
        return (boolean) SharedPreferencesManager.getInstance().getData(KEY_BOOK_SHEL_BOOK_UPDATE_STATE+bookId, false);
    }

    /**
     * 保存书籍是否可以更新
     * @param state false 不可以更新，true 可以更新
     */
    public void savaBookShelfBookUpdateState(String bookId,boolean state){
        SharedPreferencesManager.getInstance().saveData(KEY_BOOK_SHEL_BOOK_UPDATE_STATE  + bookId, state);
    }

   // -------------------------超时时间-----------------------------------------
    /**
     * 保存超时时间
     */
    public void savaTimeOut(int timeOut) {
        SharedPreferencesManager.getInstance().saveData(KEY_BOOK_TIME_OUT, timeOut);
    }

    /**
     *  获取超时时间
     */
    public int getTimeOut() {
        // Defaults to 10 when no timeout has been saved. No unit is fixed here.
        return (int) SharedPreferencesManager.getInstance().getData(KEY_BOOK_TIME_OUT, 10);
    }
///---------------------------------------------------------------------------

    /**
     * 保存是否是第一次打开app
     * @param isFirst 是否第一次打开app
     */
    public void savaIsFirstOpen(boolean isFirst) {
        SharedPreferencesManager.getInstance().saveData(KEY_IS_FIRST_OPEN,isFirst);
    }

    /**
     * 获取是否是第一次打开app
     */
    public boolean getIsFirstOpen() {
        // Returns true until savaIsFirstOpen stores a value.
        return (boolean) SharedPreferencesManager.getInstance().getData(KEY_IS_FIRST_OPEN, true);
    }
    ///---------------------------------------------------------------------------

    /**
     * 保存阅读朗读设置
     * @param readAloudSetting 阅读朗读设置数据
     */
    public void savaReadAloudSetting(String readAloudSetting) {
        SharedPreferencesManager.getInstance().saveData(KEY_READ_ALOUD_SETTING, readAloudSetting);
    }
    /**
     * 获取阅读朗读设置
     */
    public String getReadAloudSetting() {
        // Returns "" when no setting has been saved.
        return (String) SharedPreferencesManager.getInstance().getData(KEY_READ_ALOUD_SETTING, "");
    }
}
