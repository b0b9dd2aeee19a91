// Stand-in for the skeleton-screen view library (ethanhua's Skeleton: SkeletonScreen), which no
// registry here serves: a placeholder shown over a list while its content loads.
package app.loading;

public interface LoadListener extends ListLoadingView {
    void show();

    void hide();
}
