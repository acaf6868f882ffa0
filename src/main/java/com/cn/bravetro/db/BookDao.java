/*
 * Reads book chapters from the SQLite table named by getTableName, whose title, content and label1
 * to label5 columns hold UTF-8 bytes. Each query method builds its SQL, prints it to standard
 * output and runs rawQuery. It turns each row into a Chapter through readChapter, which pairs
 * getBlobColumn with decodeUtf8 and tidies the text through TextUtil, and it closes the cursor
 * before returning. Paging methods take a zero-based page number and return 20 rows per page, and
 * countMatches uses the same filter as listMatches so callers can size the search results. A null
 * database gives null from the list and chapter methods and 0 from the counting ones.
 */
package com.cn.bravetro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.model.LabelCount;
import com.cn.bravetro.util.TextUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图书持久层
 */
public class BookDao {
    /**
     * 
     * 功能说明 : 获取图书的标签分类下面的所有的标签名和页数<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @return 标签列表
     */
    public final List listLabelCounts(SQLiteDatabase database) {

        // 结果
        List result = null;

        // The result stays null for a null database, which differs from the empty list returned
        // when no row has a label.
        if (database != null) {
            result = new ArrayList();

            // 分组统计SQL
            String sql = "select label1, count(*) num from " + this.getTableName()
                    + " where length(label1)>0 group by label1 order by id";
            System.out.println(sql);
            Cursor cursor;

            // Rows with an empty label1 are left out, and each remaining distinct label becomes
            // one group, so every LabelCount stands for one label.
            cursor = database.rawQuery(sql, null);

            // 逐行读取，并放置到列表之中
            while (cursor.moveToNext()) {
                // A decode failure is swallowed and leaves the label as the empty string, which is
                // still added with its count.
                byte[] byteLabel = BookDao.getBlobColumn(cursor, "label1");
                String label = "";
                // label
                try {
                    label = BookDao.decodeUtf8(byteLabel);
                } catch (Exception e) {
                }
                LabelCount count = new LabelCount();
                count.label = TextUtil.formatHtml(label);

                // num is the group's row count; for example three rows labelled X give one entry X
                // with count 3.
                count.count = cursor.getInt(cursor.getColumnIndex("num"));
                result.add(count);

            }

            cursor.close();

        }

        return result;
    }

    /**
     * 故事数据表名称
     */
    private String tableName = "data";

    /**
     * 
     * 功能说明 : 获取图书的内容总页数<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @return 图书的内容总页数
     */
    public final int countRows(SQLiteDatabase database) {

        int result = 0;

        if (database != null) {
            // The total row count is also the number of valid pageNum values for getPageAt, and
            // the basis for the last page of listPage.
            String sql = "select count(*) num from " + this.getTableName();
            System.out.println(sql);
            Cursor cursor = database.rawQuery(sql, null);

            // 读统计列的值
            if (cursor.moveToNext()) {
                result = cursor.getInt(cursor.getColumnIndex("num"));
            }

            cursor.close();

        }

        return result;

    }

    /**
     * 
     * 功能说明 :
     * 搜索得到总的数量<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            数据库
     * @param text
     *            关键字
     * @return 大小
     */
    public final int countMatches(final SQLiteDatabase database, final String text) {
        int result = 0;
        if (database != null) {
            String sql = "select count(*) num from " + this.getTableName() + " where title like  ?"
                    + " or content like  ?";
            System.out.println(sql);
            String pattern = "%" + text + "%";
            // Both placeholders get the same pattern, so a row counts once if the text appears
            // anywhere in its title or its content. Any % or _ inside text acts as a LIKE
            // wildcard. The filter is the same as in listMatches, so the search has ceil(result /
            // 20) pages.
            Cursor cursor = database.rawQuery(sql, new String[] { pattern, pattern });
            // 读末尾的统计列的值
            while (cursor.moveToNext()) {
                result = cursor.getInt(cursor.getColumnIndex("num"));
            }
            cursor.close();
            return result;
        }
        return result;
    }

    /**
     * 
     * 功能说明 : 获取图书的内容项目<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @param pageNum
     *            请求的页码
     * @return 章节内容
     */
    public final Chapter getPageAt(SQLiteDatabase database, int pageNum) {

        Chapter result = null;

        if (database != null) {

            // 分页查询SQL
            String sql = "select * from " + this.getTableName() + " limit " + pageNum + ",1";
            System.out.println(sql);
            Cursor cursor;
            // limit pageNum,1 skips pageNum rows, so pageNum is a zero-based row index: 0 gives
            // the first row, and an index at or beyond countRows gives null.
            cursor = database.rawQuery(sql, null);

            // 读取第一行
            if (cursor.moveToNext()) {
                result = BookDao.readChapter(cursor);
            }

            cursor.close();

        }

        return result;

    }

