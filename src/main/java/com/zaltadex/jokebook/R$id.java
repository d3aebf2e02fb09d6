package com.zaltadex.jokebook;

/**
 * View IDs found by the layouts and code. progress_bar and progressBar, and progress_text and
 * progressText, are separate IDs. Mixing them up finds a different view, or null.
 */
public final class R$id {
	public static final int about=0x7f07002c;
	public static final int adLayout=0x7f070011;
	public static final int app=0x7f070000;
	public static final int appIcon=0x7f070001;
	public static final int bLayout=0x7f070018;
	public static final int description=0x7f070005;
	public static final int downloadFileName=0x7f070028;
	public static final int downloadProgressBar=0x7f070029;
	public static final int downloadProgressText=0x7f07002a;
	public static final int downloadStop=0x7f07002b;
	public static final int exit=0x7f070031;
	public static final int font=0x7f07002e;
	public static final int fontSeekBar=0x7f070012;
	public static final int full_screen=0x7f070016;
	/**
	 * jokeTitle and jokeText are different views. Pick the one the layout really uses.
	 */
	public static final int jokeContent=0x7f07000b;
	public static final int jokeText=0x7f07000d;
	public static final int jokeTitle=0x7f07000c;
	public static final int lang=0x7f07002d;
	public static final int loading_process_dialog_progressBar=0x7f070007;
	public static final int mode=0x7f07002f;
	public static final int nextJokeBtn=0x7f070010;
	public static final int notification=0x7f070003;
	public static final int nowpage=0x7f070015;
	public static final int nowsize=0x7f070013;
	public static final int pageSeekBar=0x7f070014;
	public static final int parentLinearLayout=0x7f070008;
	public static final int prevJokeBtn=0x7f07000e;
	public static final int progressBar=0x7f070009;
	public static final int progressText=0x7f07000a;
	public static final int progress_bar=0x7f070006;
	public static final int progress_text=0x7f070002;
	public static final int seek=0x7f070030;
	public static final int shareBtn=0x7f07000f;
	/**
	 * StartLogoActivity passes this ID to the splash ad request, so it must exist in the
	 * start_logo layout.
	 */
	public static final int splashAdLayout=0x7f070017;
	public static final int title=0x7f070004;
	public static final int umeng_common_icon_view=0x7f070019;
	public static final int umeng_common_notification=0x7f07001d;
	public static final int umeng_common_notification_controller=0x7f07001a;
	public static final int umeng_common_progress_bar=0x7f070020;
	public static final int umeng_common_progress_text=0x7f07001f;
	public static final int umeng_common_rich_notification_cancel=0x7f07001c;
	public static final int umeng_common_rich_notification_continue=0x7f07001b;
	public static final int umeng_common_title=0x7f07001e;
	public static final int umeng_update_content=0x7f070023;
	public static final int umeng_update_id_cancel=0x7f070026;
	public static final int umeng_update_id_check=0x7f070024;
	public static final int umeng_update_id_close=0x7f070022;
	public static final int umeng_update_id_ignore=0x7f070027;
	public static final int umeng_update_id_ok=0x7f070025;
	public static final int umeng_update_wifi_indicator=0x7f070021;
}
