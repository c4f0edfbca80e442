/*
 * Estimates the lifetime cost of smoking from three inputs: years smoked, cigarettes per day and
 * price per 20 cigarettes. The button's click handler reads the three text fields and stops with a
 * toast if any field is empty or not a number. Otherwise it derives the total number of
 * cigarettes, then the cost, tar and life figures. It writes them into the result rows and only
 * then makes the result layout visible. A banner ad is loaded below the form.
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
import cn.drabevex.quitsmoke.util.SmokeUtil;

import java.text.DecimalFormat;
import java.util.Locale;

public class CalculateActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);

        TitleBar titlebar = ViewFindUtils.findView(view, R.id.titlebar);
        titlebar.setLeftAction(new TitleBar.BackAction(activity));
        titlebar.setTitle(R.string.text_title_smoke_calculator);
        titlebar.hideDividerLine();

        ViewFindUtils.setOnClickListener(view, R.id.btn_calculator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smokeYear = ((EditText)ViewFindUtils.findView(view,R.id.smoke_year)).getText().toString();
                String smokeYanyingQty = ((EditText)ViewFindUtils.findView(view,R.id.smoke_qty_for_day)).getText().toString();
                String smokePrice = ((EditText)ViewFindUtils.findView(view,R.id.smoke_cost)).getText().toString();
                // Each field is checked in turn, and the first bad one shows the same error toast
                // and returns, so earlier results stay on screen unchanged.
                if(TextUtils.isEmpty(smokeYear) || !SmokeUtil.isNumber(smokeYear)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }
                if(TextUtils.isEmpty(smokeYanyingQty) || !SmokeUtil.isNumber(smokeYanyingQty)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }
                if(TextUtils.isEmpty(smokePrice) || !SmokeUtil.isNumber(smokePrice)){
                    ToastUtils.show(activity,R.string.text_error_calculator_smoke);
                    return;
                }
                // Example: 10 years at 20 a day gives 10*365*20 = 73000 cigarettes; leap days are
                // not counted.
                double totalYanyingQty = Double.parseDouble(smokeYear)*365*Double.parseDouble(smokeYanyingQty);
                // Divides by 20 cigarettes per pack, so 73000 cigarettes are 3650 packs, which
                // makes the price field a price per pack.
                double smokeQty = totalYanyingQty/20;
                double smokeCost = smokeQty*Double.parseDouble(smokePrice);
                // The tar per cigarette comes from the default_average_tar string resource, which
                // must parse as a double or parseDouble throws.
                double smokeTar = totalYanyingQty*Double.parseDouble(getString(R.string.default_average_tar));
                // The count is cut to an int, while cost and tar use Double's default text, e.g.
                // 3650 packs at 10 shows 36500.0.
                ViewFindUtils.setText(view,R.id.caculator_smoke_qty,String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_qty),"" + (int) totalYanyingQty));
                ViewFindUtils.setText(view,R.id.calculator_smoke_cost,String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_cost),"" + smokeCost));
                ViewFindUtils.setText(view,R.id.calculator_smoke_tar,String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_tar),"" + smokeTar));
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // The life figure is 0.11666667 per cigarette, shown with two decimals, e.g. 73000
                // cigarettes give 8516.67; the float constant is widened to double for the
                // multiplication.
                ViewFindUtils.setText(view,R.id.calculator_smoke_life,String.format(Locale.ENGLISH, getResources().getString(R.string.text_calculator_smoke_life),df.format(0.11666667f*totalYanyingQty)));
                ViewFindUtils.setVisibility(view,R.id.layout_result,View.VISIBLE);
            }
        });
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view,R.id.tool_vibrator_ad_layout),null);
    }
}
