/*
 * A Gson type token that captures List<String>, so the element type survives deserialization.
 */
package com.lannetia.auth.domain

import com.google.gson.reflect.TypeToken

class LockedRegionsTypeToken : TypeToken<List<String>>()
