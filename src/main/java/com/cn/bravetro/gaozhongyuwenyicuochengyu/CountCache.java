/*
 * Counts the rows of one table, either all of them or those matching a label, and keeps each count
 * in a cache table so later calls read it instead of counting again. Each method looks up its key
 * first; on a miss it counts through a TextItem on the same table name and then stores the result
 * under that key.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.db.CacheHelper;
import com.cn.bravetro.model.CacheItem;

public final class CountCache extends CacheHelper
{
	private String tableName;

	public CountCache(String tableName)
	{
		this.tableName = tableName;
	}

	public final int countAll(SQLiteDatabase database)
	{
		int totalCount = 0;

		CacheItem ci = this.queryCache(database, "TOTAL_CONTENT_NUM");
		if (ci == null)
		{
			TextItem chapterDao = new TextItem(tableName);
			totalCount = chapterDao.countRows(database);
			setTotalContentNum(database, totalCount);
		}
		else
		{
			// The cached text is trimmed before parsing; text that is not a whole number makes
			// Integer.parseInt throw NumberFormatException.
			totalCount = Integer.parseInt(ci.value.trim());
		}

		return totalCount;
	}

	public final int countByLabel(SQLiteDatabase database, String label)
	{
		int totalCount = 0;

		CacheItem ci = this.queryCache(database, pageCountKey(label));
		if (ci == null)
		{
			TextItem chapterDao = new TextItem(tableName);
			totalCount = chapterDao.countMatches(database, label);
			setCountForKey(database, label, totalCount);
		}
		else
		{
			totalCount = Integer.parseInt(ci.value.trim());
		}
		
		return totalCount;
	}
}
