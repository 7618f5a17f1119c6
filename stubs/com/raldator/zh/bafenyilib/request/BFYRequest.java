// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
// There is no server: the more-app request fails with no pictures.
package com.raldator.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequest {

    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult result) {
        result.onResult(false, new ArrayList<>());
    }
}
