package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Starts the app the way Android does, through Robolectric, and prints what the screen shows:
 * mvn -q test -Dtest=AppStart. Surefire leaves it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The installer's part on a phone: the app's data folder.
		new File(TestData.paths().baseDir()).mkdirs();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The setup image is there only when the data must be installed; later starts go straight
		// to the tabs.
		if (activity.findViewById(R.id.checkin) != null) {
			System.out.println("screen: setup, dialog \"" + shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage() + "\"");
			TestData.awaitInstall();
			System.out.println("screen: data installed in " + TestData.paths().baseDir() + ", tapping the setup image");
			activity.findViewById(R.id.checkin).performClick();
		}
		// Runs the work the tap posted to the main looper before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		for (TextView tab : activity.tabViews) {
			System.out.println("screen: tab " + tab.getText());
		}
		System.out.println("screen: read tab " + TestData.text(activity, R.id.pages));
		System.out.println("screen: " + TestData.text(activity, R.id.context));
	}
}
