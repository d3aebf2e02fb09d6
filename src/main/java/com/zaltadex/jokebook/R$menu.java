package com.zaltadex.jokebook;

/**
 * Menu resource ID. Its value must match the packaged menu.
 */
public final class R$menu {
	public static final int main_menu=0x7f060000;
}
