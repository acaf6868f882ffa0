/*
 * Fragment that shows one database entry per page, with previous and next buttons and a page
 * counter. onCreate opens the database, builds the query and count-cache objects, and loads the
 * saved page index and the total count. onCreateView finds the views and draws the page through
 * showPage(). The page listeners change pageIndex and clickCount directly and then call
 * showPage(). onDestroy writes the current index back through the cache and then closes the
 * database, so the next instance resumes on the same page.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.bravetro.util.SqliteOpener;
import com.cn.bravetro.model.Chapter;
import com.cn.bravetro.html.HtmlFormatter;

public final class ReadFragment extends Fragment {
	private SysData sysData; // app全局对象
	View rootView; // 根视图
	private SQLiteDatabase database; // 数据库连接
	private TextItem dataSource; // 获取数据库依赖对象
	/**
	 * Zero-based; the counter shows it plus one.
	 */
	int pageIndex = 0; // 当前页码
	/**
	 * This is a placeholder, and it is replaced by the real count in onCreate(Bundle).
	 */
	int pageCount = 1000; // 总页数
	/**
	 * Shared by both page listeners, so prev and next clicks add to one total.
	 */
	int clickCount = 0; // 页码点击次数计数器
	private TextView pagesView; // 页码视图
	private ImageView leftButton; // 前一页按钮视图
	private ImageView rightButton; // 后一页按钮视图
	TextView contentView; // 内容视图
	private TextView titleView; // 标题视图
	private ScrollView scrollView; // 滚动条视图
	Button toggleButton; // 标题按钮

	private boolean titleMode = false; // 标题浏览模式，目前使用内容模式，这里忽略
	/**
	 * Kept on the fragment so the toggle listener can re-show it without querying again.
	 */
	Spanned content; // 当前词条的显示内容
	private CountCache cache; // 页码数缓存

	static ReadFragment newInstance() {
		return new ReadFragment();
	}

	/**
	 * Redraws the current entry and is the single path the page listeners use to change what is
	 * shown. E.g. index 0 of 120 shows "1/120". The scroll view is reset to the top so a new entry
	 * does not open mid-text.
	 */
	final void showPage() {
		this.pagesView.setText((this.pageIndex + 1) + "/" + this.pageCount);
		this.scrollView.scrollTo(0, 0);

		// 根据pageIndex数据库获取chapter数据
		Chapter chapter = this.dataSource.getPageAt(this.database,
				this.pageIndex);

		// In title mode only the title is shown, and the formatted content is held in the content
		// field for the toggle button to reveal.
		if (this.titleMode) {
			// 获取词条标题部分内容
			this.content = HtmlFormatter.toSpanned(
					this.dataSource.getContent(chapter),
					this.sysData.getPaths(
							this.getActivity().getPackageName())
							.picDir(), this.getActivity());
			// 设置词条标题内容
			this.titleView.setText(chapter.title);
			// 设置按钮状态
			this.toggleButton.setText(this.getString(R.string.toggle_button_text_show));
			// 清空词条内容部分
			this.contentView.setText("");
		} else {
			// 取得词条内容部分
			this.content = HtmlFormatter.toSpanned(this.dataSource
					.joinFields(chapter), this.sysData.getPaths(
					this.getActivity().getPackageName()).picDir(), this.getActivity());
			// 显示词条内容部分
			contentView.setText(this.content);
		}
		// 将超链接的处理传递给TextView
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Requires onCreate to have run, since showPage() queries through database and dataSource.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("ReadFragment", "ReadFragment-----onCreateView");
		// Forces content mode each time the view is built, so the toggle listener below is not
		// attached.
		this.titleMode = false;
		this.rootView = inflater.inflate(R.layout.read, container, false);
		// 获取“内容”按钮视图对象
		this.toggleButton = ((Button) this.rootView.findViewById(R.id.toggleButton));
		// 获取“标题”文本视图对象
		this.titleView = ((TextView) this.rootView.findViewById(R.id.title));
		// 获取滚动条视图对象
		this.scrollView = ((ScrollView) this.rootView.findViewById(R.id.scroll));
		// 获取“前一页”按钮视图对象
		this.leftButton = ((ImageView) this.rootView.findViewById(R.id.left));
		// 获取“后一页”按钮视图对象
		this.rightButton = ((ImageView) this.rootView.findViewById(R.id.right));
		// 获取“内容”文本视图对象
		this.contentView = ((TextView) this.rootView.findViewById(R.id.context));
		// 获取”共几页“文本视图对象
		this.pagesView = ((TextView) this.rootView.findViewById(R.id.pages));

		// 显示页面内容
		this.showPage();
		if (this.titleMode) {
			// 设置“标题/内容”按钮事件响应监听器
			this.toggleButton
					.setOnClickListener(new ReadToggleClickListener(this));
		}
		// 设置“前一页”按钮事件响应监听器
		this.leftButton.setOnClickListener(new ReadPrevPageListener(this));
		// 设置“后一页”按钮事件响应监听器
		this.rightButton.setOnClickListener(new ReadNextPageListener(this));
		return this.rootView;
	}

	/**
	 * The database must be opened before the cache is asked for the saved index and the total, as
	 * both calls take the connection.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ReadFragment", "ReadFragment-----onCreate");

		// 获取app全局对象
		this.sysData = (SysData) getActivity()
				.getApplication();
		// 打开数据库
		this.database = SqliteOpener.open(this.sysData.getPaths(getActivity().getPackageName()).dbPath());
		this.dataSource = new TextItem(this.sysData.getPaths(getActivity().getPackageName()).fileName());

		// 创建页码数缓存
		this.cache = new CountCache(this.sysData.getPaths(getActivity().getPackageName()).fileName());
		// 获取当前页码
		this.pageIndex = this.cache.getCurrentReadPageNum(this.database);
		// 获取总页码数
		this.pageCount = this.cache.countAll(this.database);
	}

	/**
	 * The page is saved before the close, because saving uses the same connection.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		Log.d("ReadFragment", "ReadFragment-----onDestroy");
		// 缓存当前页码
		this.cache.setCurrentReadPageNum(this.database, this.pageIndex);
		// 释放数据库连接
		this.database.close();
	}
}
