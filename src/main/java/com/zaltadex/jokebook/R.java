package com.zaltadex.jokebook;

public final class R {
	public static final class attr {
		/**
		 * Attribute IDs for the ad banner view. R.styleable lists these same three values in this
		 * order, so each must match its entry there.
		 */
		public static final int adBannerAnimationType=0x7f010002;
		public static final int adSize=0x7f010001;
		public static final int adSpaceId=0x7f010000;
	}
	/**
	 * Drawable IDs. Each value has to match the packaged resources. Changing a number here alone
	 * points a lookup at another drawable, or at none.
	 */
	public static final class drawable {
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
	/**
	 * View IDs found by the layouts and code. progress_bar and progressBar, and progress_text and
	 * progressText, are separate IDs. Mixing them up finds a different view, or null.
	 */
	public static final class id {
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
	/**
	 * Layout IDs. start_logo is set as the content view of StartLogoActivity before the splash ad uses
	 * splashAdLayout.
	 */
	public static final class layout {
		public static final int download_notification=0x7f030000;
		public static final int loading_process_dialog_color=0x7f030001;
		public static final int main=0x7f030002;
		public static final int myfont=0x7f030003;
		public static final int seek=0x7f030004;
		public static final int start_logo=0x7f030005;
		public static final int umeng_common_download_notification=0x7f030006;
		public static final int umeng_update_dialog=0x7f030007;
	}
	/**
	 * Menu resource ID. Its value must match the packaged menu.
	 */
	public static final class menu {
		public static final int main_menu=0x7f060000;
	}
	/**
	 * String IDs. The UM* and umeng_* entries are texts for the update and download screens. The rest
	 * are texts for the app's own pages and dialogs.
	 */
	public static final class string {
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
	/**
	 * adBannerViewAttrs is read by position.
	 */
	public static final class styleable {
		public static final int[] adBannerViewAttrs={
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/**
		 * These are positions in adBannerViewAttrs, not resource IDs. For example, adSpaceId is index
		 * 0, which holds 0x7f010000, the value of R.attr.adSpaceId.
		 */
		public static final int cn_smartmad_ads_android_SMAdBannerView_adBannerAnimationType=2;
		public static final int cn_smartmad_ads_android_SMAdBannerView_adSize=1;
		public static final int cn_smartmad_ads_android_SMAdBannerView_adSpaceId=0;
	}
	/**
	 * XML resource IDs. Each value must match the packaged resources.
	 */
	public static final class xml {
		public static final int cordova=0x7f040000;
		public static final int download_notification=0x7f040001;
		public static final int plugins=0x7f040002;
	}
}
