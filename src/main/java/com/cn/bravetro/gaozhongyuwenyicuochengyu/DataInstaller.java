/*
 * Decides whether the bundled data archive must be installed, and starts the install. needsInstall
 * compares the raw resource's size with the copied archive and also checks that the database file
 * exists. startInstall shows a progress dialog and then starts an InstallThread, which reads
 * context, app and handler from this object. InstallHandler later dismisses progressDialog, so the
 * dialog must be set before the thread starts.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class DataInstaller
{
	Context			context;
	ProgressDialog		progressDialog;
	Handler				handler	= new InstallHandler(this);
	SysData				app;

	public DataInstaller(Context context, SysData app)
	{
		this.context = context;
		this.app = app;
	}

	// Install again when the copied archive differs in size from the bundled one or the database is missing.
	public final boolean needsInstall()
	{
		boolean result = false;
		long data_zip_size_in_raw = 0;

		InputStream in0 = this.context.getResources().openRawResource(R.raw.data);

		try
		{
			data_zip_size_in_raw = in0.available();
			System.out.println("source data.zip size:" + data_zip_size_in_raw);
			in0.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// File.length() returns 0 for a missing file, so a missing copy differs from a non-empty
		// bundled archive.
		long data_zip_size_in_sdcard = new File(this.app.getPaths(this.context.getPackageName()).zipPath())
				.length();
		System.out.println("target data.zip size:" + data_zip_size_in_sdcard);

		result = (data_zip_size_in_raw != data_zip_size_in_sdcard)
				|| (!new File(this.app.getPaths(this.context.getPackageName()).dbPath()).exists());

		return result;
	}

	public final void startInstall()
	{
		progressDialog = ProgressDialog.show(this.context, "初始化", "正在初始化…");
		InstallThread thread = new InstallThread(this);

		thread.start();
	}
}
