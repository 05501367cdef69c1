/*
 * Holds app-wide state in one instance that is created eagerly and reached through get(). It holds
 * preference stores and their editors, screen sizes, device and locale strings, server addresses,
 * flags, shared lists and maps. It also holds constants such as login provider names, request
 * codes, playback action names and the key that AES256Util reads. Screens share this state by
 * reading and writing the public fields directly. Values such as landingUrl must be assigned
 * before code that reads them runs.
 */
package com.drarolia.player.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.ContentPutModel;
import com.drarolia.player.Model.MainEventListModel;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.Model.ManagerPutModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CM {
    /**
     * Created once in the constructor and shared for JSON conversion.
     */
    public Gson gson;
    public Toast toast;
    public Activity activity;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public SharedPreferences keep;
    public SharedPreferences.Editor keepEdit;
    public int screenSizeX;
    public int screenSizeY;
    public int screenFullSizeY;
    public boolean mainActivity;
    public String stayReward;
    public String lang;
    public String country;
    public String osVersion;
    public String deviceModel;
    public String swapUrl;
    public String mainNet;
    public String mobileNet;
    public String linkageClassName;
    public DialogDefaultOne dialogDefaultOne;

    public String baseAddress;
    public String socketAddress;
    public String storeUrl;


    public final int emailReSendLimit = 180;
    public long emailReSendSecond;
    /**
     * Read by AES256Util: its first 16 characters become the IV, and its UTF-8 bytes, up to 32,
     * become the key. It must therefore stay at least 16 ASCII characters long.
     */
    public final String key = "AES_KEY_PLACEHOLDER_32_BYTES_000";

    public final String reCAPTCHA = "RECAPTCHA_SITE_KEY_PLACEHOLDER";

    public final int ACCOUNT_NAME_CHANGE = 10;
    public final int GOOGLE_SIGN = 99;

    public final String EMAIL = "email";
    public final String GOOGLE = "google";
    public final String NAVER = "naver";
    public final String KAKAO = "kakao";
    public final String FACEBOOK = "facebook";

    public final String DEVICE_TYPE = "android";

    public final int REQUEST_VIDEO_EDIT = 60;
    public final int REQUEST_SHARE = 50;

    /**
     * Kept as strings rather than numbers, and the three values add up to 100.
     */
    public final String creatorCreator = "50";
    public final String creatorViewer = "35";
    public final String creatorProvider = "15";

    public final String ACTION_VISIT = "action_visit";
    public final String ACTION_PLAY = "action_play";
    public final String ACTION_STOP = "action_stop";
    public final String ACTION_PAUSE = "action_pause";
    public final String ACTION_BACKGROUND = "action_background";
    /**
     * Unlike the other action values, this one has no "action_" prefix, so compare against the
     * constant instead of building the string.
     */
    public final String ACTION_COMPLETE = "complete";

    public final String PROGRESS_25 = "progress_25";
    public final String PROGRESS_50 = "progress_50";
    public final String PROGRESS_75 = "progress_75";

    public final String liveItem = "candy";

    public boolean referrerEvent;
    public boolean samsungDex;
    public boolean recommendLink;
    public boolean introActivity;
    public boolean autoVideo;
    public boolean macroPlay;
    public boolean setToken;
    public String recommendNickName;

    /**
     * These collections are created empty along with the instance and are never reset here.
     * Entries stay for the life of the process unless a caller clears them.
     */
    public Map<String, ArrayList<String>> notifyList = new HashMap<>();
    public Map<String, String> eventList = new HashMap<>();

    public ArrayList<ManagedModel.Body> managedList = new ArrayList<>();
    public ArrayList<ManagerPutModel> setManagerList = new ArrayList<>();
    public ArrayList<MainEventListModel.Body> bannerEventList = new ArrayList<>();

    /**
     * This is the only screen-size field with a preset value. The others start at 0 until they are
     * assigned.
     */
    public int keyboardHeight = 256;
    public ContentPutModel contentPutModel;
    public int accumulateAuto;
    public String linkUrl;
    public String landingUrl;
    
    public int defaultVideoHeight;

    /**
     * Created when the class loads, so get() never returns null and needs no locking.
     */
    private final static CM instance = new CM();

    public static CM get() {
        return instance;
    }

    /**
     * Because the constructor is public, separate instances can exist, and their state is not
     * shared with get().
     */
    public CM() {
        gson = new Gson();
    }

}
