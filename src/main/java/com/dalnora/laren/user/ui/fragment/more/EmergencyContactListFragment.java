/*
 * Shows the user's emergency contacts and lets them add, edit or delete entries, keeping at most
 * five and at least one. initData asks the presenter for the contacts, and getContactsSuccess
 * fills the adapter. Add and edit open EditEmergencyContactFragment for a result, and
 * onActivityResult merges the returned contact into the list. A delete is confirmed in a dialog
 * and sent to the presenter, which answers through getDelSuccess. The adapter's dataList is the
 * list every path edits before it calls notifyDataSetChanged.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.EmergencyContactListView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.adapter.EmergencyContactAdapter;
import com.dalnora.laren.user.presenter.EmergencyContactListPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.EmergencyContacts;
import com.telrobex.ui.dialog.BottomSheetDialog;
import com.tdft.user.R;

import java.util.List;

public class EmergencyContactListFragment extends BaseFragment<EmergencyContactListPresenter> implements EmergencyContactListView {

    /**
     * One request code serves both the add and the edit launches, so onActivityResult handles both
     * results in a single branch.
     */
    private static final int REQUEST_CONTACT = 1001;

    public static EmergencyContactListFragment newInstance() {
        return new EmergencyContactListFragment();
    }

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.lv_emergency_contact)
    ListView lvEmergencyContact;
    @BindView(R.id.tv_top_explain)
    TextView tvTopExplain;

    private EmergencyContactAdapter mAdapter;

    @Override
    protected void initData() {
        mvpPresenter.getEmergencyContacts(mActivity);
        // The adapter starts empty; rows appear once getContactsSuccess fills its dataList.
        mAdapter = new EmergencyContactAdapter(mActivity);
        lvEmergencyContact.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        lvEmergencyContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showBottomSheetDialog(position);
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.emergency_contact));
        //设置提示项为红色
        SpannableString spannableString = new SpannableString(tvTopExplain.getText().toString());
        // Colours the characters from index 7 up to, but not including, index 11 of the
        // explanation text red, four characters in all. The text must be at least 11 characters
        // long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.red)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopExplain.setText(spannableString);
    }

    @OnClick({R.id.ll_add_emergency_contact})
    @Override
    public void onClick(View v) {
        // A click that ClickUtils reports as too fast is dropped, so one tap cannot open the
        // editor twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.ll_add_emergency_contact) {
            // Caps the list at five contacts: with 5 rows shown the add button only shows a toast,
            // and with 4 rows it opens the editor.
            if (mAdapter.dataList.size() >= 5) {
                ToastUtils.show(getString(R.string.maximum_add_limit));
                return;
            }
            // No contact is passed here, unlike the edit item in showBottomSheetDialog, which
            // passes the selected row.
            FragmentLauncher.startFragmentForResult(mActivity, EditEmergencyContactFragment.class, null, REQUEST_CONTACT);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emergency_contact_list;
    }

    @Override
    public EmergencyContactListPresenter createPresenter() {
        return new EmergencyContactListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity,"紧急联系人");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "紧急联系人");
    }

    @Override
    public void getContactsSuccess(List<EmergencyContacts> data) {
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a two-item sheet for one row; position is captured when the sheet opens and is read
     * again when an item is tapped.
     */
    private void showBottomSheetDialog(final int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //编辑
        dialog.addItem(getString(R.string.edit), BottomSheetDialog.SheetItemColor.Black,
            new BottomSheetDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    // Hands the selected contact to the editor; the edited contact comes back
                    // under REQUEST_CONTACT and is merged in onActivityResult.
                    FragmentLauncher.startFragmentForResult(mActivity, EditEmergencyContactFragment.class,
                        new IFragmentParams<>(mAdapter.dataList.get(position)), REQUEST_CONTACT);
                }
            });
        //删除
        dialog.addItem(getString(com.telrobex.R.string.delete), BottomSheetDialog.SheetItemColor.Black,
            new BottomSheetDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    // Refuses to delete the last contact: with one row left only a toast shows,
                    // and with two or more the confirm dialog opens.
                    if (mAdapter.dataList.size() <= 1) {
                        ToastUtils.show(getString(R.string.keep_least_one));
                    } else {
                        showDelDialog(position);
                    }
                }
            });
        dialog.show();
    }

    private void showDelDialog(final int position) {
        new MessageDialog(getActivity()).setContent(getString(R.string.confirm_del_contact))
            .setContentColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333))
            .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    // Only a true result from the dialog deletes; the presenter gets both the row
                    // position and the contact's id.
                    if (result) {
                        mvpPresenter.delSecurityContacts(mActivity, position,
                            mAdapter.dataList.get(position).getId());
                    }
                }
            }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            EmergencyContacts contact = (EmergencyContacts) data.getExtras().getSerializable("newEmergencyContacts");
            // indexOf relies on EmergencyContacts equality. A contact that is not found (-1) is
            // appended as new, and a match is replaced in place, so an edited contact keeps its
            // row.
            int index = mAdapter.dataList.indexOf(contact);
            if (index == -1) {
                mAdapter.dataList.add(contact);
            } else {
                mAdapter.dataList.set(index, contact);
            }
            mAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getDelSuccess(int delPosition) {
        // Removes by index, so delPosition has to point at the row that was confirmed for
        // deletion.
        mAdapter.dataList.remove(delPosition);
        mAdapter.notifyDataSetChanged();
    }
}
