/*
 * Shows a paged month calendar of marked work dates for one user and work type, and lets the user
 * edit and save those dates. initView reads the work type and user id and sets the title. initData
 * uses both fields, so initView has to run first. initData fetches the saved dates as a nested
 * year, month and day-list JSON object and fills markData. It then builds the pager whether the
 * fetch succeeds, fails or cannot be read. The title's right button switches to edit mode. In edit
 * mode, tapping a date on or after today toggles its mark. Saving uploads every key of markData
 * and returns to browse mode on success.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hqyxjy.ldf.supercalendar.CustomDayView;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.JycalendarLayoutBinding;
import com.quanoto.redhat.ui.bean.WorkTypeEnum;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseActivity<JycalendarLayoutBinding> {
    TextView monthView;
    TextView yearView;
    MonthPager monthPager;
    RelativeLayout nextMonthLayout;
    RelativeLayout lastMonthLayout;

    /**
     * Replaced with the adapter's pager list on each page change and cleared in release.
     */
    private ArrayList<Calendar> calendarPagers = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    /**
     * Updated to the selected pager position in onPageSelected.
     */
    private int currentPageIndex = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate;
    private CalendarDate todayDate;
    /**
     * Makes the focus-driven refresh run on the first focus gain only.
     */
    private boolean hasShownOnFocus = false;
    private OnSelectDateListener selectDateListener;
    /**
     * Copy of editMode set through setEditable. onSelectDate checks this flag, not editMode.
     */
    private boolean editable = false;
    /**
     * Normalizes tapped dates. For example, month 3 day 5 is first built as "-3-5" and then
     * reformatted to "-03-05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CustomDayView dayView;
    private boolean editMode = false; //进入页面为浏览模式
    private String workType;
    private String userId;

    /**
     * Read only in markSchedules, to skip a date key seen earlier in the same response.
     */
    private List<String> markedDates = new ArrayList<>();
    /**
     * Key is the date string, value is the mark label. The same map instance is handed to the
     * adapter, and its key set is what uploadSchedule sends.
     */
    private HashMap<String, String> markData = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_jycalendar_layout;
    }

    @Override
    public void initView() {
        refreshEditState();

        // workType decides the title here and is sent with both the fetch and the save request.
        workType = getIntent().getStringExtra(Constants.STRING_TAG);
        UserInfo info = BaseContext.getInstance().getUserInfo();
        if (info != null) {
            // Left null when no user info is stored.
            userId = info.getResponseBody().getUserId();
        }
        binding.titleView.showDivider(true);
        initTitleRightListener();
        updateTitle();
    }

    private void updateTitle() {
        // The default matches the PLUMWORKER title, so a work type that matches no branch shows
        // that title.
        String title = "水工施工日历";
        // Compared with equalsIgnoreCase, so the extra matches an enum value regardless of letter
        // case.
        if (workType.equalsIgnoreCase(WorkTypeEnum.PLUMWORKER.getValue())) {
            title = "水工施工日历";
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.ELECTWORKER.getValue())) {

            title = "电工施工日历";
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.WOODWORKER.getValue())) {

            title = "木工施工日历";
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.TILEWORKER.getValue())) {

            title = "瓦工施工日历";

        } else if (workType.equalsIgnoreCase(WorkTypeEnum.PAINERWORKER.getValue())) {

            title = "油漆工施工日历";

        } else if (workType.equalsIgnoreCase(WorkTypeEnum.MODIFYWORKER.getValue())) {

            title = "拆改工施工日历";

        }
        binding.titleView.setTitleMsg(title);

    }

    private void initTitleRightListener() {
        binding.titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Leaving edit mode saves. Entering it only enables taps and relabels the button.
                // After a save, edit mode stays on until onResponse turns it off, so a failed save
                // can be tapped again.
                if (editMode) {
                    uploadSchedule();
                }else {
                    editMode = true;
                    refreshEditState();
                }

            }
        });
    }

    private void refreshEditState() {
        // Keeps editable in step with editMode and labels the button save in edit mode and edit
        // otherwise. Calling this from initView makes the button start as edit.
        setEditable(editMode);
        binding.titleView.getRightText().setText(editMode ? getResources().getString(R.string.settings_save)
                : getResources().getString(R.string.settings_edit));
    }

    private void uploadSchedule() {
        // Sends the user id, the work type and the comma-joined keys of markData. Only the success
        // callback leaves edit mode.
        RetrofitClient.apiService.saveWorkCalendar(userId, workType, buildMarkedDatesParam())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, true) {
                    @Override
                    public void onResponse(String s) {
                        CommonUtils.showToast("上传成功！");
                        editMode = false;
                        refreshEditState();
                    }
                });
    }

    @Override
    public void initData() {
        //获取自己施工记录，然后更新UI
        RetrofitClient.apiService.getWorkCalendar(userId, workType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, false) {
                    @Override
                    public void onResponse(String body) {

                        try {
                            Gson gson = new Gson();
                            // Gson parses into a HashMap that is treated as the nested year, month
                            // and day-list type. Any parse or cast error inside this try is
                            // logged, and the calendar is still built below.
                            Map<String, Map<String, List<String>>> map = gson.fromJson(body, HashMap.class);

                            //按返回的记录更新日历的markData
                            markSchedules(map);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                        // Called after markSchedules so the adapter is built with markData
                        // already filled, and also when the body could not be read.
                        buildCalendar();  //无论返回成功还是失败，pages都要被构造

                    }

                    @Override
                    public boolean onError(ApiError e) {
                        // Both error paths also build the calendar, so the pager exists even when
                        // the fetch fails.
                        buildCalendar();
                        return super.onError(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        buildCalendar();
                    }
                });

    }

    private void markSchedules(Map<String, Map<String, List<String>>> map) {
        for (String year : map.keySet()) {

            for (String month : map.get(year).keySet()) {

                for (String date : map.get(year).get(month)) {

                    // Keys are joined from the response's text as received, with no padding added
                    // here. Year text Y, month "3" and day "5" give "Y-3-5".
                    String markKey = year + "-" + month + "-" + date;
                    // A key met again, even under another month entry, is neither added nor
                    // relabelled.
                    if (markedDates.contains(markKey) == false) {
                        markedDates.add(markKey);
                        markData.put(markKey, "施工中");
                    }
                }
            }

        }
    }

    private String buildMarkedDatesParam() {
        // Joins the keys with commas and no trailing comma. Keys A and B give "A,B", and an empty
        // map gives "". The order follows HashMap iteration, so the result is not sorted.
        StringBuilder param = new StringBuilder();
        if (markData.size() != 0) {
            boolean hasPrevious = false;
            for (String key : markData.keySet()) {
                if (hasPrevious == false) {
                    hasPrevious = true;
                    param.append(key);
                } else {
                    param.append("," + key);
                }
            }
        }

        return param.toString();

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Runs once from whichever callback ends initData's request.
     */
    private void buildCalendar() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Refreshes on the first focus gain only; later focus changes do nothing here.
        if (hasFocus && !hasShownOnFocus) {
            refreshCalendar();
            hasShownOnFocus = true;
        }
    }

    /**
     * 初始化View
     */
    protected void initViews() {
        // The views are found only now, after the fetch has ended, because the calendar is built
        // from its callbacks.
        monthPager = findViewById(R.id.calendar_view);
        // The library's Utils.dpi2px converts 330 dp to pixels for the pager height.
        monthPager.setViewHeight(Utils.dpi2px(this, 330));
        yearView = findViewById(R.id.show_year_view);
        monthView = findViewById(R.id.show_month_view);
        nextMonthLayout = findViewById(R.id.next_month);
        lastMonthLayout = findViewById(R.id.last_month);

        // Order matters: the header is set first, the adapter is built with the listener, and only
        // then do the month buttons start paging.
        initDates();
        initCalendarAdapter(this);
        initNavigationClicks();
    }

    private void initNavigationClicks() {

        nextMonthLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Next moves one position forward with no upper bound here. Previous is clamped,
                // so position 0 gives -1, which becomes 0.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        lastMonthLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int position = monthPager.getCurrentPosition() - 1;
                monthPager.setCurrentItem(position < 0 ? 0 : position);
            }
        });
    }

    /**
     * 初始化起始日期
     */
    private void initDates() {

        // Both start from a no-arg CalendarDate. todayDate is the reference isBeforeToday compares
        // taps against.
        selectedDate = new CalendarDate();
        todayDate = new CalendarDate();

        yearView.setText(selectedDate.getYear() + "年");
        monthView.setText(selectedDate.getMonth() + "");
    }

    /**
     * 初始化CalendarAdapter监听器
     */
    private void initCalendarAdapter(Context context) {

        // The listener must exist before the adapter, because the constructor takes it.
        initSelectListener();
        dayView = new CustomDayView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(context, selectDateListener, CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday, dayView);

        // Passes the map that initData filled, so the fetched marks appear when the pager is first
        // shown.
        calendarAdapter.setMarkData(markData);

        initPager();
    }

    /**
     * 回收数据
     */
    public void release() {

        // Clears the library's mark data and drops this screen's map, pager list and month pager.
        // Any later use of these fields would hit null.
        Utils.clearMarkData();
        monthPager = null;
        markData.clear();
        markData = null;
        calendarPagers.clear();
        calendarPagers = null;
    }

    public void setEditable(boolean isEditable) {
        this.editable = isEditable;
    }

    /**
     * 初始化月视图的选择事件
     */
    private void initSelectListener() {

        selectDateListener = new OnSelectDateListener() {

            @Override
            public void onSelectDate(CalendarDate date) {
                try {
                    // A tap counts only in edit mode and only for a date not before today; any
                    // other tap leaves the header and the marks unchanged.
                    if (!isBeforeToday(date) && editable == true) {
                        updateHeader(date);
                        String dateKey = date.getYear() + "-" + date.getMonth() + "-" + date.day;
                        // Round-tripping the key through yyyy-MM-dd gives it a two-digit month and
                        // day.
                        dateKey = dateFormat.format(dateFormat.parse(dateKey));
                        // Toggles the mark. A new key is added and handed to the adapter again; an
                        // existing key is removed.
                        if (!markData.containsKey(dateKey)) {
                            markData.put(dateKey, "施工中");
                            calendarAdapter.setMarkData(markData);
                        } else {
                            markData.remove(dateKey);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and that tap has no further effect.
                    Log.e("calendar", e.getMessage());
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {

                // A tap on a day of a neighbouring month moves the pager by the given offset.
                monthPager.selectOtherMonth(offset);
            }
        };

    }

    private boolean isBeforeToday(CalendarDate selectedDate) {
        boolean isBefore = false;
        try {
            // Both dates are parsed from their toString form. On a ParseException the result stays
            // false, so that date is treated as not before today.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date today = format.parse(todayDate.toString());
            Date selectedDateObj = format.parse(selectedDate.toString());
            isBefore = selectedDateObj.before(today);
        } catch (ParseException e) {
            Log.e("redhat", e.getMessage());
        }
        return isBefore;
    }

    /**
     * 更新头部年月显示
     */
    private void updateHeader(CalendarDate date) {

        selectedDate = date;
        yearView.setText(date.getYear() + "年");
        monthView.setText(date.getMonth() + "");
    }

    /**
     * 初始化monthPager
     */
    private void initPager() {

        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from the centre: position 0 gives alpha 1, 0.5 gives
                // about 0.71, and 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                currentPageIndex = position;
                // The pager list is reloaded from the adapter, and the position is wrapped onto
                // it. With 3 pagers, position 1000 maps to index 1. The selected page's seed date
                // then becomes selectedDate and fills the header.
                calendarPagers = calendarAdapter.getPagers();
                if (calendarPagers.get(position % calendarPagers.size()) != null) {
                    CalendarDate date = calendarPagers.get(position % calendarPagers.size()).getSeedDate();
                    selectedDate = date;
                    yearView.setText(date.getYear() + "年");
                    monthView.setText(date.getMonth() + "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreshCalendar() {

        // The adapter exists only after buildCalendar. If focus arrives before the fetch ends,
        // this refresh does nothing, and hasShownOnFocus is set anyway.
        if (calendarAdapter != null) {
            CalendarDate date = new CalendarDate();
            // Points the adapter at a fresh no-arg CalendarDate and shows its year and month in
            // the header.
            calendarAdapter.notifyDataChanged(date);
            yearView.setText(date.getYear() + "年");
            monthView.setText(date.getMonth() + "");
        }
    }

}
