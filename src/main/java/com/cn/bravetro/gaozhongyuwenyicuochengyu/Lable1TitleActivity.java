/*
 * Lists the titles carrying one label, taken from the "label" extra, a page at a time, with
 * buttons to step back and forth. The page index for that label is read from the cache on create
 * and written back on destroy, so reopening the label restores the page. The page count comes from
 * the "num" extra over pages of 20, not from counting the database.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.bravetro.util.SqliteOpener;

import java.util.List;

public class Lable1TitleActivity extends Activity
{
	private ListView	listView;
	private TextView	titleView;
	private TextView	pagesView;
	private ImageView	prevButton;
	private ImageView	nextButton;

	private String		label;
	List				items;
	int					page		= 0;
	int					pageCount	= 1000;

	/**
	 * Rebuilds the list for the current page. The label shows page+1, so page 0 of 3 pages reads
	 * 1/3. A new adapter replaces the old one each time.
	 */
	final void refresh()
	{
		pagesView.setText((page + 1) + "/" + pageCount);
		items = dao.listByLabel(database, label, page);
		TitleItemAdapter adapter = new TitleItemAdapter(this, items);
		listView.setAdapter(adapter);
		listView.scrollTo(0, 0);
	}

	private SQLiteDatabase	database;
	private SysData			app;
	private TextItem		dao;
	private CountCache		cache;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.label1title);

		app = (SysData) this.getApplication();

		SqliteOpener opener = new SqliteOpener();
		database = opener.openDatabase(this.app.getPaths(this.getPackageName()).dbPath());
		this.dao = new TextItem(this.app.getPaths(this.getPackageName()).fileName());
		this.cache = new CountCache(this.app.getPaths(this.getPackageName()).fileName());

		prevButton = (ImageView) findViewById(R.id.listLabel1TitleLeft);
		nextButton = (ImageView) findViewById(R.id.listLabel1TitleRight);
		pagesView = (TextView) findViewById(R.id.listLabel1TitlePages);
		titleView = (TextView) findViewById(R.id.listLabel1TitleTitle);
		listView = (ListView) findViewById(R.id.listLabel1TitleView);

		Intent it = this.getIntent();
		this.label = it.getStringExtra("label");
		// The value stored for this label becomes the current page index.
		page = this.cache.getPageCount(this.database, this.label);

		System.out.println(label);

		if (this.label != null && this.label != "" && titleView != null)
		{
			titleView.setText(this.label);
		}

		// Without a "num" extra the total is 0, and (0 - 1) / 20 truncates to 0, which still gives
		// one page.
		int totalCount = it.getIntExtra("num", 0);

		// Pages of 20, at least one: 41 items give 3 pages, 40 and 39 give 2.
		pageCount = ((totalCount - 1) / 20) + 1;

		this.refresh();

		listView.setOnItemClickListener(new TitleItemClickListener2(this));
		prevButton.setOnClickListener(new Label1PrevClickListener(this));
		nextButton.setOnClickListener(new Label1NextClickListener(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		Log.d("Lable1TitleActivity", "Lable1TitleActivity-----onDestroy");
		// The page is saved here, before close, because the cache write needs the database still
		// open.
		this.cache.setPageCount(this.database, this.label, this.page);

		database.close();
	}
}
