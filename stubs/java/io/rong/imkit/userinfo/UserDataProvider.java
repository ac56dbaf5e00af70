// Stand-in for the RongCloud IMKit SDK (not served by any registry): the app-side source of user info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        // May return null and hand the user later to RongIM.refreshUserInfoCache.
        UserInfo getUserInfo(String userId);
    }
}
