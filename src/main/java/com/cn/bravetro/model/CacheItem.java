package com.cn.bravetro.model;

/**
 * 缓存项
 */
public final class CacheItem {

    /**
     * 缓存的键
     */
    public String key;

    /**
     * 缓存的值
     */
    public String value;
}
