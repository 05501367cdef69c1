package com.drarolia.player.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.R;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.zxing.common.BitMatrix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Static helpers used across the app: toasts, status bar, sizes, keyboard, text of the server's
 * dates (epoch seconds), counts and amounts, input filters, session and network checks.
 */
public class CommonUtil {

    // ---------------------------------------------------------------- screen

    /**
     * The app's toast: the previous one is cancelled so toasts do not queue up. duration is
     * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void CustomToast(Context context, String text, int duration) {
        if (CM.get().toast != null) CM.get().toast.cancel();
        CM.get().toast = Toast.makeText(context, text, duration);
        CM.get().toast.show();
    }

    /**
     * Paints the status bar in the type's colour. Only White gets dark icons; every other type
     * gets light ones.
     */
    public static void StatusBarColor(Activity activity, CommonEnum.StatusBar type) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, type.toColor()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(type == CommonEnum.StatusBar.White
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * dp to whole pixels (truncated).
     */
    public static int getDp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Size of the display area in pixels (x = width, y = height).
     */
    public static Point ScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * show true opens the soft keyboard for the view, false closes it.
     */
    public static void KeyboardShowHide(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        else imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Height of the window part covered by the keyboard below the layout's visible frame; 0 while
     * the keyboard is closed.
     */
    public static int KeyboardHeight(View layout) {
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, layout.getRootView().getHeight() - visible.bottom);
    }

    /**
     * Slide from (fromX, fromY) to (toX, toY) in pixels, relative to the view's own position.
     */
    public static Animation getAnimation(int fromX, int toX, int fromY, int toY, int duration, boolean fillAfter) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        return animation;
    }

    // ---------------------------------------------------------------- dates (server values are epoch seconds)

