/*
 * Click handler for a single list row. It picks the target screen from the id of the clicked view
 * and starts that activity through the adapter's context, passing the row position. Views with
 * other ids do nothing.
 */
package com.jalnotra.projects.education.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.ReferenceTipsDetails;
import com.jalnotra.projects.education.app.ViewPagerActivity;

class ItemClickListener implements View.OnClickListener {

	final ReferenceListAdapter owner;
	private int position;

	public ItemClickListener(ReferenceListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.reference:
            Intent intent = new Intent();
            intent.setClass(owner.context, ViewPagerActivity.class);
            // The position is captured when getView binds the listener, so it must be rebound each
            // time a recycled row shows a new item.
            intent.putExtra("position", position);
            owner.context.startActivity(intent);
			break;

		case R.id.tiplist_item_layout:
			intent = new Intent();
			intent.setClass(owner.context, ReferenceTipsDetails.class);
			intent.putExtra("position", position);
			// The tip extra is 1 for the tip-list row and 0 for the need_reference row; both open
			// ReferenceTipsDetails.
			intent.putExtra("tip", 1);
			owner.context.startActivity(intent);
			break;

		case R.id.need_reference:
			intent = new Intent();
			intent.setClass(owner.context, ReferenceTipsDetails.class);
			intent.putExtra("position", position);
			intent.putExtra("tip", 0);
			owner.context.startActivity(intent);
			break;

		}

	}

}
