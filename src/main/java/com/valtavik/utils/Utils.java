/*
 * Shared helpers: the log tag, dp-to-pixel and text-size scaling, and turning a Drawable into a
 * Bitmap. convertTextSize scales a size by the device density. It takes that density first from
 * the ro.sf.lcd_density system property, read through cached reflection, and otherwise from the
 * screen's measured dpi, rounded up to a standard bucket.
 */
package com.valtavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.lang.reflect.Method;

public class Utils
{
    //----------------------------------------------------------------------------------------
    public static final String TAG = "Unity";

    /**
     * Ascending dpi buckets. convertTextSize picks the first one at or above the measured dpi and
     * keeps the measured value when it exceeds 640.
     */
    private static final int[] DENSITIES = {
      120
    , 160
    , 240
    , 260
    , 280
    , 300
    , 320
    , 340
    , 360
    , 400
    , 420
    , 480
    , 560
    , 640
    };

    /**
     * Reflection handles for SystemProperties.get, resolved once and then reused by getBuildProp.
     */
    private static Class<?> mSystemProperties = null;
    private static Method mGetPropMethod = null;

    //----------------------------------------------------------------------------------------
	public static float convertDpToPx(Context _Context, float _Value)
	{
        // Multiplies by the display density factor, so 3dp becomes 9px on a screen whose density
        // is 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  _Value,  _Context.getResources().getDisplayMetrics());
	}

    //----------------------------------------------------------------------------------------
    public static float convertTextSize(Context _Context, float _Value)
    {
        // Zero or negative sizes are returned unchanged.
        if (_Value <= 0)
            return _Value;

        //  ro.sf.lcd_density
        Float systemDensity = null;
        String buildProp = getBuildProp(_Context, "ro.sf.lcd_density");
        if (buildProp != null && !buildProp.isEmpty())
        {
            try
            {
                // The property holds an integer dpi, and non-numeric text is logged before the
                // measured-dpi path runs instead.
                systemDensity = (float) Integer.parseInt(buildProp);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        if (systemDensity == null)
        {
            DisplayMetrics metrics = _Context.getResources ().getDisplayMetrics ();
            if (metrics == null)
                return _Value;

            // Average of horizontal and vertical dpi; for example, 400 and 404 give 402, which
            // rounds up to the 420 bucket.
            systemDensity = ((metrics.xdpi + metrics.ydpi)* 0.5f);
            float lowiestDenity = systemDensity;
            for (int i : DENSITIES)
            {
                if (systemDensity <= i)
                {
                    lowiestDenity = i;
                    break;
                }
            }
            systemDensity = lowiestDenity;
        }

        final float defaultDensity = 160;
        // Scales against a 160 dpi baseline, so 14 at 420 dpi becomes 14 * 420 / 160 = 36.75.
        return _Value * systemDensity / defaultDensity;
    }

	//----------------------------------------------------------------------------------------
    public static Bitmap drawableToBitmap (Context _Context, Drawable _Drawable)
    {
        Bitmap bitmap;

        // A BitmapDrawable's own bitmap is returned as is, without the rounded clip.
        if (_Drawable instanceof BitmapDrawable)
        {
            bitmap=((BitmapDrawable)_Drawable).getBitmap();
            if(bitmap != null)
            {
                return bitmap;
            }
        }

		int iWidth = _Drawable.getIntrinsicWidth();
		int iHeight = _Drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colors, are drawn into a 1x1 bitmap.
        if(iWidth > 0 && iHeight > 0)
            bitmap=Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
        else
            bitmap=Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        Path path=new Path();

        Rect bitmapToFitRectangle=new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        // Corners are clipped with a 3dp radius before drawing, so the drawable fills a rounded
        // rectangle covering the whole bitmap.
        float cornerRadius = convertDpToPx (_Context, 3);
        path.addRoundRect(new RectF(bitmapToFitRectangle), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);

        _Drawable.setBounds(bitmapToFitRectangle);
        _Drawable.draw(canvas);

		return bitmap;
    }

    //----------------------------------------------------------------------------------------
    private static String getBuildProp(Context _Context, String _Key)
    {
        // The lookup is retried on each call while either handle is null.
        if (mGetPropMethod == null || mSystemProperties == null)
        {
            try
            {
                mSystemProperties = _Context.getClassLoader().loadClass("android.os.SystemProperties");
                mGetPropMethod = mSystemProperties.getMethod("get", String.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (mGetPropMethod != null && mSystemProperties != null)
        {
            try
            {
                // get is static, so the receiver passed to invoke is ignored and only the key
                // matters.
                return (String)mGetPropMethod.invoke(mSystemProperties, _Key);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }
}
