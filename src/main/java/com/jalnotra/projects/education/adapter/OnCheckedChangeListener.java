/*
 * Callback that ToggleSwitch invokes with its new checked state after each change.
 */
package com.jalnotra.projects.education.adapter;

public abstract interface OnCheckedChangeListener {

    public abstract void onCheckedChanged(boolean checked);
}
