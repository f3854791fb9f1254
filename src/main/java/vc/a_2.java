package vc;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Makes one kind of the app's workers. */
public interface a_2 {
    ListenableWorker a(Context context, WorkerParameters parameters);
}
