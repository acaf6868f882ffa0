/*
 * Drives the main screen through Robolectric. A first start installs the data behind a progress
 * dialog and shows a setup image whose tap opens the tabs, and later starts skip that image. The
 * tests also cover when an install is needed, a failed copy, tab selection and the Back warning.
 * Most of them begin from TestData.tabs(), a fresh install with the setup image already tapped.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * J1 to J4: the first start, later starts, the tabs and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartInstallsTheDataAndTheSetupImageOpensTheTabs() throws Exception {
		MainActivity activity = TestData.firstStart().get();
		// On a first start the setup image is on screen, and a progress dialog shows while the
		// data is installed.
		assertNotNull(activity.findViewById(R.id.checkin));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("正在初始化…", shadowOf((ProgressDialog) dialog).getMessage().toString());

		TestData.awaitInstall();
		assertFalse(dialog.isShowing());
		assertTrue(new File(TestData.paths().dbPath()).exists());
		assertTrue(new File(TestData.paths().picDir() + "qiyueliuhuo.png").exists());

		activity.findViewById(R.id.checkin).performClick();
		// Tapping the setup image opens the read tab at the first of 29 entries.
		assertEquals("1/29", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("差强人意"));
	}

	@Test
	public void laterStartsGoStraightToTheTabs() throws Exception {
		TestData.tabs();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The data is already there, so no setup image is shown.
		assertNull(activity.findViewById(R.id.checkin));
		assertEquals("1/29", TestData.text(activity, R.id.pages));
	}

	@Test
	public void installIsNeededWhenTheDatabaseIsMissingOrTheCopiedZipDiffers() throws Exception {
		MainActivity activity = TestData.tabs().get();
		DataInstaller installer = new DataInstaller(activity, (SysData) activity.getApplication());
		assertFalse(installer.needsInstall());

		try (RandomAccessFile zip = new RandomAccessFile(TestData.paths().zipPath(), "rw")) {
			// Cutting one byte off the copied archive is enough to call for a new install.
			zip.setLength(zip.length() - 1);
		}
		assertTrue(installer.needsInstall());

		// Installs again first, so the next check sees only the missing database.
		TestData.tabs();
		new File(TestData.paths().dbPath()).delete();
		assertTrue(installer.needsInstall());
	}

	@Test
	public void aFailedCopyOfTheArchiveIsToldWhenTheDialogCloses() throws Exception {
		TestData.tabs();
		File zip = new File(TestData.paths().zipPath());
		zip.delete();
		// A folder where the archive should be makes the copy fail.
		zip.mkdir();

		Robolectric.setupActivity(MainActivity.class);
		// awaitInstall runs the main looper until the dialog closes, and the failure toast comes
		// then.
		TestData.awaitInstall();

		assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingATabSelectsItsPageAndMovesTheBottomLine() throws Exception {
		MainActivity activity = TestData.tabs().get();
		Resources resources = activity.getResources();
		TextView read = activity.findViewById(R.id.tv_tab_read);
		TextView labels = activity.findViewById(R.id.tv_tab_label1);

		labels.performClick();

		// The labels tab sits at index 2 of the pager.
		assertEquals(2, activity.pager.getCurrentItem());
		assertEquals(resources.getColor(R.color.white), labels.getCurrentTextColor());
		assertEquals(resources.getColor(R.color.lightwhite), read.getCurrentTextColor());
		// The line under the tabs slides across with a TranslateAnimation.
		assertTrue(activity.bottomLine.getAnimation() instanceof TranslateAnimation);
		assertNotNull(activity.findViewById(R.id.listAll));
	}

	@Test
	public void firstBackWarnsAndTheWarningExpires() throws Exception {
		MainActivity activity = TestData.tabs().get();
		// exitPressed is static, so it is reset here in case an earlier test left it set.
		MainActivity.exitPressed = false;

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.exitPressed);
		assertFalse(activity.isFinishing());
		// After 2.5 s the flag has cleared by itself.
		Thread.sleep(2500);
		assertFalse(MainActivity.exitPressed);
	}
}
