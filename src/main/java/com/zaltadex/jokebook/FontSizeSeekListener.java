/*
 * Seek bar listener that echoes the current value into a label while the font size slider moves;
 * touch start and stop are ignored.
 */
package com.zaltadex.jokebook;

import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener{
	final JokeBookActivity activity;
	final TextView curFontSizeLabel;
	
	FontSizeSeekListener(JokeBookActivity activity, TextView curFontSizeLabel ) {
		this.activity = activity;
		this.curFontSizeLabel = curFontSizeLabel;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Shows the raw progress value only; nothing is saved or applied here.
		this.curFontSizeLabel.setText("当前的字体大小为:" + progress );

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
