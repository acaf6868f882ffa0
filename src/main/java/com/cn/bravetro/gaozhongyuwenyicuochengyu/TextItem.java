/*
 * Table-name holder that lets the shared BookDao queries run against the table named at
 * construction. The fragments build it from the database's file-name segment.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import com.cn.bravetro.db.BookDao;

public final class TextItem extends BookDao {

	@Override
	public final String getTableName() {
		return this.tableName;
	}

	private String tableName;

	public TextItem(String tableName) {
		this.tableName = tableName;
	}

}
