/*
 * Keeps reading progress and page counts as text values in a caches key-value table. Every setter
 * goes through upsertCache, which looks the key up with queryCache and then inserts or updates it,
 * so each key keeps one row through these methods. Getters read through queryCache, write 0 for a
 * missing key and return 0, and otherwise parse the value as an int. Values are read back as bytes
 * and decoded as GB2312, and the digit strings written here decode to the same text.
 */
package com.cn.bravetro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.model.CacheItem;

/**
 * 缓存帮助类
 */
public class CacheHelper {

	/**
	 * 获取分类页数的缓存key
	 * 
	 * @return key
	 */
	public static String pageCountKey(String cateName) {
		// Builds the same key as pageCountKeyOf, so setCountForKey, setPageCount and getPageCount
		// all share one entry; for example "novel" maps to "novel_current_read_page_count".
		return cateName + "_current_read_page_count";
	}

	/**
	 * 设置所有分类下面总的内容页数
	 * 
	 * @param database
	 *            数据库
	 */
	public static void setTotalContentNum(SQLiteDatabase database, int total) {
		upsertCache(database, "TOTAL_CONTENT_NUM", String.valueOf(total));
	}

	/**
	 * 设置页数
	 * 
	 * @param database
	 * @param pageCount
	 */
	public static void setPageCount(SQLiteDatabase database, String cateName, int pageCount) {
		upsertCache(database, pageCountKeyOf(cateName), String.valueOf(pageCount));
	}

	/**
	 * 同步更新缓存
	 * 
	 * @param database
	 * @param key
	 * @param value
	 */
	private static void upsertCache(SQLiteDatabase database, String key, String value) {
		if (database != null) {
			// The existence check picks INSERT or UPDATE; a null database makes the whole method
			// do nothing.
			CacheItem item = queryCache(database, key); // 查询缓存
            String sql;
            if (item == null) { // 原来不存在该项
                sql = "INSERT INTO caches (cache_key, cache_value)" + "VALUES (?, ?)";
                System.out.println(sql);
                database.execSQL(sql, new Object[] { String.valueOf(key), String.valueOf(value) }); // 保存缓存
            } else { // 原来存在该项目
				sql = "UPDATE caches SET cache_value = ?" + " WHERE cache_key=?";
				System.out.println(sql);
				database.execSQL(sql, new Object[] { String.valueOf(value), String.valueOf(key) });
			}
		}
	}

	/**
	 * 获取当前页码
	 * 
	 * @return 当前页码
	 */
	public static int getCurrentReadPageNum(SQLiteDatabase database) {
		int pageNum = 0;
		CacheItem item = queryCache(database, "CURRENT_READ_PAGE_NUM");
		if (item == null) {
			// A missing key is stored as 0 so that later reads find it; with a null database both
			// the lookup and the write are skipped, and 0 is returned.
			setCurrentReadPageNum(database, 0);
		} else {
			String value = item.value.trim();
			// Any value that is not a decimal integer, including the empty value left by a failed
			// decode, makes parseInt throw NumberFormatException.
			pageNum = Integer.parseInt(value);
		}
		return pageNum;
	}

	/**
	 * 查询缓存信息
	 * 
	 * @param database
	 *            数据库
	 * @param key
	 *            缓存键
	 * @return 缓存项
	 */
	public static CacheItem queryCache(SQLiteDatabase database, String key) {
		if (database != null) {
			String sql = "SELECT cache_value FROM caches WHERE cache_key=?";
			System.out.println(sql);
			Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(key) });
			CacheItem item = null;
			if (cursor.moveToNext()) {
				byte[] byteValue = cursor.getBlob(cursor.getColumnIndex("cache_value"));
				String value = "";
				try {
					// A failed decode is swallowed and leaves the value empty.
					value = new String(byteValue, "GB2312");
				} catch (Exception e) {

				}
				item = new CacheItem();
				item.key = key;
				item.value = value;
			}
			cursor.close();
			// Only the first matching row is read, and null means the key has no row.
			return item;
		}
		return null;
	}

	private static String pageCountKeyOf(String cateName) {
		return cateName + "_current_read_page_count";
	}

	/**
	 * 设置当前阅读页码
	 */
	public static void setCurrentReadPageNum(SQLiteDatabase database, int currentReadPageNum) {
		upsertCache(database, "CURRENT_READ_PAGE_NUM", String.valueOf(currentReadPageNum));
	}

	/**
	 * 设置获取标题下面的页数
	 * 
	 * @param database
	 * @param count
	 */
	public static void setCountForKey(SQLiteDatabase database, String cateName, int count) {
		upsertCache(database, pageCountKey(cateName), String.valueOf(count));
	}

	/**
	 * @Title 获取当前标题页码
	 * @return
	 */
	public static int getCurrentReadTitlePageNum(SQLiteDatabase database) {
		int pageNum = 0;
		CacheItem item = queryCache(database, "CURRENT_READ_TITLE_PAGE_NUM");
		if (item == null) {
			setCurrentReadTitlePageNum(database, 0);
		} else {
			String value = item.value.trim();
			pageNum = Integer.parseInt(value);
		}
		return pageNum;
	}

	/**
	 * 获取页码
	 * 
	 * @param database
	 * @param cateName
	 * @return
	 */
	public static int getPageCount(SQLiteDatabase database, String cateName) {
		int pageNum = 0;
		CacheItem item = queryCache(database, pageCountKeyOf(cateName));

		if (item == null) {
			setPageCount(database, cateName, 0);
		} else {
			String value = item.value.trim();
			pageNum = Integer.parseInt(value);
		}
		return pageNum;
	}

	/**
	 * @Title 设置当前阅读的标题页码
	 * @param database
	 * @param currentReadTitlePageNum
	 */
	public static void setCurrentReadTitlePageNum(SQLiteDatabase database, int currentReadTitlePageNum) {
		upsertCache(database, "CURRENT_READ_TITLE_PAGE_NUM", String.valueOf(currentReadTitlePageNum));
	}

}
