package com.zaltadex.jokebook;

/**
 * Layout IDs. start_logo is set as the content view of StartLogoActivity before the splash ad uses
 * splashAdLayout.
 */
public final class R$layout {
	public static final int download_notification=0x7f030000;
	public static final int loading_process_dialog_color=0x7f030001;
	public static final int main=0x7f030002;
	public static final int myfont=0x7f030003;
	public static final int seek=0x7f030004;
	public static final int start_logo=0x7f030005;
	public static final int umeng_common_download_notification=0x7f030006;
	public static final int umeng_update_dialog=0x7f030007;
}
