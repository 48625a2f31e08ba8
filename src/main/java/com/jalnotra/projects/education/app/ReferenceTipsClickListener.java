package com.jalnotra.projects.education.app;

import java.util.List;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.dao.TipCollectionDao;

/**
 * Handles the tip detail toolbar. Each action except a tap on the tip text hides the container afterwards.
 */
class ReferenceTipsClickListener implements View.OnClickListener {

	final ReferenceTipsDetails details;

	ReferenceTipsClickListener(ReferenceTipsDetails referenceTipsDetails) {
		this.details = referenceTipsDetails;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_details_website_url:
			// A tap on the tip text toggles the container rather than leaving the screen.
			if (details.container.getVisibility() == View.VISIBLE) {
				details.container.setVisibility(View.GONE);
			} else {
				details.container.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.category_details_fee_introduce:
			details.container.setVisibility(View.GONE);
			break;

		// details.position must be a valid index into IconCache.tips, or get throws.
		case R.id.collect_layout_collect_cert:
			// 收藏
			TipCollectionDao tcd = new TipCollectionDao(details);
			List<Integer> collectionIds = tcd.getCollectionIds(details.uid,
					IconCache.tips.get(details.position).getId());
			// Adds the tip only if no collection entry exists for this uid and tip id, so a second
			// tap adds no duplicate.
			if (collectionIds.isEmpty()) {
				tcd.addCollection(details.uid,
						IconCache.tips.get(details.position));
				Toast.makeText(details, "收藏成功", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(details, "已经收藏成功", Toast.LENGTH_SHORT)
						.show();
			}
			details.container.setVisibility(View.GONE);
			break;
		case R.id.category_details_enroll_introduce:
			// 分享
			details.container.setVisibility(View.GONE);

			OnekeyShare oks = new OnekeyShare();
			oks.setNotification(R.drawable.ic_launcher,
					details.getString(R.string.app_name));
			oks.setTitle("51考证助手");
			oks.setTitleUrl("http://203.0.113.10:8080/education/education_update.apk");
			// The shared text comes from the tip's getDate value.
			oks.setText(IconCache.tips.get(details.position)
					.getDate());
			oks.setImageUrl("http://203.0.113.10:8080/education/share_image.png");
			oks.setUrl("http://203.0.113.10:8080/education/education_update.apk");
			oks.setSiteUrl("http://203.0.113.10:8080/education/education_update.apk");
			oks.show(v.getContext());

			break;
		}
	}
}
