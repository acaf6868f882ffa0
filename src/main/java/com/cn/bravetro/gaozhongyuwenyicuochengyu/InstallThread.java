/*
 * Runs the install off the main thread. It copies the bundled raw archive to the zip path, unpacks
 * it into the base directory, opens permissions on the picture directory, and then reports through
 * the installer's handler. Message 1 means the copy failed; unzip and chmod failures are only
 * logged, and the run still ends with message 0.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import com.cn.bravetro.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;

final class InstallThread extends Thread
{
	InstallThread(DataInstaller dataInstaller)
	{
		this.installer = dataInstaller;
	}

	@Override
	public final void run()
	{
		InputStream zipInputStream = installer.context.getResources().openRawResource(R.raw.data);

		try
		{
			FileUtil.copyStream(zipInputStream, installer.app.getPaths(installer.context.getPackageName()).zipPath());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Nothing is unpacked from a missing or partly copied archive; message 1 tells of the
			// failure.
			installer.handler.sendEmptyMessage(1);
			return;
		}

		FileUtil.unzip(installer.app.getPaths(installer.context.getPackageName()).zipPath(), installer.app
				.getPaths(installer.context.getPackageName()).baseDir());

		try
		{
			String command = "chmod -R 777 "
					+ installer.app.getPaths(installer.context.getPackageName()).picDir();
			System.out.println("command = " + command);

			// exec starts chmod without waiting for it, so message 0 may be sent before chmod has
			// finished.
			Process process = Runtime.getRuntime().exec(command);

			System.out.println("chmod " + process.toString());
		}
		catch (IOException e)
		{
			System.out.println("chmod fail!!!!");
			e.printStackTrace();
		}

		installer.handler.sendEmptyMessage(0);
	}

	final DataInstaller	installer;
}
