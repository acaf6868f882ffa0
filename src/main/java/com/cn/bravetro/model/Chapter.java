/*
 * Holds one entry as plain public fields: its id, title, content and five label strings.
 */
package com.cn.bravetro.model;

/**
 * 词条
 */
public final class Chapter {

    /**
     * 词条ID
     */
    public int id;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 标签
     */
    public String label1;
    public String label2;
    public String label3;
    public String label4;
    public String label5;
}
