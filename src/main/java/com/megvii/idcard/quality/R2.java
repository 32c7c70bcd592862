package com.megvii.idcard.quality;

/**
 * Resource ID holder, which groups integer constants for styleable attributes.
 */
public final class R2 {
    /**
     * Every member is a public static final int set from a literal, so each is a compile-time
     * constant. javac copies the value into every class that reads it. A changed number only
     * reaches a caller once that caller is recompiled. The same property lets these names serve as
     * switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * The values run from 3549 to 3884 with no gaps, and each value is used once: 3884 - 3549
         * + 1 = 336 numbers for 336 constants. A new entry needs an unused value. If two names
         * shared a value, code could not tell them apart, and both as case labels in one switch
         * would not compile.
         */
        public static final int AccountItemView_hidenRightView   = 3549;
        public static final int AccountItemView_left_name   = 3550;
        public static final int AccountItemView_right_name   = 3551;
        /**
         * Position in this list does not follow numeric order. This entry comes before the
         * ActionBar_ run, yet its 3581 follows that run's 3552 to 3580. Code that maps a value
         * back to a name must search by value, not by position.
         */
        public static final int ActionBarLayout_android_layout_gravity   = 3581;
        /**
         * The ActionBar_ entries take 29 consecutive values, 3552 to 3580, in the same order as
         * their names.
         */
        public static final int ActionBar_background   = 3552;
        public static final int ActionBar_backgroundSplit   = 3553;
        public static final int ActionBar_backgroundStacked   = 3554;
        public static final int ActionBar_contentInsetEnd   = 3555;
        public static final int ActionBar_contentInsetEndWithActions   = 3556;
        public static final int ActionBar_contentInsetLeft   = 3557;
        public static final int ActionBar_contentInsetRight   = 3558;
        public static final int ActionBar_contentInsetStart   = 3559;
        public static final int ActionBar_contentInsetStartWithNavigation   = 3560;
        public static final int ActionBar_customNavigationLayout   = 3561;
        public static final int ActionBar_displayOptions   = 3562;
        public static final int ActionBar_divider   = 3563;
        public static final int ActionBar_elevation   = 3564;
        public static final int ActionBar_height   = 3565;
        public static final int ActionBar_hideOnContentScroll   = 3566;
        public static final int ActionBar_homeAsUpIndicator   = 3567;
        public static final int ActionBar_homeLayout   = 3568;
        public static final int ActionBar_icon   = 3569;
        public static final int ActionBar_indeterminateProgressStyle   = 3570;
        public static final int ActionBar_itemPadding   = 3571;
        public static final int ActionBar_logo   = 3572;
        public static final int ActionBar_navigationMode   = 3573;
        public static final int ActionBar_popupTheme   = 3574;
        public static final int ActionBar_progressBarPadding   = 3575;
        public static final int ActionBar_progressBarStyle   = 3576;
        public static final int ActionBar_subtitle   = 3577;
        public static final int ActionBar_subtitleTextStyle   = 3578;
        public static final int ActionBar_title   = 3579;
        public static final int ActionBar_titleTextStyle   = 3580;
        /**
         * From here on, values rise with list position again until the AppBarLayout group.
         */
        public static final int ActionMenuItemView_android_minWidth   = 3582;
        public static final int ActionMode_background   = 3583;
        public static final int ActionMode_backgroundSplit   = 3584;
        public static final int ActionMode_closeItemLayout   = 3585;
        public static final int ActionMode_height   = 3586;
        public static final int ActionMode_subtitleTextStyle   = 3587;
        public static final int ActionMode_titleTextStyle   = 3588;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable   = 3589;
        public static final int ActivityChooserView_initialActivityCount   = 3590;
        public static final int AlertDialog_android_layout   = 3591;
        public static final int AlertDialog_buttonIconDimen   = 3592;
        public static final int AlertDialog_buttonPanelSideLayout   = 3593;
        public static final int AlertDialog_listItemLayout   = 3594;
        public static final int AlertDialog_listLayout   = 3595;
        public static final int AlertDialog_multiChoiceItemLayout   = 3596;
        public static final int AlertDialog_showTitle   = 3597;
        public static final int AlertDialog_singleChoiceItemLayout   = 3598;
        public static final int AnimatedStateListDrawableCompat_android_constantSize   = 3599;
        public static final int AnimatedStateListDrawableCompat_android_dither   = 3600;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration   = 3601;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration   = 3602;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding   = 3603;
        public static final int AnimatedStateListDrawableCompat_android_visible   = 3604;
        public static final int AnimatedStateListDrawableItem_android_drawable   = 3605;
        public static final int AnimatedStateListDrawableItem_android_id   = 3606;
        public static final int AnimatedStateListDrawableTransition_android_drawable   = 3607;
        public static final int AnimatedStateListDrawableTransition_android_fromId   = 3608;
        public static final int AnimatedStateListDrawableTransition_android_reversible   = 3609;
        public static final int AnimatedStateListDrawableTransition_android_toId   = 3610;
        /**
         * The AppBarLayoutStates and AppBarLayout_Layout entries (3617 to 3622) are listed before
         * the AppBarLayout_ entries. Those entries hold the lower values 3611 to 3616. Taken by
         * value, the order is AppBarLayout_, then States, then Layout.
         */
        public static final int AppBarLayoutStates_state_collapsed   = 3617;
        public static final int AppBarLayoutStates_state_collapsible   = 3618;
        public static final int AppBarLayoutStates_state_liftable   = 3619;
        public static final int AppBarLayoutStates_state_lifted   = 3620;
        public static final int AppBarLayout_Layout_layout_scrollFlags   = 3621;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator   = 3622;
        /**
         * These six values, 3611 to 3616, sit directly after
         * AnimatedStateListDrawableTransition_android_toId at 3610. The run stays unbroken even
         * though the list order jumps.
         */
        public static final int AppBarLayout_android_background   = 3611;
        public static final int AppBarLayout_android_keyboardNavigationCluster   = 3612;
        public static final int AppBarLayout_android_touchscreenBlocksFocus   = 3613;
        public static final int AppBarLayout_elevation   = 3614;
        public static final int AppBarLayout_expanded   = 3615;
        public static final int AppBarLayout_liftOnScroll   = 3616;
        public static final int AppCompatImageView_android_src   = 3623;
        public static final int AppCompatImageView_srcCompat   = 3624;
        public static final int AppCompatImageView_tint   = 3625;
        public static final int AppCompatImageView_tintMode   = 3626;
        public static final int AppCompatSeekBar_android_thumb   = 3627;
        public static final int AppCompatSeekBar_tickMark   = 3628;
        public static final int AppCompatSeekBar_tickMarkTint   = 3629;
        public static final int AppCompatSeekBar_tickMarkTintMode   = 3630;
        public static final int AppCompatTextHelper_android_drawableBottom   = 3631;
        public static final int AppCompatTextHelper_android_drawableEnd   = 3632;
        public static final int AppCompatTextHelper_android_drawableLeft   = 3633;
        public static final int AppCompatTextHelper_android_drawableRight   = 3634;
        public static final int AppCompatTextHelper_android_drawableStart   = 3635;
        public static final int AppCompatTextHelper_android_drawableTop   = 3636;
        public static final int AppCompatTextHelper_android_textAppearance   = 3637;
        public static final int AppCompatTextView_android_textAppearance   = 3638;
        public static final int AppCompatTextView_autoSizeMaxTextSize   = 3639;
        public static final int AppCompatTextView_autoSizeMinTextSize   = 3640;
        public static final int AppCompatTextView_autoSizePresetSizes   = 3641;
        public static final int AppCompatTextView_autoSizeStepGranularity   = 3642;
        public static final int AppCompatTextView_autoSizeTextType   = 3643;
        public static final int AppCompatTextView_firstBaselineToTopHeight   = 3644;
        public static final int AppCompatTextView_fontFamily   = 3645;
        public static final int AppCompatTextView_lastBaselineToBottomHeight   = 3646;
        public static final int AppCompatTextView_lineHeight   = 3647;
        public static final int AppCompatTextView_textAllCaps   = 3648;
        /**
         * AppCompatTheme is the largest group: 3649 to 3769, which is 121 constants. Its android_
         * entries keep their place in name order at 3684 and 3685 and take no separate range.
         */
        public static final int AppCompatTheme_actionBarDivider   = 3649;
        public static final int AppCompatTheme_actionBarItemBackground   = 3650;
        public static final int AppCompatTheme_actionBarPopupTheme   = 3651;
        public static final int AppCompatTheme_actionBarSize   = 3652;
        public static final int AppCompatTheme_actionBarSplitStyle   = 3653;
        public static final int AppCompatTheme_actionBarStyle   = 3654;
        public static final int AppCompatTheme_actionBarTabBarStyle   = 3655;
        public static final int AppCompatTheme_actionBarTabStyle   = 3656;
        public static final int AppCompatTheme_actionBarTabTextStyle   = 3657;
        public static final int AppCompatTheme_actionBarTheme   = 3658;
        public static final int AppCompatTheme_actionBarWidgetTheme   = 3659;
        public static final int AppCompatTheme_actionButtonStyle   = 3660;
        public static final int AppCompatTheme_actionDropDownStyle   = 3661;
        public static final int AppCompatTheme_actionMenuTextAppearance   = 3662;
        public static final int AppCompatTheme_actionMenuTextColor   = 3663;
        public static final int AppCompatTheme_actionModeBackground   = 3664;
        public static final int AppCompatTheme_actionModeCloseButtonStyle   = 3665;
        public static final int AppCompatTheme_actionModeCloseDrawable   = 3666;
        public static final int AppCompatTheme_actionModeCopyDrawable   = 3667;
        public static final int AppCompatTheme_actionModeCutDrawable   = 3668;
        public static final int AppCompatTheme_actionModeFindDrawable   = 3669;
        public static final int AppCompatTheme_actionModePasteDrawable   = 3670;
        public static final int AppCompatTheme_actionModePopupWindowStyle   = 3671;
        public static final int AppCompatTheme_actionModeSelectAllDrawable   = 3672;
        public static final int AppCompatTheme_actionModeShareDrawable   = 3673;
        public static final int AppCompatTheme_actionModeSplitBackground   = 3674;
        public static final int AppCompatTheme_actionModeStyle   = 3675;
        public static final int AppCompatTheme_actionModeWebSearchDrawable   = 3676;
        public static final int AppCompatTheme_actionOverflowButtonStyle   = 3677;
        public static final int AppCompatTheme_actionOverflowMenuStyle   = 3678;
        public static final int AppCompatTheme_activityChooserViewStyle   = 3679;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle   = 3680;
        public static final int AppCompatTheme_alertDialogCenterButtons   = 3681;
        public static final int AppCompatTheme_alertDialogStyle   = 3682;
        public static final int AppCompatTheme_alertDialogTheme   = 3683;
        public static final int AppCompatTheme_android_windowAnimationStyle   = 3684;
        public static final int AppCompatTheme_android_windowIsFloating   = 3685;
        public static final int AppCompatTheme_autoCompleteTextViewStyle   = 3686;
        public static final int AppCompatTheme_borderlessButtonStyle   = 3687;
        public static final int AppCompatTheme_buttonBarButtonStyle   = 3688;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle   = 3689;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle   = 3690;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle   = 3691;
        public static final int AppCompatTheme_buttonBarStyle   = 3692;
        public static final int AppCompatTheme_buttonStyle   = 3693;
        public static final int AppCompatTheme_buttonStyleSmall   = 3694;
        public static final int AppCompatTheme_checkboxStyle   = 3695;
        public static final int AppCompatTheme_checkedTextViewStyle   = 3696;
        public static final int AppCompatTheme_colorAccent   = 3697;
        public static final int AppCompatTheme_colorBackgroundFloating   = 3698;
        public static final int AppCompatTheme_colorButtonNormal   = 3699;
        public static final int AppCompatTheme_colorControlActivated   = 3700;
        public static final int AppCompatTheme_colorControlHighlight   = 3701;
        public static final int AppCompatTheme_colorControlNormal   = 3702;
        public static final int AppCompatTheme_colorError   = 3703;
        public static final int AppCompatTheme_colorPrimary   = 3704;
        public static final int AppCompatTheme_colorPrimaryDark   = 3705;
        public static final int AppCompatTheme_colorSwitchThumbNormal   = 3706;
        public static final int AppCompatTheme_controlBackground   = 3707;
        public static final int AppCompatTheme_dialogCornerRadius   = 3708;
        public static final int AppCompatTheme_dialogPreferredPadding   = 3709;
        public static final int AppCompatTheme_dialogTheme   = 3710;
        public static final int AppCompatTheme_dividerHorizontal   = 3711;
        public static final int AppCompatTheme_dividerVertical   = 3712;
        public static final int AppCompatTheme_dropDownListViewStyle   = 3713;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight   = 3714;
        public static final int AppCompatTheme_editTextBackground   = 3715;
        public static final int AppCompatTheme_editTextColor   = 3716;
        public static final int AppCompatTheme_editTextStyle   = 3717;
        public static final int AppCompatTheme_homeAsUpIndicator   = 3718;
        public static final int AppCompatTheme_imageButtonStyle   = 3719;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator   = 3720;
        public static final int AppCompatTheme_listDividerAlertDialog   = 3721;
        public static final int AppCompatTheme_listMenuViewStyle   = 3722;
        public static final int AppCompatTheme_listPopupWindowStyle   = 3723;
        public static final int AppCompatTheme_listPreferredItemHeight   = 3724;
        public static final int AppCompatTheme_listPreferredItemHeightLarge   = 3725;
        public static final int AppCompatTheme_listPreferredItemHeightSmall   = 3726;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft   = 3727;
        public static final int AppCompatTheme_listPreferredItemPaddingRight   = 3728;
        public static final int AppCompatTheme_panelBackground   = 3729;
        public static final int AppCompatTheme_panelMenuListTheme   = 3730;
        public static final int AppCompatTheme_panelMenuListWidth   = 3731;
        public static final int AppCompatTheme_popupMenuStyle   = 3732;
        public static final int AppCompatTheme_popupWindowStyle   = 3733;
        public static final int AppCompatTheme_radioButtonStyle   = 3734;
        public static final int AppCompatTheme_ratingBarStyle   = 3735;
        public static final int AppCompatTheme_ratingBarStyleIndicator   = 3736;
        public static final int AppCompatTheme_ratingBarStyleSmall   = 3737;
        public static final int AppCompatTheme_searchViewStyle   = 3738;
        public static final int AppCompatTheme_seekBarStyle   = 3739;
        public static final int AppCompatTheme_selectableItemBackground   = 3740;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless   = 3741;
        public static final int AppCompatTheme_spinnerDropDownItemStyle   = 3742;
        public static final int AppCompatTheme_spinnerStyle   = 3743;
        public static final int AppCompatTheme_switchStyle   = 3744;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu   = 3745;
        public static final int AppCompatTheme_textAppearanceListItem   = 3746;
        public static final int AppCompatTheme_textAppearanceListItemSecondary   = 3747;
        public static final int AppCompatTheme_textAppearanceListItemSmall   = 3748;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader   = 3749;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle   = 3750;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle   = 3751;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu   = 3752;
        public static final int AppCompatTheme_textColorAlertDialogListItem   = 3753;
        public static final int AppCompatTheme_textColorSearchUrl   = 3754;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle   = 3755;
        public static final int AppCompatTheme_toolbarStyle   = 3756;
        public static final int AppCompatTheme_tooltipForegroundColor   = 3757;
        public static final int AppCompatTheme_tooltipFrameBackground   = 3758;
        public static final int AppCompatTheme_viewInflaterClass   = 3759;
        public static final int AppCompatTheme_windowActionBar   = 3760;
        public static final int AppCompatTheme_windowActionBarOverlay   = 3761;
        public static final int AppCompatTheme_windowActionModeOverlay   = 3762;
        public static final int AppCompatTheme_windowFixedHeightMajor   = 3763;
        public static final int AppCompatTheme_windowFixedHeightMinor   = 3764;
        public static final int AppCompatTheme_windowFixedWidthMajor   = 3765;
        public static final int AppCompatTheme_windowFixedWidthMinor   = 3766;
        public static final int AppCompatTheme_windowMinWidthMajor   = 3767;
        public static final int AppCompatTheme_windowMinWidthMinor   = 3768;
        public static final int AppCompatTheme_windowNoTitle   = 3769;
        public static final int BottomAppBar_backgroundTint   = 3770;
        public static final int BottomAppBar_fabAlignmentMode   = 3771;
        public static final int BottomAppBar_fabCradleMargin   = 3772;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius   = 3773;
        public static final int BottomAppBar_fabCradleVerticalOffset   = 3774;
        public static final int BottomAppBar_hideOnScroll   = 3775;
        public static final int BottomNavigationView_elevation   = 3776;
        public static final int BottomNavigationView_itemBackground   = 3777;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled   = 3778;
        public static final int BottomNavigationView_itemIconSize   = 3779;
        public static final int BottomNavigationView_itemIconTint   = 3780;
        public static final int BottomNavigationView_itemTextAppearanceActive   = 3781;
        public static final int BottomNavigationView_itemTextAppearanceInactive   = 3782;
        public static final int BottomNavigationView_itemTextColor   = 3783;
        public static final int BottomNavigationView_labelVisibilityMode   = 3784;
        public static final int BottomNavigationView_menu   = 3785;
        /**
         * The four BottomSheetBehavior_Layout entries fill 3786 to 3789, ahead of
         * ButtonBarLayout_allowStacking at 3790.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents   = 3786;
        public static final int BottomSheetBehavior_Layout_behavior_hideable   = 3787;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight   = 3788;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed   = 3789;
        public static final int ButtonBarLayout_allowStacking   = 3790;
        public static final int CardView_android_minHeight   = 3791;
        public static final int CardView_android_minWidth   = 3792;
        public static final int CardView_cardBackgroundColor   = 3793;
        public static final int CardView_cardCornerRadius   = 3794;
        public static final int CardView_cardElevation   = 3795;
        public static final int CardView_cardMaxElevation   = 3796;
        public static final int CardView_cardPreventCornerOverlap   = 3797;
        public static final int CardView_cardUseCompatPadding   = 3798;
        public static final int CardView_contentPadding   = 3799;
        public static final int CardView_contentPaddingBottom   = 3800;
        public static final int CardView_contentPaddingLeft   = 3801;
        public static final int CardView_contentPaddingRight   = 3802;
        public static final int CardView_contentPaddingTop   = 3803;
        /**
         * Chip_ entries hold 3804 to 3837, 34 values. The android_ prefixed ones come first at
         * 3804 to 3808.
         */
        public static final int Chip_android_checkable   = 3804;
        public static final int Chip_android_ellipsize   = 3805;
        public static final int Chip_android_maxWidth   = 3806;
        public static final int Chip_android_text   = 3807;
        public static final int Chip_android_textAppearance   = 3808;
        public static final int Chip_checkedIcon   = 3809;
        public static final int Chip_checkedIconEnabled   = 3810;
        public static final int Chip_checkedIconVisible   = 3811;
        public static final int Chip_chipBackgroundColor   = 3812;
        public static final int Chip_chipCornerRadius   = 3813;
        public static final int Chip_chipEndPadding   = 3814;
        public static final int Chip_chipIcon   = 3815;
        public static final int Chip_chipIconEnabled   = 3816;
        public static final int Chip_chipIconSize   = 3817;
        public static final int Chip_chipIconTint   = 3818;
        public static final int Chip_chipIconVisible   = 3819;
        public static final int Chip_chipMinHeight   = 3820;
        public static final int Chip_chipStartPadding   = 3821;
        public static final int Chip_chipStrokeColor   = 3822;
        public static final int Chip_chipStrokeWidth   = 3823;
        public static final int Chip_closeIcon   = 3824;
        public static final int Chip_closeIconEnabled   = 3825;
        public static final int Chip_closeIconEndPadding   = 3826;
        public static final int Chip_closeIconSize   = 3827;
        public static final int Chip_closeIconStartPadding   = 3828;
        public static final int Chip_closeIconTint   = 3829;
        public static final int Chip_closeIconVisible   = 3830;
        public static final int Chip_hideMotionSpec   = 3831;
        public static final int Chip_iconEndPadding   = 3832;
        public static final int Chip_iconStartPadding   = 3833;
        public static final int Chip_rippleColor   = 3834;
        public static final int Chip_showMotionSpec   = 3835;
        public static final int Chip_textEndPadding   = 3836;
        public static final int Chip_textStartPadding   = 3837;
        /**
         * Unlike ActionBarLayout above, ChipGroup is listed after the Chip_ entries, and its
         * values 3838 to 3843 follow them. Neither name order nor value order alone explains where
         * every group appears.
         */
        public static final int ChipGroup_checkedChip   = 3838;
        public static final int ChipGroup_chipSpacing   = 3839;
        public static final int ChipGroup_chipSpacingHorizontal   = 3840;
        public static final int ChipGroup_chipSpacingVertical   = 3841;
        public static final int ChipGroup_singleLine   = 3842;
        public static final int ChipGroup_singleSelection   = 3843;
        /**
         * The two CollapsingToolbarLayout_Layout entries (3860, 3861) are listed first but
         * numbered after the 16 CollapsingToolbarLayout_ entries, which run 3844 to 3859.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode   = 3860;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier   = 3861;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity   = 3844;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance   = 3845;
        public static final int CollapsingToolbarLayout_contentScrim   = 3846;
        public static final int CollapsingToolbarLayout_expandedTitleGravity   = 3847;
        public static final int CollapsingToolbarLayout_expandedTitleMargin   = 3848;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom   = 3849;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd   = 3850;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart   = 3851;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop   = 3852;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance   = 3853;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration   = 3854;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger   = 3855;
        public static final int CollapsingToolbarLayout_statusBarScrim   = 3856;
        public static final int CollapsingToolbarLayout_title   = 3857;
        public static final int CollapsingToolbarLayout_titleEnabled   = 3858;
        public static final int CollapsingToolbarLayout_toolbarId   = 3859;
        /**
         * Value order and list order agree again from here to the end of the class, 3862 through
         * 3884.
         */
        public static final int ColorStateListItem_alpha   = 3862;
        public static final int ColorStateListItem_android_alpha   = 3863;
        public static final int ColorStateListItem_android_color   = 3864;
        public static final int CompoundButton_android_button   = 3865;
        public static final int CompoundButton_buttonTint   = 3866;
        public static final int CompoundButton_buttonTintMode   = 3867;
        /**
         * ConstraintLayout_Layout entries start at 3868. Their android_ prefixed ones take the
         * first five values, 3868 to 3872.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight   = 3868;
        public static final int ConstraintLayout_Layout_android_maxWidth   = 3869;
        public static final int ConstraintLayout_Layout_android_minHeight   = 3870;
        public static final int ConstraintLayout_Layout_android_minWidth   = 3871;
        public static final int ConstraintLayout_Layout_android_orientation   = 3872;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets   = 3873;
        public static final int ConstraintLayout_Layout_barrierDirection   = 3874;
        public static final int ConstraintLayout_Layout_chainUseRtl   = 3875;
        public static final int ConstraintLayout_Layout_constraintSet   = 3876;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids   = 3877;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight   = 3878;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth   = 3879;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator   = 3880;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf   = 3881;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator   = 3882;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf   = 3883;
        /**
         * 3884 is the highest value in the class. A constant added past the end of the list would
         * take 3885 to keep the run unbroken.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf   = 3884;
    }
}
