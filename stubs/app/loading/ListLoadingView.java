// Stand-in for the skeleton-screen view library (ethanhua's Skeleton: SkeletonScreen, under the
// name the collection screens' callbacks use), which no registry here serves: a placeholder shown
// over a list while its content loads. LoadListener is the same interface.
package app.loading;

public interface ListLoadingView {
    void show();

    void hide();
}
