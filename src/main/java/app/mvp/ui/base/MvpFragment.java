/*
 * Base fragment that pairs a presenter with the Android lifecycle and adds small helpers.
 */
package app.mvp.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.mod.constructor.base.MessageType;

/**
 * Fragment with a presenter: attachView links the two when the fragment is created, and the
 * @BindView fields are filled when the view is.
 */
public abstract class MvpFragment<P, R> extends Fragment {
    /**
     * Given in the constructor; attachView links it to this fragment during onCreate.
     */
    public P presenter;

    public MvpFragment(P presenter) {
        this.presenter = presenter;
    }

    public abstract void attachView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, before any view exists.
        attachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here means @BindView fields stay null until onViewCreated has run.
        ButterKnife.bind(this, view);
    }

    /**
     * Returns getActivity, which is null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable; a network present but not
        // connected counts the same.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showMessage(MessageType type, String message, int duration) {
        // type has no effect here; every message is a toast of the given duration.
        Toast.makeText(requireContext(), message, duration).show();
    }
}
