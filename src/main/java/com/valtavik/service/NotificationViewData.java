/*
 * Builds the display settings for a custom notification layout from a JSON payload, in a primary
 * variant and a secondary variant whose keys mostly carry a "B" suffix. defaultData gives a base
 * object whose title comes from a string resource. ParseData reads each setting from the JSON and
 * falls back to the matching field of a caller-supplied default object. Icon and background images
 * are fetched over the network on a background task, but the caller waits for the result, and
 * local mipmap or drawable resources serve as a fallback. The object is also its own JsonUtils
 * listener, so IsDefault stays true only while no tracked key is present in the payload.
 */
package com.valtavik.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

class NotificationViewData implements JsonUtils.ContainsListener
{
	//----- layout data's keys -----
	private static final String APP_ICON = "app_icon";

	//----------------------------------------------------------------------------------------
	String Title;
	int TitleColor;
    float TitleSize;
    String Text;
    int TextColor;
    float TextSize;
    int TextMaxLines;
	float IconMaxWidth;
	float IconPadding;
	Bitmap Icon;
	Bitmap Background;
	int LayoutColor;
	String BackgroundPos;
	boolean TitleHide;
	boolean TextHide;
	/**
	 * Cleared by onChanged as soon as any key read with this object as listener is found in the
	 * JSON.
	 */
	boolean IsDefault;

	//----------------------------------------------------------------------------------------
	private NotificationViewData()
	{
        this.Title = "";
        this.TitleColor = Color.BLACK;
        this.TitleSize = 17;
        this.Text = "";
        this.TextColor = Color.BLACK;
        this.TextSize = 14;
        this.TextMaxLines = 1;
        // -1 is the value kept when neither the JSON nor the default object sets icon size or
        // padding.
        this.IconMaxWidth = -1.0f;
        this.IconPadding = -1.0f;
        this.BackgroundPos = "";
        // Zero alpha, so this ARGB value is fully transparent.
        this.LayoutColor = 0x00000000;
        this.IsDefault = true;
	}

	//----------------------------------------------------------------------------------------
	static NotificationViewData defaultData(Context _Context)
	{
		NotificationViewData defaultData = new NotificationViewData();
		// InternalResources.getString returns null when the custom_app_name string resource is
		// absent, so Title can be null here.
		defaultData.Title = InternalResources.getString(_Context, "custom_app_name");
		return defaultData;
	}

	//----------------------------------------------------------------------------------------
	static NotificationViewData ParseData(Context _Context, JSONObject _Data, boolean _isSecondary, NotificationViewData _Default)
	{
		// _Default must be non-null because every fallback reads its fields, and _isSecondary
		// switches every key to its secondary name.
		NotificationViewData data = new NotificationViewData();
		data.TitleHide = JsonUtils.getBoolean(_Data, _isSecondary ? "hideTitleB" : "hideTitle", _Default.TitleHide, data);
		// Title and text are read without the listener, so their presence in the JSON does not
		// clear IsDefault.
		data.Title = JsonUtils.getString(_Data, _isSecondary ? "titleB" : "title", _Default.Title);
		data.TitleColor = JsonUtils.getColor(_Data, _isSecondary ? "titleColorB" : "titleColor", _Default.TitleColor, data);
		data.TitleSize = JsonUtils.getFloat(_Data, _isSecondary ? "titleSizeB" : "titleSize", _Default.TitleSize, data);

		data.TextHide = JsonUtils.getBoolean(_Data, _isSecondary ? "hideTextB" : "hideText", _Default.TextHide, data);
		data.Text = JsonUtils.getString(_Data, _isSecondary ? "bigText" : "subtitle", _Default.Text);
		data.TextColor = JsonUtils.getColor(_Data, _isSecondary ? "textColorB" : "subtitleColor", _Default.TextColor, data);
		data.TextSize = JsonUtils.getFloat(_Data, _isSecondary ? "textSizeB" : "textSize", _Default.TextSize, data);
		// For the secondary variant the fallback is -1, not the default object's line count.
		data.TextMaxLines = JsonUtils.getInt(_Data, _isSecondary ? "textLinesB" : "textLines", _isSecondary ? -1 : _Default.TextMaxLines, data);

		data.IconMaxWidth = JsonUtils.getFloat(_Data, _isSecondary ? "iconSizeB" : "iconSize", _Default.IconMaxWidth, data);
		data.IconPadding = JsonUtils.getFloat(_Data, _isSecondary ? "iconPaddingB" : "iconPadding", _Default.IconPadding, data);
		// Only the primary variant falls back to the app_icon resource when the URL is empty or
		// the download throws, and if that still yields null the default object's icon is used.
		data.Icon = getBitmapByUrl(_Context, JsonUtils.getString(_Data, _isSecondary ? "largeIconB" : "largeIcon", ""), _isSecondary ? "" : APP_ICON);
		if (data.Icon == null)
			data.Icon = _Default.Icon;

		data.BackgroundPos = JsonUtils.getString(_Data, _isSecondary ? "bgPosB" : "bgPos", _Default.BackgroundPos, data);
		// Three URLs for low, medium and high density, and getBackground picks one of them by
		// screen density.
		data.Background = getBackground(_Context
			, JsonUtils.getString(_Data, _isSecondary ? "l_bgB" : "l_bg", "", data)
			, JsonUtils.getString(_Data, _isSecondary ? "m_bgB" : "m_bg", "", data)
			, JsonUtils.getString(_Data, _isSecondary ? "h_bgB" : "h_bg", "", data)
		);
		if (data.Background == null)
		{
			data.Background = _Default.Background;
			// Passing false leaves IsDefault unchanged, since onChanged only clears it on true.
			data.onChanged(false);
		}
		data.LayoutColor = JsonUtils.getColor(_Data, _isSecondary ? "bgColorB" : "bgColor", _Default.LayoutColor, data);

		return data;
	}

