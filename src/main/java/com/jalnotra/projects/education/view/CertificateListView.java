/*
 * A ListView that grows to the full height of all its rows instead of scrolling within a limited
 * height.
 */
package com.jalnotra.projects.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CertificateListView extends ListView {
	public CertificateListView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
    /**
     * Shifting MAX_VALUE right by 2 keeps the size clear of the two top bits that hold the
     * MeasureSpec mode, giving an AT_MOST bound large enough that every row fits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //下面的代码是用于完成调整listview大小的。
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
