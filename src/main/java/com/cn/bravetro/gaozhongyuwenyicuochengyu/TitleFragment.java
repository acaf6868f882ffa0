/*
 * Pages through the titles of every row. onCreate opens the database, restores the saved page
 * index and gets the total row count from CountCache, and pageCount follows from that total.
 * onCreateView then builds the list for that page and wires the item and paging listeners. Tapping
 * a title opens DetailActivity for its id. onDestroy saves the current page and closes the
 * database.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.bravetro.util.SqliteOpener;

import java.util.List;

public final class TitleFragment extends Fragment
{
	static TitleFragment newInstance()
	{
		return new TitleFragment();
	}

	/**
	 * Reloads items for the current page and replaces the adapter. TitleItemClickListener reads
	 * items, so items must match what the list shows.
	 */
	final void refresh()
	{
		pagesView.setText((page + 1) + "/" + pageCount);
		items = dao.listPage(database, page);
		TitleAdapter adapter = new TitleAdapter(this.rootView.getContext(), items);
		listView.setAdapter(adapter);
		listView.scrollTo(0, 0);
	}

	private SysData app;

	private SQLiteDatabase	database;
	private TextItem		dao;
	private CountCache		cache;

	View									rootView;
	private ListView						listView;
	private TextView						pagesView;
	private ImageView						prevButton;
	private ImageView						nextButton;
	/**
	 * Raw List of the rows on the current page; position n in the list view is element n here.
	 */
	List items;
	int	page		= 0;
	int	pageCount	= 1000;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Log.d("TitleFragment", "ReadFragment-----onCreateView");

		rootView = inflater.inflate(R.layout.title, container, false);

		prevButton = (ImageView) rootView.findViewById(R.id.listTitleLeft);
		nextButton = (ImageView) rootView.findViewById(R.id.listTitleRight);
		pagesView = (TextView) rootView.findViewById(R.id.listTitlePages);
		listView = (ListView) rootView.findViewById(R.id.listTitleView);

		// refresh needs database, dao, page and pageCount, which onCreate sets before onCreateView
		// runs.
		this.refresh();

		listView.setOnItemClickListener(new TitleItemClickListener(this));
		prevButton.setOnClickListener(new PrevPageClickListener(this));
		nextButton.setOnClickListener(new NextPageClickListener(this));

		return rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.d("TitleFragment", "ReadFragment-----onCreate");

		this.app = (SysData) this.getActivity().getApplication();

		SqliteOpener opener = new SqliteOpener();
		database = opener.openDatabase(this.app.getPaths(getActivity().getPackageName()).dbPath());

		this.dao = new TextItem(this.app.getPaths(getActivity().getPackageName()).fileName());
		this.cache = new CountCache(this.app.getPaths(getActivity().getPackageName()).fileName());
		// The last saved page index becomes the starting page.
		page = CountCache.getCurrentReadTitlePageNum(database);

		int totalCount = this.cache.countAll(database);

		// Pages of 20, at least one: 45 rows give 3 pages, exactly 40 rows give 2.
		pageCount = ((totalCount - 1) / 20) + 1;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		Log.d("TitleFragment", "ReadFragment-----onDestroy");

		// The page is saved before close, because this static write uses the open database.
		CountCache.setCurrentReadTitlePageNum(database, page);

		database.close();
	}
}
