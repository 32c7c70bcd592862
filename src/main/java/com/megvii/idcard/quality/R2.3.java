package com.megvii.idcard.quality;

/**
 * Holds only compile-time int constants, grouped into nested classes. Because every field is
 * public static final and set from a literal, javac copies the value into each class that reads
 * it, so changing a value here has no effect on code compiled against the old value until that
 * code is recompiled.
 */
public final class R2 {

    /**
     * The 37 constants here span 0x11e9 to 0x1210 with no repeats, in ascending order along the
     * list. That range stays clear of the style group's range, so a value from one group never
     * equals a value from the other.
     */
    public static final class styleable {

        /**
         * Each value is a constant expression, so it can be used as a switch case label or an
         * annotation argument. Two fields with the same value would make a switch that lists both
         * fail to compile with a duplicate case label.
         */
        public static final int View_android_focusable = 0x11e9;
        public static final int View_android_theme = 0x11ea;
        public static final int View_paddingEnd = 0x11eb;
        public static final int View_paddingStart = 0x11ec;
        public static final int View_theme = 0x11ed;
        /**
         * The sequence jumps from 0x11ed to 0x11f1 here. The values 0x11ee, 0x11ef and 0x11f0
         * belong to no field in this group, which is why 40 values in the span give only 37
         * fields.
         */
        public static final int ViewStubCompat_android_id = 0x11f1;
        public static final int ViewStubCompat_android_inflatedId = 0x11f2;
        public static final int ViewStubCompat_android_layout = 0x11f3;
        public static final int ViewfinderView_corner_color = 0x11f4;
        public static final int ViewfinderView_frame_color = 0x11f5;
        public static final int ViewfinderView_label_text = 0x11f6;
        public static final int ViewfinderView_label_text_color = 0x11f7;
        public static final int ViewfinderView_label_text_size = 0x11f8;
        public static final int ViewfinderView_laser_color = 0x11f9;
        public static final int ViewfinderView_mask_color = 0x11fa;
        public static final int ViewfinderView_result_color = 0x11fb;
        public static final int ViewfinderView_result_point_color = 0x11fc;
        /**
         * From here to the end of the group the values run one apart, 0x11fd through 0x1210, and
         * the list order follows the values. A field added in the middle would need a value that
         * no other field holds.
         */
        public static final int frame_edit_text_borderColor = 0x11fd;
        public static final int frame_edit_text_border_width = 0x11fe;
        public static final int frame_edit_text_passwordColor = 0x11ff;
        /**
         * The low byte wraps at this point: 0x11ff + 1 = 0x1200. This is ordinary hex carry, so
         * the sequence is still unbroken.
         */
        public static final int frame_edit_text_passwordLength = 0x1200;
        public static final int frame_edit_text_passwordRadius = 0x1201;
        public static final int frame_edit_text_passwordSize = 0x1202;
        public static final int frame_edit_text_showPassword = 0x1203;
        public static final int frame_edit_text_split_line_width = 0x1204;
        /**
         * The name keeps its repeated segment as written. Code refers to the constant by this
         * exact identifier, so renaming it breaks every reference.
         */
        public static final int leak_canary_MoreDetailsView_leak_canary_plus_color = 0x1205;
        public static final int letter_list_view_press_color = 0x1206;
        public static final int letter_list_view_text_normal_color = 0x1207;
        public static final int letter_list_view_text_press_color = 0x1208;
        public static final int mula_title_bar_back_btn_src = 0x1209;
        public static final int mula_title_bar_bg_color = 0x120a;
        public static final int mula_title_bar_isHiddenBottomLine = 0x120b;
        public static final int mula_title_bar_logo_img_src = 0x120c;
        public static final int mula_title_bar_right_btn_src = 0x120d;
        public static final int mula_title_bar_right_text = 0x120e;
        public static final int mula_title_bar_title_color = 0x120f;
        public static final int mula_title_bar_title_text = 0x1210;
    }

    /**
     * The 280 constants here run without gaps from 0x0b92 to 0x0ca9, one value per field in list
     * order: 0x0ca9 - 0x0b92 = 279, and adding one gives 280. Removing a field leaves a hole in
     * the sequence. Adding one means choosing a value outside both this range and the styleable
     * range, or it would clash.
     */
    public static final class style {

