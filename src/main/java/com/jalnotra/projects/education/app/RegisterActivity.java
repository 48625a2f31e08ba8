/*
 * Starts the province selection only when a network is available. It stores "isRegister" as true
 * first, which makes the selection screens' back button reopen this activity. It then finishes
 * itself so the back stack holds no older copy.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.update.LoadingDialog;

public class RegisterActivity extends Activity {
	
	private MainApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		app = (MainApplication) this.getApplication();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("RegisterActivity");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.a("RegisterActivity");
		f.b(this);
	}
	
	public void seletePersonInfo(View view){
		if (LoadingDialog.isNetworkAvailable(this)){
			app.getPrefs().edit().putBoolean("isRegister", true).commit();
			Intent meSetProvience = new Intent(this, MeSelecteProvinceActivity.class);
			startActivity(meSetProvience);
			finish();
		}else{
			Toast.makeText(this, R.string.toast_check_network, Toast.LENGTH_SHORT).show();
		}
	}
	
}
