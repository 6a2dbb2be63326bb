/*
 * Holds the one font resource ID, 0x7f090000, for font lookups.
 */
package com.torritor.flaaash;

public final class R$font {

	public static final int din_condensed_bold = 0x7f090000;

	private R$font() {}
}
