/*
 * A bottom sheet that fetches a city's airports from the server and lists their names. Tapping a
 * row passes that Airport to the listener and closes the sheet, while the navigation text or icon
 * calls onNavigationEnter. loadAirports stores the city, replaces the list on success, tags each
 * airport with the city, and can auto-select the first one. Rows map to the airport list by
 * position, because refreshList builds the names in list order.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.account.TravelApi;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.mode.bean.Airport;
import com.telrobex.mode.bean.City;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 描述:机场列表Dialog
 */

public class AirportListDialog extends IDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private TextView emptyView;
    private ImageView closeButton;
    private TextView navEnterText;
    /**
     * Starts empty, so the empty view shows before the first response.
     */
    private List<Airport> airports = new ArrayList<>();
    private OnAirportSelectListener listener;
    private Context context;
    private City city;

    /**
     * The city argument is not kept here; loadAirports stores it. A null city leaves the list
     * empty and the title unset.
     */
    public AirportListDialog(Context context, City city, OnAirportSelectListener listener) {
        super(context, R.layout.zlr_airport_list_layout);
        this.context = context;
        this.listener = listener;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        listView = contentView.findViewById(R.id.lv_airport_list);
        emptyView = contentView.findViewById(R.id.lv_airport_empty);
        closeButton = contentView.findViewById(R.id.iv_close);
        navEnterText = contentView.findViewById(R.id.tv_airport_nav_enter);

        closeButton.setOnClickListener(this);
        navEnterText.setOnClickListener(this);
        contentView.findViewById(R.id.iv_airport_nav_enter).setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyView);

        // Passing true reports the first airport to the listener as soon as the load finishes,
        // without closing the sheet.
        loadAirports(city, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_airport_nav_enter || v.getId() == R.id.tv_airport_nav_enter) {
            if (listener != null) {
                listener.onNavigationEnter();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener, the tap is ignored and the sheet stays open.
        if (listener != null) {
            listener.onAirportSelected(airports.get(position));
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Trace: on the first focus gain, the style set in the constructor is non-zero, so the
        // else branch clears it. Any focus loss clears it too, and it is restored only by a later
        // focus gain that finds it cleared.
        if (hasFocus && getWindow().getAttributes().windowAnimations == 0) {
            getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        }else {
            getWindow().setWindowAnimations(0);
        }
    }

    private void refreshList() {
        // city is set by loadAirports before its request starts, so it is non-null whenever a
        // response reaches this point.
        navEnterText.setText(city.getCityName());
        String[] airportNames = new String[airports.size()];
        for (int i = 0; i < airportNames.length; i++) {
            airportNames[i] = airports.get(i).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.zlr_airport_list_item_layout, airportNames);
        listView.setAdapter(adapter);
    }

    /**
     * 加载城市的机场列表
     * @param city 城市
     * @param touchType  true: 加载后自动选中第一个机场
     */
    public void loadAirports(final City city, final boolean touchType) {
        if (city == null) {
            return;
        }
        this.city = city;
        Observable<ApiResult<List<Airport>>> ob = RetrofitClient.getInstance()
                .create(TravelApi.class)
                .getCityAirports(city.getCityId());
        subscribeTask(ob, new ApiSubscriber<List<Airport>>(context){
            @Override
            public void onFailure(ApiResult<List<Airport>> ret) {
                // A TYPE_FALSE status is treated as no airports: the list is cleared so the empty
                // view shows. Other failures go to ApiSubscriber's default handling.
                if (ApiResult.Status.TYPE_FALSE.equals(ret.getStatus())){
                    airports.clear();
                    refreshList();
                } else {
                    super.onFailure(ret);
                }
            }

            @Override
            public void onSuccess(ApiResult<List<Airport>> ret) {
                // The response list replaces the field, keeping positions in step with the adapter
                // rebuilt below.
                airports = ret.getResult();
                for (Airport airport : airports) {
                    airport.setCity(city);
                }
                refreshList();
                if (touchType && listener != null && airports.size() > 0) {
                    listener.onAirportSelected(airports.get(0));
                }
            }
        });
    }

    public interface OnAirportSelectListener {
        void onAirportSelected(Airport airport);
        void onNavigationEnter();
    }

}
