/*
 * Builds the main screen: four swipeable tabs, or a setup screen while the bundled data is
 * installed. onCreate checks the install first. Only when none is needed does initViewPager build
 * the pager, size the underline to one tab's width and wire the tab labels. moveBottomLine needs
 * tabViews, tabWidth and bottomLine, all set by initViewPager. The back key exits only on a press
 * made while a static flag, set by an earlier press, is still set.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends FragmentActivity
{
	private SysData									app;
	Resources			resources;

	// Slides the bottom line from one tab to another and updates the tab colours.
	static void moveBottomLine(MainActivity activity, int from, int to)
	{
		// Offsets are in pixels: on a 1080-pixel-wide screen with four tabs, moving from tab 1 to
		// tab 3 slides from 270 to 810.
		Animation animation = new TranslateAnimation(activity.tabWidth * from, activity.tabWidth * to, 0.0F, 0.0F);
		activity.tabViews.get(from).setTextColor(activity.resources.getColor(R.color.lightwhite));
		activity.tabViews.get(to).setTextColor(activity.resources.getColor(R.color.white));
		// setFillAfter keeps the line at its end position after the animation, since the animation
		// does not move the view itself.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		activity.bottomLine.startAnimation(animation);
	}

	final void initViewPager()
	{
		setContentView(R.layout.main);
		
		pager = (ViewPager) findViewById(R.id.vPager);
		fragments = new ArrayList<Fragment>();
		fragments.add(ReadFragment.newInstance());
		fragments.add(TitleFragment.newInstance());
		fragments.add(LabelFragment.newInstance());
		fragments.add(SearchFragment.newInstance());
		pager.setAdapter(new ReadPagerAdapter(getSupportFragmentManager(), fragments));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PageChangeListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//bottomLine*******************************************************
		tabWidth = dm.widthPixels / fragments.size();
		bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.width = tabWidth;
		params.height = 2;
		bottomLine.setLayoutParams(params);

		initTabs();
	}

	ViewPager									pager;
	private ArrayList<Fragment>	fragments;
	ArrayList<TextView>					tabViews;
	int tabIndex = 0;
	ImageView bottomLine;

	int tabWidth;

	private void initTabs()
	{
		tabViews = new ArrayList<TextView>();
		tabViews.add((TextView) findViewById(R.id.tv_tab_read));
		tabViews.add((TextView) findViewById(R.id.tv_tab_title));
		tabViews.add((TextView) findViewById(R.id.tv_tab_label1));
		tabViews.add((TextView) findViewById(R.id.tv_tab_search));

		for (int i = 0; i < tabViews.size(); i++)
		{
			tabViews.get(i).setOnClickListener(new IndexClickListener(this, i));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, which both branches below call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		resources = this.getResources();
		
		app = (SysData) getApplication();

		DataInstaller installer = new DataInstaller(this, app);
		if (installer.needsInstall())
		{
			setContentView(R.layout.setup);
			installer.startInstall();

			((ImageView) findViewById(R.id.checkin)).setOnClickListener(new MainButtonClickListener(this));
		}
		else
		{
			initViewPager();
		}
	}
	
	/**
	 * Static, so the flag outlives any single activity instance.
	 */
	static Boolean exitPressed = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The first press arms the flag, shows a toast and schedules a ResetFlagTask for 2000
			// ms later. A press while the flag is set finishes the activity and ends the process.
			if (!exitPressed)
			{
				exitPressed = true;
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				Timer timer = new Timer();
				ResetFlagTask timerTask = new ResetFlagTask(this);
				timer.schedule(timerTask, 2000);
			}
			else
			{
				finish();

				super.onDestroy();
				System.exit(0);
			}
		}

		return false;
	}

}
