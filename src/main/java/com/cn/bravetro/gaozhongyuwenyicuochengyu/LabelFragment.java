/*
 * Fragment that lists every label with its entry count from the app database and opens the reading
 * screen for a tapped label. onCreate opens the database and builds the TextItem query object,
 * onCreateView uses both to load the list, and onDestroy closes the connection.
 * LabelItemClickListener reads rootView and labels directly, so those two fields stay
 * package-visible.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cn.bravetro.util.SqliteOpener;

import java.util.List;

public final class LabelFragment extends Fragment {
	private ListView listView; // 列表视图
	private SQLiteDatabase database; // 数据库连接
	private SysData sysData; // app全局对象
	View rootView; // 根视图
	private TextItem dataSource; // 获取数据库依赖对象
	/**
	 * The same list object is given to the adapter and read by the click listener, so positions in
	 * the list view map directly to indexes here.
	 */
	List labels; // labels数据列表

	static LabelFragment newInstance() {
		return new LabelFragment();
	}

	/**
	 * Relies on the framework calling onCreate before onCreateView; without it, dataSource and
	 * database would still be null here.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("Label1Fragment", "Label1Fragment-----onCreateView");
		// 创建根视图对象
		this.rootView = inflater.inflate(R.layout.label1, container,
				false);

		// 获取labels数据列表
		this.labels = this.dataSource.listLabelCounts(this.database);
		// 创建adapter
		LabelAdapter adapter = new LabelAdapter(
				this.rootView.getContext(), this.labels);

		// 创建listView视图对象
		this.listView = ((ListView) this.rootView.findViewById(
				R.id.listAll));
		// listView视图对象关联adapter
		this.listView.setAdapter(adapter);
		// 设置点击listView视图响应事件
		this.listView
				.setOnItemClickListener(new LabelItemClickListener(this));
		// 返回根视图对象
		return this.rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// The database is opened here and closed in onDestroy(), so every view built in between can query
		// it.
		super.onCreate(savedInstanceState);
		Log.d("Label1Fragment", "Label1Fragment-----onCreate");

		// 获取app全局对象
		this.sysData = (SysData) getActivity()
				.getApplication();
		// 打开数据库
		this.database = SqliteOpener.open(
				this.sysData.getPaths(getActivity()
						.getPackageName()).dbPath());
		// The query object is keyed by the same file-name segment that names the database file,
		// and it is used as its table name.
		this.dataSource = new TextItem(
				this.sysData.getPaths(
						getActivity().getPackageName())
						.fileName());
	}

	/**
	 * After this close, any query through this fragment's database fails, so no view may still be
	 * loading from it.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		Log.d("Label1Fragment", "Label1Fragment-----onDestroy");
		// 释放数据库连接
		this.database.close();
	}
}
