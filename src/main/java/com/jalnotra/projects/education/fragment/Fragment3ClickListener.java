/*
 * Opens CertificateDetailsActivity for the row of Fragment3 that was tapped, sending that row's
 * displayed name as the certName extra.
 */
package com.jalnotra.projects.education.fragment;

import android.content.Intent;
import android.view.View;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;

class Fragment3ClickListener implements View.OnClickListener{

    final Fragment3 fragment;

    Fragment3ClickListener(Fragment3 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CertificateDetailsActivity.class);
        // firstCertItem reads firstCertName, secondCertItem reads secondCertName and thirdCertItem
        // reads thirdCertName; any other id starts the activity without a certName extra.
        switch (view.getId()) {
            case R.id.firstCertItem:
                intent.putExtra("certName", fragment.firstCertName.getText());
                break;
            case R.id.secondCertItem:
                intent.putExtra("certName", fragment.secondCertName.getText());
                break;
            case R.id.thirdCertItem:
                intent.putExtra("certName", fragment.thirdCertName.getText());
                break;
        }
        fragment.startActivity(intent);
    }
}
