package com.google.android.gms.measurement.internal;

import com.google.gson.Gson;

import java.util.List;

/** The app's database Dagger module object, also the Room converter of string lists. */
public final class y {

    public String b(List<String> items) {
        return items == null ? null : new Gson().toJson(items);
    }
}
