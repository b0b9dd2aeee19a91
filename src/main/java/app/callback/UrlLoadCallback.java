package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

import app.network.LoadTask;

// Hides the loading view once the task has finished
public class UrlLoadCallback implements LoadTask.Listener {
    public final CommonUrlFragment fragment;

    public UrlLoadCallback(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoadTask task) {

    }

    @Override
    public void onFailure(LoadTask task) {

    }

    @Override
    public void onFinish(LoadTask task) {
        fragment.loadingView.setVisibility(View.GONE);
        // Clearing the flag allows the next load to start.
        fragment.isLoading = false;
    }
}
