/*
 * Job detail screen. initData requests the details for the "jobId" extra, and case 186 of
 * handleDefMessage fills every view and sets up the apply button for the current sign-up state.
 * Applying runs through applyJob: full-time jobs ask for confirmation, and other jobs request
 * selectable times, which arrive as case 188 and fill a list in a full-screen popup. Cases 201 and
 * 211 show a toast and request the details again, so the button reflects the new state.
 */
package com.altenia.student.model.part_time;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkDetails;
import com.altenia.student.bean.partTime.SignTime;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.CertificateStatus;
import com.altenia.student.model2.Gender;
import com.altenia.student.model2.SettlementType;
import com.altenia.student.net.listing.JobDetailsRequest;
import com.altenia.student.net.parttime.GetSelectTimeRequest;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.PriceFormatter;
import com.altenia.student.view.FontUtil;
import com.altenia.student.view.dialog.DialogBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职详情
 * 
 */
public class PartTimeDetailActivity extends BaseFragmentActivity {
    WorkDetails workDetails;
    private String jobId;
    List<SignTime> signTimes;
    private ListView timeListView;
    SignTimeAdapter timeAdapter;
    public String companyHeadUrl;
    PopupWindow datePopup;
    boolean loaded = false;
    /**
     * Shared selection state for the date popup; no shown code in this class reads or writes it.
     */
    ArrayList<Integer> selectedDates = new ArrayList<Integer>();
    boolean dateSelected = false;
    int selectedIndex = 0;
    @AbIocView(id = R.id.part_time_details_apply)
    private Button applyButton;
    @AbIocView(id = R.id.companyName)
    private TextView companyName;
    @AbIocView(id = R.id.tv_job_name)
    private TextView jobTitle;
    @AbIocView(id = R.id.createTimeStr)
    private TextView createTime;
    @AbIocView(id = R.id.ptd_browse_time)
    private TextView browseTime;
    @AbIocView(id = R.id.tv_salary)
    private TextView salaryText;
    @AbIocView(id = R.id.part_time_type)
    private TextView typeText;
    @AbIocView(id = R.id.recruitment_num_value)
    private TextView recruitNumText;
    @AbIocView(id = R.id.recruitment_num_total)
    private TextView totalNumText;
    @AbIocView(id = R.id.salary)
    private TextView salary;
    @AbIocView(id = R.id.tv_salary_type)
    private TextView salaryType;
    @AbIocView(id = R.id.gender)
    private TextView genderText;
    @AbIocView(id = R.id.haveMeal)
    private TextView mealText;
    @AbIocView(id = R.id.pay_way)
    private TextView payWay;
    @AbIocView(id = R.id.working_place)
    private TextView workPlace;
    @AbIocView(id = R.id.parttime_detail_name)
    private TextView contactName;
    @AbIocView(id = R.id.parttime_detail_phone)
    private TextView contactPhone;

    @AbIocView(id = R.id.work_date_start)
    private TextView workDateStart;
    @AbIocView(id = R.id.work_date_end)
    private TextView workDateEnd;
    @AbIocView(id = R.id.working_hours_start)
    private TextView workingHoursStart;
    @AbIocView(id = R.id.working_hours_end)
    private TextView workingHoursEnd;
    @AbIocView(id = R.id.requirements)
    private TextView requirementsView;
    @AbIocView(id = R.id.jobContent)
    private TextView jobContentView;
    @AbIocView(id = R.id.interview_hours)
    private TextView interviewHours;
    @AbIocView(id = R.id.interview_address)
    private TextView interviewAddress;
    @AbIocView(id = R.id.interview_phonenum)
    private TextView interviewPhone;;
    @AbIocView(id = R.id.companyidentify)
    private TextView companyIdentify;
    @AbIocView(id = R.id.layout_interview)
    private LinearLayout interviewLayout;
    @AbIocView(id = R.id.layout_phone_tip)
    private LinearLayout phoneTipLayout;
    @AbIocView(id = R.id.layout_interview_phone_tip)
    private LinearLayout interviewPhoneTipLayout;
    @AbIocView(id = R.id.already_job_logo)
    private ImageView companyLogo;
    @AbIocView(id = R.id.bottom)
    private RelativeLayout bottomLayout;
    @AbIocView(id = R.id.parttime_head)
    private LinearLayout headLayout;
    @AbIocView(id = R.id.is_salary)
    private TextView isSalaryText;
    @AbIocView(id = R.id.interview_people)
    private TextView interviewPeople;

