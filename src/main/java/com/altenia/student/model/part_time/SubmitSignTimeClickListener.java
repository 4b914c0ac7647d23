/*
 * Submits the chosen work times: it joins the times of the selected rows with commas, sends them
 * with the job ID as a sign-up request, and shows the loading view. When nothing is chosen, it
 * only shows a toast.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

import com.altenia.student.net.parttime.SignupRequest;

import java.util.ArrayList;

final class SubmitSignTimeClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    SubmitSignTimeClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获取选中时间的位置，拼接后提交服务器
        ArrayList<Integer> positions = activity.timeAdapter.getSelectedPositions();
        if (positions.size() > 0) {
            activity.datePopup.dismiss();
            StringBuffer sBuffer = new StringBuffer();
            int count = 0;
            // Times follow the order in which rows were tapped, not list order; tapping row 2 and
            // then row 0 sends the time of row 2, a comma, then the time of row 0.
            for (Integer i : positions) {
                if (count > 0) {
                    sBuffer.append(",");
                }
                sBuffer.append(activity.signTimes.get(i).time);//工作时间
                count++;
            }
            // 提交工作时间
            new SignupRequest(activity.mHandler).start(new String[]{activity.workDetails.jobId + "", sBuffer.toString()});//工作ID和时间

            activity.displayInnerLoadView();
        } else {
            activity.showToast("请选择工作日期");
        }
    }
}
