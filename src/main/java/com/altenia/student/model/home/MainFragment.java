/*
 * Home tab. initUi builds a header with search, shortcut and city views, adds it to a float-button
 * list and drives a WorkListController with a JobQuery set to the home recommendation category.
 * CityChangeReceiver shares that query: it rewrites the city id and refreshes when the
 * city-changed broadcast arrives, which is registered in onCreate and unregistered in onDestroy.
 * Header and title-bar clicks open search, city selection, filtered part-time lists or the QR
 * scanner, whose result is written into the search input.
 */
package com.altenia.student.model.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.manager.CityManager;
import com.altenia.student.model.BaseFragment;
import com.altenia.student.model.home.ad.AdMainFragment;
import com.altenia.student.model.home.city.SectionListActivity;
import com.altenia.student.model.part_time.PartTimeActivity;
import com.altenia.student.model.part_time.WorkListController;
import com.altenia.student.model2.RecommendType;
import com.altenia.student.net.listing.JobQuery;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.FloatBtnListView;
import com.altenia.student.view.mainSearch.MainSearch;
import com.altenia.student.view.zing.QcodeActivity;

public class MainFragment extends BaseFragment  implements View.OnClickListener {



	private View headerView;


	// 扫码请求码
	static final int REQUEST_CODE_CAPTURE_CAMEIA = 1;

	/**
	 * Read by CityChangeReceiver and RefreshClickListener; it stays null until initUi runs, which
	 * RefreshClickListener checks for.
	 */
	WorkListController partTimeList;
	/**
	 * Both city labels are set from CityManager at the end of initUi and again by
	 * CityChangeReceiver.
	 */
	TextView headerAddress;
	TextView addressText;

	private EditText searchInput;
	private RelativeLayout searchBox;
	private AdMainFragment adFragment;


	private RelativeLayout titleBar;
	private TextView searchText;
	private FloatBtnListView listView;
	MainSearch mainSearch;

	/**
	 * The same instance is handed to partTimeList, so field changes made through this reference,
	 * as CityChangeReceiver makes, are seen by the controller.
	 */
	JobQuery query;

	@Override
	public void handleDefMessage(Message msg) {

	}

	@Override
	public void initUi(View view) {

		// Inflated without a parent and later added as a list header, so it scrolls with the list.
		headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_host_head, null);
		searchBox = (RelativeLayout) headerView.findViewById(R.id.search_rl_seach2);

		// The same view is wired to open SearchActivity and is also kept as searchInput for
		// scanner results.
		headerView.findViewById(R.id.main_tv_search2).setOnClickListener(this);// 搜索框
																				// 跳转
		searchInput = (EditText) headerView.findViewById(R.id.main_tv_search2);

		headerView.findViewById(R.id.main_tv_near).setOnClickListener(this);
		headerView.findViewById(R.id.main_tv_vr).setOnClickListener(this);
		headerView.findViewById(R.id.main_tv_bt).setOnClickListener(this);
		headerView.findViewById(R.id.main_iv_add2)
				   .setOnClickListener(this);
		// 初始化 错误提示
		ErrorLayout errrorLayout = (ErrorLayout) headerView.findViewById(R.id.layout_error);
		ErrorData data = new ErrorData();
		data.netErrGoLisenter = new RefreshClickListener(this);
		data.emptyTipMsg = "抱歉，没有找到你想要的兼职哦";
		errrorLayout.setErrorData(data);

		headerAddress = (TextView) headerView.findViewById(R.id.main_tv_addr2);
		headerAddress.setOnClickListener(this);

		titleBar = (RelativeLayout) view.findViewById(R.id.main_rl_seach);
		addressText = (TextView) titleBar.findViewById(R.id.main_tv_addr);
		searchText = (TextView) titleBar.findViewById(R.id.main_tv_search);
		mainSearch = (MainSearch) view.findViewById(R.id.mPullRefreshView2);
		mainSearch.GetLayout(titleBar);
		listView = (FloatBtnListView) view.findViewById(R.id.list);
		listView.setFloatBtn(view.findViewById(R.id.iv_float_up));
		listView.addHeaderView(headerView);
		// Found by id in getFragmentManager, so the ad fragment must already be attached when
		// initUi runs, or setContainer throws.
		adFragment = (AdMainFragment) this.getFragmentManager().findFragmentById(R.id.main_iv_bg);
		adFragment.setContainer(mainSearch);
		query = new JobQuery();
		// Limits the home list to the home recommendation category.
		query.category =RecommendType.SHOU_YE_TUI_JIAN.code;
		partTimeList = new WorkListController(activity, listView, mainSearch,
				query, errrorLayout);
		partTimeList.markDetached();
		partTimeList.refresh();

		// 图标点击 选择地址
		addressText.setOnClickListener(new OpenSectionListListener(this));
	
		searchText.setOnClickListener(new OpenSearchListener(this));

		headerAddress.setText(CityManager.getInstance().getCityName());
		addressText.setText(CityManager.getInstance().getCityName());
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_host;
	}

	@Override
	public void initListener(View view) {
	}

	@Override
	public void initData() {
	}




	/**
	 * The field initializer runs before onCreate, which registers this receiver.
	 */
	BroadcastReceiver cityReceiver = new CityChangeReceiver(this);

	// 结果捕获
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_CODE_CAPTURE_CAMEIA:
			// Only a RESULT_OK scanner return is used; its "result" extra becomes the search text.
			if (resultCode == Activity.RESULT_OK) {
				// 从扫二维码页面返回的数据
				Bundle bundle = data.getExtras();
				// 显示扫描到的内容
				searchInput.setText(bundle.getString("result"));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The three shortcut ids open PartTimeActivity, each with a different recommendation code
		// under "filter".
		switch (v.getId()) {
		case R.id.main_tv_search2:
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;
		case R.id.main_tv_addr2:
			startActivity(new Intent(getActivity(), SectionListActivity.class));
			break;
		case R.id.main_tv_near:
			// 附近兼职
			startActivity(new Intent(getActivity(), PartTimeActivity.class)
					.putExtra("filter", RecommendType.FU_JIN_JIAN_ZHI.code));
			break;
		case R.id.main_tv_bt:
			// 补贴专区
			startActivity(new Intent(getActivity(), PartTimeActivity.class)
					.putExtra("filter", RecommendType.BU_TIE_ZHUAN_QU.code));
			break;
		case R.id.main_tv_vr:
			// 虚拟兼职
			startActivity(new Intent(getActivity(), PartTimeActivity.class)
					.putExtra("filter", RecommendType.XU_NI_JIAN_ZHI.code));
			break;
		case R.id.main_iv_add2:
			Intent cameraIntent = new Intent();
			cameraIntent.setClass(getActivity(), QcodeActivity.class);
			// CLEAR_TOP brings an existing scanner instance in the task forward and clears the
			// activities above it.
			cameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(cameraIntent, REQUEST_CODE_CAPTURE_CAMEIA);

			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only this action is received; the receiver stays registered on the activity until
		// onDestroy.
		IntentFilter intent = new IntentFilter("android.intent.action.kuai.city.changed");
		activity.registerReceiver(cityReceiver, intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must pair with the registration in onCreate, because unregisterReceiver throws for a
		// receiver that is not registered.
		if (cityReceiver != null){
			activity.unregisterReceiver(cityReceiver);
		}
	}

}
