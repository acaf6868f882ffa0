/*
 * Stand-in for Baidu's ad SDK (com.baidu.mobads), which no registry serves: it only lets the
 * app's banner code run, and fetches or shows no ads.
 */
package com.baidu.mobads;

public final class AdSettings {

    public static void setKey(String[] keys) {
    }
}
