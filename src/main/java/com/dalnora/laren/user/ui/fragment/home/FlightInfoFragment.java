/*
 * Lets the user enter a flight number, pick a departure day, look up matching flights and return
 * the chosen flight to the calling activity as a result. The fragment arguments "flightNumber" and
 * "dayPositio" prefill the number field and preselect a day. Typing refreshes the stored-history
 * suggestions. Pressing Done or choosing a history entry opens the day dialog, and every day
 * picked there sends a query through the presenter. The presenter answers in getFlightInfoSuccess,
 * which either returns the single flight at once or first opens a selection dialog.
 * timeOfDeparture is shared by the dialog callback, setDepartureTime, the query and the returned
 * result.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.mvp.view.FlightView;
import app.common.helper.LocalStorage;

import com.dalnora.laren.user.presenter.FlightInfoPresenter;
import com.dalnora.laren.user.ui.dialog.DepartureTimeDialog;
import com.dalnora.laren.user.ui.dialog.FlightSelectDialog;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.DepartureTime;
import com.telrobex.mode.bean.FlightInfo;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightInfoFragment extends BaseFragment<FlightInfoPresenter>
	implements FlightView {
	@BindView(R2.id.et_flight_number) EditText etFlightNumber;
	@BindView(R2.id.tv_time_of_departure) TextView tvTimeOfDeparture;
	@BindView(R2.id.view_line) View viewLine;
	@BindView(R2.id.lv_history) ListView lvHistory;
	@BindView(R2.id.ll_content) LinearLayout llContent;
	@BindView(R2.id.mtb_title_bar)
	MulaTitleBar mtbTitleBar;

	/**
	 * Departure day used both as the query date and in the result, set either from the
	 * "dayPositio" argument or from the day dialog.
	 */
	private Date timeOfDeparture;
	/**
	 * Created in initEvent before setDepartureTime runs, because setDepartureTime and
	 * flightInfoResult both read and write its selected position.
	 */
	private DepartureTimeDialog mDepartureTimeDialog;
	/**
	 * Holds the history entries that match the current input; it is emptied and refilled on each
	 * text change.
	 */
	private ArrayAdapter<String> mAdapter;
	/**
	 * Replaced by a new dialog each time a query returns more than one flight.
	 */
	private FlightSelectDialog mFlightSelectDialog;

	@Override public int getLayoutId() {
		return R.layout.layout_flight_info;
	}

	/**
	 * The adapter must be attached before showHistory fills it. The erase footer is then appended
	 * under the list rows.
	 */
	@Override protected void initData() {
		mAdapter = new ArrayAdapter<>(mActivity, R.layout.flight_history_item);
		lvHistory.setAdapter(mAdapter);
		showHistory();
		addFooterView();
	}

	@Override protected void initEvent() {
		// Makes the window resize when the soft keyboard opens, so the history list and date row
		// stay on screen above it.
		mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// The presenter animates the content container using the current field text, and the end
		// listener here does nothing.
		mvpPresenter.showAnimator(llContent, etFlightNumber.getText().toString(),
			new AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(Animator animation) {
				}

			});

		etFlightNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// With Done and a blank (trimmed) field the activity finishes without setting a
				// result; otherwise the day dialog opens. Returning true consumes Done, while
				// other actions return false so default handling continues.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (TextUtils.isEmpty(etFlightNumber.getText().toString().trim())) {
						mActivity.finish();
					} else {
						showDateSelect();
					}
					return true;
				}
				return false;
			}
		});

		//选择起飞时间
		mDepartureTimeDialog = new DepartureTimeDialog(mActivity,
			new DepartureTimeDialog.DepartureTimeSelectListener() {
				// Each day pick updates the label and the stored date, then queries immediately,
				// so changing the day re-runs the lookup.
				@Override public void onDepartureTimeSelected(DepartureTime departureTime) {
					tvTimeOfDeparture.setText(departureTime.getShowContent());
					timeOfDeparture = departureTime.getDate();
					getFlightInfo();
				}
			});

		tvTimeOfDeparture.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mDepartureTimeDialog.show();
			}
		});

		lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long l) {
				// setText triggers the text watcher, which may make the list visible again, so the
				// list is hidden afterwards. The cursor is also moved to the end before the day
				// dialog opens.
				etFlightNumber.setText(mAdapter.getItem(position));
				etFlightNumber.setSelection(etFlightNumber.getText().toString().length());
				lvHistory.setVisibility(View.GONE);

				showDateSelect();
			}
		});

		etFlightNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			// Any edit re-filters the suggestions and hides the date row, which only reappears
			// through showDateSelect.
			@Override public void afterTextChanged(Editable editable) {
				showHistory();
				tvTimeOfDeparture.setVisibility(View.GONE);
			}
		});

		//获取从前一个页面传递来的值
		setDepartureTime(Integer.valueOf(getArguments().getString("dayPositio")));
	}

	@Override protected void initView() {
		super.initView();

		// Prefills the field from the launch argument, with the cursor placed after the last
		// character.
		String flightNumber = getArguments().getString("flightNumber");

		mtbTitleBar.setTitle(getString(R.string.flight_info));

		etFlightNumber.setText(flightNumber);
		etFlightNumber.setSelection(etFlightNumber.getText().toString().length());
	}

	/**
	 * 显示航班号查询历史
	 */
	public void showHistory() {
		String input = etFlightNumber.getText().toString();
		// The list is hidden when nothing is stored or nothing matches the input. Otherwise the
		// adapter contents are replaced with the presenter's matches for the input.
		if (LocalStorage.getFlightHistory() == null
			|| LocalStorage.getFlightHistory().size() == 0
			|| mvpPresenter.queryHistoryFlight(input).size() == 0) {
			lvHistory.setVisibility(View.GONE);
		} else {
			mAdapter.clear();
			mAdapter.addAll(mvpPresenter.queryHistoryFlight(input));
			mAdapter.notifyDataSetChanged();
			lvHistory.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加查询历史footer view
	 */
	private void addFooterView() {
		// Built in code as a full-width row 43dp high, centred both ways.
		TextView footerView = new TextView(mActivity);
		footerView.setText(R.string.erase_history);
		footerView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
		footerView.setTextSize(14);
		footerView.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.white));
		footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		footerView.setLayoutParams(
			new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.blankj.utilcode.util.SizeUtils.dp2px(43.0f)));
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Overwrites the stored history with an empty string and hides the list.
				LocalStorage.saveFlightHistory("");
				lvHistory.setVisibility(View.GONE);
			}
		});

		lvHistory.addFooterView(footerView);
	}

	/**
	 * 获取航班信息，成功回调
	 */
	@Override public void getFlightInfoSuccess(List<FlightInfo> infoList) {
		//如果只有一个航班信息，在结果回调中直接显示
		if (infoList.size() == 1) {
			// Exactly one flight is returned directly. Any other size, including zero, goes to the
			// selection dialog.
			flightInfoResult(infoList.get(0));
		} else {
			//获取到多个航班信息，弹窗选择
			showFlightSelect(infoList);
		}
	}

	/**
	 * 展示当前有多个航班信息，选择弹窗
	 */
	private void showFlightSelect(List<FlightInfo> infoList) {
		// Choosing a flight in the dialog follows the same result path as the single-flight case.
		mFlightSelectDialog = new FlightSelectDialog(mActivity, infoList,
			new FlightSelectDialog.FlightSelectListener() {
				@Override public void onFlightSelected(FlightInfo flightInfo) {
					flightInfoResult(flightInfo);
				}
			});
		mFlightSelectDialog.show();
	}

	/**
	 * 获取返回参数
	 */
	private void flightInfoResult(FlightInfo flightInfo) {
		// Stores the untrimmed field text as history, then packs the result. "dayPositio" is
		// stored as a string under the same key that newInstance reads, so the caller can reopen
		// with the same day. The time is in seconds, e.g. 1700000000000 ms becomes 1700000000.
		String flightNumber = etFlightNumber.getText().toString();
		LocalStorage.saveFlightHistory(flightNumber);

		Intent intent = new Intent();

		//航班号
		intent.putExtra("flightNumber", flightNumber);
		//日期position值
		intent.putExtra("dayPositio", String.valueOf(mDepartureTimeDialog.getSelectedPosition()));
		//起飞日期，单位秒
		intent.putExtra("timeOfDeparture", timeOfDeparture.getTime() / 1000);
		intent.putExtra("flightInfo", flightInfo);

		// Finishing right after setResult delivers the intent to the caller's onActivityResult.
		mActivity.setResult(Activity.RESULT_OK, intent);
		mActivity.finish();
	}

	/**
	 *  展示日期弹窗
	 */
	private void showDateSelect() {
		// Hides the suggestions and shows the date row before the dialog opens, so the row label
		// is visible once a day is chosen.
		lvHistory.setVisibility(View.GONE);
		tvTimeOfDeparture.setVisibility(View.VISIBLE);
		mDepartureTimeDialog.show();
	}

	/**
	 * 初始化界面，设置日期
	 */
	private void setDepartureTime(int position) {
		// Only positions 0 to 3 are applied; any other value leaves the date, label and dialog
		// selection unchanged.
		if (position <= -1 || position >= 4) {
			return;
		}

		// E.g. position 2 takes the helper's date for offset 2 and shows it as the month-day
		// pattern, a space and formatDay's text. It also tells the dialog to open on entry 2.
		timeOfDeparture =
			DateFormatUtils.getDateAfterDays(position);
		StringBuffer stringBuffer = new StringBuffer();
		SimpleDateFormat simpleDateFormat =
			new SimpleDateFormat(mActivity.getString(R.string.format_month_day));
		stringBuffer.append(simpleDateFormat.format(timeOfDeparture));
		stringBuffer.append(" " + DateFormatUtils.formatDay(timeOfDeparture));
		tvTimeOfDeparture.setText(stringBuffer.toString());
		mDepartureTimeDialog.setSelectedPosition(position);
	}

	/**
	 * 获取航班信息
	 */
	public void getFlightInfo() {
		// A blank trimmed number shows a toast and sends nothing. Otherwise the number, the date
		// in seconds and type 1 go to the presenter, which answers in getFlightInfoSuccess.
		String flightSN = etFlightNumber.getText().toString().trim();
		if (TextUtils.isEmpty(flightSN)) {
			ToastUtils.showMessage(getString(R.string.Please_enter_flight_number));
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("planeNumber", flightSN);
		params.put("date", timeOfDeparture.getTime() / 1000);
		params.put("type", 1);
		mvpPresenter.getFlightInfo(mActivity, params);
	}

	@Override public FlightInfoPresenter createPresenter() {
		return new FlightInfoPresenter(this);
	}

	/**
	 * Element 0 of the params array becomes "flightNumber" and element 1 becomes "dayPositio", the
	 * keys that initView and initEvent read back.
	 */
	public static FlightInfoFragment newInstance(IFragmentParams<String[]> stringIFragmentParams) {
		FlightInfoFragment flightInfoFragment = new FlightInfoFragment();
		String[] stringArr = stringIFragmentParams.params;
		Bundle bundle = new Bundle();
		bundle.putString("flightNumber", stringArr[0]);
		bundle.putString("dayPositio", stringArr[1]);
		flightInfoFragment.setArguments(bundle);
		return flightInfoFragment;
	}
}
