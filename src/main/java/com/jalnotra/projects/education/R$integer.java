/*
 * Holds a single compile-time int, 2131361792, which is copied into each class that reads it.
 */
package com.jalnotra.projects.education;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131361792;
}
