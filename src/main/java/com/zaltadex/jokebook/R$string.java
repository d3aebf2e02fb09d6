package com.zaltadex.jokebook;

/**
 * String IDs. The UM* and umeng_* entries are texts for the update and download screens. The rest
 * are texts for the app's own pages and dialogs.
 */
public final class R$string {
	public static final int UMAppUpdate=0x7f050025;
	public static final int UMBreak_Network=0x7f05001d;
	public static final int UMDialog_InstallAPK=0x7f050029;
	public static final int UMGprsCondition=0x7f050023;
	public static final int UMIgnore=0x7f050027;
	public static final int UMNewVersion=0x7f05001f;
	public static final int UMNotNow=0x7f050026;
	public static final int UMTargetSize=0x7f050022;
	public static final int UMToast_IsUpdating=0x7f050028;
	public static final int UMUpdateCheck=0x7f05002a;
	public static final int UMUpdateContent=0x7f050020;
	public static final int UMUpdateNow=0x7f050024;
	public static final int UMUpdateSize=0x7f050021;
	public static final int UMUpdateTitle=0x7f05001e;
	public static final int app_name=0x7f050000;
	public static final int cancel=0x7f050001;
	public static final int change_font_size=0x7f050007;
	public static final int change_to=0x7f050008;
	public static final int confirm=0x7f050002;
	public static final int current_font_size=0x7f050006;
	public static final int drag_to_change_page_number=0x7f05000a;
	/**
	 * exit and exit_prompt are separate strings. One is a label and the other the question asked
	 * before leaving.
	 */
	public static final int exit=0x7f050003;
	public static final int exit_prompt=0x7f050004;
	public static final int next_page=0x7f05000d;
	public static final int notify_text=0x7f050005;
	public static final int page=0x7f050009;
	public static final int prev_page=0x7f05000b;
	public static final int share_page=0x7f05000c;
	public static final int umeng_common_action_cancel=0x7f050012;
	public static final int umeng_common_action_continue=0x7f050011;
	public static final int umeng_common_action_info_exist=0x7f05000e;
	public static final int umeng_common_action_pause=0x7f050010;
	public static final int umeng_common_download_failed=0x7f050018;
	public static final int umeng_common_download_finish=0x7f050019;
	public static final int umeng_common_download_notification_prefix=0x7f050013;
	public static final int umeng_common_icon=0x7f05001c;
	public static final int umeng_common_info_interrupt=0x7f05000f;
	public static final int umeng_common_network_break_alert=0x7f050017;
	public static final int umeng_common_patch_finish=0x7f05001a;
	public static final int umeng_common_pause_notification_prefix=0x7f050014;
	public static final int umeng_common_silent_download_finish=0x7f05001b;
	public static final int umeng_common_start_download_notification=0x7f050015;
	public static final int umeng_common_start_patch_notification=0x7f050016;
}
