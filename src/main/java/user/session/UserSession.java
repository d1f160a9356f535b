package user.session;

import nullability.NonNull2;
import nullability.Nullable2;

import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;

public interface UserSession {

    void clear();


    void setLoggedIn(boolean isLoggedIn);


    boolean isLoggedIn();

    void setToken(@NonNull2 String token);


    @NonNull2
    String getToken();


    /**
     * Null is accepted, so getUserInfo may return null and callers must check it.
     */
    void setUserInfo(@Nullable2 UserInfoData userInfo);


    @Nullable2
    UserInfoData getUserInfo();
}
