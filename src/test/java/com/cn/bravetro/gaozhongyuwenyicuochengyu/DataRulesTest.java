/*
 * Checks, on a fresh install of the shipped data, how the cache table keeps reading pages and
 * counts, and how entries are paged by twenty, grouped by label, searched and joined. install()
 * gives each test its own fresh install and connection, and close() closes it, so cache rows from
 * one test don't carry into the next.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.cn.bravetro.db.BookDao;
import com.cn.bravetro.db.CacheHelper;
import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.model.LabelCount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules the jobs rest on: the cache of pages and counts, and BookDao's paging, labels and
 * keyword matching, on the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	private SQLiteDatabase database;
	/**
	 * Built from the database file name; every paging, label, keyword and id query below is called
	 * on it.
	 */
	private TextItem dao;

	@Before
	public void install() throws Exception {
		database = TestData.database();
		dao = new TextItem(TestData.paths().fileName());
	}

	@After
	public void close() {
		database.close();
	}

	@Test
	public void aMissingPageReadsZeroAndIsCreated() {
		// Nothing is saved yet, so each read gives 0, and the asserts below show that each read
		// also writes a "0" row under its key; trim() allows for padding around the stored value.
		assertEquals(0, CacheHelper.getCurrentReadPageNum(database));
		assertEquals(0, CacheHelper.getCurrentReadTitlePageNum(database));
		assertEquals(0, CacheHelper.getPageCount(database, "望文生义"));
		assertEquals("0", CacheHelper.queryCache(database, "CURRENT_READ_PAGE_NUM").value.trim());
		assertEquals("0", CacheHelper.queryCache(database, "CURRENT_READ_TITLE_PAGE_NUM").value.trim());
		assertEquals("0", CacheHelper.queryCache(database, "望文生义_current_read_page_count").value.trim());
	}

	@Test
	public void savedPagesReadBackAndEachLabelHasItsOwn() {
		CacheHelper.setCurrentReadPageNum(database, 12);
		// The second save replaces the first, so 7 reads back, not 12.
		CacheHelper.setCurrentReadPageNum(database, 7);
		CacheHelper.setCurrentReadTitlePageNum(database, 1);
		CacheHelper.setPageCount(database, "望文生义", 3);
		// A count saved under a label reads back through getPageCount, while a label never saved,
		// such as 对象误用, still reads 0.
		CacheHelper.setCountForKey(database, "谦敬错位", 2);

		assertEquals(7, CacheHelper.getCurrentReadPageNum(database));
		assertEquals(1, CacheHelper.getCurrentReadTitlePageNum(database));
		assertEquals(3, CacheHelper.getPageCount(database, "望文生义"));
		assertEquals(2, CacheHelper.getPageCount(database, "谦敬错位"));
		assertEquals(0, CacheHelper.getPageCount(database, "对象误用"));
	}

	@Test
	public void countsAreWorkedOutOnceThenReadFromTheCache() {
		CountCache cache = new CountCache(TestData.paths().fileName());
		// With nothing cached, the counts come from the data: 29 entries, 8 for 贬义.
		assertEquals(29, cache.countAll(database));
		assertEquals(8, cache.countByLabel(database, "贬义"));

		// Overwriting the cached values with numbers the data can't give shows that later calls
		// return the cache instead of counting again.
		CacheHelper.setTotalContentNum(database, 30);
		CacheHelper.setCountForKey(database, "贬义", 9);
		assertEquals(30, cache.countAll(database));
		assertEquals(9, cache.countByLabel(database, "贬义"));
	}

	@Test
	public void pagesHoldTwentyTitlesAndEndEmpty() {
		// 29 entries in pages of 20: page 0 holds 20, page 1 the other 9, and page 2 nothing.
		assertEquals(20, dao.listPage(database, 0).size());
		assertEquals(9, dao.listPage(database, 1).size());
		assertEquals(0, dao.listPage(database, 2).size());
		assertEquals("巧言令色", ((Chapter) dao.listPage(database, 1).get(0)).title);
		assertEquals("差强人意", dao.getPageAt(database, 0).title);
		// Positions start at 0, so 29 is one past the last entry and gives null.
		assertNull(dao.getPageAt(database, 29));
	}

	@Test
	public void labelsAreCountedAndPagedByTheirFirstLabel() {
		List labels = dao.listLabelCounts(database);
		String[] names = { "望文生义", "褒贬误用", "对象误用", "谦敬错位" };
		// The four counts add up to the 29 entries.
		int[] counts = { 14, 8, 4, 3 };
		assertEquals(names.length, labels.size());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((LabelCount) labels.get(i)).label);
			assertEquals(counts[i], ((LabelCount) labels.get(i)).count);
		}
		assertEquals("抛砖引玉", dao.getPageAtByLabel(database, 1, "谦敬错位").title);
		// 谦敬错位 has 3 entries, at positions 0 to 2, so position 3 is null and its page 1 is empty.
		assertNull(dao.getPageAtByLabel(database, 3, "谦敬错位"));
		assertEquals(3, dao.listByLabel(database, "谦敬错位", 0).size());
		assertEquals(0, dao.listByLabel(database, "谦敬错位", 1).size());
	}

	@Test
	public void aKeywordMatchesTitlesAndContents() {
		assertEquals(1, dao.countMatches(database, "七月流火"));
		assertEquals(4, ((Chapter) dao.listMatches(database, "七月流火", 0).get(0)).id);
		assertEquals(1, dao.countMatches(database, "无微不至"));
		assertEquals(20, ((Chapter) dao.listMatches(database, "无微不至", 0).get(0)).id);
		// Page 1 holds 9 hits, so with 20 on page 0 there are 29 hits for 例句.
		assertEquals(9, dao.listMatches(database, "例句", 1).size());
		assertEquals(0, dao.countMatches(database, "没有这个词"));
	}

	@Test
	public void anEntryJoinsItsLabelsTitleAndBody() {
		Chapter chapter = dao.getById(database, 27);
		// Label, title and content are joined with <br>, while getContent gives the content alone.
		assertEquals("谦敬错位<br>蓬荜生辉<br>" + chapter.content, BookDao.joinFields(chapter));
		assertEquals(chapter.content, BookDao.getContent(chapter));
		assertNull(dao.getById(database, 30));
	}
}
