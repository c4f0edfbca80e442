// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the base
// fragment, which keeps its host in `activity` and its root in `view`, takes string arguments with
// put(), and calls onInitData() once its view is set up.
package cn.drabevex.easyandroid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class EasyFragment extends Fragment {
    /** The host screen, set in onAttach. */
    protected EasyActivity activity;
    /** The fragment's root view, set in onViewCreated (subclasses call super first). */
    protected View view;

    public EasyFragment() {
    }

    /**
     * Stores a string in the fragment's arguments, creating them on first use.
     */
    public void put(String key, String value) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(key, value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (EasyActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
    }

    /**
     * Runs after onViewCreated (subclass part included), once for each view created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInitData();
    }

    /**
     * Hook for loading the fragment's data once its view exists.
     */
    public void onInitData() {
    }
}