        /**
         * Here order follows the values, not a strict alphabetical sort.
         * Base_ThemeOverlay_AppCompat (0x0bd7) comes before Base_Theme_AppCompat (0x0be0), so look
         * a field up by name rather than by guessing its position.
         */
        public static final int ActionLeftRightAnimation = 0x0b92;
        public static final int ActionSheetDialogAnimation = 0x0b93;
        public static final int ActionSheetDialogStyle = 0x0b94;
        public static final int ActivityTranslucent = 0x0b95;
        public static final int AlertDialog_AppCompat = 0x0b96;
        public static final int AlertDialog_AppCompat_Light = 0x0b97;
        public static final int Animation_AppCompat_Dialog = 0x0b98;
        public static final int Animation_AppCompat_DropDownUp = 0x0b99;
        public static final int Animation_AppCompat_Tooltip = 0x0b9a;
        public static final int Animation_Design_BottomSheetDialog = 0x0b9b;
        public static final int AppTheme = 0x0b9c;
        public static final int BaseDialog = 0x0b9d;
        public static final int BaseTheme = 0x0b9e;
        public static final int Base_AlertDialog_AppCompat = 0x0b9f;
        public static final int Base_AlertDialog_AppCompat_Light = 0x0ba0;
        public static final int Base_Animation_AppCompat_Dialog = 0x0ba1;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x0ba2;
        public static final int Base_Animation_AppCompat_Tooltip = 0x0ba3;
        public static final int Base_CardView = 0x0ba4;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x0ba5;
        public static final int Base_DialogWindowTitle_AppCompat = 0x0ba6;
        public static final int Base_TextAppearance_AppCompat = 0x0ba7;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x0ba8;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x0ba9;
        public static final int Base_TextAppearance_AppCompat_Button = 0x0baa;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x0bab;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x0bac;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x0bad;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x0bae;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x0baf;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x0bb0;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x0bb1;
        public static final int Base_TextAppearance_AppCompat_Large = 0x0bb2;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x0bb3;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x0bb4;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x0bb5;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x0bb6;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x0bb7;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x0bb8;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x0bb9;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x0bba;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x0bbb;
        public static final int Base_TextAppearance_AppCompat_Small = 0x0bbc;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x0bbd;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x0bbe;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x0bbf;
        public static final int Base_TextAppearance_AppCompat_Title = 0x0bc0;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x0bc1;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x0bc2;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x0bc3;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x0bc4;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x0bc5;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x0bc6;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x0bc7;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x0bc8;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x0bc9;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x0bca;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x0bcb;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x0bcc;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x0bcd;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x0bce;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x0bcf;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x0bd0;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x0bd1;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x0bd2;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x0bd3;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x0bd4;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x0bd5;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x0bd6;
        public static final int Base_ThemeOverlay_AppCompat = 0x0bd7;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x0bd8;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x0bd9;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x0bda;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x0bdb;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x0bdc;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x0bdd;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x0bde;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0bdf;
        public static final int Base_Theme_AppCompat = 0x0be0;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x0be1;
        public static final int Base_Theme_AppCompat_Dialog = 0x0be2;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x0be3;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x0be4;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x0be5;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x0be6;
        public static final int Base_Theme_AppCompat_Light = 0x0be7;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x0be8;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x0be9;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x0bea;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x0beb;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x0bec;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x0bed;
        public static final int Base_Theme_MaterialComponents = 0x0bee;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x0bef;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x0bf0;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x0bf1;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x0bf2;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x0bf3;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x0bf4;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x0bf5;
        public static final int Base_Theme_MaterialComponents_Light = 0x0bf6;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x0bf7;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x0bf8;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0bf9;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x0bfa;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x0bfb;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x0bfc;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x0bfd;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x0bfe;
        /**
         * The carry lands here: 0x0bff is followed by 0x0c00 on the next field. Both fields are
         * still consecutive members of the same run.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x0bff;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x0c00;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x0c01;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x0c02;
        /**
         * Names containing a V-number segment are separate fields with their own values. For
         * example, Base_V14_Theme_MaterialComponents (0x0c05) is a different value from
         * Base_Theme_MaterialComponents (0x0bee).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x0c03;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0c04;
        public static final int Base_V14_Theme_MaterialComponents = 0x0c05;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x0c06;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x0c07;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x0c08;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x0c09;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0c0a;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x0c0b;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x0c0c;
        public static final int Base_V21_Theme_AppCompat = 0x0c0d;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x0c0e;
        public static final int Base_V21_Theme_AppCompat_Light = 0x0c0f;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0c10;
        public static final int Base_V22_Theme_AppCompat = 0x0c11;
        public static final int Base_V22_Theme_AppCompat_Light = 0x0c12;
        public static final int Base_V23_Theme_AppCompat = 0x0c13;
        public static final int Base_V23_Theme_AppCompat_Light = 0x0c14;
        public static final int Base_V26_Theme_AppCompat = 0x0c15;
        public static final int Base_V26_Theme_AppCompat_Light = 0x0c16;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x0c17;
        public static final int Base_V28_Theme_AppCompat = 0x0c18;
        public static final int Base_V28_Theme_AppCompat_Light = 0x0c19;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x0c1a;
        public static final int Base_V7_Theme_AppCompat = 0x0c1b;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x0c1c;
        public static final int Base_V7_Theme_AppCompat_Light = 0x0c1d;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x0c1e;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x0c1f;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x0c20;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x0c21;
        public static final int Base_Widget_AppCompat_ActionBar = 0x0c22;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x0c23;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x0c24;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x0c25;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x0c26;
        public static final int Base_Widget_AppCompat_ActionButton = 0x0c27;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x0c28;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x0c29;
        public static final int Base_Widget_AppCompat_ActionMode = 0x0c2a;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x0c2b;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x0c2c;
        public static final int Base_Widget_AppCompat_Button = 0x0c2d;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x0c2e;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x0c2f;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x0c30;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x0c31;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x0c32;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x0c33;
        public static final int Base_Widget_AppCompat_Button_Small = 0x0c34;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x0c35;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x0c36;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x0c37;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x0c38;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x0c39;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x0c3a;
        public static final int Base_Widget_AppCompat_EditText = 0x0c3b;
        public static final int Base_Widget_AppCompat_ImageButton = 0x0c3c;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x0c3d;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x0c3e;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x0c3f;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x0c40;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x0c41;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x0c42;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x0c43;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x0c44;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x0c45;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x0c46;
        public static final int Base_Widget_AppCompat_ListView = 0x0c47;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x0c48;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x0c49;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x0c4a;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x0c4b;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x0c4c;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x0c4d;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x0c4e;
        public static final int Base_Widget_AppCompat_RatingBar = 0x0c4f;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x0c50;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x0c51;
        public static final int Base_Widget_AppCompat_SearchView = 0x0c52;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x0c53;
        public static final int Base_Widget_AppCompat_SeekBar = 0x0c54;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x0c55;
        public static final int Base_Widget_AppCompat_Spinner = 0x0c56;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x0c57;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x0c58;
        public static final int Base_Widget_AppCompat_Toolbar = 0x0c59;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x0c5a;
        public static final int Base_Widget_Design_TabLayout = 0x0c5b;
        public static final int Base_Widget_MaterialComponents_Chip = 0x0c5c;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x0c5d;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x0c5e;
        /**
         * Three fields can share a prefix and still be distinct. CardView, CardView_Dark and
         * CardView_Light hold 0x0c5f, 0x0c60 and 0x0c61, so a prefix match on names does not mean
         * equal values.
         */
        public static final int CardView = 0x0c5f;
        public static final int CardView_Dark = 0x0c60;
        public static final int CardView_Light = 0x0c61;
        public static final int DialogTransparent = 0x0c62;
        public static final int Dialog_FullScreen = 0x0c63;
        public static final int HomeTheme = 0x0c64;
        public static final int IDCard_CN_AnimBottom = 0x0c65;
        public static final int IDCard_CN_DarkActionBar_Slide_Animation = 0x0c66;
        public static final int IDCard_CN_NoActionBar_Slide = 0x0c67;
        /**
         * The MQ fields fill 0x0c68 through 0x0c8a, 35 consecutive values. They sit between fields
         * of other prefixes, so the prefix does not mark off a block of its own.
         */
        public static final int MQAutoMatch = 0x0c68;
        public static final int MQAutoMatch_Horizontal = 0x0c69;
        public static final int MQAutoMatch_Vertical = 0x0c6a;
        public static final int MQAutoWrap = 0x0c6b;
        public static final int MQAutoWrap_Horizontal = 0x0c6c;
        public static final int MQAutoWrap_Vertical = 0x0c6d;
        public static final int MQClickableItem = 0x0c6e;
        public static final int MQClickableItem_Bottom = 0x0c6f;
        public static final int MQClickableItem_Center = 0x0c70;
        public static final int MQClickableItem_Top = 0x0c71;
        public static final int MQDialog = 0x0c72;
        public static final int MQFormDeleteIv = 0x0c73;
        public static final int MQFormEditText = 0x0c74;
        public static final int MQFormImageSiv = 0x0c75;
        public static final int MQHLine = 0x0c76;
        public static final int MQMatchAuto = 0x0c77;
        public static final int MQMatchAuto_Horizontal = 0x0c78;
        public static final int MQMatchAuto_Vertical = 0x0c79;
        public static final int MQMatchMatch = 0x0c7a;
        public static final int MQMatchMatch_Horizontal = 0x0c7b;
        public static final int MQMatchMatch_Vertical = 0x0c7c;
        public static final int MQMatchWrap = 0x0c7d;
        public static final int MQMatchWrap_Horizontal = 0x0c7e;
        public static final int MQMatchWrap_Vertical = 0x0c7f;
        public static final int MQTheme = 0x0c80;
        public static final int MQVLine = 0x0c81;
        public static final int MQWrapAuto = 0x0c82;
        public static final int MQWrapAuto_Horizontal = 0x0c83;
        public static final int MQWrapAuto_Vertical = 0x0c84;
        public static final int MQWrapMatch = 0x0c85;
        public static final int MQWrapMatch_Horizontal = 0x0c86;
        public static final int MQWrapMatch_Vertical = 0x0c87;
        public static final int MQWrapWrap = 0x0c88;
        public static final int MQWrapWrap_Horizontal = 0x0c89;
        public static final int MQWrapWrap_Vertical = 0x0c8a;
        public static final int Megvii_idcard_cn_SDKTheme = 0x0c8b;
        public static final int MyWidget = 0x0c8c;
        public static final int MyWidget_TabText = 0x0c8d;
        public static final int NotificationTitle = 0x0c8e;
        public static final int Platform_AppCompat = 0x0c8f;
        public static final int Platform_AppCompat_Light = 0x0c90;
        public static final int Platform_MaterialComponents = 0x0c91;
        public static final int Platform_MaterialComponents_Dialog = 0x0c92;
        public static final int Platform_MaterialComponents_Light = 0x0c93;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x0c94;
        public static final int Platform_ThemeOverlay_AppCompat = 0x0c95;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x0c96;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x0c97;
        public static final int Platform_V11_AppCompat = 0x0c98;
        public static final int Platform_V11_AppCompat_Light = 0x0c99;
        public static final int Platform_V14_AppCompat = 0x0c9a;
        public static final int Platform_V14_AppCompat_Light = 0x0c9b;
        public static final int Platform_V21_AppCompat = 0x0c9c;
        public static final int Platform_V21_AppCompat_Light = 0x0c9d;
        public static final int Platform_V25_AppCompat = 0x0c9e;
        public static final int Platform_V25_AppCompat_Light = 0x0c9f;
        public static final int Platform_Widget_AppCompat_Spinner = 0x0ca0;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x0ca1;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x0ca2;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x0ca3;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x0ca4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x0ca5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x0ca6;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x0ca7;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x0ca8;
        /**
         * This is the last value of the style group, 0x0ca9. It is still below the first styleable
         * value, 0x11e9, so the two groups do not overlap.
         */
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x0ca9;
    }
}
