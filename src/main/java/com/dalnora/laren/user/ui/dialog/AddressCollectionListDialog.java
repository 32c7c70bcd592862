/*
 * Shows a caller-supplied list of saved addresses in a bottom sheet 350 dp high. Tapping a row
 * posts that CollectionAddress on the default EventBus and closes the dialog. The constructor
 * prepares the list view and adapter, attaches the row click handler and then copies the addresses
 * into the adapter. The cancel view also dismisses the dialog.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.adapter.CollectionAddressAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.mode.bean.CollectionAddress;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddressCollectionListDialog extends IDialog {

    private CollectionAddressAdapter adapter;
    private List<CollectionAddress> addresses;


    @BindView(R.id.lv_listview)
    PullToRefreshSwipeMenuListView lv_swipe_list;
    @BindView(R.id.rl_empty_view)
    LinearLayout rlEmptyView;

    /**
     * initListView must run before unsubscribeAll, because unsubscribeAll adds to the adapter that
     * initListView creates.
     */
    public AddressCollectionListDialog(Context context,List<CollectionAddress> addresses) {
        super(context, R.layout.layout_address_collection);
        this.addresses = addresses;
        initListView();
        bindListeners();
        unsubscribeAll();

    }

    protected void unsubscribeAll() {
        // Appends to the adapter's existing dataList rather than replacing it. With no addresses
        // the list stays empty and the empty view set in initListView is shown.
        adapter.dataList.addAll(addresses);
        adapter.notifyDataSetChanged();
    }

    protected void bindListeners() {
        // the list view's header shifts item positions by one
        lv_swipe_list.setOnItemClickListener((parent, view, position, id) -> {
            // Subscribers receive the CollectionAddress object itself. For example, tapping the
            // first data row, which is position 1, posts dataList.get(0).
            EventBus.getDefault().post(adapter.dataList.get(position-1));
            dismiss();
        });
    }

    protected void initListView() {
        // Pull-to-refresh is disabled because the data arrives only through the constructor.
        lv_swipe_list.setMode(PullToRefreshBase.Mode.DISABLED);
        lv_swipe_list.setEmptyView(rlEmptyView);
        adapter = new CollectionAddressAdapter(getContext());
        lv_swipe_list.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window animation, bottom gravity, transparent background and size are all applied
        // before super.onStart, so the dialog shows with them.
        window.setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(0));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 350 dp to pixels for the device density; at density 3.0 this gives 1050 px.
        params.height = SizeUtils.dp2px(350.0F);
        window.setAttributes(params);
        super.onStart();
    }
}
