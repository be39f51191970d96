/*
 * Function object that turns any uploaded fields map into WorkManager's success result, ignoring
 * the map; its shared INSTANCE serves as a map step in a reactive chain.
 */
package com.fendanix.android.util.help;

import androidx.work.ListenableWorker;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SuccessResultMapper extends Lambda<ListenableWorker.Result> implements Function1<Map<String, String>, ListenableWorker.Result> {
    public static final SuccessResultMapper INSTANCE = new SuccessResultMapper();

    SuccessResultMapper() {
        super(1);
    }

    @Override
    public final ListenableWorker.Result invoke(Map<String, String> it) {
        return ListenableWorker.Result.success();
    }
}
