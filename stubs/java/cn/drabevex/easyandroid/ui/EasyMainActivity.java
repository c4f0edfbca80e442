// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: the main
// screen: a fragment container above a bottom tab bar, an optional exit confirmation on Back, and
// optionally its own activity results passed on to its fragments.
package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;

public class EasyMainActivity extends EasyActivity {
    /** When true, Back asks before closing the app. */
    public boolean showExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_main);
    }

    @Override
    public void onBackPressed() {
        if (!showExitDialog) {
            super.onBackPressed();
            return;
        }
        EasyAlertDialogFragment.newInstance()
                .title(R.string.dialog_notice)
                .content(R.string.easy_exit_content)
                .positiveButton(R.string.button_ok, new EasyAlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                        finish();
                    }
                })
                .negativeButton(R.string.crop__cancel, new EasyAlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                    }
                })
                .show(this);
    }

    /**
     * When true, results of requests this activity started itself also go to its fragments.
     */
    public boolean isActivityResultToFragment() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FragmentActivity hands a fragment's own requests (upper 16 bits set) to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (isActivityResultToFragment() && (requestCode >> 16) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
