/*
 * SimpleAdapter whose rows depend on the layout resource. Reference rows get open and delete
 * handlers plus a status label, tip rows get open and delete handlers, and need_reference rows
 * only open. The click and long-click listeners reach back into this adapter's context, fragment,
 * screenWidth and type constants. Text binding is left to SimpleAdapter.
 */
package com.jalnotra.projects.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.fragment.Fragment1;

import java.util.HashMap;
import java.util.List;

public class ReferenceListAdapter extends SimpleAdapter {
	Context context;
    private LayoutInflater inflater;
    private int layoutId = 0;
    private List data;
	Fragment1 fragment;
	int screenWidth;
	
	/**
	 * Compared against ItemLongClickListener.type in DeleteConfirmListener to choose which list
	 * and DAO to delete from.
	 */
	final int referenceType = 1;//长按删除
	final int tipType = 2;//长按删除

	/**
	 * This constructor leaves data and fragment null. The center_reference_item branch reads data,
	 * so that layout needs the constructor below.
	 */
	public ReferenceListAdapter(Context context, List data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
        this.layoutId = resource;
        inflater = LayoutInflater.from(context);
	}
	
	public ReferenceListAdapter(Fragment1 fragment, Context context, List data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.fragment = fragment;
		this.context = context;
		this.data = data;
        this.layoutId = resource;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
		}
		// Listeners are set again on every call, because a recycled row can now show a different
		// position.
		if(layoutId==R.layout.center_reference_item){
			RelativeLayout relativeLayout = (RelativeLayout)convertView.findViewById(R.id.reference);
			relativeLayout.setOnClickListener(new ItemClickListener(this,position));
			relativeLayout.setOnLongClickListener(new ItemLongClickListener(this,position,referenceType));

	        
			TextView startTime = (TextView)convertView.findViewById(R.id.reference_start_time);
			TextView suffix = (TextView)convertView.findViewById(R.id.reference_suffix);

			// The unboxing cast throws if the key is missing or holds null. Flag 1 and flag 0 each
			// set a fixed message with no suffix; any other value shows a prefix and a day suffix
			// around the bound value.
			int showFlag = (Integer) ((HashMap)data.get(position)).get("reference_show_duoshao_flag");
			if(showFlag==1){
				startTime.setText("考试已结束");
				suffix.setText("");
			}else if(showFlag==0){
				startTime.setText("请参考证书详情");
				suffix.setText("");
			}else{
				startTime.setText("还有");
				suffix.setText("天");
			}
			
		}
		if(layoutId==R.layout.center_tip_item_two){
			RelativeLayout relativeLayout = (RelativeLayout)convertView.findViewById(R.id.tiplist_item_layout);
			relativeLayout.setOnClickListener(new ItemClickListener(this,position));
			relativeLayout.setOnLongClickListener(new ItemLongClickListener(this,position,tipType));
		}
		if(layoutId==R.layout.center_reference_need_item){
			RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.need_reference);
			relativeLayout.setOnClickListener(new ItemClickListener(this,position));
		}

        // SimpleAdapter reuses the non-null convertView passed here and binds the from/to fields
        // onto it, so the listeners set above stay on the returned row.
        return super.getView(position, convertView, parent);
		
	}
	
	
	
}
