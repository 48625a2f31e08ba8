/*
 * Fetches an update on a background thread. run() calls b(), which builds a JSON body from the
 * owner, wraps it in a c, and tries each address in n.b until one returns a non-null e. Failures
 * report null back through b.access$1900. On success the owner's listener and its two handlers get
 * the response, then field a is reported the same way.
 */
package com.b.a.a;

import android.content.Context;

import com.b.a.n;

import org.json.JSONObject;

import u.aly.fj;
import u.aly.fk;

public class d extends fk implements Runnable {

    Context a;
    final b owner;

    public d(b owner, Context context) {
        this.owner = owner;
        // The application context is kept rather than the caller's, because this task can outlive
        // the component that started it.
        this.a = context.getApplicationContext();
    }

    private void b() {

        JSONObject body = owner.b(a);
        c updateRequest = new c(this.owner, body);
        e response = null;
        for(String requestAddress : n.b) {
            updateRequest.a(requestAddress);
            // A null result means that address failed, so the next one is tried; an empty n.b
            // leaves response null.
            if((response = (e) a(updateRequest, e.class)) != null) {
                break;
            }
        }

        if(response == null) {
            b.access$1900(this.owner, null);
            return;
        }

        // A response whose flag b is false counts as a failure, just like no response.
        if(!response.b) {
            b.access$1900(this.owner, null);
            return;
        }

        if(this.owner.e != null) {
            this.owner.e.a(response.c, response.d);
        }

        this.owner.a(a, response);
        this.owner.b(a, response);

        b.access$1900(this.owner, response.a);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void run() {
        try {
            b();
        }catch (Exception e) {
            b.access$1900(this.owner, null);
            fj.c("MobclickAgent", "reques update error", e);
        }
    }

}
