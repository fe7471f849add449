package com.meltetia.shengjiangmm;

import android.os.Handler;

/**
 * Stores the activity passed in; no message handling is added here.
 */
public class IAPHandler extends Handler {
    public MainActivity context;

    public IAPHandler(MainActivity activity) {
        context = activity;
    }

}
