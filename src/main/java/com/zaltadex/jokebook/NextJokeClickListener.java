/*
 * Handles the next-joke button: fetches the following joke from the shared repository and shows
 * its localized title and content scrolled to the top, or a toast at the end.
 */
package com.zaltadex.jokebook;

import android.view.View;
import android.widget.Toast;

class NextJokeClickListener implements View.OnClickListener{
	final JokeBookActivity activity;

	NextJokeClickListener(JokeBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//更新笑话
		v.setClickable(false);
		
		// At the last joke the repository gives null, and the shown joke stays current.
		Joke joke = JokeRepository.getInstance( this.activity ).nextJoke();
		if( null != joke ) {
			this.activity.currentJoke = joke;
			this.activity.titleView.setText( this.activity.currentJoke.getLocalizedTitle( activity.getLanguage( activity.getApplicationContext() ) ) );// 显示笑话标题
			this.activity.contentView.setText( this.activity.currentJoke.getLocalizedContent( activity.getLanguage( activity.getApplicationContext() ) ) );// 显示笑话内容
			this.activity.scrollView.scrollTo( 0, 0 );
		} else {
			Toast.makeText( this.activity , "已到最后一篇笑话" , Toast.LENGTH_SHORT ).show();
		}
		
		// Runs on both paths, so progress reflects the repository even when no new joke was shown.
		this.activity.updateProgress();
				
		v.setClickable(true);
	}
	
}
