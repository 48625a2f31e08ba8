/*
 * Click handler for the confirm button of the delete dialog opened by a long press. It reads the
 * row position and row kind from its ItemLongClickListener and removes that entry from the
 * matching IconCache list. It then refreshes the screen, deletes the stored record through a DAO,
 * shows a toast and closes the dialog.
 */
package com.jalnotra.projects.education.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.jalnotra.projects.education.app.CollectActivity;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.model.CertSchedule;
import com.jalnotra.projects.education.model.ReferenceItem;

class DeleteConfirmListener implements View.OnClickListener {

	final ItemLongClickListener owner;
    private final AlertDialog dialog;

    DeleteConfirmListener(ItemLongClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        // type 1: reference list item, type 2: collected tip
        if(owner.type==owner.owner.referenceType){
            // The id is read before the list removal, because removing an entry shifts every later
            // entry down one index.
            int categoryId = ((ReferenceItem) IconCache.items.get(owner.position)).getCategoryId();
            IconCache.items.remove(owner.position);
            owner.owner.fragment.buildList();
            CertificationDao certificationDao = new CertificationDao(owner.owner.context);
            certificationDao.deleteReference(owner.owner.fragment.getUserId(),categoryId);
        } else if(owner.type==owner.owner.tipType){
            int id = ((CertSchedule) IconCache.collectedTips.get(owner.position)).getId();
            IconCache.collectedTips.remove(owner.position);
            // Precondition: for tip rows the adapter's context must be a CollectActivity, or this
            // cast throws ClassCastException.
            CollectActivity collectActivity = (CollectActivity) owner.owner.context;
            collectActivity.fillAdapter();
            TipCollectionDao tipCollectionDao = new TipCollectionDao(owner.owner.context);
            tipCollectionDao.removeCollection(id);
        }
        // The toast also shows when the type matches neither branch and nothing was removed.
        Toast.makeText(owner.owner.context, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();

	}
	
	
}
