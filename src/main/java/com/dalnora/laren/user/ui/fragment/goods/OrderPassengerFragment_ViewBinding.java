/*
 * Looks up every view the order-contact fragment uses in the supplied root view, stores each one
 * into the fragment's fields and wires nine clickable views to the fragment's single onClick
 * handler. The constructor does all lookups at once, so a missing id or a wrong widget type fails
 * when binding happens rather than on first use. It covers two panels: an editable contact form
 * under llContact (primary, spare and "other" contacts plus several detail fields) and a read-only
 * counterpart under llLook made of TextViews and containers. unbind must run exactly once after
 * the view hierarchy goes away. It clears the fragment fields and detaches every listener held in
 * the private view fields.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.ContactSwitchView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class OrderPassengerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private OrderPassengerFragment target;

  /**
   * These nine fields hold the clickable views only so unbind can remove their listeners. The last
   * four (book, book spare, book other, copy phone) have no matching fragment field, so these
   * fields are their only references.
   */
  private View viewContactCode;

  private View viewContactDepTime;

  private View viewContactDepAddress;

  private View viewContactCodeSpare;

  private View viewContactCodeOther;

  private View viewContactBook;

  private View viewContactBookSpare;

  private View viewContactBookOther;

  private View viewContactCopyPhone;

  /**
   * source is the root view to search and target is the fragment receiving the references. Each
   * findRequiredView and castView pair must stay adjacent, because the shared local view is
   * overwritten by the next clickable lookup.
   */
  public OrderPassengerFragment_ViewBinding(final OrderPassengerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view has
    // another type. The message includes the quoted description, which is how a layout mismatch is
    // traced back to this field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.order_contact_ll, "field 'llContact'", ScrollView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.order_contact_name, "field 'etContactName'", EditText.class);
    // One lookup serves both the field and the click binding. The view is first found untyped,
    // then castView checks that it is a TextView before storing it, and that same instance
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.order_contact_phone_code, "field 'tvContactCode' and method 'onClick'");
    target.tvContactCode = Utils.castView(view, R.id.order_contact_phone_code, "field 'tvContactCode'", TextView.class);
    // Kept for unbind. target.tvContactCode points at the same view, but unbind nulls that field
    // before it detaches listeners, so unbind relies on this separate reference.
    viewContactCode = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step queued by the previous click. Its flag is shared, so rapid taps across any of these
    // debounced views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same onClick and passes the tapped
        // view. The fragment must therefore tell the nine targets apart by that view, for example
        // by its id.
        target.onClick(clicked);
      }
    });
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.order_contact_phone, "field 'etContactPhone'", EditText.class);
    // Same pattern as the code view: the row container is stored as a LinearLayout and is also
    // made clickable, so a tap anywhere in the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.order_contact_dep_time_ll, "field 'llContactDepTime' and method 'onClick'");
    target.llContactDepTime = Utils.castView(view, R.id.order_contact_dep_time_ll, "field 'llContactDepTime'", LinearLayout.class);
    viewContactDepTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvContactDepTime = Utils.findRequiredViewAsType(source, R.id.order_contact_dep_time, "field 'tvContactDepTime'", TextView.class);
    // Looked up as a plain View, so no type check applies; only the id has to exist in the layout.
    target.vContactDepTime = Utils.findRequiredView(source, R.id.order_contact_dep_time_line, "field 'vContactDepTime'");
    view = Utils.findRequiredView(source, R.id.order_contact_dep_address_ll, "field 'llContactDepAddress' and method 'onClick'");
    target.llContactDepAddress = Utils.castView(view, R.id.order_contact_dep_address_ll, "field 'llContactDepAddress'", LinearLayout.class);
    viewContactDepAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvContactDepAddress = Utils.findRequiredViewAsType(source, R.id.order_contact_dep_address, "field 'tvContactDepAddress'", TextView.class);
    target.tvContactDepAddressDetail = Utils.findRequiredViewAsType(source, R.id.order_contact_dep_address_detail, "field 'tvContactDepAddressDetail'", TextView.class);
    target.vContactDepAddress = Utils.findRequiredView(source, R.id.order_contact_dep_address_line, "field 'vContactDepAddress'");
    target.etContactWechat = Utils.findRequiredViewAsType(source, R.id.order_contact_wechat, "field 'etContactWechat'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.order_contact_email, "field 'etContactEmail'", EditText.class);
    target.etContactRemark = Utils.findRequiredViewAsType(source, R.id.order_contact_remark, "field 'etContactRemark'", EditText.class);
    // llAddContactSpare, cbAddContactSpare and llContactSpare are bound as plain fields with no
    // listener here. Any showing or hiding of the spare section has to happen in the fragment's
    // own code.
    target.llAddContactSpare = Utils.findRequiredViewAsType(source, R.id.order_contact_add_spare_ll, "field 'llAddContactSpare'", LinearLayout.class);
    target.cbAddContactSpare = Utils.findRequiredViewAsType(source, R.id.order_contact_add_spare, "field 'cbAddContactSpare'", CheckBox.class);
    target.llContactSpare = Utils.findRequiredViewAsType(source, R.id.order_contact_spare_ll, "field 'llContactSpare'", LinearLayout.class);
    target.etContactNameSpare = Utils.findRequiredViewAsType(source, R.id.order_contact_name_spare, "field 'etContactNameSpare'", EditText.class);
    // The spare contact's code view is bound exactly like the primary one and shares the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.order_contact_phone_code_spare, "field 'tvContactCodeSpare' and method 'onClick'");
    target.tvContactCodeSpare = Utils.castView(view, R.id.order_contact_phone_code_spare, "field 'tvContactCodeSpare'", TextView.class);
    viewContactCodeSpare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContactPhoneSpare = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_spare, "field 'etContactPhoneSpare'", EditText.class);
    target.llSwitchOther = Utils.findRequiredViewAsType(source, R.id.order_contact_switch_ll, "field 'llSwitchOther'", LinearLayout.class);
    // The view under this id must be a ContactSwitchView; any other widget type fails the cast
    // check at bind time.
    target.switchOther = Utils.findRequiredViewAsType(source, R.id.order_contact_switch, "field 'switchOther'", ContactSwitchView.class);
    target.llContactOther = Utils.findRequiredViewAsType(source, R.id.order_contact_other_ll, "field 'llContactOther'", LinearLayout.class);
    target.etContactNameOther = Utils.findRequiredViewAsType(source, R.id.order_contact_name_other, "field 'etContactNameOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_contact_phone_code_other, "field 'tvContactCodeOther' and method 'onClick'");
    target.tvContactCodeOther = Utils.castView(view, R.id.order_contact_phone_code_other, "field 'tvContactCodeOther'", TextView.class);
    viewContactCodeOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContactPhoneOther = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_other, "field 'etContactPhoneOther'", EditText.class);
    // The read-only panel starts here. None of the views from here up to the book lookup gets a
    // listener.
    target.llLook = Utils.findRequiredViewAsType(source, R.id.order_look_ll, "field 'llLook'", ScrollView.class);
    target.tvLookName = Utils.findRequiredViewAsType(source, R.id.look_contact_name, "field 'tvLookName'", TextView.class);
    target.tvLookCode = Utils.findRequiredViewAsType(source, R.id.look_contact_phone_code, "field 'tvLookCode'", TextView.class);
    target.tvLookPhone = Utils.findRequiredViewAsType(source, R.id.look_contact_phone, "field 'tvLookPhone'", TextView.class);
    target.llLookSpare = Utils.findRequiredViewAsType(source, R.id.look_contact_spare_ll, "field 'llLookSpare'", LinearLayout.class);
    target.tvLookNameSpare = Utils.findRequiredViewAsType(source, R.id.look_contact_name_spare, "field 'tvLookNameSpare'", TextView.class);
    target.tvLookCodeSpare = Utils.findRequiredViewAsType(source, R.id.look_contact_phone_code_spare, "field 'tvLookCodeSpare'", TextView.class);
    target.tvLookPhoneSpare = Utils.findRequiredViewAsType(source, R.id.look_contact_phone_spare, "field 'tvLookPhoneSpare'", TextView.class);
    target.llLookOther = Utils.findRequiredViewAsType(source, R.id.look_contact_other_ll, "field 'llLookOther'", LinearLayout.class);
    target.tvLookNameOther = Utils.findRequiredViewAsType(source, R.id.look_contact_name_other, "field 'tvLookNameOther'", TextView.class);
    target.tvLookCodeOther = Utils.findRequiredViewAsType(source, R.id.look_contact_phone_code_other, "field 'tvLookCodeOther'", TextView.class);
    target.tvLookPhoneOther = Utils.findRequiredViewAsType(source, R.id.look_contact_phone_other, "field 'tvLookPhoneOther'", TextView.class);
    target.llLookEmail = Utils.findRequiredViewAsType(source, R.id.look_contact_email_ll, "field 'llLookEmail'", LinearLayout.class);
    target.tvLookEmail = Utils.findRequiredViewAsType(source, R.id.look_contact_email, "field 'tvLookEmail'", TextView.class);
    target.vLookEmail = Utils.findRequiredView(source, R.id.look_contact_email_line, "field 'vLookEmail'");
    target.llLookDepTime = Utils.findRequiredViewAsType(source, R.id.look_contact_dep_time_ll, "field 'llLookDepTime'", LinearLayout.class);
    target.tvLookDepTime = Utils.findRequiredViewAsType(source, R.id.look_contact_dep_time, "field 'tvLookDepTime'", TextView.class);
    target.vLookDepTime = Utils.findRequiredView(source, R.id.look_contact_dep_time_line, "field 'vLookDepTime'");
    target.llLookDepAddress = Utils.findRequiredViewAsType(source, R.id.look_contact_dep_address_ll, "field 'llLookDepAddress'", LinearLayout.class);
    target.tvLookDepAddress = Utils.findRequiredViewAsType(source, R.id.look_contact_dep_address, "field 'tvLookDepAddress'", TextView.class);
    target.tvLookDepAddressDetail = Utils.findRequiredViewAsType(source, R.id.look_contact_dep_address_detail, "field 'tvLookDepAddressDetail'", TextView.class);
    target.vLookDepAddress = Utils.findRequiredView(source, R.id.look_contact_dep_address_line, "field 'vLookDepAddress'");
    target.llLookWechat = Utils.findRequiredViewAsType(source, R.id.look_contact_wechat_ll, "field 'llLookWechat'", LinearLayout.class);
    target.tvLookWechat = Utils.findRequiredViewAsType(source, R.id.look_contact_wechat, "field 'tvLookWechat'", TextView.class);
    target.vLookWechat = Utils.findRequiredView(source, R.id.look_contact_wechat_line, "field 'vLookWechat'");
    target.llLookRemark = Utils.findRequiredViewAsType(source, R.id.look_contact_remark_ll, "field 'llLookRemark'", LinearLayout.class);
    target.tvLookRemark = Utils.findRequiredViewAsType(source, R.id.look_contact_remark, "field 'tvLookRemark'", TextView.class);
    target.vLookRemark = Utils.findRequiredView(source, R.id.look_contact_remark_line, "field 'vLookRemark'");
    // Bound for its click only. The description names just the method, so no fragment field
    // receives this view, and the private field below is its sole reference.
    view = Utils.findRequiredView(source, R.id.order_contact_book, "method 'onClick'");
    viewContactBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_contact_book_spare, "method 'onClick'");
    viewContactBookSpare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_contact_book_other, "method 'onClick'");
    viewContactBookOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last click binding. Any new clickable view needs both a private field here and a
    // matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.order_contact_copy_phone, "method 'onClick'");
    viewContactCopyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPassengerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llContact = null;
    target.etContactName = null;
    target.tvContactCode = null;
    target.etContactPhone = null;
    target.llContactDepTime = null;
    target.tvContactDepTime = null;
    target.vContactDepTime = null;
    target.llContactDepAddress = null;
    target.tvContactDepAddress = null;
    target.tvContactDepAddressDetail = null;
    target.vContactDepAddress = null;
    target.etContactWechat = null;
    target.etContactEmail = null;
    target.etContactRemark = null;
    target.llAddContactSpare = null;
    target.cbAddContactSpare = null;
    target.llContactSpare = null;
    target.etContactNameSpare = null;
    target.tvContactCodeSpare = null;
    target.etContactPhoneSpare = null;
    target.llSwitchOther = null;
    target.switchOther = null;
    target.llContactOther = null;
    target.etContactNameOther = null;
    target.tvContactCodeOther = null;
    target.etContactPhoneOther = null;
    target.llLook = null;
    target.tvLookName = null;
    target.tvLookCode = null;
    target.tvLookPhone = null;
    target.llLookSpare = null;
    target.tvLookNameSpare = null;
    target.tvLookCodeSpare = null;
    target.tvLookPhoneSpare = null;
    target.llLookOther = null;
    target.tvLookNameOther = null;
    target.tvLookCodeOther = null;
    target.tvLookPhoneOther = null;
    target.llLookEmail = null;
    target.tvLookEmail = null;
    target.vLookEmail = null;
    target.llLookDepTime = null;
    target.tvLookDepTime = null;
    target.vLookDepTime = null;
    target.llLookDepAddress = null;
    target.tvLookDepAddress = null;
    target.tvLookDepAddressDetail = null;
    target.vLookDepAddress = null;
    target.llLookWechat = null;
    target.tvLookWechat = null;
    target.vLookWechat = null;
    target.llLookRemark = null;
    target.tvLookRemark = null;
    target.vLookRemark = null;

    // Each listener captures target, so a view that outlived the binding would otherwise keep the
    // fragment reachable. All nine fields are non-null here, because the constructor either
    // assigns all nine or throws.
    viewContactCode.setOnClickListener(null);
    viewContactCode = null;
    viewContactDepTime.setOnClickListener(null);
    viewContactDepTime = null;
    viewContactDepAddress.setOnClickListener(null);
    viewContactDepAddress = null;
    viewContactCodeSpare.setOnClickListener(null);
    viewContactCodeSpare = null;
    viewContactCodeOther.setOnClickListener(null);
    viewContactCodeOther = null;
    viewContactBook.setOnClickListener(null);
    viewContactBook = null;
    viewContactBookSpare.setOnClickListener(null);
    viewContactBookSpare = null;
    viewContactBookOther.setOnClickListener(null);
    viewContactBookOther = null;
    viewContactCopyPhone.setOnClickListener(null);
    viewContactCopyPhone = null;
  }
}
