/*
 * Long-press handler for deletable rows. It shows a custom confirm dialog sized to four fifths of
 * the screen width, then wires the dialog's OK button to a DeleteConfirmListener. That listener
 * reads this object's position and type to decide what to delete.
 */
package com.jalnotra.projects.education.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalnotra.projects.education.R;

class ItemLongClickListener implements View.OnLongClickListener {

	final ReferenceListAdapter owner;

	int position;
	int type;

	public ItemLongClickListener(ReferenceListAdapter owner, int position,
			int type) {
		this.owner = owner;
		this.position = position;
		this.type = type;
	}

	@Override
	public boolean onLongClick(View view) {
		LayoutInflater inflater = LayoutInflater.from(owner.context);
		View dialogView = inflater.inflate(R.layout.alertdialog_double,
				null);
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
		builder.setIcon(Color.parseColor("#5cc1bd"));
		AlertDialog dialog = builder.create();
		dialog.setView(dialogView, 0, 0, 0, 0);
		// The dialog is shown before its window attributes are changed; the width is then set on
		// the window of the showing dialog.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		// Precondition: the adapter's context must be an Activity to read the display metrics.
		Activity activity = (Activity) owner.context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		owner.screenWidth = dm.widthPixels;// 屏幕宽(像素，如：3200px)
		// Integer math, for example a width of 1080 px gives 1080 * 4 / 5 = 864 px.
		params.width = owner.screenWidth * 4 / 5;
		dialog.getWindow().setAttributes(params);

		LinearLayout remove = (LinearLayout) dialogView
				.findViewById(R.id.alertdialog_double_ok);

		DeleteConfirmListener listener = new DeleteConfirmListener(this, dialog);
		remove.setOnClickListener(listener);
		// Returning true consumes the long press, so no ordinary click fires when the finger
		// lifts.
		return true;

	}
}
