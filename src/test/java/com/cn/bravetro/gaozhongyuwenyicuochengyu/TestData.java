package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.cn.bravetro.util.SqliteOpener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The app's data folder on this machine, and a first start that installs the shipped data.
 */
final class TestData {

	static DataPaths paths() {
		SysData app = (SysData) RuntimeEnvironment.getApplication();
		// The paths come from the package name, so the tests and the app use one folder.
		return app.getPaths(app.getPackageName());
	}

	/** Waits for the install thread, then lets the main looper dismiss the progress dialog. */
	static void awaitInstall() throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Up to 1000 waits of 10 ms, about 10 seconds; if the install takes longer, the dialog is
		// still up and later asserts fail.
		for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Removes the data folder, makes it again as the installer does, and starts the app. */
	static ActivityController<MainActivity> firstStart() {
		delete(new File(paths().baseDir()));
		// The folder must exist before the start, as the installer makes it on a phone.
		new File(paths().baseDir()).mkdirs();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** A fresh install, with the setup image tapped: the tabs. */
	static ActivityController<MainActivity> tabs() throws InterruptedException {
		ActivityController<MainActivity> controller = firstStart();
		awaitInstall();
		controller.get().findViewById(R.id.checkin).performClick();
		// Runs what the tap posted before the tabs are read.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** A fresh install, and a database connection to it. */
	static SQLiteDatabase database() throws InterruptedException {
		firstStart();
		awaitInstall();
		return SqliteOpener.open(paths().dbPath());
	}

	static void tap(Activity activity, int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	/** The intent that the activity started last, checked to open the given screen. */
	static Intent started(Activity activity, Class<? extends Activity> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void delete(File file) {
		// listFiles gives null for a plain file or a missing folder, which ends the recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
