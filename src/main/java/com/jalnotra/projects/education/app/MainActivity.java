/*
 * Hosts the app's bottom-tab screen. onCreate checks for an update, starts the push service with
 * the notification icon, and initialises the share SDK. When a uid is stored and the network is
 * up, it also launches MainUploadTask, and it then builds the three fragment tabs. The remaining
 * public methods that take a View are click handlers: they switch tabs, hide guide buttons, open
 * other activities or start a share. onDestroy closes the database obtained through DbHelper and
 * stops the share SDK, and the back key exits only on a second press within exitIntervalMs.
 */
package com.jalnotra.projects.education.app;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.androidpn.client.ServiceManager;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.fragment.Fragment1;
import com.jalnotra.projects.education.fragment.Fragment2;
import com.jalnotra.projects.education.fragment.Fragment3;
import com.jalnotra.projects.education.update.LoadingDialog;

public class MainActivity extends FragmentActivity {
	/** 两次按返回键之间允许的最长间隔(毫秒),在此间隔内再按一次返回键程序才会退出 **/
	long exitIntervalMs = 2000;
	/**
	 * Zero means no earlier press, so the first press always shows the hint: any real clock value
	 * minus 0 exceeds 2000.
	 */
	long lastBackPressMs = 0;
	/**
	 * Cached from MainApplication.getUid in onCreate; -1 means no user is stored, and in that case
	 * the upload is skipped.
	 */
	int uid;
	MainApplication app;
    private FragmentTabHost tabHost;
    private OnekeyShare oneKeyShare;
    
    
	public void onCreate(Bundle savedInstanceState){    	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new LoadingDialog(this, true).checkUpdate();
		ServiceManager push;
		push = new ServiceManager(MainActivity.this);
		push.setNotificationIcon(R.drawable.notification);
		push.startService();
		
		ShareSDK.initSDK(this);
		app = (MainApplication) this.getApplication();
		uid = app.getUid();
		// -1 is what MainApplication returns when no uid is saved, so the upload runs only for a
		// stored user. Without a network only a toast is shown, and nothing is retried.
		if (uid != -1){
	        if(LoadingDialog.isNetworkAvailable(this)) {
	    		new MainUploadTask(this).execute();
	    	}else {
	    		Toast.makeText(this, "更新数据失败，请检查网络连接", Toast.LENGTH_SHORT).show();  
	    	} 
		}
		
		
		initTabs();
	}
	
	public void onPause(){
		super.onPause();
		f.a(this);
	}
	
	public void onResume(){
		super.onResume();
		f.b(this);
	}
	
	protected void onDestroy(){
		//we close the database of certificate
		SQLiteDatabase db = DbHelper.getInstance(this).getReadableDatabase();
		db.close();
		//close the share sdk
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	/**
	 * 当按下返回键的时候，并不是就会结束程序的，当我们第一次按下返回间的时候，程序会发出一个提示消息，告诉用户，如果再继续按
	 * 返回键的话，程序就会结束，或者下单击返回键之后，用户把第一次按返回键的时间忘记了。这时程序会再次发出提示信息
	 */
	public void onBackPressed() {
		long currentTimeMs = System.currentTimeMillis();
		// Example: presses at 10000 ms and 11500 ms differ by 1500 < 2000, so the second press
		// finishes. Presses at 10000 and 13000 differ by 3000, so the hint shows again and 13000
		// becomes the new reference.
		if (currentTimeMs - lastBackPressMs >= exitIntervalMs) {
			Toast.makeText(this, "请再按一次退出软件", Toast.LENGTH_SHORT).show();
			lastBackPressMs = currentTimeMs;
		} else {
			finish();
		}
	}
	
	/***tabs of bottom****/
	private final int tabOne = 1;
	private final int tabTwo = 2;
	private final int tabThree = 3;
	private final int tabFour = 4;
	
	private LayoutInflater inflater;
	
	/**
	 * initTabs loops over this array's length, so tabIcons and tabTitles must have at least as
	 * many entries, in the same order.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] tabClasses = {
		Fragment1.class,
		Fragment2.class,
		Fragment3.class,
	};

    private int[] tabIcons = {
    	R.drawable.zbyl_normal,
    	R.drawable.zsyl_normal,
    	R.drawable.wode_normal,
    };
    
    private String[] tabTitles = {
    	"备考榜",
    	"证书榜",
    	"我",
    };
    
    /**
     * Relies on inflater, which initTabs assigns before the first call. Only the icon is set on
     * the view; the title is used as the tab tag instead.
     */
    private View createTabView(int position) {
    	View view = inflater.inflate(R.layout.tabhost_custom, null);    	
        ((ImageView)view.findViewById(R.id.ivTabhostCustomIcon)).setImageResource(tabIcons[position]);
        return view;
    }
	
	private void initTabs(){
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        // setup must come before any addTab, and the fragments are placed into
        // R.id.layout_content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.layout_content);
        final int size = tabClasses.length;
        TabHost.TabSpec tabSpec;
        for(int i = 0; i < size; i++) {
        	tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null); 
            // getChildAt(i) exists only after addTab has created the i-th indicator.
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.ui_tab_custom_bg_selector);
        }
	}
	
	public void reference_add_certificate(View view){
		// Tab indices are zero-based, so tabTwo (2) minus 1 selects index 1, the Fragment2 tab.
		tabHost.setCurrentTab(tabTwo - 1);
	}
	
	public void clickGuideDisappear(View view){
		ImageButton clickGuide = (ImageButton)findViewById(R.id.clickGuide);
		clickGuide.setVisibility(View.GONE);
	}
	
	public void certificatelistGuideDisappear(View view){
		ImageButton certListGuide = (ImageButton)findViewById(R.id.certListGuide);
		certListGuide.setVisibility(View.GONE);
	}
	
	//为我区域的点击提供响应式
	
	public void personCerterClick(View view){
		Intent personCenter = new Intent(this, PersonCenterActivity.class);
		startActivity(personCenter);
	}
	
	public void collect_cilck(View view){
		Intent collectIntent = new Intent(this,CollectActivity.class);
		startActivity(collectIntent);
	}
	
	public void softSettingClick(View view){
		Intent softSettingIntent = new Intent(this,SoftSettingActivity.class);
		startActivity(softSettingIntent);
	}
	
	public void aboutUsClick(View view){
		Intent aboutUsIntent = new Intent(this,AboutUsActivity.class);
		startActivity(aboutUsIntent);
	}
	
	public void tofriends(View view){
		// A new OnekeyShare is built on each click, so settings from an earlier share do not carry
		// over.
		oneKeyShare = new OnekeyShare();

		// 分享时Notification的图标和文字
		oneKeyShare.setNotification(R.drawable.notification, getString(R.string.app_name));
		// title标题
		oneKeyShare.setTitle("51考证助手");
		// titleUrl是标题的网络链接
		oneKeyShare.setTitleUrl("http://203.0.113.10:8080/education/education_update.apk");
		// text是分享文本
		oneKeyShare.setText("大学生贴心的考证管家");
		// imageUrl是图片的网络路径
		oneKeyShare.setImageUrl("http://203.0.113.10:8080/education/share_image.png");
		oneKeyShare.setUrl("http://203.0.113.10:8080/education/education_update.apk");
		oneKeyShare.setSiteUrl("http://203.0.113.10:8080/education/education_update.apk");

		// 启动分享GUI
		oneKeyShare.show(view.getContext());
	}

}
