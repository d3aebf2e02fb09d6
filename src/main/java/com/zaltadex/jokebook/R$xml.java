package com.zaltadex.jokebook;

/**
 * XML resource IDs. Each value must match the packaged resources.
 */
public final class R$xml {
	public static final int cordova=0x7f040000;
	public static final int download_notification=0x7f040001;
	public static final int plugins=0x7f040002;
}
