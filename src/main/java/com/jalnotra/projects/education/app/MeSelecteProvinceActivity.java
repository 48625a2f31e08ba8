/*
 * Lets the user pick a province from a searchable list. onCreate puts a search bar in the action
 * bar, loads every province name through ProvinceDao into items, and shows them. Each query change
 * filters items and swaps in a new adapter. ProvinceItemClickListener handles item clicks, and the
 * back handler reopens RegisterActivity when the "isRegister" preference is true.
 */
package com.jalnotra.projects.education.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.ProvinceDao;

import java.util.ArrayList;

/**
 * this class is used to select student information,
 * you must input your province and profession
 *
 */
public class MeSelecteProvinceActivity extends Activity implements SearchView.OnQueryTextListener {

	/**
	 * if activity oncreate ,this will be called
	 */
	public void initActionBar() {
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		LayoutInflater inflater = (LayoutInflater)this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchBar = inflater.inflate(
				R.layout.layout_me_province_selection_search_bar, null);
		getActionBar().setCustomView(searchBar,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.WRAP_CONTENT));
		// searchView stays null until this runs, so onCreate calls it before registering the query
		// listener.
		searchView = (SearchView) searchBar
				.findViewById(R.id.layout_me_province_information_editIndustry);
	}
	
	public void showResults(Object[] names) {
		listView.setAdapter(new ArrayAdapter<Object>(this.getApplicationContext(),
				R.layout.list_item, names));
		
	}
	
	public Object[] filterItems(String query) {
		ArrayList<String> newItems = new ArrayList<String>();
		// Case-sensitive substring match in load order; an empty query keeps every name because
		// indexOf("") is 0. Unlike the profession list, no entry is pinned to the end.
		for(int i = 0; i < items.size(); i++) {
			if(items.get(i).indexOf(query) != -1) {
				newItems.add(items.get(i));
			}
		}
		return newItems.toArray();
	}
	
	public Object[] loadItems() {
		//load select province from database
		ProvinceDao provinceDao = new ProvinceDao(this);
		// Fills items, the list that filterItems searches; the returned array is what the list
		// first shows.
		for(String item : provinceDao.getAllProvinceNames()) {
			items.add(item);
		}
		return items.toArray();
	}
	ListView listView;
	SearchView searchView;
	Object[] provinces;
	MainApplication app;
	ArrayList<String> items = new ArrayList<String>();
	
	public void me_province_ret(View view){
		// A missing flag counts as true. RegisterActivity stores true before opening this screen
		// and PersonCenterActivity stores false, so coming from the person centre this just closes
		// the screen.
		if(app.getPrefs().getBoolean("isRegister", true)){
			Intent intent = new Intent();
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_me_province_selection);
		app = (MainApplication)getApplication();
		initActionBar();
		provinces = loadItems();
		listView = (ListView) findViewById(R.id.layout_me_province_selection_listView);
		listView.setAdapter(new ArrayAdapter<Object>(this.getApplicationContext(),
				R.layout.list_item, provinces));
		searchView.setOnQueryTextListener(this);
		searchView.setSubmitButtonEnabled(false);
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeSelecteProvinceActivity");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeSelecteProvinceActivity");
		f.b(this);
	}
	

	
	
	@Override
	public boolean onQueryTextChange(String query) {
		showResults(filterItems(query));
		return false;
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting adds nothing, because the list already follows each keystroke through
		// onQueryTextChange.
		return false;
	}

}
