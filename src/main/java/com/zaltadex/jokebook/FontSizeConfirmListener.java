/*
 * Applies the font size picked on a seek bar: stores the bar's progress as a preference, then
 * resizes the content and title views in pixels.
 */
package com.zaltadex.jokebook;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.SeekBar;

class FontSizeConfirmListener implements DialogInterface.OnClickListener{
	final JokeBookActivity activity;
	final SeekBar seekBar;
	
	FontSizeConfirmListener(JokeBookActivity activity, SeekBar seekBar ) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		PreferenceManager
		.getDefaultSharedPreferences( this.activity )
		.edit()
		.putInt( JokeBookActivity.FONT_SIZE_KEY , this.seekBar.getProgress() )
		.commit();
		this.activity.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.seekBar.getProgress());
		// The title is always four pixels larger: progress 18 gives 18px content and a 22px title.
		this.activity.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.seekBar.getProgress()+4);
	}
	
}
