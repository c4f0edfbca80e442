/*
 * Shows a paged history that merges smoke records and crave records from two database DAOs into
 * one list of BaseRecord, sorted by creation time. onInitData, onRefresh and both add buttons
 * rebuild the list from page 1 through getData. onLoad asks getData for the page after the
 * adapter's current one. getData reads every row up to that page from both tables, sorts them and
 * hands only the cut-out page to the adapter. The title bar's add dialog inserts a record for a
 * picked day, and each row's delete button removes its record after a confirmation.
 */
package cn.drabevex.quitsmoke.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.drabevex.adplus.AdPlusNativeAdapter;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.easyandroid.view.swiperefreshlayout.OnLoadListener;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.quitsmoke.R;
import cn.drabevex.quitsmoke.entitiy.BaseRecord;
import cn.drabevex.quitsmoke.entitiy.Cigarette;
import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.CraveCigaretteDao;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.room.SmokeRecordDao;
import cn.drabevex.quitsmoke.util.SmokeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own pull-to-refresh and load-more listener, so both gestures end up in getData.
 */
public class HistoryActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener{
    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private LoadingLayout mLoadingLayout;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds only the page last passed to setAdPageItems, and its page counter drives onLoad.
     */
    private AdPlusNativeAdapter<BaseRecord> mAdapter;
    private SmokeRecordDao mSmokeRecordDao;
    private CraveCigaretteDao mCraveCigaretteDao;
    private Cigarette mCigarette;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // These lookups need the layout set on the line above to be in place.
        mRefreshLayout = ViewFindUtils.findView(this.view, R.id.refresh_layout);
        mRecyclerView = ViewFindUtils.findView(this.view, R.id.swipe_target);
        mLoadingLayout = ViewFindUtils.findView(this.view, R.id.loading_layout);
        mTitleBar = ViewFindUtils.findView(this.view, R.id.titlebar);
        mTitleBar.setLeftAction(new TitleBar.BackAction(activity));
        mTitleBar.setTitle(R.string.text_title_history_record);
        mTitleBar.hideDividerLine();

