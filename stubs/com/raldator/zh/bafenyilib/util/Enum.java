// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /** The pages BFYMethod.openUrl can open. */
    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeFeedBack, UrlTypeMoreApp
    }

    /** The outcome of an update check. */
    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeNormal, ShowUpdateTypeForce
    }
}
