/*
 * Task listener that hands a finished configuration task to the session on the main thread. It
 * bundles the task result with the initial data, theme configuration and config record, and posts
 * an AppSessionRunnable to the main looper.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.model.ConfigRecord;
import app.task.TaskResult;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

import java.util.Objects;

public final class ThemeConfigLoadedCallback implements TaskResult.TaskListener {
    public final AppSession appSession;
    public final ConfigRecord configRecord;
    public final ThemeConfigDTO themeConfig;
    public final InitialDataConfigDto initialData;

    public ThemeConfigLoadedCallback(AppSession appSession, InitialDataConfigDto initialDataConfigDto, ThemeConfigDTO themeConfigDTO, ConfigRecord configRecord) {
        this.appSession = appSession;
        this.initialData = initialDataConfigDto;
        this.themeConfig = themeConfigDTO;
        this.configRecord = configRecord;
    }

    @Override // app.task.TaskResult.TaskListener
    public final void onComplete(TaskResult taskResult) {
        AppSession appSession = this.appSession;
        InitialDataConfigDto initialDataConfigDto = this.initialData;
        ThemeConfigDTO themeConfigDTO = this.themeConfig;
        ConfigRecord configRecord = this.configRecord;
        // A null session fails here, on the completing thread, before anything is posted.
        Objects.requireNonNull(appSession);
        new Handler(Looper.getMainLooper()).post(new AppSessionRunnable(appSession, taskResult, initialDataConfigDto, themeConfigDTO, configRecord, 0));
    }
}
