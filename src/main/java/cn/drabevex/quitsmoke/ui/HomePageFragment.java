/*
 * Drives the home dashboard: it shows today's and yesterday's smoking figures from the Room DAOs,
 * plus the time since the last cigarette and since quitting, both read from preferences. Each
 * button first passes the policy dialog. It then either opens another screen, records a craving or
 * smoking event, or resets all data. Recording, resetting and each onResume call initData to
 * redraw the counters. The preferences "last_smoke_time" and "start_quit_smoke_time" are shared
 * state. The record and reset actions write them, and both the once-a-second ticker and initData
 * read them, always in the "yyyy-MM-dd HH:mm:ss" pattern.
 */
package cn.drabevex.quitsmoke.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.OnLoadListener;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.Cigarette;
import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.entitiy.SmokeStatistic;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;
import cn.drabevex.quitsmoke.util.SmokeUtil;
import cn.drabevex.quitsmoke.view.PolicyAgreementDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

public class HomePageFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;

    private Cigarette mCigarette;
    private Disposable mDisposable;

    private CraveCigaretteDao mCraveCigaretteDao;
    private SmokeRecordDao mSmokeRecordDao;

    /**
     * Stores these string settings through the inherited put; the empty values and "1" flags are
     * what the base fragment reads for its title bar and theme.
     */
    public HomePageFragment() {
        put("themeColor", "");
        put("title", "");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_home_page, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingLayout = ViewFindUtils.findView(view, R.id.loading_layout);

        mRefreshLayout = ViewFindUtils.findView(view, R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(null, this);

        // Both DAOs come from the app database via the application context, so they do not hold
        // this activity; they must be set here before onResume calls initData.
        mCraveCigaretteDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getCraveCigaretteDao();
        mSmokeRecordDao = DBHelper.getAppDatabase(activity.getApplicationContext()).getSmokeRecordDao();

        //计算器
        ViewFindUtils.setOnClickListener(view, R.id.btn_calculator, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        Intent intent = new Intent(activity, CalculateActivity.class);
                        // The same request code is used by every screen opened here and
                        // onActivityResult is empty; the figures refresh because returning to this
                        // fragment runs onResume, which calls initData.
                        startActivityForResult(intent, 20091);
                    }
                });
            }
        });
        //添加烟瘾
        ViewFindUtils.setOnClickListener(view, R.id.btn_crave_cigarette, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        //添加烟瘾记录
                        CraveCigarette craveCigarette = CraveCigarette.getCraveCigarette(Calendar.getInstance(), false);
                        // Inserted straight away in the callback, so the initData call below
                        // already counts the new craving.
                        mCraveCigaretteDao.insert(craveCigarette);

                        ToastUtils.show(activity, R.string.text_add_crave_cigarette_success);

                        initData();
                    }
                });
            }
        });
        //吸烟记录
        ViewFindUtils.setOnClickListener(view, R.id.btn_record_smoke, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        //添加吸烟记录
                        Calendar calendar = Calendar.getInstance();
                        SmokeRecord smokeRecord = SmokeRecord.getSmokeRecord(activity, calendar, false);

                        // Must stay the same pattern the ticker parses; a value in another format
                        // would make that parse throw and stop the ticker.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date = format.format(calendar.getTime());

                        // An insert failure is logged, and the toast, label and last_smoke_time
                        // preference are left as they were, since no record was stored.
                        try {
                            mSmokeRecordDao.insert(smokeRecord);
                        } catch (Exception e) {
                            LogUtils.e(e, e.getMessage());
                            return;
                        }

                        ToastUtils.show(activity, R.string.text_add_smoke_record_success);

                        // `view` here is the fragment root from onViewCreated. The click parameter
                        // is named v, so it does not shadow it.
                        ViewFindUtils.setText(view, R.id.last_time_smoke_tips, String.format(Locale.ENGLISH,
                                getResources().getString(R.string.text_last_smoke_time), date));

                        // Written only after the insert succeeded, so the timer's "since last
                        // smoke" restarts at zero from this record's time.
                        PreferencesUtils.set(activity, "last_smoke_time", date);

                        initData();
                    }
                });
            }
        });
        //设置烟信息
        ViewFindUtils.setOnClickListener(view, R.id.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        Intent intent = new Intent(activity, SettingActivity.class);
                        startActivityForResult(intent, 20091);
                    }
                });
            }
        });
        //烟瘾吸烟记录
        ViewFindUtils.setOnClickListener(view, R.id.btn_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        startActivityForResult(intent, 20091);
                    }
                });
            }
        });

        //重置
        ViewFindUtils.setOnClickListener(view, R.id.btn_reset, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        // The data is wiped only after the user confirms in this second dialog;
                        // cancel does nothing.
                        EasyAlertDialogFragment.newInstance().title(cn.drabevex.android.R.string.dialog_notice).content(R.string.text_reset_data_tips).positiveButton(cn.drabevex.android.R.string.button_ok, new EasyAlertDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(EasyAlertDialogFragment fragment, int which) {
                                //清除数据
                                mSmokeRecordDao.deleteAlls();
                                mCraveCigaretteDao.deleteAlls();

                                //清除偏好设置
                                PreferencesUtils.remove(activity, "last_smoke_time");

                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Restarts the quit duration from now, in the same pattern the
                                // ticker parses.
                                PreferencesUtils.set(activity, "start_quit_smoke_time", format.format(new Date()));

                                initData();

                                //提示
                                ToastUtils.show(activity, cn.drabevex.android.R.string.tips_success);
                            }
                        }).negativeButton(cn.drabevex.android.R.string.crop__cancel, new EasyAlertDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(EasyAlertDialogFragment fragment, int which) {

                            }
                        }).show(activity);
                    }
                });
            }
        });

        //每秒刷新距上次吸烟和戒烟时长
        mDisposable = Observable.interval(500, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Throwable {
                        return aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {

                        // When a key is unset, the default is the current time formatted in the
                        // parse pattern, so the elapsed time reads zero rather than failing.
                        String last_smoke_time = PreferencesUtils.get(activity, "last_smoke_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        String start_quit_smoke_time = PreferencesUtils.get(activity, "start_quit_smoke_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                        ViewFindUtils.setText(view, R.id.last_time_smoke_hour, SmokeUtil.getLastSmokeHour(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last_smoke_time).getTime()));
                        ViewFindUtils.setText(view, R.id.last_time_smoke_minute, SmokeUtil.getLastSmokeMinute(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last_smoke_time).getTime()));
                        // Quit duration is measured from now back to the stored start time, e.g. a
                        // start one day earlier gives one day's difference.
                        ViewFindUtils.setText(view, R.id.length_quit_smoke_time, SmokeUtil.getDiffTime(activity, new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start_quit_smoke_time)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtils.e(throwable, throwable.getMessage());
                    }
                });

        //横幅广告
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);

        // Paints the status and navigation bars black, anchored to the given views.
        activity.setStatusBar(Color.BLACK, ViewFindUtils.findView(view, R.id.refresh_layout));
        activity.setNavigationBar(Color.BLACK, ViewFindUtils.findView(view, R.id.last_time_smoke_tips), null);
    }


    /**
     * Fills a year of sample data: for today and each of the 365 days before it (366 days in all),
     * it inserts 0 to 2 smoke records and, separately, 0 to 2 cravings, since nextInt(3) returns
     * 0, 1 or 2. Each calendar steps back one day after each day's inserts, so i=0 is today and
     * i=365 is a year back.
     */
    private void initTestData() {
        Random random = new Random();
        {
            SmokeRecord smokeRecord = new SmokeRecord();

            Calendar calendar = Calendar.getInstance();

            for (int i = 0; i <= 365; i++) {
                int num = random.nextInt(3);
                for (int j = 0; j < num; j++) {
                    smokeRecord = SmokeRecord.getSmokeRecord(activity, calendar, true);
                    mSmokeRecordDao.insert(smokeRecord);
                }
                calendar.add(Calendar.DATE, -1);
            }
        }

        {
            CraveCigarette craveCigarette = new CraveCigarette();

            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i <= 365; i++) {
                int num = random.nextInt(3);
                for (int j = 0; j < num; j++) {
                    craveCigarette = CraveCigarette.getCraveCigarette(calendar, true);
                    mCraveCigaretteDao.insert(craveCigarette);
                }
                calendar.add(Calendar.DATE, -1);
            }
        }
    }

    @Override
    public void onRefresh() {
        mLoadingLayout.hide();
        mRefreshLayout.setLoadEnabled(false);
        mRefreshLayout.setRefreshEnabled(false);
    }

    @Override
    public void onLoad() {}

    @Override
    public void onInitData() {

    }

    public void getData(int page) {

    }

    /**
     * Fills the counters from the database, then shows and hides the loading view.
     */
    private void initData() {
        // Today's cravings are looked up by the ISO "yyyy-MM-dd" string that LocalDate.toString
        // gives.
        ViewFindUtils.setText(view, R.id.text_today_yanying, mCraveCigaretteDao.getTodayQty(LocalDate.now().toString()) + "");

        // The same query serves any day: plusDays(-1) gives yesterday's date string, and a later
        // call reuses it for today.
        SmokeStatistic smokeStatistic = mSmokeRecordDao.getTodayQty(LocalDate.now().plusDays(-1).toString());
        ViewFindUtils.setText(view, R.id.yesterday_smoke_qty, String.format(Locale.ENGLISH, getResources().getString(R.string.text_yesterday_smoke_qty), smokeStatistic.getStatisticQty()));

        smokeStatistic = mSmokeRecordDao.getTodayQty(LocalDate.now().toString());

        ViewFindUtils.setText(view, R.id.text_today_smoke_qty, smokeStatistic.getStatisticQty());
        ViewFindUtils.setText(view, R.id.text_today_tar, smokeStatistic.getStatisticTar());
        ViewFindUtils.setText(view, R.id.text_today_cost, smokeStatistic.getStatisticPrice());
        ViewFindUtils.setText(view, R.id.text_today_life, smokeStatistic.getStatisticLife());

        // Same current-time fallback as the ticker, so a fresh install or a reset shows the
        // present time as the last smoke.
        String last_smoke_time = PreferencesUtils.get(activity, "last_smoke_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ViewFindUtils.setText(view, R.id.last_time_smoke_tips, String.format(Locale.ENGLISH, getResources().getString(R.string.text_last_smoke_time), last_smoke_time));

        //显示加载动画
        // The figures are local, so no network is needed: the loading view is shown, then onRefresh
        // hides it straight away.
        mLoadingLayout.showLoadingText("");
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {}

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cigarette settings, then redraws, so changes made in the settings,
        // calculator or history screens show on return.
        mCigarette = SmokeUtil.getCigarette(activity);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the ticker from writing to this fragment's views once it is destroyed;
        // nulling it keeps a second call from disposing again.
        if (null != mDisposable) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
