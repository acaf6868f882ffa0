/*
 * Builds the on-device file paths for one named data set by string concatenation from the name
 * given at construction. The database, zip file and picture folder all sit under baseDir(), and
 * the database file name comes from fileName().
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.os.Environment;

public final class DataPaths {

	private String dbName;

	public DataPaths(String dbName) {
		this.dbName = dbName;
	}

	public final String dbPath() {
		return this.baseDir() + "/" + this.fileName() + ".s3db";
	}

	public final String fileName() {
		// The split takes a regex, so the dot is escaped to match literally; for "a.b.c" the last
		// segment "c" is used, and a name without dots is used whole.
		String[] files = this.dbName.split("\\.");
		String fileName = files[files.length - 1];
		return fileName;
	}

	public final String baseDir() {
		return "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
				+ this.dbName;
	}

	public final String zipPath() {
		return this.baseDir() + "/data.zip";
	}

	public final String picDir() {
		return this.baseDir() + "/pic/";
	}

}
