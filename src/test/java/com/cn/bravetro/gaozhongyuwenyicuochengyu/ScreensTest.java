/*
 * Opens the label, title-list and entry screens straight from intents on a fresh install. Checks
 * their paging, the page kept for each label, the entries they open, pictures and the viewer a tap
 * starts, and when a banner is added to the ad container.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.cn.bravetro.ads.AdProvider;
import com.cn.bravetro.html.HtmlFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * J9 to J13: one label's entries and titles, one entry, its pictures and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Builds the screen with the given intent and runs it through setup, so it is created, started
	 * and resumed.
	 */
	private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * The extras the label screens read: the label's name and its number of entries, as the labels
	 * tab passes them.
	 */
	private static Intent label(String label, int num) {
		return new Intent().putExtra("label", label).putExtra("num", num);
	}

	@Test
	public void readingALabelStepsThroughItsEntriesAndKeepsThePagePerLabel() throws Exception {
		TestData.tabs();
		ActivityController<ReadActivity> controller = start(ReadActivity.class, label("褒贬误用", 8));
		ReadActivity activity = controller.get();
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adcontainer2);

		// 褒贬误用 has 8 entries and, with no page saved for it, opens at the first one, 炙手可热.
		assertEquals("1/8", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("炙手可热"));
		// Left on the first entry leaves it at 1/8.
		TestData.tap(activity, R.id.left, 1);
		assertEquals("1/8", TestData.text(activity, R.id.pages));
		TestData.tap(activity, R.id.right, 5);
		assertEquals("6/8", TestData.text(activity, R.id.pages));
		// No banner yet at 6/8, and the next step right, to 7/8, adds one AdView.
		assertEquals(0, ads.getChildCount());
		TestData.tap(activity, R.id.right, 1);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// Three steps from 7/8 would pass 8, so the page stops at the last entry, 侧目而视.
		TestData.tap(activity, R.id.right, 3);
		assertEquals("8/8", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("侧目而视"));
		// Steps past that point add no second banner.
		assertEquals(1, ads.getChildCount());

		// A new screen for the same label resumes at 8/8, while 对象误用 starts at 1/4, so each label
		// keeps its own page.
		controller.pause().stop().destroy();
		assertEquals("8/8", TestData.text(start(ReadActivity.class, label("褒贬误用", 8)).get(), R.id.pages));
		assertEquals("1/4", TestData.text(start(ReadActivity.class, label("对象误用", 4)).get(), R.id.pages));
	}

	@Test
	public void titlesOfALabelOpenTheirEntries() throws Exception {
		TestData.tabs();
		Lable1TitleActivity activity = start(Lable1TitleActivity.class, label("望文生义", 14)).get();
		ListView titles = (ListView) activity.findViewById(R.id.listLabel1TitleView);

		// 望文生义's 14 titles fit on one page of 20, so both arrows leave it at 1/1.
		assertEquals("望文生义", TestData.text(activity, R.id.listLabel1TitleTitle));
		assertEquals("1/1", TestData.text(activity, R.id.listLabel1TitlePages));
		assertEquals(14, titles.getAdapter().getCount());
		TestData.tap(activity, R.id.listLabel1TitleRight, 1);
		TestData.tap(activity, R.id.listLabel1TitleLeft, 1);
		assertEquals("1/1", TestData.text(activity, R.id.listLabel1TitlePages));

		// The third title in the list opens the entry with id 3.
		titles.performItemClick(null, 2, 2);
		Intent intent = TestData.started(activity, DetailActivity.class);
		assertEquals(3, intent.getIntExtra("id", 0));
	}

	@Test
	public void anEntryShowsItsLabelTitleAndExplanationAndBackClosesIt() throws Exception {
		TestData.tabs();
		DetailActivity activity = start(DetailActivity.class, new Intent().putExtra("id", 23)).get();

		// The entry shows its label, its title and its explanation, each on its own line.
		assertTrue(TestData.text(activity, R.id.context).startsWith("对象误用\n美轮美奂\n【释义】形容房屋高大华丽。"));
		// Back finishes this screen instead of warning, as the main screen does.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anEntryShowsABannerOnSomeVisitsOnly() throws Exception {
		TestData.tabs();
		int banners = 0;
		// Fifty visits to the same entry, each destroyed before the next, so each visit counts
		// only its own banner.
		for (int i = 0; i < 50; i++) {
			ActivityController<DetailActivity> controller = start(DetailActivity.class, new Intent().putExtra("id", 1));
			banners += ((ViewGroup) controller.get().findViewById(R.id.adcontainer2)).getChildCount();
			controller.pause().stop().destroy();
		}
		// Some visits show a banner and others don't, so it isn't added every time.
		assertTrue(banners > 0 && banners < 50);
	}

	@Test
	public void aPictureIsDrawnToTheScreenWidthAndATapOpensItInAViewer() throws Exception {
		TestData.tabs();
		DetailActivity activity = start(DetailActivity.class, new Intent().putExtra("id", 4)).get();
		Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.context)).getText();

		ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, images.length);
		Rect bounds = images[0].getDrawable().getBounds();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// Entry 4's one picture is drawn as wide as the screen and half as high.
		assertEquals(width, bounds.width());
		assertEquals(width / 2, bounds.height());

		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("image/*", intent.getType());
		assertEquals(new File(TestData.paths().picDir() + "qiyueliuhuo.png").getPath(), intent.getData().getPath());
	}

	@Test
	public void tappingAPictureWhoseFileIsMissingOpensNothing() throws Exception {
		TestData.tabs();
		DetailActivity activity = start(DetailActivity.class, new Intent().putExtra("id", 4)).get();
		// A picture tag naming a file that isn't in the picture folder, and the activity serves
		// only as the context.
		Spanned text = HtmlFormatter.toSpanned("<img src=\"missing.png\">", TestData.paths().picDir(), activity);

		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aBannerAddsABaiduAdViewToTheContainer() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		RelativeLayout container = new RelativeLayout(activity);

		// showBanner needs only an activity and a container, and adds one AdView to it.
		AdProvider.showBanner(activity, container);

		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
