/*
 * Share button handler that passes the title and content text currently shown on screen to the
 * activity's share method.
 */
package com.zaltadex.jokebook;

import android.view.View;

class ShareClickListener implements View.OnClickListener{
	final JokeBookActivity activity;

	ShareClickListener(JokeBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.share( this.activity , this.activity.titleView.getText().toString() , this.activity.contentView.getText().toString() );
	}
	
}
