package user.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;

public interface UserSession {

    /**
     * The app's one session, kept in SharedPreferences by {@link PrefsUserSession}; its init
     * must have run (at application start).
     */
    static UserSession getInstance() {
        return PrefsUserSession.instance;
    }

    void clear();


    void setLoggedIn(boolean isLoggedIn);


    boolean isLoggedIn();

    void setToken(@NonNull String token);


    @NonNull
    String getToken();


    /**
     * Null is accepted, so getUserInfo may return null and callers must check it.
     */
    void setUserInfo(@Nullable UserInfoData userInfo);


    @Nullable
    UserInfoData getUserInfo();
}
