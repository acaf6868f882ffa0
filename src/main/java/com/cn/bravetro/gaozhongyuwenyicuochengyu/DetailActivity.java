/*
 * Shows one entry, chosen by the "id" extra, as styled text. onCreate opens the database from the
 * application's paths, loads the entry through a TextItem and formats its joined fields with
 * HtmlFormatter, passing the picture directory along. The database stays open for the activity's
 * life and is closed on destroy or on the back key.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.ads.AdProvider;
import com.cn.bravetro.html.HtmlFormatter;
import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.util.SqliteOpener;

import java.util.Random;

public class DetailActivity extends Activity
{
	private boolean	expanded = false;
	private SysData	app;

	private SQLiteDatabase	database;
	private TextItem		dao;

	CharSequence content;

	TextView										contentView;
	Button										toggleButton;

	private TextView	titleView;
	private ScrollView	scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		expanded = false;

		setContentView(R.layout.detail);

		this.app = (SysData) getApplication();

		SqliteOpener opener = new SqliteOpener();
		database = opener.openDatabase(this.app.getPaths(this.getPackageName()).dbPath());

		dao = new TextItem(this.app.getPaths(this.getPackageName()).fileName());

		// Show the banner on about one visit in five.
		Random rand = new Random();
		int b = rand.nextInt();
		// nextInt() may be negative, so b % 5 lies in -4..4, and Math.abs maps that to 0..4; only
		// 2 passes the test, e.g. -7 % 5 is -2, which becomes 2.
		b = Math.abs(b % 5);
		System.out.println(b);
		if (b == 2)
		{
			AdProvider.showBanner(this, (RelativeLayout) findViewById(R.id.adcontainer2));
		}

		toggleButton = (Button) findViewById(R.id.toggleButton);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.context);

		scrollView.scrollTo(0, 0);

		Intent it = this.getIntent();
		// Without an "id" extra, the entry with id 1 is shown.
		int id = it.getIntExtra("id", 1);

		scrollView.scrollTo(0, 0);

		Chapter chapter = dao.getById(database, id);

		if (expanded)
		{
			content = HtmlFormatter.toSpanned(dao.getContent(chapter), this.app.getPaths(this.getPackageName()).picDir(),
					this);
			titleView.setText(chapter.title);
			toggleButton.setText(getString(R.string.toggle_button_text_show));
			contentView.setText("");
		}
		else
		{

			content = HtmlFormatter.toSpanned(dao.joinFields(chapter),
					this.app.getPaths(this.getPackageName()).picDir(), this);

			contentView.setText(content);
		}
		// LinkMovementMethod makes links in the styled text respond to taps.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());

		if (expanded)
		{
			toggleButton.setOnClickListener(new DetailToggleListener(this));
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		database.close();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			database.close();
			finish();
		}

		// false is returned for every key, so the event is reported as not handled.
		return false;
	}
}
