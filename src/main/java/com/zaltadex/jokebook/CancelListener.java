/*
 * Dialog button handler whose click does nothing, leaving the activity and its state unchanged.
 */
package com.zaltadex.jokebook;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener{
	final JokeBookActivity activity;
	
	CancelListener(JokeBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// DO NOTHING
	}
	
}
