/*
 * Two int constants, 2131034112 and 2131034113, consecutive in declaration order.
 */
package com.jalnotra.projects.education;

public final class R$raw {
    public static final int androidpn = 2131034112;
    public static final int app = 2131034113;
}
