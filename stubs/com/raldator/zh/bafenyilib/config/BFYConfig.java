// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
// There is no config server: every lookup answers the caller's default.
package com.raldator.zh.bafenyilib.config;

import java.util.ArrayList;

public class BFYConfig {

    public static String getOtherParamsForKey(String key, String def) {
        return def;
    }

    public static boolean getTenseCity() {
        return false;
    }

    public static ArrayList<String> getMoreAppPics() {
        return new ArrayList<>();
    }

    public static String getAdServer() {
        return "";
    }
}