	//----------------------------------------------------------------------------------------
	private static String getFirstNotNull(String[] _Source, int _Offset)
	{
		// Returns the first non-empty entry, scanning backwards from _Offset to index 0, and an
		// offset past the array end yields null. For {"l", "", "h"}, offset 1 returns "l".
		if (_Offset >= _Source.length)
			return null;

		for (int i = _Offset; i >= 0; --i)
		{
			if (_Source[i] != null && !_Source[i].isEmpty())
				return _Source[i];
		}
		return null;
	}

	//----------------------------------------------------------------------------------------
	private static Bitmap getBackground(Context _Context, String _Low, String _Medium, String _High)
	{
		float density = _Context.getResources().getDisplayMetrics().density;

		String strURL;
		String[] variants = { _Low, _Medium, _High };
		// Densities of 1.5 and up prefer the high URL, then medium, then low, while 1.0 up to 1.5
		// starts at medium and below 1.0 only the low URL is tried.
		if (density >= 4.0)
		{
			//XXXHDPI
			strURL = getFirstNotNull(variants, 2);
		}
		else if (density >= 3.0)
		{
			//XXHDPI
			strURL = getFirstNotNull(variants, 2);
		}
		else if (density >= 2.0)
		{
			//XHDPI
			strURL = getFirstNotNull(variants, 2);
		}
		else if (density >= 1.5)
		{
			//HDPI
			strURL = getFirstNotNull(variants, 2);
		}
		else if (density >= 1.0)
		{
			//MDPI
			strURL = getFirstNotNull(variants, 1);
		}
		else
		{
			//LDPI
			strURL = getFirstNotNull(variants, 0);
		}
		// If the preferred range held nothing, the whole array is searched from the high end. For
		// example, at density 1.0 with only a high URL set, that URL is found here.
		if (strURL == null || strURL.isEmpty())
		{
			strURL = getFirstNotNull(variants, 2);
			if (strURL == null || strURL.isEmpty())
				return null;
		}

		// No fallback resource name is given, so a failed download leaves the background null.
		return getBitmapByUrl(_Context, strURL, null);
	}

	//----------------------------------------------------------------------------------------
	private static Bitmap getBitmapByUrl(final Context _Context, final String _Url, final String _DefaultUrl)
	{
		if (_Url != null && !_Url.isEmpty())
		{
			// The download runs in an AsyncTask, but get() below blocks the calling thread until
			// it finishes, so this method returns synchronously.
			AsyncTask<Void, Void, Bitmap> as = new AsyncTask<Void, Void, Bitmap>()
			{
				@Override
				protected Bitmap doInBackground(Void... params)
				{
					URLConnection connection = null;
					InputStream inputStream = null;
					try
					{
						connection = new URL(_Url).openConnection();
						connection.setUseCaches(true);
						inputStream = connection.getInputStream();
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inDither = true;
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						// decodeStream returns null for data it cannot decode, which the caller
						// treats like a failed load.
						return BitmapFactory.decodeStream(inputStream, null, options);
					}
					catch (IOException e)
					{
						Log.d (Utils.TAG, "xxx exception occured while loading image by url " + e.getMessage());
						// On a network error the named resource is tried instead, and an empty or
						// null name yields null.
						return ((_DefaultUrl == null || _DefaultUrl.isEmpty()) ? null : tryDecodeResource(_Context, _DefaultUrl));
					}
					finally
					{
						if (inputStream != null)
						{
							try
							{
								inputStream.close();
							}
							catch (IOException ignored)
							{
							}
						}
						// Only HTTP connections are disconnected; other connection types rely on
						// the stream close above.
						if (connection instanceof HttpURLConnection)
							((HttpURLConnection) connection).disconnect();
					}
				}
			};
			try
			{
				return as.execute().get();
			}
			catch (ExecutionException | InterruptedException e)
			{
				e.printStackTrace();
				// A runtime exception inside doInBackground or an interrupt ends here with null,
				// bypassing the fallback resource.
				return null;
			}
		}

		// A null or empty URL goes straight to the fallback resource.
		return ((_DefaultUrl == null || _DefaultUrl.isEmpty()) ? null : tryDecodeResource(_Context, _DefaultUrl));
	}

	//----------------------------------------------------------------------------------------
	private static Bitmap tryDecodeResource(Context _Context, String _Url)
	{
		// Resources are looked up by name, mipmap first and then drawable, and an identifier of 0
		// means neither exists.
		int id = InternalResources.getIdentifier(_Context, _Url, "mipmap");
		if (id == 0)
			id = InternalResources.getIdentifier(_Context, _Url, "drawable");
		if (id == 0)
			return null;

        // Drawables that are not plain bitmaps are drawn into a new bitmap with rounded corners by
        // Utils.drawableToBitmap.
        return Utils.drawableToBitmap(_Context, _Context.getResources().getDrawable(id));
	}

	//----------------------------------------------------------------------------------------
	@Override
	public void onChanged(boolean _Changed)
	{
		// Once any call passes true, IsDefault stays false, because calls with false never restore
		// it.
		IsDefault &= !_Changed;
	}
}