    /**
     * A blacklisted user only gets a toast. Full-time jobs show a confirm dialog handled by
     * WithdrawConfirmListener. Any other job requests the sign-up times, and the reply arrives as
     * message 188.
     */
    final void applyJob() {
        if (workDetails.isInBlackList) {
            showToast("无法报名");
        } else if (workDetails.fullTime) {
            DialogBase dialog = new DialogBase(this);
            dialog.defSetTitleTxt("确认报名").defSetContentTxt("确定报名吗？报名成功后请按时到岗哦")
                    .defSetCancelBtn("取消", null).defSetConfirmBtn("确认", new WithdrawConfirmListener(this)).show();
        } else {
            new GetSelectTimeRequest(mHandler).start(new String[]{"" + workDetails.jobId});
        }
    }

    // 弹出取消报名的确认对话框
    static void showCancelSignUpDialog(PartTimeDetailActivity activity) {
        // Only the confirm button gets a listener, ApplyConfirmListener; the cancel button
        // is passed none.
        new DialogBase(activity).defSetTitleTxt("确认取消报名？")
                .defSetContentTxt("取消报名后将无法再次报名！")
                .defSetCancelBtn("我再想想", null)
                .defSetConfirmBtn("取消报名", new ApplyConfirmListener(activity)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_parttime_details);
    }

    @Override
    public void initData() {
        setPageTitle("兼职详情");
        jobId = getIntent().getStringExtra("jobId");
        // Details arrive asynchronously through mHandler, so views are filled only when message
        // 186 comes in, and the loading view shows until then.
        new JobDetailsRequest(mHandler).start(new String[]{jobId});
        displayInnerLoadView();
    }

    @Override
    public void initListener() {
        headLayout.setOnClickListener(new CompanyClickListener(this));
    }

    @Override
    public void initUi() {
        // The popup is built once here, and case 188 only swaps its list adapter and shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_selectdata, null);
        datePopup = new PopupWindow(this);
        datePopup.setContentView(view);
        datePopup.setWidth(LayoutParams.MATCH_PARENT);
        datePopup.setHeight(LayoutParams.MATCH_PARENT);
        datePopup.setFocusable(true);
        // The popup is focusable and has a non-null background, so touches outside it and the back
        // key can dismiss it.
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        datePopup.setOnDismissListener(new PopupDismissListener(this));
        timeListView = (ListView) view.findViewById(R.id.popwin_listView_date);
        view.findViewById(R.id.popwin_btn_cancel).setOnClickListener(new DialogDismissClickListener(this));
        view.findViewById(R.id.popwin_btn_ok).setOnClickListener(new SubmitSignTimeClickListener(this));
    }

    /**
     * Dismisses the date popup; the view argument is not read.
     */
    public void click(View v) {
        datePopup.dismiss();
    }

    /**
     * After a successful login the apply flow resumes at once, so the user does not have to tap
     * again.
     */
    @Override
    public void handleAfterLoginSucess(int type) {
        super.handleAfterLoginSucess(type);
        applyJob();
    }

