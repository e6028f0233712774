/*
 * Closes the dialog it is attached to, whichever button index is reported; the disclaimer dialog's
 * close button uses it.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final LiveWallpapperSettings activity;
	
	DismissDialogListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
