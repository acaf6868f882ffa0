/*
 * Checks the four tabs of the main screen on a fresh install. The read tab steps through the 29
 * entries, the titles tab and search page their results by twenty, and the labels tab lists each
 * label with its count. Tapped rows open the entry or label screen. The read and titles pages come
 * back after a restart.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mobads.AdView;
import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.model.LabelCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J5 to J8: the read, titles, labels and search tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	private static ListView list(MainActivity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/**
	 * Rows on the title and search lists are Chapter objects, so their titles can be read straight
	 * from the adapter.
	 */
	private static String titleAt(ListView list, int position) {
		return ((Chapter) list.getAdapter().getItem(position)).title;
	}

	@Test
	public void readTabStepsStopsAtTheEndsShowsABannerAndKeepsItsPage() throws Exception {
		ActivityController<MainActivity> controller = TestData.tabs();
		MainActivity activity = controller.get();
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adcontainer2);

		// Left on the first entry stays put, and 3 steps right reach 4/29, entry 七月流火.
		TestData.tap(activity, R.id.left, 1);
		assertEquals("1/29", TestData.text(activity, R.id.pages));
		TestData.tap(activity, R.id.right, 3);
		assertEquals("4/29", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("七月流火"));
		// No banner at 4/29, and one more step right, to 5/29, adds one AdView.
		assertEquals(0, ads.getChildCount());
		TestData.tap(activity, R.id.right, 1);
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// Thirty steps from 5/29 would pass 29, so the page stops at the last entry, 鼎力相助.
		TestData.tap(activity, R.id.right, 30);
		assertEquals("29/29", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("鼎力相助"));

		// Going back 25 steps returns to 4/29, and a fresh start shows that page again.
		TestData.tap(activity, R.id.left, 25);
		controller.pause().stop().destroy();
		activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("4/29", TestData.text(activity, R.id.pages));
		assertTrue(TestData.text(activity, R.id.context).contains("七月流火"));
	}

	@Test
	public void titlesTabPagesByTwentyOpensAnEntryAndKeepsItsPage() throws Exception {
		ActivityController<MainActivity> controller = TestData.tabs();
		MainActivity activity = controller.get();
		ListView titles = list(activity, R.id.listTitleView);

		// 29 titles in pages of 20 make two pages: 20, then 9.
		assertEquals("1/2", TestData.text(activity, R.id.listTitlePages));
		assertEquals(20, titles.getAdapter().getCount());
		// Left on page 1 and the second step right on page 2 are both ignored.
		TestData.tap(activity, R.id.listTitleLeft, 1);
		assertEquals("1/2", TestData.text(activity, R.id.listTitlePages));
		TestData.tap(activity, R.id.listTitleRight, 2);
		assertEquals("2/2", TestData.text(activity, R.id.listTitlePages));
		assertEquals(9, titles.getAdapter().getCount());
		assertEquals("巧言令色", titleAt(titles, 0));

		// The first title on page 2 is entry 21, after the 20 titles on page 1.
		titles.performItemClick(null, 0, 0);
		Intent intent = TestData.started(activity, DetailActivity.class);
		assertEquals(21, intent.getIntExtra("id", 0));

		controller.pause().stop().destroy();
		activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("2/2", TestData.text(activity, R.id.listTitlePages));
	}

	@Test
	public void labelsTabCountsEachLabelAndOpensItsEntries() throws Exception {
		MainActivity activity = TestData.tabs().get();
		TestData.tap(activity, R.id.tv_tab_label1, 1);
		ListView labels = list(activity, R.id.listAll);

		// The shipped data has four labels, with 望文生义 first at 14 entries.
		assertEquals(4, labels.getAdapter().getCount());
		LabelCount first = (LabelCount) labels.getAdapter().getItem(0);
		assertEquals("望文生义", first.label);
		assertEquals(14, first.count);

		// The second row opens the label screen, passing that label's name and its count, 8, as
		// extras.
		labels.performItemClick(null, 1, 1);
		Intent intent = TestData.started(activity, ReadActivity.class);
		assertEquals("褒贬误用", intent.getStringExtra("label"));
		assertEquals(8, intent.getIntExtra("num", 0));
	}

	@Test
	public void searchPagesTheHitsAndANewSearchStartsAtItsFirstPage() throws Exception {
		MainActivity activity = TestData.tabs().get();
		TestData.tap(activity, R.id.tv_tab_search, 1);
		EditText input = (EditText) activity.findViewById(R.id.listSearchInput);
		ListView results = list(activity, R.id.listSearchView);

		// 例句 gives 29 hits: 20 on page 1 and 9 on page 2.
		input.setText("例句");
		TestData.tap(activity, R.id.listSearchButton, 1);
		assertEquals("1/2", TestData.text(activity, R.id.listSearchPages));
		assertEquals(20, results.getAdapter().getCount());
		// At either end a tap leaves the page as it is and shows a toast instead.
		TestData.tap(activity, R.id.listSearchLeft, 1);
		assertEquals("已经是第一页了!", ShadowToast.getTextOfLatestToast());
		TestData.tap(activity, R.id.listSearchRight, 1);
		assertEquals("2/2", TestData.text(activity, R.id.listSearchPages));
		assertEquals(9, results.getAdapter().getCount());
		TestData.tap(activity, R.id.listSearchRight, 1);
		assertEquals("这是最后一页了!", ShadowToast.getTextOfLatestToast());
		assertEquals("2/2", TestData.text(activity, R.id.listSearchPages));

		// A new keyword starts at its first page, even though the last search stood on page 2.
		input.setText("贬义");
		TestData.tap(activity, R.id.listSearchButton, 1);
		assertEquals("1/1", TestData.text(activity, R.id.listSearchPages));
		assertEquals(8, results.getAdapter().getCount());
		assertEquals("炙手可热", titleAt(results, 0));

		// The second hit for 贬义 opens entry 16.
		results.performItemClick(null, 1, 1);
		Intent intent = TestData.started(activity, DetailActivity.class);
		assertEquals(16, intent.getIntExtra("id", 0));

		// An empty keyword leaves the list with no rows.
		input.setText("");
		TestData.tap(activity, R.id.listSearchButton, 1);
		assertEquals(0, results.getAdapter().getCount());
	}
}