    @Override
    public void handleDefMessage(Message msg) {
        switch (msg.what) {
            case 186: {
                workDetails = (WorkDetails) msg.obj;
                // A fixed image host is prefixed to the relative head-image path; the result is
                // kept in a public field.
                companyHeadUrl = "http://headimage.static.campusjobs.example/" + workDetails.companyHeadImageUrl;
                ImageLoader.displayWithPlaceholder(companyHeadUrl, companyLogo, R.drawable.head_img);
                companyLogo.setOnClickListener(new DetailImageClickListener(this));

                // The settlement type is looked up once and reused for the salary unit label and
                // the payment rule.
                SettlementType settlementType = SettlementType.fromCode(workDetails.unit);

                ImageLoader.display("http://headimage.static.campusjobs.example/" + workDetails.companyHeadImageUrl, companyLogo);

                typeText.setText(workDetails.typeName + "");
                companyName.setText(workDetails.companyName);
                jobTitle.setText(workDetails.title);
                createTime.setText(DateUtils.formatDateTimeMinutes(workDetails.createTime));
                browseTime.setText(workDetails.viewNum + "");

                StringBuffer sb = new StringBuffer();
                String unitLabel = SettlementType.fromCode(workDetails.unit).label;
                // The base pay line is, for example, "实薪 <formatted 100>元/<label>".
                sb.append("实薪 ").append(PriceFormatter.formatPrice(workDetails.salary)).append("元/").append(unitLabel);

                if (workDetails.verify != null
                        && CertificateStatus.fromCode(workDetails.verify) == CertificateStatus.HAS_CERTIFICATED) {
                    // Only for certified companies, a red subsidy part is appended. With salary
                    // 100 and reward 20 it reads "+ 补贴20元/<label> = <formatted 120>元/<label>"; the
                    // reward itself is not formatted.
                    sb.append(" + ").append(FontUtil.getHtmlFontTxt("#e60012", "补贴")).append(workDetails.rewardSalary)
                            .append("元/").append(unitLabel)
                            .append(" = ")
                            .append(FontUtil.getHtmlFontTxt("#e60012",
                                    (PriceFormatter.formatPrice(workDetails.salary + workDetails.rewardSalary)) + "元/" + unitLabel));

                }
                salaryText.setText(Html.fromHtml(sb.toString()));

                recruitNumText.setText(workDetails.signupNum + "");
                totalNumText.setText(workDetails.requireNum + "");

                // For hourly pay, the work hours are appended after the unit label.
                if (workDetails.unit == SettlementType.HOUR.code) {
                    salaryType.setText("元/" + settlementType.label + "(" + workDetails.workHours + "个小时)");
                } else {
                    salaryType.setText("元/" + settlementType.label);
                }
                salary.setText(PriceFormatter.formatPrice(workDetails.salary));

                genderText.setText(Gender.fromCode(workDetails.gender).label);
                // A haveMeal value of 1 shows "有" and any other value shows "无".
                mealText.setText(workDetails.haveMeal == 1 ? "有" : "无");
                payWay.setText(settlementType.settleRule);
                // District and meeting place are joined with no separator.
                workPlace.setText(workDetails.districtName + workDetails.meetingPlace);
                contactName.setText(workDetails.contacts);
                contactPhone.setText(workDetails.telephone);

                workDateStart.setText(DateUtils.formatMonthDay(workDetails.startDate));
                workDateEnd.setText(DateUtils.formatMonthDay(workDetails.endDate));
                workingHoursStart.setText(DateUtils.formatHourMinute(workDetails.startTime));
                workingHoursEnd.setText(DateUtils.formatHourMinute(workDetails.endTime));

                // When requirements or content is null, the view keeps its previous text.
                if (workDetails.requirements != null) {
                    requirementsView.setText(Html.fromHtml(workDetails.requirements));
                }
                if (workDetails.jobContent != null) {
                    jobContentView.setText(Html.fromHtml(workDetails.jobContent));
                }

                // An unverified company also shows the isSalary notice.
                if (workDetails.verify != null
                        && CertificateStatus.fromCode(workDetails.verify) == CertificateStatus.HAS_CERTIFICATED) {
                    companyIdentify.setSelected(true);
                    companyIdentify.setText("企业已认证");
                } else {
                    companyIdentify.setSelected(false);
                    companyIdentify.setText("企业未认证");
                    isSalaryText.setVisibility(View.VISIBLE);
                }

                // The interview block appears only when needInterview is exactly 1; otherwise it
                // is removed from layout with GONE.
                if (workDetails.needInterview == 1) {
                    interviewLayout.setVisibility(View.VISIBLE);
                    interviewHours.setText(DateUtils.formatDateTimeMinutes(workDetails.interviewTime));
                    interviewAddress.setText(workDetails.interviewAddress);
                    interviewPhone.setText(workDetails.interviewPhone);
                    interviewPeople.setText(workDetails.interviewName);
                } else {
                    interviewLayout.setVisibility(View.GONE);
                }

                boolean isFull = workDetails.fullTime;// 是否全职
                // If the user has not signed up, the stop status is checked first, then a full
                // quota, which compares signupNum and requireNum as values by equals. Only when
                // neither holds is the apply button enabled, with a LogonClickListener.
                if (!workDetails.isSignUp) {
                    if (workDetails.signUpStatus == 0) { // 已停止报名
                        applyButton.setEnabled(false);
                        applyButton.setText("已停止报名");
                        phoneTipLayout.setVisibility(View.GONE);
                        interviewPhoneTipLayout.setVisibility(View.GONE);
                    } else if (workDetails.signupNum.equals(workDetails.requireNum)) {
                        // 招聘人数满了
                        applyButton.setEnabled(false);
                        applyButton.setText("报名已满");
                        phoneTipLayout.setVisibility(View.GONE);
                        interviewPhoneTipLayout.setVisibility(View.GONE);
                    } else {// 可以报名
                        phoneTipLayout.setVisibility(View.VISIBLE);
                        interviewPhoneTipLayout.setVisibility(View.VISIBLE);
                        applyButton.setText("报名");
                        applyButton.setEnabled(true);
                        applyButton.setOnClickListener(new LogonClickListener(this));

                    }
                } else {
                    // If the user has signed up, the "malready" extra chooses the bottom bar:
                    // "alreadyregistered" offers cancelling, "alreadycompleted" hides the bar, and
                    // "home" shows a disabled "已报名". Any other value leaves the button unchanged.
                    String status = getIntent().getStringExtra("malready");
                    phoneTipLayout.setVisibility(View.GONE);
                    interviewPhoneTipLayout.setVisibility(View.GONE);
                    if (status.equals("alreadyregistered")) {
                        applyButton.setEnabled(true);
                        applyButton.setText("取消报名");
                        applyButton.setOnClickListener(new DetailActionClickListener(this));
                    } else if (status.equals("alreadycompleted")) {
                        bottomLayout.setVisibility(View.GONE);
                    } else if (status.equals("home")) {
                        applyButton.setEnabled(false);
                        applyButton.setText("已报名");
                    }
                }

                // The end moment is endDate plus endTime, parsed as milliseconds, plus 8*3600*1000
                // = 28,800,000 ms. This check runs after the sign-up branch, so "已结束" overrides
                // any label set above.
                if (System.currentTimeMillis() > Long.parseLong(workDetails.endDate) + Long.parseLong(workDetails.endTime)
                        + 8*3600*1000) {
                    applyButton.setClickable(false);
                    applyButton.setText("已结束");
                    applyButton.setBackgroundColor(getResources().getColor(R.color.gray_hint));
                }
                break;
            }
            case 201: {
                showToast("报名成功");
                // After a successful sign-up the details are requested again, so message 186
                // redraws the button for the new state.
                new JobDetailsRequest(mHandler).start(new String[]{jobId});
                break;
            }
            case 211: {
                showToast("取消报名成功");
                new JobDetailsRequest(mHandler).start(new String[]{jobId});
                break;
            }
            case 188: {
                if (msg.obj != null) {
                    signTimes = (List<SignTime>) msg.obj;
                    // requireNum is parsed with Integer.parseInt, which throws on non-numeric
                    // text. A null reply skips this block, so no popup is shown.
                    timeAdapter = new SignTimeAdapter(this, signTimes, Integer.parseInt(workDetails.requireNum),
                            workDetails.endTime);
                    timeListView.setAdapter(timeAdapter);
                    datePopup.showAtLocation(applyButton, Gravity.BOTTOM, 0, 0);
                }

                break;
            }
            default:
                break;
        }
    }

}
