/*
 * Keeps a page edit field in step with a page seek bar, never letting the bar rest at zero.
 */
package com.zaltadex.jokebook;

import android.widget.EditText;
import android.widget.SeekBar;

class PageSeekListener implements SeekBar.OnSeekBarChangeListener{
	final JokeBookActivity activity;
	final SeekBar seekBar;
	final EditText pageText;
	
	PageSeekListener(JokeBookActivity activity,SeekBar seekBar,EditText pageText ) {
		this.activity = activity;
		this.seekBar = seekBar;
		this.pageText = pageText;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if( 0 == progress ) { //防止拖动到0
			this.seekBar.setProgress(1);
		}
		// Reads the bar rather than progress, so after a drag to 0 the field shows "1", not "0".
		this.pageText.setText(String.valueOf(this.seekBar.getProgress()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
