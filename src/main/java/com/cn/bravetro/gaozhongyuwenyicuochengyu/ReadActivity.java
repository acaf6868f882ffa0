/*
 * Reads the entries carrying one label, one entry per page, with prev and next buttons. onCreate
 * opens the database and takes the label and the page count from the intent extras. It then
 * restores the last page index for that label from the cache and shows that page. onDestroy writes
 * the current page back before closing the database. showAdOnce adds a banner at most once per
 * activity, guarded by adShown.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.ads.AdProvider;
import com.cn.bravetro.html.HtmlFormatter;
import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.util.SqliteOpener;

public class ReadActivity extends Activity
{
	private SysData		app;

	private SQLiteDatabase	database;
	private TextItem		dao;
	private CountCache		cache;

	CharSequence content;

	TextView										contentView;
	private TextView								pagesView;
	private ImageView								prevButton;
	private ImageView								nextButton;
	Button										toggleButton;

	private String		label;
	int	page		= 0;
	int	pageCount	= 1000;

	/**
	 * Set once the banner is shown, so later page turns do not add it again.
	 */
	boolean												adShown	= false;

	private TextView	titleView;
	private ScrollView	scrollView;

	// Shows the banner once, after the reader has gone past page five.
	static void showAdOnce(ReadActivity activity)
	{
		// page is zero-based, so page > 5 means the seventh page (shown as 7/...) or later.
		if (!activity.adShown && activity.page > 5)
		{
			activity.adShown = true;
			AdProvider.showBanner(activity, (RelativeLayout) activity.findViewById(R.id.adcontainer2));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read);
		Log.d("ReadFragment", "ReadFragment-----onCreate");

		app = (SysData) this.getApplication();

		SqliteOpener opener = new SqliteOpener();
		database = opener.openDatabase(this.app.getPaths(this.getPackageName()).dbPath());
		this.dao = new TextItem(this.app.getPaths(this.getPackageName()).fileName());
		this.cache = new CountCache(this.app.getPaths(this.getPackageName()).fileName());
		// pageCount is used as given, not divided by 20 as in the title lists. Without "num" it is
		// 0, so the label reads 1/0.
		pageCount = getIntent().getIntExtra("num", 0);
		label = getIntent().getStringExtra("label");
		this.page = this.cache.getPageCount(this.database, this.label);

		toggleButton = (Button) findViewById(R.id.toggleButton);
		titleView = (TextView) findViewById(R.id.title);
		scrollView = (ScrollView) findViewById(R.id.scroll);

		prevButton = (ImageView) findViewById(R.id.left);
		nextButton = (ImageView) findViewById(R.id.right);

		contentView = (TextView) findViewById(R.id.context);
		pagesView = (TextView) findViewById(R.id.pages);

		this.showPage();

		if (expanded)
		{
			toggleButton.setOnClickListener(new ReadToggleListener(this));
		}

		prevButton.setOnClickListener(new ReadPrevClickListener(this));
		nextButton.setOnClickListener(new ReadNextClickListener(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.d("ReadFragment", "ReadFragment-----onDestroy");
		// The page must be saved before database.close(), because the cache write uses this
		// database.
		this.cache.setPageCount(this.database, this.label, this.page);
		database.close();
	}

	final void showPage()
	{
		// The label shows the one-based page, e.g. page 4 of 10 reads 5/10. The view is scrolled
		// to the top before the new text is set.
		pagesView.setText((page + 1) + "/" + pageCount);
		scrollView.scrollTo(0, 0);
		Chapter c = dao.getPageAtByLabel(database, page, label);

		// When no entry is returned, the previous text stays on screen and only the page label
		// changes.
		if (c != null)
		{
			if (expanded)
			{
				content = HtmlFormatter.toSpanned(dao.getContent(c), this.app.getPaths(this.getPackageName())
						.picDir(), this);
				titleView.setText(c.title);
				toggleButton.setText(getString(R.string.toggle_button_text_show));
				contentView.setText("");
			}
			else
			{
				content = HtmlFormatter.toSpanned(dao.joinFields(c), this.app.getPaths(this.getPackageName())
						.picDir(), this);
				contentView.setText(content);
			}

			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	private boolean	expanded	= false;
}
