package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class InstallHandler extends Handler
{
	InstallHandler(DataInstaller installer)
	{
		this.installer = installer;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		// Any message ends the install by dismissing the dialog; any but 0 tells of a failure.
		installer.progressDialog.dismiss();
		if (msg.what != 0)
		{
			Toast.makeText(installer.context, "初始化失败", Toast.LENGTH_SHORT).show();
		}
	}

	final DataInstaller	installer;
}
