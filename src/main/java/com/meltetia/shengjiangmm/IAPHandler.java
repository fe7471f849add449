/*
 * Handler that only keeps the GameActivity passed in; it overrides no message handling.
 */
package com.meltetia.shengjiangmm;

import android.os.Handler;

import qy.sanguodaluandoudxn.com.GameActivity;

public class IAPHandler extends Handler {
    public GameActivity context;

    public IAPHandler(GameActivity activity) {
        context = activity;
    }

}
