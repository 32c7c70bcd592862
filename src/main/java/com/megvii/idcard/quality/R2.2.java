package com.megvii.idcard.quality;

/**
 * Every field here is static final with an int literal, so each one is a compile-time constant.
 * The Java compiler copies the number into every class that reads it, so a changed value reaches
 * already-compiled users only after they are recompiled too. Being constant expressions, these
 * fields can be used as annotation values and as switch case labels, which a value loaded at run
 * time cannot.
 */
public final class R2 {
    /**
     * This nested class holds only constants and has no instance state. Fields are listed by name,
     * but their numbers do not always rise in the same order, so code must look them up by name
     * and never by position in this list. The values run from 4214 to 4592 and no two fields share
     * one. Two fields with the same value could not both be case labels in one switch, so any new
     * entry needs a number not used here.
     */
    public static final class styleable {
        /**
         * Each name prefix forms one run of consecutive numbers, and one run continues straight
         * into the next. For example, the MenuItem fields end at 4218 and the MenuView fields
         * start at 4219.
         */
        public static final int MenuItem_iconTint = 4214;
        public static final int MenuItem_iconTintMode = 4215;
        public static final int MenuItem_numericModifiers = 4216;
        public static final int MenuItem_showAsAction = 4217;
        public static final int MenuItem_tooltipText = 4218;
        public static final int MenuView_android_headerBackground = 4219;
        public static final int MenuView_android_horizontalDivider = 4220;
        public static final int MenuView_android_itemBackground = 4221;
        public static final int MenuView_android_itemIconDisabledAlpha = 4222;
        public static final int MenuView_android_itemTextAppearance = 4223;
        public static final int MenuView_android_verticalDivider = 4224;
        public static final int MenuView_android_windowAnimationStyle = 4225;
        public static final int MenuView_preserveIconSpacing = 4226;
        public static final int MenuView_subMenuArrow = 4227;
        public static final int MoneySelectView_bottom_content = 4228;
        public static final int MoneySelectView_top_content = 4229;
        public static final int NavigationView_android_background = 4230;
        public static final int NavigationView_android_fitsSystemWindows = 4231;
        public static final int NavigationView_android_maxWidth = 4232;
        public static final int NavigationView_elevation = 4233;
        public static final int NavigationView_headerLayout = 4234;
        public static final int NavigationView_itemBackground = 4235;
        public static final int NavigationView_itemHorizontalPadding = 4236;
        public static final int NavigationView_itemIconPadding = 4237;
        public static final int NavigationView_itemIconTint = 4238;
        public static final int NavigationView_itemTextAppearance = 4239;
        public static final int NavigationView_itemTextColor = 4240;
        public static final int NavigationView_menu = 4241;
        public static final int PayPsdInputView_bottomLineColor = 4242;
        public static final int PayPsdInputView_circleColor = 4243;
        public static final int PayPsdInputView_divideLineColor = 4244;
        public static final int PayPsdInputView_divideLineWidth = 4245;
        public static final int PayPsdInputView_focusedColor = 4246;
        public static final int PayPsdInputView_maxCount = 4247;
        public static final int PayPsdInputView_psdType = 4248;
        public static final int PayPsdInputView_radius = 4249;
        public static final int PayPsdInputView_rectAngle = 4250;
        public static final int PayPsdInputView_rectBorderWidth = 4251;
        /**
         * This field is listed before the PopupWindow fields because of its name, but its value
         * 4255 comes after theirs (4252 to 4254). It is the one number between the PopupWindow run
         * and the PullToRefresh run, which starts at 4256.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 4255;
        public static final int PopupWindow_android_popupAnimationStyle = 4252;
        public static final int PopupWindow_android_popupBackground = 4253;
        public static final int PopupWindow_overlapAnchor = 4254;
        /**
         * PullToRefresh covers 4256 to 4276, which is 21 fields. Several field names differ only
         * by a ptr prefix, such as mode and ptrMode, and they are still separate constants with
         * different numbers.
         */
        public static final int PullToRefresh_arrowTypeId = 4256;
        public static final int PullToRefresh_mode = 4257;
        public static final int PullToRefresh_ptrAdapterViewBackground = 4258;
        public static final int PullToRefresh_ptrAnimationStyle = 4259;
        public static final int PullToRefresh_ptrDrawable = 4260;
        public static final int PullToRefresh_ptrDrawableBottom = 4261;
        public static final int PullToRefresh_ptrDrawableEnd = 4262;
        public static final int PullToRefresh_ptrDrawableStart = 4263;
        public static final int PullToRefresh_ptrDrawableTop = 4264;
        public static final int PullToRefresh_ptrHeaderBackground = 4265;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 4266;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 4267;
        public static final int PullToRefresh_ptrHeaderTextColor = 4268;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 4269;
        public static final int PullToRefresh_ptrMode = 4270;
        public static final int PullToRefresh_ptrOverScroll = 4271;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 4272;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 4273;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 4274;
        public static final int PullToRefresh_ptrShowIndicator = 4275;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 4276;
        public static final int RatingBar_allow_evaluate = 4277;
        public static final int RatingBar_starCount = 4278;
        public static final int RatingBar_starDistance = 4279;
        public static final int RatingBar_starEmpty = 4280;
        public static final int RatingBar_starFill = 4281;
        public static final int RatingBar_starSize = 4282;
        public static final int RecycleListView_paddingBottomNoButtons = 4283;
        public static final int RecycleListView_paddingTopNoTitle = 4284;
        public static final int RecyclerView_android_descendantFocusability = 4285;
        public static final int RecyclerView_android_orientation = 4286;
        public static final int RecyclerView_fastScrollEnabled = 4287;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4288;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4289;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4290;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4291;
        public static final int RecyclerView_layoutManager = 4292;
        public static final int RecyclerView_reverseLayout = 4293;
        public static final int RecyclerView_spanCount = 4294;
        public static final int RecyclerView_stackFromEnd = 4295;
        public static final int RefreshView_footer_background = 4296;
        public static final int RefreshView_header_background = 4297;
        public static final int RoundImageView_border_color = 4298;
        public static final int RoundImageView_border_width = 4299;
        public static final int RoundImageView_corner_bottom_left_radius = 4300;
        public static final int RoundImageView_corner_bottom_right_radius = 4301;
        public static final int RoundImageView_corner_radius = 4302;
        public static final int RoundImageView_corner_top_left_radius = 4303;
        public static final int RoundImageView_corner_top_right_radius = 4304;
        public static final int RoundImageView_inner_border_color = 4305;
        public static final int RoundImageView_inner_border_width = 4306;
        public static final int RoundImageView_is_circle = 4307;
        public static final int RoundImageView_is_cover_src = 4308;
        public static final int RoundImageView_shade_mask_color = 4309;
        public static final int ScrimInsetsFrameLayout_insetForeground = 4310;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4311;
        public static final int SearchView_android_focusable = 4312;
        public static final int SearchView_android_imeOptions = 4313;
        public static final int SearchView_android_inputType = 4314;
        public static final int SearchView_android_maxWidth = 4315;
        public static final int SearchView_closeIcon = 4316;
        public static final int SearchView_commitIcon = 4317;
        public static final int SearchView_defaultQueryHint = 4318;
        public static final int SearchView_goIcon = 4319;
        public static final int SearchView_iconifiedByDefault = 4320;
        public static final int SearchView_layout = 4321;
        public static final int SearchView_queryBackground = 4322;
        public static final int SearchView_queryHint = 4323;
        public static final int SearchView_searchHintIcon = 4324;
        public static final int SearchView_searchIcon = 4325;
        public static final int SearchView_submitBackground = 4326;
        public static final int SearchView_suggestionRowLayout = 4327;
        public static final int SearchView_voiceIcon = 4328;
        public static final int SlidingDrawer_allowSingleTap = 4329;
        public static final int SlidingDrawer_animateOnClick = 4330;
        public static final int SlidingDrawer_collapsedOffset = 4331;
        public static final int SlidingDrawer_content = 4332;
        public static final int SlidingDrawer_expandedOffset = 4333;
        public static final int SlidingDrawer_handle = 4334;
        public static final int SlidingDrawer_sliding_orientation = 4335;
        /**
         * Snackbar (4336 to 4337) and SnackbarLayout (4338 to 4340) keep both name order and
         * number order, unlike the split runs elsewhere in this class.
         */
        public static final int Snackbar_snackbarButtonStyle = 4336;
        public static final int Snackbar_snackbarStyle = 4337;
        public static final int SnackbarLayout_android_maxWidth = 4338;
        public static final int SnackbarLayout_elevation = 4339;
        public static final int SnackbarLayout_maxActionInlineWidth = 4340;
        public static final int Spinner_android_dropDownWidth = 4341;
        public static final int Spinner_android_entries = 4342;
        public static final int Spinner_android_popupBackground = 4343;
        public static final int Spinner_android_prompt = 4344;
        public static final int Spinner_popupTheme = 4345;
        /**
         * This field is listed before the StateListDrawable fields, but its value 4352 follows
         * their run of 4346 to 4351. It is the last number before SwipeView at 4353.
         */
        public static final int StateListDrawableItem_android_drawable = 4352;
        public static final int StateListDrawable_android_constantSize = 4346;
        public static final int StateListDrawable_android_dither = 4347;
        public static final int StateListDrawable_android_enterFadeDuration = 4348;
        public static final int StateListDrawable_android_exitFadeDuration = 4349;
        public static final int StateListDrawable_android_variablePadding = 4350;
        public static final int StateListDrawable_android_visible = 4351;
        public static final int SwipeView_swipe_direction = 4353;
        public static final int SwitchCompat_android_textOff = 4354;
        public static final int SwitchCompat_android_textOn = 4355;
        public static final int SwitchCompat_android_thumb = 4356;
        public static final int SwitchCompat_showText = 4357;
        public static final int SwitchCompat_splitTrack = 4358;
        public static final int SwitchCompat_switchMinWidth = 4359;
        public static final int SwitchCompat_switchPadding = 4360;
        public static final int SwitchCompat_switchTextAppearance = 4361;
        public static final int SwitchCompat_thumbTextPadding = 4362;
        public static final int SwitchCompat_thumbTint = 4363;
        public static final int SwitchCompat_thumbTintMode = 4364;
        public static final int SwitchCompat_track = 4365;
        public static final int SwitchCompat_trackTint = 4366;
        public static final int SwitchCompat_trackTintMode = 4367;
        public static final int TabItem_android_icon = 4368;
        public static final int TabItem_android_layout = 4369;
        public static final int TabItem_android_text = 4370;
        /**
         * TabLayout covers 4371 to 4395, which is 25 fields, directly after the three TabItem
         * values (4368 to 4370).
         */
        public static final int TabLayout_tabBackground = 4371;
        public static final int TabLayout_tabContentStart = 4372;
        public static final int TabLayout_tabGravity = 4373;
        public static final int TabLayout_tabIconTint = 4374;
        public static final int TabLayout_tabIconTintMode = 4375;
        public static final int TabLayout_tabIndicator = 4376;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4377;
        public static final int TabLayout_tabIndicatorColor = 4378;
        public static final int TabLayout_tabIndicatorFullWidth = 4379;
        public static final int TabLayout_tabIndicatorGravity = 4380;
        public static final int TabLayout_tabIndicatorHeight = 4381;
        public static final int TabLayout_tabInlineLabel = 4382;
        public static final int TabLayout_tabMaxWidth = 4383;
        public static final int TabLayout_tabMinWidth = 4384;
        public static final int TabLayout_tabMode = 4385;
        public static final int TabLayout_tabPadding = 4386;
        public static final int TabLayout_tabPaddingBottom = 4387;
        public static final int TabLayout_tabPaddingEnd = 4388;
        public static final int TabLayout_tabPaddingStart = 4389;
        public static final int TabLayout_tabPaddingTop = 4390;
        public static final int TabLayout_tabRippleColor = 4391;
        public static final int TabLayout_tabSelectedTextColor = 4392;
        public static final int TabLayout_tabTextAppearance = 4393;
        public static final int TabLayout_tabTextColor = 4394;
        public static final int TabLayout_tabUnboundedRipple = 4395;
        /**
         * TextAppearance has both android_fontFamily (4396) and fontFamily (4407). They are two
         * distinct constants, so one cannot stand in for the other.
         */
        public static final int TextAppearance_android_fontFamily = 4396;
        public static final int TextAppearance_android_shadowColor = 4397;
        public static final int TextAppearance_android_shadowDx = 4398;
        public static final int TextAppearance_android_shadowDy = 4399;
        public static final int TextAppearance_android_shadowRadius = 4400;
        public static final int TextAppearance_android_textColor = 4401;
        public static final int TextAppearance_android_textColorHint = 4402;
        public static final int TextAppearance_android_textColorLink = 4403;
        public static final int TextAppearance_android_textSize = 4404;
        public static final int TextAppearance_android_textStyle = 4405;
        public static final int TextAppearance_android_typeface = 4406;
        public static final int TextAppearance_fontFamily = 4407;
        public static final int TextAppearance_textAllCaps = 4408;
        /**
         * TextInputLayout covers 4409 to 4436, which is 28 fields, and is followed directly by the
         * Theme run at 4437.
         */
        public static final int TextInputLayout_android_hint = 4409;
        public static final int TextInputLayout_android_textColorHint = 4410;
        public static final int TextInputLayout_boxBackgroundColor = 4411;
        public static final int TextInputLayout_boxBackgroundMode = 4412;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4413;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4414;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4415;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4416;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4417;
        public static final int TextInputLayout_boxStrokeColor = 4418;
        public static final int TextInputLayout_boxStrokeWidth = 4419;
        public static final int TextInputLayout_counterEnabled = 4420;
        public static final int TextInputLayout_counterMaxLength = 4421;
        public static final int TextInputLayout_counterOverflowTextAppearance = 4422;
        public static final int TextInputLayout_counterTextAppearance = 4423;
        public static final int TextInputLayout_errorEnabled = 4424;
        public static final int TextInputLayout_errorTextAppearance = 4425;
        public static final int TextInputLayout_helperText = 4426;
        public static final int TextInputLayout_helperTextEnabled = 4427;
        public static final int TextInputLayout_helperTextTextAppearance = 4428;
        public static final int TextInputLayout_hintAnimationEnabled = 4429;
        public static final int TextInputLayout_hintEnabled = 4430;
        public static final int TextInputLayout_hintTextAppearance = 4431;
        public static final int TextInputLayout_passwordToggleContentDescription = 4432;
        public static final int TextInputLayout_passwordToggleDrawable = 4433;
        public static final int TextInputLayout_passwordToggleEnabled = 4434;
        public static final int TextInputLayout_passwordToggleTint = 4435;
        public static final int TextInputLayout_passwordToggleTintMode = 4436;
        /**
         * These three fields are listed before the Theme fields, but their values 4545 to 4547
         * come after the whole Theme run, which ends at 4544. Giving a new Theme field the next
         * number in its run would therefore clash with 4545 unless the fields from here on are
         * renumbered too.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4545;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4546;
        public static final int ThemeEnforcement_enforceTextAppearance = 4547;
        /**
         * Theme covers 4437 to 4544, which is 108 fields in one consecutive run, the longest in
         * this class.
         */
        public static final int Theme_actionBarDivider = 4437;
        public static final int Theme_actionBarItemBackground = 4438;
        public static final int Theme_actionBarPopupTheme = 4439;
        public static final int Theme_actionBarSize = 4440;
        public static final int Theme_actionBarSplitStyle = 4441;
        public static final int Theme_actionBarStyle = 4442;
        public static final int Theme_actionBarTabBarStyle = 4443;
        public static final int Theme_actionBarTabStyle = 4444;
        public static final int Theme_actionBarTabTextStyle = 4445;
        public static final int Theme_actionBarTheme = 4446;
        public static final int Theme_actionBarWidgetTheme = 4447;
        public static final int Theme_actionButtonStyle = 4448;
        public static final int Theme_actionDropDownStyle = 4449;
        public static final int Theme_actionMenuTextAppearance = 4450;
        public static final int Theme_actionMenuTextColor = 4451;
        public static final int Theme_actionModeBackground = 4452;
        public static final int Theme_actionModeCloseButtonStyle = 4453;
        public static final int Theme_actionModeCloseDrawable = 4454;
        public static final int Theme_actionModeCopyDrawable = 4455;
        public static final int Theme_actionModeCutDrawable = 4456;
        public static final int Theme_actionModeFindDrawable = 4457;
        public static final int Theme_actionModePasteDrawable = 4458;
        public static final int Theme_actionModePopupWindowStyle = 4459;
        public static final int Theme_actionModeSelectAllDrawable = 4460;
        public static final int Theme_actionModeShareDrawable = 4461;
        public static final int Theme_actionModeSplitBackground = 4462;
        public static final int Theme_actionModeStyle = 4463;
        public static final int Theme_actionModeWebSearchDrawable = 4464;
        public static final int Theme_actionOverflowButtonStyle = 4465;
        public static final int Theme_actionOverflowMenuStyle = 4466;
        public static final int Theme_activityChooserViewStyle = 4467;
        public static final int Theme_alertDialogButtonGroupStyle = 4468;
        public static final int Theme_alertDialogCenterButtons = 4469;
        public static final int Theme_alertDialogStyle = 4470;
        public static final int Theme_alertDialogTheme = 4471;
        /**
         * These two android-prefixed entries sit between the alertDialog and autoCompleteTextView
         * entries, and their numbers follow that same position in the list.
         */
        public static final int Theme_android_windowAnimationStyle = 4472;
        public static final int Theme_android_windowIsFloating = 4473;
        public static final int Theme_autoCompleteTextViewStyle = 4474;
        public static final int Theme_borderlessButtonStyle = 4475;
        public static final int Theme_buttonBarButtonStyle = 4476;
        public static final int Theme_buttonBarNegativeButtonStyle = 4477;
        public static final int Theme_buttonBarNeutralButtonStyle = 4478;
        public static final int Theme_buttonBarPositiveButtonStyle = 4479;
        public static final int Theme_buttonBarStyle = 4480;
        public static final int Theme_buttonStyle = 4481;
        public static final int Theme_buttonStyleSmall = 4482;
        public static final int Theme_checkboxStyle = 4483;
        public static final int Theme_checkedTextViewStyle = 4484;
        public static final int Theme_colorAccent = 4485;
        public static final int Theme_colorButtonNormal = 4486;
        public static final int Theme_colorControlActivated = 4487;
        public static final int Theme_colorControlHighlight = 4488;
        public static final int Theme_colorControlNormal = 4489;
        public static final int Theme_colorPrimary = 4490;
        public static final int Theme_colorPrimaryDark = 4491;
        public static final int Theme_colorSwitchThumbNormal = 4492;
        public static final int Theme_controlBackground = 4493;
        public static final int Theme_dialogPreferredPadding = 4494;
        public static final int Theme_dialogTheme = 4495;
        public static final int Theme_dividerHorizontal = 4496;
        public static final int Theme_dividerVertical = 4497;
        public static final int Theme_dropDownListViewStyle = 4498;
        public static final int Theme_dropdownListPreferredItemHeight = 4499;
        public static final int Theme_editTextBackground = 4500;
        public static final int Theme_editTextColor = 4501;
        public static final int Theme_editTextStyle = 4502;
        public static final int Theme_homeAsUpIndicator = 4503;
        public static final int Theme_listChoiceBackgroundIndicator = 4504;
        public static final int Theme_listDividerAlertDialog = 4505;
        public static final int Theme_listPopupWindowStyle = 4506;
        public static final int Theme_listPreferredItemHeight = 4507;
        public static final int Theme_listPreferredItemHeightLarge = 4508;
        public static final int Theme_listPreferredItemHeightSmall = 4509;
        public static final int Theme_listPreferredItemPaddingLeft = 4510;
        public static final int Theme_listPreferredItemPaddingRight = 4511;
        public static final int Theme_panelBackground = 4512;
        public static final int Theme_panelMenuListTheme = 4513;
        public static final int Theme_panelMenuListWidth = 4514;
        public static final int Theme_popupMenuStyle = 4515;
        public static final int Theme_popupWindowStyle = 4516;
        public static final int Theme_radioButtonStyle = 4517;
        public static final int Theme_ratingBarStyle = 4518;
        public static final int Theme_searchViewStyle = 4519;
        public static final int Theme_selectableItemBackground = 4520;
        public static final int Theme_selectableItemBackgroundBorderless = 4521;
        public static final int Theme_spinnerDropDownItemStyle = 4522;
        public static final int Theme_spinnerStyle = 4523;
        public static final int Theme_switchStyle = 4524;
        public static final int Theme_textAppearanceLargePopupMenu = 4525;
        public static final int Theme_textAppearanceListItem = 4526;
        public static final int Theme_textAppearanceListItemSmall = 4527;
        public static final int Theme_textAppearanceSearchResultSubtitle = 4528;
        public static final int Theme_textAppearanceSearchResultTitle = 4529;
        public static final int Theme_textAppearanceSmallPopupMenu = 4530;
        public static final int Theme_textColorAlertDialogListItem = 4531;
        public static final int Theme_textColorSearchUrl = 4532;
        public static final int Theme_toolbarNavigationButtonStyle = 4533;
        public static final int Theme_toolbarStyle = 4534;
        public static final int Theme_windowActionBar = 4535;
        public static final int Theme_windowActionBarOverlay = 4536;
        public static final int Theme_windowActionModeOverlay = 4537;
        public static final int Theme_windowFixedHeightMajor = 4538;
        public static final int Theme_windowFixedHeightMinor = 4539;
        public static final int Theme_windowFixedWidthMajor = 4540;
        public static final int Theme_windowFixedWidthMinor = 4541;
        public static final int Theme_windowMinWidthMajor = 4542;
        public static final int Theme_windowMinWidthMinor = 4543;
        public static final int Theme_windowNoTitle = 4544;
        /**
         * TitleIndicator continues from 4548, right after the ThemeEnforcement values, and covers
         * 4548 to 4555.
         */
        public static final int TitleIndicator_clipPadding = 4548;
        public static final int TitleIndicator_footerColor = 4549;
        public static final int TitleIndicator_footerLineHeight = 4550;
        public static final int TitleIndicator_footerTriangleHeight = 4551;
        public static final int TitleIndicator_textColor = 4552;
        public static final int TitleIndicator_textSizeNormal = 4553;
        public static final int TitleIndicator_textSizeSelected = 4554;
        public static final int TitleIndicator_titlePadding = 4555;
        /**
         * Toolbar covers 4556 to 4584, which is 29 fields. titleMargin (4577) and titleMargins
         * (4582) are separate constants.
         */
        public static final int Toolbar_android_gravity = 4556;
        public static final int Toolbar_android_minHeight = 4557;
        public static final int Toolbar_buttonGravity = 4558;
        public static final int Toolbar_collapseContentDescription = 4559;
        public static final int Toolbar_collapseIcon = 4560;
        public static final int Toolbar_contentInsetEnd = 4561;
        public static final int Toolbar_contentInsetEndWithActions = 4562;
        public static final int Toolbar_contentInsetLeft = 4563;
        public static final int Toolbar_contentInsetRight = 4564;
        public static final int Toolbar_contentInsetStart = 4565;
        public static final int Toolbar_contentInsetStartWithNavigation = 4566;
        public static final int Toolbar_logo = 4567;
        public static final int Toolbar_logoDescription = 4568;
        public static final int Toolbar_maxButtonHeight = 4569;
        public static final int Toolbar_navigationContentDescription = 4570;
        public static final int Toolbar_navigationIcon = 4571;
        public static final int Toolbar_popupTheme = 4572;
        public static final int Toolbar_subtitle = 4573;
        public static final int Toolbar_subtitleTextAppearance = 4574;
        public static final int Toolbar_subtitleTextColor = 4575;
        public static final int Toolbar_title = 4576;
        public static final int Toolbar_titleMargin = 4577;
        public static final int Toolbar_titleMarginBottom = 4578;
        public static final int Toolbar_titleMarginEnd = 4579;
        public static final int Toolbar_titleMarginStart = 4580;
        public static final int Toolbar_titleMarginTop = 4581;
        public static final int Toolbar_titleMargins = 4582;
        public static final int Toolbar_titleTextAppearance = 4583;
        public static final int Toolbar_titleTextColor = 4584;
        /**
         * ViewBackgroundHelper holds the highest values in this class, 4590 to 4592. Nothing here
         * uses the numbers between 4585 and 4589.
         */
        public static final int ViewBackgroundHelper_android_background = 4590;
        public static final int ViewBackgroundHelper_backgroundTint = 4591;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4592;
    }
}
