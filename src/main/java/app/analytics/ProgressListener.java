/*
 * Callback interface that receives progress updates as an integer percentage.
 */
package app.analytics;

public interface ProgressListener
{
    void onProgress(int percentage);
}