    /**
     * 
     * 功能说明 : 获取图书的内容项目，根据标签<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @param pageNum
     *            请求的页码
     * @return 标签下的某一章
     */
    public final Chapter getPageAtByLabel(SQLiteDatabase database, int pageNum, String label) {

        Chapter result = null;
        if (database != null) {
            // 分页查询SQL
            String sql = "select * from " + this.getTableName() + " where label1 = ?  limit " + pageNum + ",1";
            System.out.println(sql);
            Cursor cursor;
            // String.valueOf turns a null label into the text "null", which then matches only rows
            // whose label1 is that text; pageNum is the zero-based position within the label.
            cursor = database.rawQuery(sql, new String[] { String.valueOf(label) });
            // 读取第一行
            if (cursor.moveToNext()) {
                result = BookDao.readChapter(cursor);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * @return the tableName
     */
    public String getTableName() {
        // Every query reads the table name through here, so the field's value decides which table
        // all methods use.
        return this.tableName;
    }

    /**
     * 
     * 功能说明 : 根据标签和分页请求参数，获取图书的内容项目<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @param label
     *            标签
     * @param pageNum
     *            请求的页码
     * @return 本页的内容项目列表
     */
    public final List listByLabel(SQLiteDatabase database, String label, int pageNum) {

        // 结果
        List result = null;

        if (database != null) {
            result = new ArrayList();
            // 分页查询SQL
            String sql = "select * from " + this.getTableName() + " where label1 =  ? limit "
                    + (pageNum * 20) + ",20";
            System.out.println(sql);
            Cursor cursor;
            // Page 2 starts at offset 40 and covers rows 41 to 60 of the label; a page past the
            // end gives an empty list.
            cursor = database.rawQuery(sql, new String[] { String.valueOf(label) });
            // 逐行读取，并放置到列表之中
            while (cursor.moveToNext()) {
                Chapter entity = BookDao.readChapter(cursor);
                result.add(entity);

            }

            cursor.close();

        }

        return result;

    }

    /**
     * 
     * 功能说明
     * : 根据ID获取章节<br/>
     * 
     * @param database
     *            数据库
     * @param chapterId
     *            章节ID
     * @return 章节
     */
    public final Chapter getById(final SQLiteDatabase database, final int chapterId) {
        Chapter result = null;
        if (database != null) {
            // chapterId is an int, so concatenating it gives a plain numeric filter; no matching
            // row gives null.
            String sql = "select * from " + this.getTableName() + " where id = " + chapterId;
            System.out.println(sql);
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                result = BookDao.readChapter(cursor);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 
     * 功能说明 : 读取每一级别的内容项<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param c
     *            数据游标
     * @return 每一级别的内容项
     */
    private static Chapter readChapter(final Cursor c) {
        // A column missing from the cursor yields null bytes here, which decodeUtf8 turns into an
        // empty string, so a row still becomes a Chapter.
        byte[] byteTitle = BookDao.getBlobColumn(c, "title");
        byte[] byteContent = BookDao.getBlobColumn(c, "content");
        byte[] byteLabel1 = BookDao.getBlobColumn(c, "label1");
        byte[] byteLabel2 = BookDao.getBlobColumn(c, "label2");
        byte[] byteLabel3 = BookDao.getBlobColumn(c, "label3");
        byte[] byteLabel4 = BookDao.getBlobColumn(c, "label4");
        byte[] byteLabel5 = BookDao.getBlobColumn(c, "label5");

        int id = 0;
        String title = "";
        String content = "";
        String label1 = "";
        String label2 = "";
        String label3 = "";
        String label4 = "";
        String label5 = "";

        // 读标题信息
        try {
            // All reads share one try block: an exception at any step keeps that field and every
            // later one at its default of 0 or empty, and the Chapter is still built.
            id = c.getInt(c.getColumnIndex("id"));
            title = BookDao.decodeUtf8(byteTitle);

            // 读内容信息
            content = BookDao.decodeUtf8(byteContent);

            // 标签
            label1 = BookDao.decodeUtf8(byteLabel1);
            label2 = BookDao.decodeUtf8(byteLabel2);
            label3 = BookDao.decodeUtf8(byteLabel3);
            label4 = BookDao.decodeUtf8(byteLabel4);
            label5 = BookDao.decodeUtf8(byteLabel5);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        Chapter entity = new Chapter();
        entity.id = id;
        entity.title = TextUtil.formatHtml(title);
        entity.content = TextUtil.formatHtml(content);
        entity.label1 = TextUtil.cleanText(label1);
        entity.label2 = TextUtil.cleanText(label2);
        entity.label3 = TextUtil.cleanText(label3);
        entity.label4 = TextUtil.cleanText(label4);
        entity.label5 = TextUtil.cleanText(label5);
        return entity;
    }

    /**
     * 合并各个字段
     * 
     * @param chapter
     *            章节
     * @return 合并后的字段内容
     */
    public static String joinFields(final Chapter chapter) {
        // Example: label1 "A", the other labels empty, title "T" and content "C" give
        // "A<br>T<br>C". Empty labels add nothing, and content is appended without a trailing
        // <br>.
        String result = "";
        // label1
        result = result + BookDao.toHtmlLine(chapter.label1);
        result = result + BookDao.toHtmlLine(chapter.label2);
        result = result + BookDao.toHtmlLine(chapter.label3);
        result = result + BookDao.toHtmlLine(chapter.label4);
        result = result + BookDao.toHtmlLine(chapter.label5);
        // title
        result = result + BookDao.toHtmlLine(chapter.title);
        result = result + chapter.content;
        return result;
    }

    /**
     * 获取内容
     * 
     * @param chapter
     * @return
     */
    public static String getContent(Chapter chapter) {
        String result = chapter.content;
        return result;
    }

    /**
     * 
     * 功能说明 : 如果非空白，则生成一个html内容行<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param source
     *            原始文本
     * @return html内容行
     */
    private static String toHtmlLine(final String source) {

        String result = "";

        // Empty text, from any source, adds no bare "<br>".
        if (source != null && source.length() != 0) {
            result = result + source + "<br>";

        }

        return result;

    }

    /**
     * 
     * 功能说明 : utf8解码<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param source
     *            源读取数据
     * @return 解码后文本
     */
    private static String decodeUtf8(final byte[] source) {
        String result = "";
        // 解码 为"UTF-8"
        try {

            // A null array, as from a missing column, returns the empty string. UTF-8 is a charset
            // every Java platform must support, so the catch below does not run in practice.
            if (source != null) {
                result = new String(source, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 
     * 功能说明 : 获取列的二进制数据<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param c
     *            数据读取游标
     * @param columnName
     *            列名
     * @return 列的二进制数据
     */
    private static byte[] getBlobColumn(final Cursor c, final String columnName) {
        int index = c.getColumnIndex(columnName);
        byte[] result = null;

        // getColumnIndex returns -1 for an unknown column name, and this check turns that into
        // null instead of calling getBlob with a bad index.
        if (index >= 0) {
            result = c.getBlob(index);
        }

        return result;

    }

    /**
     * 
     * 功能说明 : 按关键字分页搜索图书的内容项目<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @param text
     *            关键字
     * @param pageNum
     *            请求的页码
     * @return 本页的内容项目列表
     */
    public final List listMatches(final SQLiteDatabase database, final String text, final int pageNum) {

        // 结果
        List result = null;

        if (database != null) {
            result = new ArrayList();
            // 分页查询SQL
            String sql = "select * from " + this.getTableName() + " where title like  ?"
                    + " or content like  ? limit " + (pageNum * 20) + ",20";
            System.out.println(sql);
            // Same pattern and filter as countMatches, returning up to 20 rows starting at pageNum
            // * 20.
            String pattern = "%" + text + "%";
            Cursor cursor = database.rawQuery(sql, new String[] { pattern, pattern });
            // 逐行读取，并放置到列表之中
            while (cursor.moveToNext()) {
                result.add(BookDao.readChapter(cursor));
            }
            cursor.close();
        }

        return result;
    }

    /**
     * 
     * 功能说明 : 分页获取图书的内容项目<br/>
     * <br/>
     * 参数列表 :
     * 
     * @param database
     *            SQLite数据库对象
     * @param pageNum
     *            请求的页码
     * @return 本页的内容项目列表
     */
    public final List listPage(SQLiteDatabase database, int pageNum) {

        // 结果
        List result = null;

        if (database != null) {
            result = new ArrayList();
            // 分页查询SQL
            String sql = "select * from " + this.getTableName() + " limit " + (pageNum * 20) + ",20";
            System.out.println(sql);
            // Page 0 holds rows 1 to 20 and page 1 rows 21 to 40, so the last page index is
            // (countRows - 1) / 20; for 45 rows that is 2.
            Cursor cursor = database.rawQuery(sql, null);
            // 逐行读取，并放置到列表之中
            while (cursor.moveToNext()) {
                result.add(BookDao.readChapter(cursor));
            }
            cursor.close();
        }

        return result;
    }
}
