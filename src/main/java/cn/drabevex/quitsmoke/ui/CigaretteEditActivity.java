/*
 * Lets the user edit the stored cigarette's brand, price, tar and quantity. onCreate loads the
 * current Cigarette through SmokeUtil, and onInitData copies its fields into the text fields. Save
 * checks the inputs, writes them back into the same object, stores it with SmokeUtil.setCigarette
 * and closes the screen.
 */
package cn.drabevex.quitsmoke.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.Cigarette;
import cn.drabevex.quitsmoke.util.SmokeUtil;

public class CigaretteEditActivity extends EasyActivity {

    private Cigarette mCigarette;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cigarette_edit);

        // Loaded once here and shared by onInitData, which displays it, and the save handler,
        // which changes it.
        mCigarette = SmokeUtil.getCigarette(this);

        TitleBar titlebar = ViewFindUtils.findView(view, R.id.titlebar);
        titlebar.setLeftAction(new TitleBar.BackAction(activity));
        titlebar.setTitle(R.string.text_title_cigarette_edit);
        titlebar.hideDividerLine();

        ViewFindUtils.setOnClickListener(view, R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smokePrice = ((EditText)ViewFindUtils.findView(view,R.id.price)).getText().toString();
                String smokeTar = ((EditText)ViewFindUtils.findView(view,R.id.tar)).getText().toString();
                String qty = ((EditText)ViewFindUtils.findView(view,R.id.qty)).getText().toString();

                // Price and tar must pass isNumber and the quantity must pass isInteger. Any
                // failure shows the same toast and returns before the object is touched, so a bad
                // save changes nothing.
                if(TextUtils.isEmpty(smokePrice) || !SmokeUtil.isNumber(smokePrice)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }

                if(TextUtils.isEmpty(smokeTar) || !SmokeUtil.isNumber(smokeTar)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }
                if(TextUtils.isEmpty(qty) || !SmokeUtil.isInteger(qty)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }
                // The brand is saved as typed without any check, so an empty brand is kept.
                mCigarette.setBrand(((EditText)ViewFindUtils.findView(view,R.id.brand)).getText().toString());
                mCigarette.setPrice(Double.parseDouble(smokePrice));
                mCigarette.setTar(Double.parseDouble(smokeTar));
                mCigarette.setQty(Integer.parseInt(qty));
                // The object is stored before finish closes the screen; a failed check above
                // leaves the screen open.
                SmokeUtil.setCigarette(activity,mCigarette);
                finish();
            }
        });
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view,R.id.tool_vibrator_ad_layout),null);
    }

    @Override
    public void onInitData() {
        ViewFindUtils.setText(view,R.id.brand,mCigarette.getBrand());
        // Numbers use Java's default text, so a price of 10 appears as 10.0 and parses back to the
        // same value on save.
        ViewFindUtils.setText(view,R.id.price,mCigarette.getPrice()+"");
        ViewFindUtils.setText(view,R.id.tar,mCigarette.getTar()+"");
        ViewFindUtils.setText(view,R.id.qty,mCigarette.getQty()+"");
        super.onInitData();
    }
}
