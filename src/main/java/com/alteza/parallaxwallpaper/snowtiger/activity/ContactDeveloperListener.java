/*
 * Opens an email draft to the developer when the disclaimer dialog's contact button is pressed,
 * then dismisses that dialog.
 */
package com.alteza.parallaxwallpaper.snowtiger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alteza.parallaxwallpaper.snowtiger.R;

final class ContactDeveloperListener implements DialogInterface.OnClickListener {

	final LiveWallpapperSettings activity;
	
	ContactDeveloperListener(LiveWallpapperSettings activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				 Uri.fromParts("mailto","developer@mail.example",null));
		// Concatenating with an empty string turns the CharSequence app label into a String for
		// the subject extra.
		intent.putExtra(Intent.EXTRA_SUBJECT, "" + LiveWallpapperSettings.instance.getApplicationInfo().loadLabel(LiveWallpapperSettings.instance.getPackageManager()));
		// The chooser lets the user pick a mail app and is titled with the contact string.
		activity.startActivity(Intent.createChooser(intent, LiveWallpapperSettings.instance.getString(R.string.contact_developer)));
		dialog.dismiss();
	}

}
