/*
 * Gets the current Activity by reflectively calling a static current() method on the main activity
 * class, so this package imports nothing from it.
 */
package com.valtavik.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityProvider
{
    //----------------------------------------------------------------------------------------
	private static final String CLASS = "com.valtavik.activities.MainActivity";

    //----------------------------------------------------------------------------------------
	private static Method mMethod;

    //----------------------------------------------------------------------------------------
	public static Activity current()
	{
		try
		{
			// The Method is cached after the first successful lookup, and a failure leaves it null
			// so later calls retry.
			if (mMethod == null)
				mMethod = Class.forName(CLASS).getMethod ("current");
			Object activity = mMethod.invoke (null);
			return (Activity) activity;
		}
		catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e)
		{
			e.printStackTrace();
			Log.e (Utils.TAG, "[ActivityProvider] Can't get activity: " + e);
			// Any reflection failure is logged and turned into null, which callers must handle.
			return null;
		}
	}
}