    /**
     * Formats epoch seconds in the device's time zone. type: 0 yyyy.MM.dd, 1 and 4 yyyy.MM.dd HH:mm,
     * 2 yyyy.MM.dd HH:mm:ss, 3 MM.dd, 5 yyyy.MM, 6 MM.dd HH:mm, 7 HH:mm, 9 yyyyMMdd (query dates),
     * 10 MMddHHmm; any other type gives type 0. A value that is not a number throws
     * NumberFormatException.
     */
    public static String TimeMillisToDate(String second, int type) {
        String pattern;
        switch (type) {
            case 1:
            case 4:
                pattern = "yyyy.MM.dd HH:mm";
                break;
            case 2:
                pattern = "yyyy.MM.dd HH:mm:ss";
                break;
            case 3:
                pattern = "MM.dd";
                break;
            case 5:
                pattern = "yyyy.MM";
                break;
            case 6:
                pattern = "MM.dd HH:mm";
                break;
            case 7:
                pattern = "HH:mm";
                break;
            case 9:
                pattern = "yyyyMMdd";
                break;
            case 10:
                pattern = "MMddHHmm";
                break;
            default:
                pattern = "yyyy.MM.dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(second) * 1000));
    }

    /** MMddHHmm of a Unix-seconds stamp in UTC+9, the zone that the reservation labels name. */
    public static String Utc9Time(long stamp) {
        SimpleDateFormat utc9Format = new SimpleDateFormat("MMddHHmm", Locale.US);
        utc9Format.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        return utc9Format.format(new Date(stamp * 1000));
    }

    /**
     * Elapsed time since epoch seconds as "just now", "n minutes ago" ... "n years ago" (30-day
     * months, 365-day years). A time in the future counts as just now.
     */
    public static String TimeChange(Context context, String second) {
        long diff = System.currentTimeMillis() / 1000 - Long.parseLong(second);
        if (diff < 60) return context.getString(R.string.time_just_now);
        if (diff < 3600) return context.getString(R.string.time_minutes_ago, diff / 60);
        if (diff < 86400) return context.getString(R.string.time_hours_ago, diff / 3600);
        if (diff < 86400L * 30) return context.getString(R.string.time_days_ago, diff / 86400);
        if (diff < 86400L * 365) return context.getString(R.string.time_months_ago, diff / (86400L * 30));
        return context.getString(R.string.time_years_ago, diff / (86400L * 365));
    }

    /**
     * Date and time that many seconds from now (the wait left of a lock), as yyyy.MM.dd HH:mm.
     */
    public static String lastDate(String second) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + Long.parseLong(second) * 1000));
    }

    /**
     * Duration in seconds as h:mm:ss from one hour on, m:ss below.
     */
    public static String VideoTime(String second) {
        long total = (long) Double.parseDouble(second);
        long hour = total / 3600, minute = total % 3600 / 60, sec = total % 60;
        if (hour > 0) return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, sec);
        return String.format(Locale.getDefault(), "%d:%02d", minute, sec);
    }

    /**
     * English short month name of 1..12 ("Jan" .. "Dec").
     */
    public static String convertMonth(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[month - 1];
    }

    /**
     * Compares two dates written in the same zero-padded form (such as yyyy.MM). before true: date
     * is earlier than limit; before false: date is the same as or later than limit.
     */
    public static boolean dayCheck(boolean before, String limit, String date) {
        return before == (date.compareTo(limit) < 0);
    }

    /**
     * True when a yyyyMMdd birthday makes the user at least minAge full years old today. An empty
     * or malformed birthday is false.
     */
    public static boolean ageCheck(String birthday, int minAge) {
        if (birthday == null || !birthday.matches("\\d{8}.*")) return false;
        int year = Integer.parseInt(birthday.substring(0, 4));
        int monthDay = Integer.parseInt(birthday.substring(4, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) age--;
        return age >= minAge;
    }

    // ---------------------------------------------------------------- numbers

    /**
     * Puts a comma between each three digits of the whole part and keeps the sign and the
     * fraction as written ("-1234567.890" gives "-1,234,567.890").
     */
    public static String convertNumber(String number) {
        String sign = number.startsWith("-") || number.startsWith("+") ? number.substring(0, 1) : "";
        String rest = number.substring(sign.length());
        int dot = rest.indexOf('.');
        String whole = dot < 0 ? rest : rest.substring(0, dot);
        String fraction = dot < 0 ? "" : rest.substring(dot);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(',');
            grouped.append(whole.charAt(i));
        }
        return sign + grouped + fraction;
    }

    /**
     * Essence keeps the amount's own digits; Dot_n cuts it down (no rounding up) to n decimals.
     * Both are grouped with commas.
     */
    public static String changeUnit(CommonEnum.NumberUnit unit, String amount) {
        int scale;
        switch (unit) {
            case Dot_2:
                scale = 2;
                break;
            case Dot_3:
                scale = 3;
                break;
            case Dot_8:
                scale = 8;
                break;
            case Dot_16:
                scale = 16;
                break;
            default:
                return convertNumber(amount);
        }
        return convertNumber(new BigDecimal(amount).setScale(scale, RoundingMode.DOWN).toPlainString());
    }

    /**
     * Short count: below 1000 as is, then one decimal cut down with K, M or B ("1,250" is
     * "1.2K", "1000000" is "1M").
     */
    public static String viewCountConvert(String count) {
        long value = Long.parseLong(count);
        String[] units = {"", "K", "M", "B"};
        long divisor = 1;
        int index = 0;
        while (index < units.length - 1 && Math.abs(value) >= divisor * 1000) {
            divisor *= 1000;
            index++;
        }
        if (index == 0) return String.valueOf(value);
        long tenths = value * 10 / divisor;
        return tenths / 10 + (tenths % 10 != 0 ? "." + Math.abs(tenths % 10) : "") + units[index];
    }

    /**
     * A rate in bytes per second as text: bytes with 1024 steps (B/s .. GB/s), or bits with 1000
     * steps (bps .. Gbps).
     */
    public static String parseSpeed(double bytesPerSecond, boolean bits) {
        String[] units = bits ? new String[]{"bps", "Kbps", "Mbps", "Gbps"} : new String[]{"B/s", "KB/s", "MB/s", "GB/s"};
        double step = bits ? 1000 : 1024;
        double value = bits ? bytesPerSecond * 8 : bytesPerSecond;
        int index = 0;
        while (value >= step && index < units.length - 1) {
            value /= step;
            index++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[index]);
    }

    /**
     * A size in bytes as text with two decimals and B, KB, MB, GB or TB (1024 steps).
     */
    public static String volume(String bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Double.parseDouble(bytes);
        int index = 0;
        while (value >= 1024 && index < units.length - 1) {
            value /= 1024;
            index++;
        }
        return String.format(Locale.getDefault(), "%.2f %s", value, units[index]);
    }

    /**
     * A number from 1 to max, inclusive.
     */
    public static int randomEventCount(int max) {
        return new Random().nextInt(max) + 1;
    }

    /**
     * Background tier of a live-item amount: the largest of 500 .. 50000 it reaches, else none.
     */
    public static CommonEnum.LiveItemDonation compareLiveItem(String amount) {
        BigDecimal value = new BigDecimal(amount);
        int[] tiers = {50000, 10000, 5000, 3000, 1000, 500};
        CommonEnum.LiveItemDonation[] items = {CommonEnum.LiveItemDonation.live_item_50000, CommonEnum.LiveItemDonation.live_item_10000,
                CommonEnum.LiveItemDonation.live_item_5000, CommonEnum.LiveItemDonation.live_item_3000,
                CommonEnum.LiveItemDonation.live_item_1000, CommonEnum.LiveItemDonation.live_item_500};
        for (int i = 0; i < tiers.length; i++) {
            if (value.compareTo(BigDecimal.valueOf(tiers[i])) >= 0) return items[i];
        }
        return CommonEnum.LiveItemDonation.live_item_none;
    }

    // ---------------------------------------------------------------- input

    /**
     * Decides per code point whether an input filter keeps it.
     */
    private interface CharRule {
        boolean keep(int codePoint);
    }

    /**
     * Filter that drops the code points the rule refuses and leaves the rest of the input.
     */
    private static InputFilter filter(CharRule rule) {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean removed = false;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                if (rule.keep(codePoint)) kept.appendCodePoint(codePoint);
                else removed = true;
                i += Character.charCount(codePoint);
            }
            return removed ? kept.toString() : null;
        };
    }

    /** Drops emoji and other pictographs (with their joiners and variation selectors). */
    public static InputFilter EmoticonFilter = filter(codePoint -> {
        int type = Character.getType(codePoint);
        return type != Character.OTHER_SYMBOL && type != Character.SURROGATE && codePoint != 0x200D && codePoint != 0xFE0F;
    });

    /** Keeps digits and '.', for decimal amounts. */
    public static InputFilter NonDotFilter = filter(codePoint -> Character.isDigit(codePoint) || codePoint == '.');

    /** Drops Hangul syllables and jamo. */
    public static InputFilter KoreaFilter = filter(codePoint -> {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        return block != Character.UnicodeBlock.HANGUL_SYLLABLES && block != Character.UnicodeBlock.HANGUL_JAMO
                && block != Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO;
    });

    /** Keeps only letters (any script), digits and spaces. */
    public static InputFilter SpecialTextFilter = filter(codePoint -> Character.isLetterOrDigit(codePoint) || Character.isSpaceChar(codePoint));

    public static boolean EmailCheck(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---------------------------------------------------------------- account and session

    /**
     * Device id sent with login, refresh and logout: made once per install and kept in the keep
     * store, which survives logout.
     */
    public static String getUuid(Context context) {
        String uuid = CM.get().keep.getString("DEVICE_UUID", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            CM.get().keepEdit.putString("DEVICE_UUID", uuid);
            CM.get().keepEdit.apply();
        }
        return uuid;
    }

    /**
     * Token expiry from the JWT "exp" (epoch seconds). session true: the refresh token has expired,
     * so the session is over. session false: the access token has expired or has less than 60 s
     * left, so it needs a refresh. An empty token or one without a readable exp is not expired.
     */
    public static boolean tokenTime(boolean session) {
        String token = CM.get().pref.getString(session ? "REFRESH_TOKEN" : "ACCESS_TOKEN", "");
        String[] parts = token.split("\\.");
        if (parts.length < 2) return false;
        long exp;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            exp = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optLong("exp", 0);
        } catch (IllegalArgumentException | JSONException e) {
            return false;
        }
        if (exp <= 0) return false;
        long left = exp - System.currentTimeMillis() / 1000;
        return session ? left <= 0 : left < 60;
    }

    /**
     * Position of the channel in the channels the user manages, or -1.
     */
    public static int MyManagedIndex(String channelId) {
        ArrayList<ManagedModel.Body> list = CM.get().managedList;
        for (int i = 0; list != null && i < list.size(); i++) {
            if (String.valueOf(list.get(i).channel_id).equals(channelId)) return i;
        }
        return -1;
    }

    /**
     * True when the user manages the channel.
     */
    public static boolean MyManagedChannel(String channelId) {
        return MyManagedIndex(channelId) != -1;
    }

    /**
     * Last sign-in type kept in LAST_SOCIAL_TYPE; Email when none or unknown.
     */
    public static CommonEnum.LastLogin socialConvertEnum() {
        switch (CM.get().keep.getString("LAST_SOCIAL_TYPE", "")) {
            case "google":
                return CommonEnum.LastLogin.Google;
            case "facebook":
                return CommonEnum.LastLogin.Facebook;
            case "naver":
                return CommonEnum.LastLogin.Naver;
            case "kakao":
                return CommonEnum.LastLogin.Kakao;
            default:
                return CommonEnum.LastLogin.Email;
        }
    }

    /**
     * The "last signed in with ..." line, in the app's language.
     */
    public static String socialConvertKorea(Activity activity) {
        String name = activity.getString(socialConvertEnum().getString());
        return Html.fromHtml(activity.getString(R.string.last_social_login_type, name)).toString();
    }

    /**
     * Label of a gender code: 1 female, 2 male, anything else other.
     */
    public static String setGender(Activity activity, int gender) {
        if (gender == 1) return activity.getString(R.string.female);
        if (gender == 2) return activity.getString(R.string.male);
        return activity.getString(R.string.other);
    }

    /**
     * Tells that the video is adult content hidden by the restricted mode setting.
     */
    public static void WatchAdultDialog(Context context) {
        DialogDefaultOne dialog = new DialogDefaultOne(context);
        TextView titleText = dialog.findViewById(R.id.dialog_default_one_text);
        TextView detailText = dialog.findViewById(R.id.dialog_default_one_two);
        titleText.setText(context.getString(R.string.adult_video));
        detailText.setText(context.getString(R.string.if_want_setting_mode));
        detailText.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * Live chat menu: melt while the chat is frozen, freeze otherwise.
     */
    public static ArrayList<String> getMoreLiveMenu(Activity activity) {
        ArrayList<String> menu = new ArrayList<>();
        menu.add(activity.getString(VideoFragment.getFreeze() ? R.string.chat_melt : R.string.chat_freeze));
        return menu;
    }

    // ---------------------------------------------------------------- network

    /**
     * 0 no connection, 1 Wi-Fi or other unmetered link, 2 mobile data.
     */
    public static int NetworkCheck(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }

    /**
     * Connection quality "0" (none) to "5" from the active network's estimated downstream
     * bandwidth: below 1, 3, 6 and 12 Mbps give 1 to 4, more gives 5.
     */
    public static String NetworkConnectionStrength(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "0";
        Network network = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            network = manager.getActiveNetwork();
        } else {
            for (Network each : manager.getAllNetworks()) {
                NetworkInfo eachInfo = manager.getNetworkInfo(each);
                if (eachInfo != null && eachInfo.isConnected() && eachInfo.getType() == info.getType()) network = each;
            }
        }
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        int kbps = capabilities == null ? 0 : capabilities.getLinkDownstreamBandwidthKbps();
        int[] limits = {1000, 3000, 6000, 12000};
        int level = 1;
        while (level <= limits.length && kbps >= limits[level - 1]) level++;
        return String.valueOf(level);
    }

    // ---------------------------------------------------------------- media

    /**
     * Black-on-white bitmap of a QR code matrix.
     */
    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Player source of a live URL. drm, the URL's "hex" value, is the ClearKey content key in hex:
     * when present it answers every key the stream asks for.
     */
    public static MediaSource buildMediaSource(Activity activity, Uri uri, String drm) {
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(activity));
        if (!TextUtils.isEmpty(drm)) {
            DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                    .build(clearKeyCallback(drm));
            factory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
        }
        return factory.createMediaSource(new MediaItem.Builder().setUri(uri).setMediaId(uri.toString()).build());
    }

    /**
     * ClearKey licence made on the device: each key id in the request gets the given key.
     */
    private static MediaDrmCallback clearKeyCallback(String hexKey) {
        byte[] key = new byte[hexKey.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(hexKey.substring(i * 2, i * 2 + 2), 16);
        }
        String k = Base64.encodeToString(key, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new MediaDrmCallback() {
            @Override
            public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
                throw new UnsupportedOperationException();
            }

            @Override
            public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
                try {
                    JSONArray kids = new JSONObject(new String(request.getData(), StandardCharsets.UTF_8)).getJSONArray("kids");
                    JSONArray keys = new JSONArray();
                    for (int i = 0; i < kids.length(); i++) {
                        keys.put(new JSONObject().put("kty", "oct").put("kid", kids.getString(i)).put("k", k));
                    }
                    return new JSONObject().put("keys", keys).put("type", "temporary").toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException e) {
                    throw new MediaDrmCallbackException(new DataSpec(Uri.EMPTY), Uri.EMPTY, Collections.emptyMap(), 0, e);
                }
            }
        };
    }
}
