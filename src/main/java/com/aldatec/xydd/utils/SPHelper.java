/*
 * Keeps the app's small settings and session values in one SharedPreferences file named after the
 * package. init must run once to build the single instance, and every static getter and setter
 * then goes through getInstance, which throws NullPointerException if init has not run. All
 * setters share one Editor and call commit, so each write reaches disk synchronously on the
 * calling thread before the setter returns. Getters fall back to 0, false or an empty string when
 * a key has never been written.
 */
package com.aldatec.xydd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的封装
 */
public class SPHelper {
    /**
     * The single shared instance; calling init again replaces it rather than reusing it.
     */
    private static SPHelper helper = null;

    private SharedPreferences settings = null;
    /**
     * Obtained once at construction and reused for every write; each setter puts one value and
     * commits it.
     */
    private SharedPreferences.Editor editor = null;
    private String sPrefsName;
    private Context ctx;

    /**
     * Private so that instances come only from init.
     */
    private SPHelper(Context ctx) {
        this.ctx = ctx;
        this.sPrefsName = ctx.getPackageName();//使用包名作为SharedPreferences的名称
        // MODE_PRIVATE limits the file to this app's own user id.
        settings = this.ctx.getSharedPreferences(this.sPrefsName,
                Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    public static void init(Context ctx) {
        // Calling init again rebuilds the instance from the new Context; values already committed
        // to the file remain.
        helper = new SPHelper(ctx);
    }

    public static SPHelper getInstance() {
        if (helper == null) {
            // Fails fast with a message when a getter or setter is used before init.
            throw new NullPointerException("NOT INIT sphelper,please call init in app first");
        }
        return helper;
    }

    //keys

    private static final String LNG = "currentLng";
    /**
     * Each constant is the stored key for one value; renaming a string leaves whatever was saved
     * under the old key unreachable.
     */
    private static final String LAT = "currentLat";
    private static final String SCREEN_WIDTH = "screen_width";
    private static final String SCREEN_HEIGHT = "screen_height";
    private static final String SCREEN_HEIGHT_MAX = "screen_height_max";
    private static final String REFUSE_LOCATION_PERMISSION = "refuse_location_permission";
    private static final String IS_LOCATION_RUNNING = "is_location_running";
    private static final String CONFIRM_YOUNG_MODEL = "confirm_young_model";
    private static final String IS_AGREE_RULE = "is_agree_rule";

    private static final String ROLE_TYPE = "role_type";
    private static final String YOUNG_MODEL_PWD = "young_model_pwd";
    private static final String ALI_TOKEN = "ali_token";
    private static final String USER_ID = "user_id";
    private static final String USERNAME = "username";
    private static final String TOKEN = "token";
    private static final String CURRENT_ORDER_ID = "current_order_id";
    private static final String PARTNER_ID = "partner_id";

    private static final String HISTORY_KEY_WORDS = "history_key_words";
    private static final String SELECT_CITY = "select_city";
    private static final String CITY = "city";
    //多账号登录
    private static final String LOGIN_ACCOUNT_LIST_JSON = "login_account_list_json";
    private static final String LOGIN_ACCOUNT_JSON = "login_account_json";
    //抖音授权code
    private static final String DOUYIN_AUTH_CODE = "douyin_auth_code";
    private static final String KUAISHOU_AUTH_CODE = "kuaishou_auth_code";


    /**
     * Coordinates are stored as float, so a double coordinate loses precision when saved, and an
     * unset value reads as 0, which cannot be told apart from a stored 0.
     */
    public static float getLng() {
        return SPHelper.getInstance().settings.getFloat(LNG, 0f);
    }

    public static void setLng(float value) {
        SPHelper.getInstance().editor.putFloat(LNG,
                value);
        // commit blocks until the write is done and returns whether it succeeded; that result is
        // ignored here and in every other setter.
        SPHelper.getInstance().editor.commit();
    }
    public static float getLat() {
        return SPHelper.getInstance().settings.getFloat(LAT, 0f);
    }

    public static void setLat(float value) {
        SPHelper.getInstance().editor.putFloat(LAT,
                value);
        SPHelper.getInstance().editor.commit();
    }
    /**
     * Screen sizes read as 0 until they have been stored.
     */
    public static int getScreenWidth() {
        return SPHelper.getInstance().settings.getInt(SCREEN_WIDTH, 0);
    }

    public static void setScreenWidth(int value) {
        SPHelper.getInstance().editor.putInt(SCREEN_WIDTH,
                value);
        SPHelper.getInstance().editor.commit();
    }
    public static int getScreenHeight() {
        return SPHelper.getInstance().settings.getInt(SCREEN_HEIGHT, 0);
    }

    public static void setScreenHeight(int value) {
        SPHelper.getInstance().editor.putInt(SCREEN_HEIGHT,
                value);
        SPHelper.getInstance().editor.commit();
    }
    /**
     * Kept under its own key, separate from the plain screen height.
     */
    public static int getScreenHeightMax() {
        return SPHelper.getInstance().settings.getInt(SCREEN_HEIGHT_MAX, 0);
    }

    public static void setScreenHeightMax(int value) {
        SPHelper.getInstance().editor.putInt(SCREEN_HEIGHT_MAX,
                value);
        SPHelper.getInstance().editor.commit();
    }
    /**
     * Boolean flags all default to false, so on a fresh install every flag reads as not set.
     */
    public static boolean getRefuseLocationPermission() {
        return SPHelper.getInstance().settings.getBoolean(REFUSE_LOCATION_PERMISSION, false);
    }

    public static void setRefuseLocationPermission(boolean value) {
        SPHelper.getInstance().editor.putBoolean(REFUSE_LOCATION_PERMISSION,
                value);
        SPHelper.getInstance().editor.commit();
    }

    public static boolean getIsLocationRunning() {
        return SPHelper.getInstance().settings.getBoolean(IS_LOCATION_RUNNING, false);
    }

    public static void setIsLocationRunning (boolean value) {
        SPHelper.getInstance().editor.putBoolean(IS_LOCATION_RUNNING,
                value);
        SPHelper.getInstance().editor.commit();
    }
    public static boolean getConfirmYoungModel() {
        return SPHelper.getInstance().settings.getBoolean(CONFIRM_YOUNG_MODEL, false);
    }

    public static void setConfirmYoungModel(boolean value) {
        SPHelper.getInstance().editor.putBoolean(CONFIRM_YOUNG_MODEL,
                value);
        SPHelper.getInstance().editor.commit();
    }

    public static boolean getIsAgreeRule() {
        return SPHelper.getInstance().settings.getBoolean(IS_AGREE_RULE, false);
    }

    public static void setIsAgreeRule(boolean value) {
        SPHelper.getInstance().editor.putBoolean(IS_AGREE_RULE,
                value);
        SPHelper.getInstance().editor.commit();
    }

    /**
     * String getters default to an empty string. Passing null to a String setter removes the key,
     * so the next read returns that empty default again.
     */
    public static String getRoleType() {
        return SPHelper.getInstance().settings.getString(ROLE_TYPE, "");
    }

    public static void setRoleType(String value) {
        SPHelper.getInstance().editor.putString(ROLE_TYPE,
                value);
        SPHelper.getInstance().editor.commit();
    }

    public static String getAliToken() {
        return SPHelper.getInstance().settings.getString(ALI_TOKEN, "");
    }

    public static void setAliToken(String value) {
        SPHelper.getInstance().editor.putString(ALI_TOKEN,
                value);
        SPHelper.getInstance().editor.commit();
    }


    public static String getYoungModelPwd() {
        return SPHelper.getInstance().settings.getString(YOUNG_MODEL_PWD, "");
    }

    public static void setYoungModelPwd(String value) {
        SPHelper.getInstance().editor.putString(YOUNG_MODEL_PWD,
                value);
        SPHelper.getInstance().editor.commit();
    }

    public static String getUsername() {
        return SPHelper.getInstance().settings.getString(USERNAME, "");
    }

    public static void setUsername(String username) {
        SPHelper.getInstance().editor.putString(USERNAME,
                username);
        SPHelper.getInstance().editor.commit();
    }

    public static void setUserId(String userId) {
        SPHelper.getInstance().editor.putString(USER_ID,
                userId);
        SPHelper.getInstance().editor.commit();
    }

    public static String getUserId() {
        return SPHelper.getInstance().settings.getString(USER_ID, "");
    }

    /**
     * An empty result means no token was ever stored or it was removed by storing null.
     */
    public static String getToken() {
        return SPHelper.getInstance().settings.getString(TOKEN, "");
    }

    public static void setToken(String token) {
        SPHelper.getInstance().editor.putString(TOKEN,
                token);
        SPHelper.getInstance().editor.commit();
    }

    public static String getCurrentOrderId() {
        return SPHelper.getInstance().settings.getString(CURRENT_ORDER_ID, "");
    }

    /**
     * Each setter commits only its own key, so saving several session values means several
     * separate writes, and an interruption between them can leave some updated and others not.
     */
    public static void setCurrentOrderId(String currentOrderId) {
        SPHelper.getInstance().editor.putString(CURRENT_ORDER_ID,
                currentOrderId);
        SPHelper.getInstance().editor.commit();
    }

    public static String getPartnerId() {
        return SPHelper.getInstance().settings.getString(PARTNER_ID, "");
    }

    public static void setPartnerId(String partnerId) {
        SPHelper.getInstance().editor.putString(PARTNER_ID,
                partnerId);
        SPHelper.getInstance().editor.commit();
    }



    /**
     * Kept under a key separate from CITY, so the two can hold different values.
     */
    public static String getSelectCity() {
        return SPHelper.getInstance().settings.getString(SELECT_CITY, "");
    }

    public static void setSelectCity(String value) {
        SPHelper.getInstance().editor.putString(SELECT_CITY,
                value);
        SPHelper.getInstance().editor.commit();
    }

    public static String getCity() {
        return SPHelper.getInstance().settings.getString(CITY, "");
    }

    public static void setCity(String city) {
        SPHelper.getInstance().editor.putString(CITY,
                city);
        SPHelper.getInstance().editor.commit();
    }



    /**
     * The JSON is stored and returned as raw text; this class does no parsing or validation.
     */
    public static String getLoginAccountListJson() {
        return SPHelper.getInstance().settings.getString(LOGIN_ACCOUNT_LIST_JSON, "");
    }

    public static void setLoginAccountListJson(String value) {
        SPHelper.getInstance().editor.putString(LOGIN_ACCOUNT_LIST_JSON,
                value);
        SPHelper.getInstance().editor.commit();
    }


    /**
     * Reads the LOGIN_ACCOUNT_JSON key even though the method names say Bean.
     */
    public static String getLoginAccountBeanJson() {
        return SPHelper.getInstance().settings.getString(LOGIN_ACCOUNT_JSON, "");
    }

    public static void setLoginAccountBeanJson(String value) {
        SPHelper.getInstance().editor.putString(LOGIN_ACCOUNT_JSON,
                value);
        SPHelper.getInstance().editor.commit();
    }


    /**
     * All history keywords share one string value, so how they are split or joined is left to the
     * caller.
     */
    public static String getHistoryKeyWords() {
        return SPHelper.getInstance().settings.getString(HISTORY_KEY_WORDS, "");
    }

    /**
     * Writing replaces the whole stored string; nothing is appended.
     */
    public static void setHistoryKeyWords(String value) {
        SPHelper.getInstance().editor.putString(HISTORY_KEY_WORDS,
                value);
        SPHelper.getInstance().editor.commit();
    }


}
