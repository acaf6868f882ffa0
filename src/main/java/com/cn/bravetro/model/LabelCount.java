package com.cn.bravetro.model;

/**
 * 标签统计
 */
public final class LabelCount {

    /**
     * 标签标题
     */
    public String label;

    /**
     * 标签下属的章节数
     */
    public int count;
}
