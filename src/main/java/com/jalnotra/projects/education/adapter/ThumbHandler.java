/*
 * Handler that moves the ToggleSwitch thumb to its stored bounds when it gets message 100; other
 * message codes are ignored.
 */
package com.jalnotra.projects.education.adapter;

import android.os.Handler;
import android.os.Message;

class ThumbHandler extends Handler {

    final ToggleSwitch owner;

    ThumbHandler(ToggleSwitch owner) {
        super();
        this.owner = owner;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 100:

                owner.thumb.layout(owner.thumbLeft, owner.thumbTop, owner.thumbRight, owner.thumbBottom);

                break;
        }
    }

}
