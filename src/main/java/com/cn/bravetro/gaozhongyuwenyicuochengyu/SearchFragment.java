/*
 * Search fragment that matches entries by label and shows the hits 20 per page, with previous and
 * next buttons and a page counter. onCreate opens the database and builds the query and count
 * objects. onCreateView finds the views, draws the current results through refreshResults(), and
 * attaches listeners that change pageIndex or the input and call refreshResults() again. onDestroy
 * closes the database.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.bravetro.util.SqliteOpener;

import java.util.List;

public final class SearchFragment extends Fragment {
	private SysData sysData; // app全局对象
	View rootView; // 根视图
	/**
	 * Null means no search is active; the adapter then shows an empty list.
	 */
	List results; // 列表数据集
	private SQLiteDatabase database; // 数据库连接
	private TextItem dataSource; // 获取数据库依赖对象
	/**
	 * Zero-based page of the current search; it is passed to the query to pick which 20 hits to
	 * load.
	 */
	int pageIndex = 0; // 当前页码
	int pageCount = 0; // 总页数
	private TextView pagesView; // 页码视图
	private ImageView leftButton; // 前一页按钮视图
	private ImageView rightButton; // 后一页按钮视图
	private ListView resultList; // 搜索结果列表视图
	/**
	 * Package-visible so the search and page listeners can read the typed text.
	 */
	EditText input; // 搜索输入表框视图
	Button searchButton; // 按钮视图
	private CountCache cache; // 页码数缓存

	static SearchFragment newInstance() {
		return new SearchFragment();
	}

	/**
	 * Re-runs the current search for the current page and replaces the list's adapter. It is
	 * called from onCreateView and by the listeners.
	 */
	final void refreshResults() {
		// 获取用户搜索词cond
		String cond = String.valueOf(this.input.getText());
		// An empty query skips the count and the page label, so pageCount keeps its last value.
		if (cond.length() == 0) {
			// 如果用户搜索词为空，将搜索结果也置空
            this.results = null;

		} else {
			// Zero hits still give one page, since (0 - 1) / 20 truncates to 0 in Java integer
			// division.
			int s = this.cache.countByLabel(this.database, cond);
			// There are 20 results per page, and at least one page. For example, 45 hits give 3
			// pages and 40 hits give 2.
			this.pageCount = (s - 1) / 20 + 1;
			// pageIndex is reset by the search button, and kept here for the page buttons.
			this.pagesView.setText((this.pageIndex + 1) + "/" + this.pageCount);

			// 根据搜索词获取相应的搜索结果
            this.results = this.dataSource.listMatches(this.database, cond, this.pageIndex);
		}

		// 创建Adapter
		TitleAdapter adapter = new TitleAdapter(this.rootView
				.getContext(), this.results);
		// 将adapter关联到列表视图resultList上面。
		this.resultList.setAdapter(adapter);

		// 滚动，将视图滚动到(0,0)位置。
		this.resultList.scrollTo(0, 0);
	}

	/**
	 * Needs onCreate to have set database, dataSource and cache, which refreshResults() uses when
	 * the input is not empty.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		Log.d("SearchFragment", "SearchFragment-----onCreateView");
		this.rootView = inflater.inflate(R.layout.search, container, false);

		// 获取“搜索”按钮视图对象
		this.searchButton = ((Button) this.rootView
				.findViewById(R.id.listSearchButton));
		// 获取“前一页”按钮视图对象
		this.leftButton = ((ImageView) this.rootView
				.findViewById(R.id.listSearchLeft));
		// 获取“后一页”按钮视图对象
		this.rightButton = ((ImageView) this.rootView
				.findViewById(R.id.listSearchRight));
		// 获取“共几页”文本视图对象
		this.pagesView = ((TextView) this.rootView
				.findViewById(R.id.listSearchPages));
		// 获取”搜索输入框“文本视图对象
		this.input = ((EditText) this.rootView
				.findViewById(R.id.listSearchInput));
		// 获取”搜索结果列表“列表视图对象
		this.resultList = ((ListView) this.rootView
				.findViewById(R.id.listSearchView));

		// 设置列表、按钮及搜索结果显示
		this.refreshResults();

		// 设置点击列表条目视图响应事件监听器
		this.resultList.setOnItemClickListener(new ListItemClickListener(this));
		// 设置搜索按钮点击事件响应监听器
		this.searchButton.setOnClickListener(new SearchClickListener(this));
		// 设置“前一页”按钮事件响应监听器
		this.leftButton.setOnClickListener(new PrevPageListener(this));
		// 设置“后一页”按钮事件响应监听器
		this.rightButton.setOnClickListener(new NextPageListener(this));
		return this.rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("SearchFragment", "SearchFragment-----onCreate");

		// 获取app全局对象
		this.sysData = (SysData) this.getActivity().getApplication();
		// 打开数据库
		// This opens the connection, and onDestroy() closes it.
		this.database = SqliteOpener.open(this.sysData.getPaths(
				this.getActivity().getPackageName()).dbPath());
		this.dataSource = new TextItem(this.sysData.getPaths(
				this.getActivity().getPackageName()).fileName());

		// The count cache is keyed by the same file-name segment as the query object.
		this.cache = new CountCache(this.sysData
				.getPaths(this.getActivity().getPackageName()).fileName());
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Log.d("SearchFragment", "SearchFragment-----onDestroy");
		// 释放数据库连接
		this.database.close();
	}
}
