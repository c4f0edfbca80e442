/*
 * Gates an action behind consent. If the "policy_agreed" preference holds "1", the callback runs
 * at once. Otherwise a dialog that cannot be cancelled shows the joined policy text. Agreeing
 * stores "1", closes the dialog and runs the callback. Declining only closes it, so the next call
 * asks again.
 */
package cn.drabevex.quitsmoke.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.quitsmoke.R;

/**
 * Asks once for consent to the user agreement and privacy policy before an action runs. Once the
 * user agrees, later actions run at once.
 */
public class PolicyAgreementDialog {

    public interface PolicyCallBack {
        void onAgreeed();
    }

    public static void showPolicyDialog(final Activity activity, final PolicyCallBack callBack) {
        // Any other stored value, including the empty default, counts as not yet agreed.
        if ("1".equals(PreferencesUtils.get(activity, "policy_agreed", ""))) {
            callBack.onAgreeed();
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_policy, null);
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        // Back or an outside tap cannot close it, so only the two buttons end the dialog.
        dialog.setCancelable(false);
        ViewFindUtils.setText(view, R.id.title, activity.getString(R.string.policy_dialog_title));
        ((TextView) ViewFindUtils.findView(view, R.id.tips)).setText(activity.getString(R.string.policy_dialog_content_1)
                + activity.getString(R.string.policy_dialog_content_2)
                + activity.getString(R.string.policy_dialog_content_and)
                + activity.getString(R.string.policy_dialog_content_3)
                + activity.getString(R.string.policy_dialog_content_end));
        ViewFindUtils.setOnClickListener(view, R.id.btn_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the callback runs, so a callback that calls
                // showPolicyDialog again proceeds without a second dialog.
                PreferencesUtils.set(activity, "policy_agreed", "1");
                dialog.dismiss();
                callBack.onAgreeed();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores nothing and skips the callback, so the action never runs.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
