package com.example.bloodpressurerecordapplication.utils;

/**
 * Buttons of the first-launch notice.
 */
public interface DialogClickInterface {
    /** The user agreed. */
    void onKnow();

    /** The user refused. */
    void onRefused();
}
