package com.cn.bravetro.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the installed database file for reading and writing; the cache table is written to.
 */
public final class SqliteOpener
{
	public static SQLiteDatabase open(String path)
	{
		// No create flag is given, so the file must already exist or opening throws.
		return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public SQLiteDatabase openDatabase(String path)
	{
		return open(path);
	}
}
