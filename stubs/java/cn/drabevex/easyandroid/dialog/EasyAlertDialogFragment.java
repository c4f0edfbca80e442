// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: an alert
// dialog built fluently (title, content, two buttons) and shown as a DialogFragment.
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class EasyAlertDialogFragment extends DialogFragment {

    /**
     * Called when a button is tapped; the dialog then closes.
     */
    public interface OnClickListener {
        void onClick(EasyAlertDialogFragment dialogFragment, int which);
    }

    private int titleRes;
    private String title;
    private int contentRes;
    private int positiveRes;
    private OnClickListener positiveListener;
    private int negativeRes;
    private OnClickListener negativeListener;

    public static EasyAlertDialogFragment newInstance() {
        return new EasyAlertDialogFragment();
    }

    public EasyAlertDialogFragment title(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public EasyAlertDialogFragment title(String title) {
        this.title = title;
        return this;
    }

    public EasyAlertDialogFragment content(int contentRes) {
        this.contentRes = contentRes;
        return this;
    }

    public EasyAlertDialogFragment positiveButton(int textRes, OnClickListener listener) {
        positiveRes = textRes;
        positiveListener = listener;
        return this;
    }

    public EasyAlertDialogFragment negativeButton(int textRes, OnClickListener listener) {
        negativeRes = textRes;
        negativeListener = listener;
        return this;
    }

    /**
     * Shows the dialog at once over the given screen.
     */
    public void show(FragmentActivity activity) {
        showNow(activity.getSupportFragmentManager(), "EasyAlertDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(titleRes != 0 ? getString(titleRes) : title);
        if (contentRes != 0) {
            builder.setMessage(contentRes);
        }
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, new ButtonClick(positiveListener));
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, new ButtonClick(negativeListener));
        }
        return builder.create();
    }

    /** Passes a button tap on to its listener; AlertDialog closes itself afterwards. */
    private class ButtonClick implements DialogInterface.OnClickListener {
        private final OnClickListener listener;

        ButtonClick(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onClick(EasyAlertDialogFragment.this, which);
        }
    }
}
