/*
 * Dialog button handler that ends the given activity by calling finish(), whichever dialog or
 * button id triggered it.
 */
package com.zaltadex.jokebook;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener{
	final JokeBookActivity activity;
	
	ExitConfirmListener(JokeBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		this.activity.finish();
	}
	
}
