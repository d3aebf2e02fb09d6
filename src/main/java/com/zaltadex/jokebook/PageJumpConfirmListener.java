/*
 * Jumps to the page number typed into an edit field: seeks the shared repository there, takes its
 * current joke, and shows that joke's localized text scrolled to the top before refreshing
 * progress.
 */
package com.zaltadex.jokebook;

import android.content.DialogInterface;
import android.widget.EditText;

class PageJumpConfirmListener implements DialogInterface.OnClickListener{
	final JokeBookActivity activity;
	final EditText pageInput;
	
	PageJumpConfirmListener(JokeBookActivity activity, EditText pageInput ) {
		this.activity = activity;
		this.pageInput = pageInput;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Text that is not an integer, such as "abc", throws here before the repository moves,
			// and the exception is only logged.
			JokeRepository.getInstance(this.activity).seekTo(Integer.parseInt(this.pageInput.getText().toString()));
			this.activity.currentJoke = JokeRepository.getInstance(this.activity).getCurrentJoke();
			if( null != this.activity.currentJoke ) {
				this.activity.titleView.setText( this.activity.currentJoke.getLocalizedTitle( activity.getLanguage( activity.getApplicationContext() ) ) );// 显示笑话标题
				this.activity.contentView.setText( this.activity.currentJoke.getLocalizedContent( activity.getLanguage( activity.getApplicationContext() ) ) );// 显示笑话内容
				this.activity.scrollView.scrollTo( 0, 0 );
			}
			this.activity.updateProgress();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
}
