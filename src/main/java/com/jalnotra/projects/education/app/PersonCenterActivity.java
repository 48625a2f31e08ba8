/*
 * Shows the current user's province and profession names and lets the user re-select them.
 * showPersonInfo runs on every resume, so names changed on the selection screens appear on return.
 * seletePersonInfo first stores "isRegister" as false, which makes the selection screens' back
 * button just close instead of opening RegisterActivity.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.model.CertStudy;
import com.jalnotra.projects.education.dao.ProfessionDao;
import com.jalnotra.projects.education.dao.ProvinceDao;
import com.jalnotra.projects.education.dao.UserDao;
import com.jalnotra.projects.education.update.LoadingDialog;

public class PersonCenterActivity extends Activity {
	private MainApplication app;
	
	/**
	 * The user's getHours value (the province id) goes to getProvinceName and getCount (the
	 * profession id) to getProfessionName; the names are shown. A user row is expected for the
	 * stored uid.
	 */
	private void showPersonInfo(){
		// Re-read from preferences each time; -1 comes back when none is stored.
		int uid = app.getUid();
		UserDao userDao = new UserDao(this);
		CertStudy user = userDao.getUser(uid);
		String province = new ProvinceDao(this).getProvinceName(user.getHours());
		String profession = new ProfessionDao(this).getProfessionName(user.getCount());
		TextView province_name = (TextView)findViewById(R.id.person_center_province_name);
		TextView profession_name = (TextView)findViewById(R.id.person_center_profession_name);
		province_name.setText(province);
		profession_name.setText(profession);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center);
		app = (MainApplication) this.getApplication();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("PersonCenterActivity");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		// Called on resume rather than in onCreate so the names refresh after the user returns
		// from the selection screens.
		showPersonInfo();
		super.onResume();
		f.a("PersonCenterActivity");
		f.b(this);
	}
	
	public void person_center_ret(View view){
		finish();
	}
	
	public void seletePersonInfo(View view){
		if (LoadingDialog.isNetworkAvailable(this)){
			// commit writes synchronously, so the flag is stored before the next screen can read
			// it.
			app.getPrefs().edit().putBoolean("isRegister", false).commit();
			Toast.makeText(this, "选择个人信息", Toast.LENGTH_SHORT).show();
			Intent meSetProvince = new Intent(PersonCenterActivity.this, MeSelecteProvinceActivity.class);
			startActivity(meSetProvince);
		}else{
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}
}
