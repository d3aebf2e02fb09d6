package com.zaltadex.jokebook;

/**
 * Drawable IDs. Each value has to match the packaged resources. Changing a number here alone
 * points a lookup at another drawable, or at none.
 */
public final class R$drawable {
	public static final int about=0x7f020000;
	public static final int background_color=0x7f020001;
	public static final int big_off=0x7f020002;
	public static final int button=0x7f020003;
	public static final int button_color=0x7f020004;
	public static final int dialog_style_xml_color=0x7f020005;
	public static final int download_icon=0x7f020006;
	public static final int exit=0x7f020007;
	public static final int float_btn_l=0x7f020008;
	public static final int float_btn_m=0x7f020009;
	public static final int float_btn_r=0x7f02000a;
	public static final int fontsize_add=0x7f02000b;
	public static final int icon=0x7f02000c;
	public static final int mode=0x7f02000d;
	public static final int seek=0x7f02000e;
	public static final int start_logo_bg=0x7f02000f;
	/**
	 * The umeng_* entries belong to the update and download screens, not to the joke pages. Values
	 * continue the same consecutive run, so no value may be shared by two names.
	 */
	public static final int umeng_common_gradient_green=0x7f020010;
	public static final int umeng_common_gradient_orange=0x7f020011;
	public static final int umeng_common_gradient_red=0x7f020012;
	public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020013;
	public static final int umeng_update_btn_check_off_holo_light=0x7f020014;
	public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020015;
	public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020016;
	public static final int umeng_update_btn_check_on_holo_light=0x7f020017;
	public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020018;
	public static final int umeng_update_button_cancel_bg_focused=0x7f020019;
	public static final int umeng_update_button_cancel_bg_normal=0x7f02001a;
	public static final int umeng_update_button_cancel_bg_selector=0x7f02001b;
	public static final int umeng_update_button_cancel_bg_tap=0x7f02001c;
	public static final int umeng_update_button_check_selector=0x7f02001d;
	public static final int umeng_update_button_close_bg_selector=0x7f02001e;
	public static final int umeng_update_button_ok_bg_focused=0x7f02001f;
	public static final int umeng_update_button_ok_bg_normal=0x7f020020;
	public static final int umeng_update_button_ok_bg_selector=0x7f020021;
	public static final int umeng_update_button_ok_bg_tap=0x7f020022;
	public static final int umeng_update_close_bg_normal=0x7f020023;
	public static final int umeng_update_close_bg_tap=0x7f020024;
	public static final int umeng_update_dialog_bg=0x7f020025;
	public static final int umeng_update_title_bg=0x7f020026;
	public static final int umeng_update_wifi_disable=0x7f020027;
}
