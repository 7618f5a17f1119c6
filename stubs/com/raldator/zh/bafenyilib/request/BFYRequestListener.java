// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
package com.raldator.zh.bafenyilib.request;

import com.raldator.zh.bafenyilib.util.Enum;

import java.util.ArrayList;

public class BFYRequestListener {

    public interface getMoreAppPicResult {
        void onResult(boolean isSuccess, ArrayList<String> picArr);
    }

    public interface getTenseCityResult {
        void onResult(boolean isShow, boolean isSuccess, boolean tenseCityValue, String message);
    }

    public interface getUpdateTypeResult {
        void onResult(Enum.ShowUpdateType showUpdateType);
    }
}
