/*
 * Wraps a JSON body and an owner reference: a() returns the stored JSON and b() returns the
 * inherited field d.
 */
package com.b.a.a;

import org.json.JSONObject;

import u.aly.fl;

public class c extends fl {
    private JSONObject e;
    final b a;

    public c(b owner, JSONObject json) {
        super(null);
        this.a = owner;
        this.e = json;
    }

    @Override
    public String b() {
        return d;
    }

    @Override
    public JSONObject a() {
        return e;
    }
}
