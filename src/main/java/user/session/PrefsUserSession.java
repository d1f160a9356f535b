/*
 * Each setter writes one key with apply, which updates the in-memory values at once and saves to
 * disk later, and the getters read the same keys with defaults. The user info is stored as Gson
 * JSON and parsed back on every read.
 */
package user.session;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.google.gson.Gson;

/**
 * The session in SharedPreferences "user_session": the login token, the logged-in flag and the
 * user info (as JSON), so they survive a restart.
 */
public final class PrefsUserSession implements UserSession {

    static volatile UserSession instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PrefsUserSession(Context context) {
        prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** Called once at application start, before anything reads UserSession.getInstance(). */
    public static void init(Context context) {
        // The application context keeps the session from holding an activity; calling init again
        // replaces the instance.
        instance = new PrefsUserSession(context.getApplicationContext());
    }

    @Override
    public void clear() {
        // Removes every key, so afterwards the token reads "", the flag reads false and the user
        // info reads null.
        prefs.edit().clear().apply();
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean("logged_in", isLoggedIn).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    @Override
    public void setToken(@NonNull String token) {
        prefs.edit().putString("token", token).apply();
    }

    @NonNull
    @Override
    public String getToken() {
        return prefs.getString("token", "");
    }

    @Override
    public void setUserInfo(@Nullable UserInfoData userInfo) {
        // Putting null for a key removes it, so setUserInfo(null) makes getUserInfo return null.
        prefs.edit().putString("user_info", userInfo == null ? null : gson.toJson(userInfo)).apply();
    }

    @Nullable
    @Override
    public UserInfoData getUserInfo() {
        String json = prefs.getString("user_info", null);
        return json == null ? null : gson.fromJson(json, UserInfoData.class);
    }
}
