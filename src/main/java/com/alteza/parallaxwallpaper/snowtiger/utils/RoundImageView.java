/*
 * Draws the drawable's bitmap through an offscreen mask the size of the view: a rounded rectangle
 * plus both left-hand quadrants, so only the right-hand corners come out rounded. The drawable
 * must be a BitmapDrawable, and its bitmap is drawn unscaled at 0,0.
 */
package com.alteza.parallaxwallpaper.snowtiger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    Bitmap source = ((BitmapDrawable)getDrawable()).getBitmap();
	    Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);

	    final int width = getWidth();
	    final int height = getHeight();
	    Context context = this.getContext();
	    
	    Bitmap roundBitmap =  Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas roundCanvas = new Canvas(roundBitmap);

	    float density = context.getResources().getDisplayMetrics().density;

	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, width, height);
	    final RectF rectF = new RectF(rect);
	    // The radius is 10 density-independent pixels, so at a density of 2.0 it is 20 px.
	    final float roundPx = 10 * density;
	    
	    paint.setAntiAlias(true);
	    // Cleared to transparent so everything outside the mask has alpha 0 and stays empty after
	    // SRC_IN.
	    roundCanvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(0xff424242);
	    roundCanvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	    
	    // Square off the left-hand corners
	    roundCanvas.drawRect(0, 0, (width/2), (height/2), paint);
	    // Covers the bottom-left quadrant; together with the top-left one drawn above, it makes
	    // the mask solid over the whole left half.
	    roundCanvas.drawRect(0, (height/2), (width/2), height, paint);

	    // SRC_IN keeps bitmap pixels only where the mask has alpha, so the grey mask colour itself
	    // never shows.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    roundCanvas.drawBitmap(bitmap, 0, 0, paint);

	    canvas.drawBitmap(roundBitmap, 0,0, null);
	}
}
