/*
 * Reads typed values from a JSONObject by key with a fallback default, and turns maps or strings
 * into JSONObjects. Every typed getter routes through getString, passing its default as text and
 * then parsing the result, so any parse failure returns the default. An optional ContainsListener
 * hears, for each read, whether the key was present, which lets a caller track whether a payload
 * overrode anything.
 */
package com.valtavik.utils;

import android.graphics.Color;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
	//----------------------------------------------------------------------------------------
	public interface ContainsListener
	{
		/**
		 * Called once per getString read, with true when the key exists and false when it does
		 * not.
		 */
		void onChanged(boolean _Contains);
	}

	//----------------------------------------------------------------------------------------
	public static int getColor(JSONObject _Json, String _Key, int _Default)
	{
		return getColor(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static int getColor(JSONObject _Json, String _Key, int _Default, ContainsListener _Delegate)
	{
		try
		{
			// A missing key yields the default as decimal text, which Color.parseColor rejects
			// because it expects a "#" hex form or a color name; the catch then returns _Default.
			// A value such as "#FF0000" parses normally.
			return Color.parseColor(getString(_Json, _Key, Integer.toString(_Default), _Delegate));
		}
		catch (Exception e)
		{
			return _Default;
		}
	}

	//----------------------------------------------------------------------------------------
	public static float getFloat(JSONObject _Json, String _Key, float _Default)
	{
		return getFloat(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static float getFloat(JSONObject _Json, String _Key, float _Default, ContainsListener _Delegate)
	{
		try
		{
			// For example, "17.5" gives 17.5f, while "abc" or a null string makes parseFloat throw
			// and _Default comes back.
			return Float.parseFloat(getString(_Json, _Key, Float.toString(_Default), _Delegate));
		}
		catch (Exception e)
		{
			return _Default;
		}
	}

	//----------------------------------------------------------------------------------------
	public static int getInt(JSONObject _Json, String _Key, int _Default)
	{
		return getInt(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static int getInt(JSONObject _Json, String _Key, int _Default, ContainsListener _Delegate)
	{
		try
		{
			// Only decimal integer text parses, so "3.0" or a number beyond the int range returns
			// _Default.
			return Integer.parseInt(getString(_Json, _Key, Integer.toString(_Default), _Delegate));
		}
		catch (Exception e)
		{
			return _Default;
		}
	}

	//----------------------------------------------------------------------------------------
	public static long getLong(JSONObject _Json, String _Key, long _Default)
	{
		return getLong(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static long getLong(JSONObject _Json, String _Key, long _Default, ContainsListener _Delegate)
	{
		try
		{
			return Long.parseLong(getString(_Json, _Key, Long.toString(_Default), _Delegate));
		}
		catch (Exception e)
		{
			return _Default;
		}
	}

	//----------------------------------------------------------------------------------------
	public static boolean getBoolean(JSONObject _Json, String _Key, boolean _Default)
	{
		return getBoolean(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static boolean getBoolean(JSONObject _Json, String _Key, boolean _Default, ContainsListener _Delegate)
	{
		// Only "true" or "false", in any case, are accepted; "1" or "yes" fall back to _Default.
		String str = getString(_Json, _Key, Boolean.toString(_Default), _Delegate);
		if (Boolean.TRUE.toString().equalsIgnoreCase(str))
			return true;
		if (Boolean.FALSE.toString().equalsIgnoreCase(str))
			return false;
		return _Default;
	}

	//----------------------------------------------------------------------------------------
	public static String getString(JSONObject _Json, String _Key, String _Default)
	{
		return getString(_Json, _Key, _Default, null);
	}

	//----------------------------------------------------------------------------------------
	public static String getString(JSONObject _Json, String _Key, String _Default, ContainsListener _Delegate)
	{
		// The listener hears about presence before the read, so a present key whose value cannot
		// be read still reports true.
		if (!_Json.has(_Key))
		{
			if (_Delegate != null)
				_Delegate.onChanged(false);
			return _Default;
		}

		if (_Delegate != null)
			_Delegate.onChanged(true);

		try
		{
			return _Json.getString(_Key);
		}
		catch (JSONException e)
		{
			return _Default;
		}
	}

	//----------------------------------------------------------------------------------------
	public static JSONObject parseMap(Map<String, String> _Map)
	{
		if (_Map == null)
			return null;

		try
		{
			// Each value that parses as a JSON object is nested as one, and anything else stays a
			// plain string. For example, {"a": "{\"x\":1}", "b": "hi"} becomes {"a": {"x":1}, "b":
			// "hi"}.
			JSONObject json = new JSONObject();
			for (String key : _Map.keySet())
			{
				String str = _Map.get(key);
				Object value = str;
				try
				{
					value = new JSONObject(str);
				}
				catch (Exception ignored) {}
				json.put(key, value);
			}
			return json;
		}
		catch (Exception e)
		{
			// A failure while building the object returns null rather than a partial result.
			e.printStackTrace();
		}

		return null;
	}

	//----------------------------------------------------------------------------------------
	public static JSONObject parseString(String _Event)
	{
		if (_Event == null)
			return null;

		try
		{
			// Malformed text yields null, the same as a null input, after the stack trace is
			// printed.
			JSONObject json = new JSONObject(_Event);
			return json;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
