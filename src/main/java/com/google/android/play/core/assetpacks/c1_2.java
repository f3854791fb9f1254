package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.utils.MDUtil;
import com.afollestad.materialdialogs.utils.ViewsKt;

import java.util.UUID;

/** The app's dialog and work-state helpers, merged under this name by the obfuscator. */
public final class c1_2 {
    public static final c1_2 t = new c1_2();

    private c1_2() {
    }

    /** Requires the text or its resource. */
    public void k(String method, Object text, Integer res) {
        MDUtil.INSTANCE.assertOneSet(method, text, res);
    }

    public void d0(TextView view, Context context, Integer color, Integer hintColor) {
        MDUtil.INSTANCE.maybeSetTextColor(view, context, color, hintColor);
    }

    public static <T extends View> T P(ViewGroup parent, int layout, ViewGroup root) {
        return ViewsKt.inflate(parent, layout, root);
    }

    public static boolean T(WorkInfo info) {
        return info.getState().isFinished();
    }

    public static boolean W(WorkInfo info) {
        return info.getState() == WorkInfo.State.SUCCEEDED;
    }

    public static boolean V(WorkInfo info) {
        return info.getState() == WorkInfo.State.RUNNING;
    }

    public static boolean S(WorkInfo info) {
        return info.getState() == WorkInfo.State.FAILED;
    }

    /** A string of the work's output. */
    public static String e0(WorkInfo info, String key) {
        return info.getOutputData().getString(key);
    }

    public static LiveData<WorkInfo> Z(Context context, UUID id) {
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id);
    }

    /** The city as the consumer's own (native) city. */
    public static app.model.City w0(app.model.City city, boolean isNative) {
        return new app.model.City(city.id, city.name, isNative);
    }
}
