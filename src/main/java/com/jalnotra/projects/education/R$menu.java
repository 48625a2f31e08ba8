/*
 * Three int constants with consecutive values 2131558400 to 2131558402, in declaration order.
 */
package com.jalnotra.projects.education;

public final class R$menu {
    public static final int main = 2131558400;
    public static final int register = 2131558401;
    public static final int top_tab = 2131558402;
}
