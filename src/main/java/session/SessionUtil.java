package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivilia.User;

/**
 * The session: whose uid the requests carry (the logged-in user's unless setUid chose another),
 * the user's type and role, and small values kept for the session owner across starts.
 */
public final class SessionUtil {

    private static final String PREFS = "session";

    private static String uid;
    private static String userType = "";
    private static String userRole = "";

    private SessionUtil() {
    }

    public static String getUid() {
        return uid != null ? uid : User.getUidString();
    }

    public static void setUid(String uid) {
        SessionUtil.uid = uid;
    }

    public static boolean isCurrentUser(String uid) {
        return !TextUtils.isEmpty(uid) && TextUtils.equals(getUid(), uid);
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        SessionUtil.userType = userType;
    }

    public static void setUserRole(String userRole) {
        SessionUtil.userRole = userRole;
    }

    /**
     * Keeps a String, Integer, Long, Float or Boolean under key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = ownerPrefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The value kept under key, of the type of defaultValue; defaultValue when there is none.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = ownerPrefs(context);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    private static SharedPreferences ownerPrefs(Context context) {
        return context.getSharedPreferences(PREFS + "_" + getUid(), Context.MODE_PRIVATE);
    }
}
