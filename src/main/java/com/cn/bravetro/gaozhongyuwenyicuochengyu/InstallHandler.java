package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.os.Handler;
import android.os.Message;

final class InstallHandler extends Handler
{
	InstallHandler(DataInstaller installer)
	{
		super();

		this.installer = installer;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		// Any message ends the install by dismissing the dialog.
		installer.progressDialog.dismiss();
	}

	final DataInstaller	installer;
}
