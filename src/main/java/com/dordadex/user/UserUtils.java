package com.dordadex.user;

import java.util.prefs.Preferences;

/**
 * Stores the user's data in the JVM's preferences.
 */
public class UserUtils {

    /**
     * 保存登陆凭证
     * @param auth
     */
    public static void saveAuth(String auth) {
        Preferences.userNodeForPackage(UserUtils.class).put("auth", auth);
    }
}
