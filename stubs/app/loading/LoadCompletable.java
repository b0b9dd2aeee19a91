// Stand-in for the skeleton-screen view library (ethanhua's Skeleton: RecyclerViewSkeletonScreen
// and its Builder), which no registry here serves: while shown, the list displays rows of a
// placeholder layout in place of its own adapter; hide() (or complete()) gives the list its
// adapter back.
package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadCompletable implements LoadListener {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final int layout;
    private final int count;

    private LoadCompletable(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.adapter;
        this.layout = builder.layout;
        this.count = builder.count;
    }

    @Override
    public void show() {
        // Each row here is the plain placeholder layout with no animation, whereas the library
        // wraps every skeleton row in a ShimmerLayout and shimmers it by default.
        recyclerView.setAdapter(new PlaceholderAdapter(layout, count));
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    /** The content has loaded: as {@link #hide()}. */
    public void complete() {
        hide();
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layout;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.adapter = recyclerView.getAdapter();
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The placeholder row's layout resource. */
        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Makes the skeleton screen and shows it. */
        public LoadCompletable build() {
            LoadCompletable screen = new LoadCompletable(this);
            screen.show();
            return screen;
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;

        PlaceholderAdapter(int layout, int count) {
            this.layout = layout;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With no layout set, a row is an empty View, whereas the library falls back to its
            // own default skeleton item layout.
            View view = layout != 0 ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false) : new View(parent.getContext());
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
