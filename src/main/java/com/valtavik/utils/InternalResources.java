/*
 * Resolves app resources by name at run time within this package. A missing name is logged and
 * returned as 0 or null, so callers can probe optional resources without compile-time references.
 */
package com.valtavik.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class InternalResources
{
    //----------------------------------------------------------------------------------------
    public static int getIdentifier (Context _Context, String _DrawableFile, String _Category)
    {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // package.
        return _Context.getResources ().getIdentifier (_DrawableFile, _Category, _Context.getPackageName ());
    }

    //----------------------------------------------------------------------------------------
    public static String getString (Context _Context, String _StringId)
    {
        int id = getIdentifier (_Context, _StringId, "string");
        if (id == 0)
        {
            Log.d (Utils.TAG, String.format ("String '%s' not found", _StringId));
            return null;
        }
        return _Context.getString (id);
    }

    //----------------------------------------------------------------------------------------
    public static Drawable getDrawable (Context _Context, String _DrawableId)
    {
        int id = getIdentifier (_Context, _DrawableId, "drawable");
        if (id == 0)
        {
            Log.d (Utils.TAG, String.format ("Drawable '%s' not found", _DrawableId));
            return null;
        }
        return _Context.getResources ().getDrawable (id);
    }
}
