// Plain stand-in for the maker's pay SDK (com.raldator.zh.bafenyipaylib), written for this project.
package com.raldator.zh.bafenyipaylib;

public class PayListener {

    public interface GetPayResult {
        void onSuccess();
    }

    public interface RestorePayResult {
        void defeat();

        void success();
    }
}
