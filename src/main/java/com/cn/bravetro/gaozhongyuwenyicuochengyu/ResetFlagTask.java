/*
 * Timer task that clears MainActivity's static exitPressed flag. It runs on the Timer's background
 * thread.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import java.util.TimerTask;

final class ResetFlagTask extends TimerTask {
    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.exitPressed = false;
    }
}
