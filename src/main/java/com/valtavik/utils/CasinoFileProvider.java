/*
 * Subclasses the androidx FileProvider without adding behavior, so all sharing logic comes from
 * the base class.
 */
package com.valtavik.utils;

import androidx.core.content.FileProvider;

public class CasinoFileProvider extends FileProvider
{
    //----------------------------------------------------------------------------------------
    public CasinoFileProvider()
    {
        super();
    }
}