        // Builds a new dialog on every tap, so each tap gets a fresh date picker.
        mTitleBar.setRightAction(0, 25, new TitleBar.AbstractAction(R.drawable.ic_action_add) {
            @Override
            public void performAction(View v) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_record_add, null);
                Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setContentView(view);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Stretches the dialog to the full window width and lets its height follow the
                // content.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                DatePicker datePicker = ViewFindUtils.findView(view, R.id.datePicker);
                // Hides the first child of the picker's first child container. This relies on the
                // picker's internal view layout, and both casts assume those children are
                // ViewGroups.
                ViewGroup mSpinners = (ViewGroup) datePicker.getChildAt(0);
                ViewGroup mSpinnersShown = (ViewGroup) mSpinners.getChildAt(0);
                mSpinnersShown.setVisibility(View.GONE);

                ViewFindUtils.setOnClickListener(view, R.id.btn_smoke, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = Calendar.getInstance();
                        // The month goes from DatePicker straight into Calendar because both count
                        // months from zero. Hour, minute and second keep the current time, so
                        // picking the 5th at 14:30 gives the 5th at 14:30.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        SmokeRecord smokeRecord = SmokeRecord.getSmokeRecord(activity, calendar, true);
                        mSmokeRecordDao.insert(smokeRecord);
                        ToastUtils.show(activity, R.string.text_add_smoke_record_success);
                        dialog.dismiss();
                        // Reloads from page 1, so the rebuilt list holds the new record in its
                        // place.
                        getData(1);
                    }
                });
                ViewFindUtils.setOnClickListener(view, R.id.btn_crave, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        CraveCigarette craveCigarette = CraveCigarette.getCraveCigarette(calendar, true);
                        mCraveCigaretteDao.insert(craveCigarette);
                        ToastUtils.show(activity, R.string.text_add_crave_cigarette_success);
                        dialog.dismiss();
                        // Reloads from page 1, the same as after adding a smoke record.
                        getData(1);
                    }
                });
                dialog.show();
            }
        });

        // Both DAOs are set here, before any dialog button or delete button can be clicked.
        mSmokeRecordDao = DBHelper.getAppDatabase(getApplicationContext()).getSmokeRecordDao();
        mCraveCigaretteDao = DBHelper.getAppDatabase(getApplicationContext()).getCraveCigaretteDao();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new AdPlusNativeAdapter<BaseRecord>(activity, R.layout.activity_record_list_item) {
            @Override
            public void convert(ViewHolder holder, BaseRecord item, int position) {
                holder.setText(R.id.item_time, item.getCrateTime());
                // Only SmokeRecord and CraveCigarette items are put in the list, so every item
                // that is not a SmokeRecord is labeled as a crave.
                if(item instanceof SmokeRecord) {
                    holder.setText(R.id.item_desc, HistoryActivity.this.getString(R.string.text_record_smoke));
                }else{
                    holder.setText(R.id.item_desc, HistoryActivity.this.getString(R.string.text_record_crave_cigarette));
                }
                holder.setOnClickListener(R.id.item_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EasyAlertDialogFragment.newInstance()
                                .title("")
                                .content(R.string.text_delete_tips)
                                .positiveButton(cn.drabevex.android.R.string.button_ok, new EasyAlertDialogFragment.OnClickListener() {
                                    @Override
                                    public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                                        // The record is deleted from the table that matches its
                                        // type, and the else branch casts to CraveCigarette.
                                        if(item instanceof SmokeRecord){
                                            mSmokeRecordDao.delete((SmokeRecord)item);
                                        }else{
                                            mCraveCigaretteDao.delete((CraveCigarette)item);
                                        }
                                        // Drops only this row from the adapter without reloading.
                                        // Later pages are still computed from the database, so
                                        // records can shift by one between pages.
                                        mAdapter.removeItem(item);
                                    }
                                })
                                .negativeButton(cn.drabevex.android.R.string.crop__cancel, new EasyAlertDialogFragment.OnClickListener() {
                                    @Override
                                    public void onClick(EasyAlertDialogFragment dialogFragment, int which) {

                                    }
                                })
                                .show(activity);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // The load listener watches the RecyclerView so that scrolling can trigger onLoad.
        mRefreshLayout.setOnLoadListener(mRecyclerView, this);
    }

    @Override
    public void onInitData() {
        // The records are in the local database, so they load with or without a network.
        mLoadingLayout.showLoadingText("");
        this.onRefresh();
    }

    public void getData(int page){
        // This page size must match the slicing below, or pages will overlap or leave gaps.
        int limit = 10;
        // A page is the next 10 records of both tables merged in time order. They lie among the
        // first page * 10 rows of each table, so those are read, merged and the page cut out.
        List<SmokeRecord> smokeRecords = mSmokeRecordDao.getPageRecords(0, page * limit);
        List<CraveCigarette> craveCigarettes = mCraveCigaretteDao.getPageRecords(0, page * limit);
        List<BaseRecord> finalList = new ArrayList<>();
        finalList.addAll(smokeRecords);
        finalList.addAll(craveCigarettes);
        Collections.sort(finalList, new Comparator<BaseRecord>() {
            @Override
            public int compare(BaseRecord o1, BaseRecord o2) {
                // Creation times must use the pattern year-month-day followed by 24-hour time with
                // seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Sorts ascending by creation time, oldest first, as the tables are read. A
                    // time that fails to parse makes the pair compare as equal, so that record
                    // keeps no defined place.
                    return Long.compare(sdf.parse(o1.getCrateTime()).getTime(), sdf.parse(o2.getCrateTime()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // Example: page 2 with 20 smoke rows and 7 crave rows read gives 27 merged records and
        // keeps indexes 10 to 19. With only 8 records in total, page 2 gives subList(8, 8), which
        // is empty. Both bounds are clamped to the size, so a page past the end never throws.
        finalList = finalList.subList(Math.min((page-1) * limit, finalList.size()), Math.min(page * limit, finalList.size()));
        // The page number travels with the list. The click listener reruns onInitData, which shows
        // the loading text and reloads page 1.
        mAdapter.setAdPageItems(activity, mLoadingLayout, mRefreshLayout, mRecyclerView, 0, "", finalList, page, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInitData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over at page 1.
        getData(1);
    }

    @Override
    public void onLoad() {
        // The next page number comes from the adapter's current page. Each page in getData
        // holds the next 10 merged records.
        getData(mAdapter.getPage()+1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cigarette is read again from SmokeUtil on every resume, not only once at creation.
        mCigarette = SmokeUtil.getCigarette(activity);
    }
}
