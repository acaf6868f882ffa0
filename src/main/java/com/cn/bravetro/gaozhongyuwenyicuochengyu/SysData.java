/*
 * Application object that holds a single DataPaths, made on the first getPaths call from the
 * package name given then; later package names are ignored.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.app.Application;

public class SysData extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	private DataPaths	paths;

	public final DataPaths getPaths(String packageName)
	{
		if (paths == null)
		{
			paths = new DataPaths(packageName);
		}

		return this.paths;
	}
}
