/*
 * Holds one recommend row's image and two text views, found once and stored as that row's tag.
 */
package com.jalnotra.projects.education.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    ImageView icon;
    TextView title;
    TextView subtitle;

}
