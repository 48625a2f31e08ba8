/*
 * Lets the user pick a profession from a searchable list. onCreate builds a search bar in the
 * action bar, loads every profession name through ProfessionDao into professionList, and shows
 * them. Each text change filters professionList and replaces the list adapter. Item clicks go to
 * MeSelectProfessionItemClickListener, and startProfessionLoad hands MainApplication's province
 * and city to RegisterTask. The back handler reopens RegisterActivity when the "isRegister"
 * preference is true.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.ProfessionDao;

import java.util.ArrayList;

/**
 * this class is used to select student information,
 * you must input your province and profession
 *
 */
public class MeSelecteProfessionActivity extends Activity implements SearchView.OnQueryTextListener {

	final void startProfessionLoad() {
		// Passes whatever province and city MainApplication currently holds; these are null if no
		// setter has run.
		new RegisterTask(this).execute(app.getProvince(), app.getCity());
	}
	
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
				R.layout.layout_me_selection_search_bar, null);
		getActionBar().setCustomView(searchBar,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.WRAP_CONTENT));
		// searchView and clearButton come from the custom action-bar view, so they stay null until
		// this runs. onCreate calls it before wiring the query listener.
		searchView = (SearchView) searchBar
				.findViewById(R.id.layout_me_information_editIndustry);
		clearButton = (ImageButton) searchBar.findViewById(R.id.deleteProfessionInput);
	}
	/**
	 * shows the given items in the profession list
	 * @param names the items to show
	 */
	public void showResults(Object[] names) {
		// A new adapter is built on every query change rather than filtering the old one.
		listView.setAdapter(new ArrayAdapter<Object>(this.getApplicationContext(),
				R.layout.list_item, names));
		
	}
	
	public Object[] filterItems(String query) {
		ArrayList<String> newItems = new ArrayList<String>();
		// An empty query matches every name, because indexOf("") returns 0 for any string.
		// Matching is case-sensitive and keeps the load order.
		for(int i = 0; i < professionList.size(); i++) {
			if(professionList.get(i).indexOf(query) != -1) {
				newItems.add(professionList.get(i));
			}
		}
		// "其他" always goes last
		newItems.remove("其他");
		// remove drops only the first "其他" if present, and add appends it even when it did not
		// match. For example, a query that matches nothing still yields a one-item list.
		newItems.add("其他");
		return newItems.toArray();
	}
	
	public Object[] loadItems() {
		//load select profession from database
		ProfessionDao professionDao = new ProfessionDao(this);
		// Appends to professionList, the list that filterItems later searches; onCreate calls this
		// once.
		for(String item : professionDao.getAllProfessionNames()) {
			professionList.add(item);
		}
		return professionList.toArray();
	}
	private final int firstCode = 1;
	private final int secondCode = 2;
	private final int thirdCode = 3;
	private final int fourthCode = 4;
	ListView listView;
	SearchView searchView;
	ImageButton clearButton;
	Object[] professions;
	MainApplication app;
	ArrayList<String> professionList = new ArrayList<String>();
	RelativeLayout rootLayout;
	public void me_profession_ret(View view){
		// A missing flag counts as true. RegisterActivity stores true and PersonCenterActivity
		// stores false, so only the registration path is sent back to RegisterActivity.
		if(app.getPrefs().getBoolean("isRegister", true)){
			Intent intent = new Intent();
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
		}
		finish();
	}
	
	public void me_profession_clear(View view){
		// The false argument clears the text without submitting. The change still reaches
		// onQueryTextChange, and an empty query matches every name.
		searchView.setQuery("", false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_me_profession_selection);
		app = (MainApplication) this.getApplication();
		// Must run before setOnQueryTextListener below, since it assigns searchView.
		initActionBar();
		professions = loadItems();
		rootLayout = (RelativeLayout)findViewById(R.id.layour_me_profession_all_root);
		listView = (ListView) findViewById(R.id.layout_me_selection_listView);
		listView.setAdapter(new ArrayAdapter<Object>(this.getApplicationContext(),
				R.layout.list_item, professions));
		searchView.setOnQueryTextListener(this);
		searchView.setSubmitButtonEnabled(false);
		listView.setOnItemClickListener(new MeSelectProfessionItemClickListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeSelecteProfessionActivity");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeSelecteProfessionActivity");
		f.b(this);
	}
	
	@Override
	public boolean onQueryTextChange(String query) {
		showResults(filterItems(query));
		// Returning false leaves default handling to the SearchView.
		return false;
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
