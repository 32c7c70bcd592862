/*
 * Holds integer resource identifiers as compile-time constants, grouped by resource kind into the
 * nested classes styleable, style, anim, array and attr. No method runs here. Each field is a
 * static final int with a literal initializer, so the compiler copies its number into every class
 * that reads it, and those classes must be recompiled whenever a number here changes. Within each
 * nested class the values form consecutive runs, but line order does not always follow numeric
 * order. The shown ranges of the nested classes never overlap, while the same attribute name can
 * recur under several classes with different numbers.
 */
package com.megvii.idcard.quality;

/**
 * Resource ID holder, which groups integer constants for styleable attributes.
 */
public final class R2 {
    /**
     * Holds entries named group, underscore, attribute, such as ActionBar_height. The first
     * decimal run covers 3549 through 3884, one value per line over 336 lines. The second run
     * starts at 4214, and the hex block at the end continues it from 4585 to 4624. Values go group
     * by group and, inside a group, follow the character order of the attribute part. Lines are
     * sorted by full field name, so a line's position can differ from its numeric place. Readers
     * should match entries by name or value, never by position.
     */
    public static final class styleable {
        /**
         * The AccountItemView entries take 3549 to 3551, the lowest values of this class, and
         * ActionBar_background continues at 3552. This shows that the numbering moves from one
         * group straight into the next without a break.
         */
        public static final int AccountItemView_hidenRightView   = 3549;
        public static final int AccountItemView_left_name   = 3550;
        public static final int AccountItemView_right_name   = 3551;
        /**
         * Appears above ActionBar_background (3552), but its value 3581 comes right after
         * ActionBar_titleTextStyle (3580). The full name is sorted by character code, and 'L' (76)
         * comes before '_' (95), so ActionBarLayout lines come first. The numbering instead
         * finishes the whole ActionBar group before starting this one. The android_ infix follows
         * the platform convention for attributes taken from the android namespace.
         */
        public static final int ActionBarLayout_android_layout_gravity   = 3581;
        /**
         * The ActionBar group spans 29 constants from 3552 to 3580, and within it the values
         * follow alphabetical order of the attribute part. For example, background is 3552,
         * backgroundSplit 3553 and backgroundStacked 3554, because a shorter name that is a prefix
         * sorts before its longer forms.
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
        /**
         * ActionBar_elevation is 3564. Other groups have their own elevation entries with
         * different numbers: AppBarLayout_elevation is 3614, BottomNavigationView_elevation 3776,
         * NavigationView_elevation 4233 and SnackbarLayout_elevation 4339. Passing the wrong
         * group's constant yields an unrelated entry rather than an error, because all of them are
         * plain ints.
         */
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
        /**
         * ActionBar_title is 3579. Other entries share the title suffix with different numbers:
         * Toolbar_title is 4576, CollapsingToolbarLayout_title is 3857 and R2.attr.title is 683.
         * Only the group prefix and the nested class name tell them apart.
         */
        public static final int ActionBar_title   = 3579;
        public static final int ActionBar_titleTextStyle   = 3580;
        /**
         * ActionMenuItemView has a single entry, 3582, which sits between ActionBarLayout (3581)
         * and ActionMode (3583). A group with one attribute still takes exactly one slot in the
         * run.
         */
        public static final int ActionMenuItemView_android_minWidth   = 3582;
        /**
         * The ActionMode group takes 3583 to 3588. Several suffixes repeat ActionBar entries, but
         * the numbers differ: ActionMode_height is 3586 while ActionBar_height is 3565. Code that
         * handles both groups needs the matching constant for each.
         */
        public static final int ActionMode_background   = 3583;
        public static final int ActionMode_backgroundSplit   = 3584;
        public static final int ActionMode_closeItemLayout   = 3585;
        public static final int ActionMode_height   = 3586;
        public static final int ActionMode_subtitleTextStyle   = 3587;
        public static final int ActionMode_titleTextStyle   = 3588;
        /**
         * The ActivityChooserView group takes 3589 and 3590. Its two attributes are ordered
         * alphabetically: expand before initial.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable   = 3589;
        public static final int ActivityChooserView_initialActivityCount   = 3590;
        /**
         * The AlertDialog group covers 3591 to 3598. Its android_layout entry is first because
         * "android_layout" sorts before "buttonIconDimen". A styleable named AlertDialog here does
         * not share numbers with the style AlertDialog_AppCompat in R2.style (0x0b96).
         */
        public static final int AlertDialog_android_layout   = 3591;
        public static final int AlertDialog_buttonIconDimen   = 3592;
        public static final int AlertDialog_buttonPanelSideLayout   = 3593;
        public static final int AlertDialog_listItemLayout   = 3594;
        public static final int AlertDialog_listLayout   = 3595;
        public static final int AlertDialog_multiChoiceItemLayout   = 3596;
        public static final int AlertDialog_showTitle   = 3597;
        public static final int AlertDialog_singleChoiceItemLayout   = 3598;
        /**
         * AnimatedStateListDrawableCompat takes 3599 to 3604, its Item group 3605 to 3606 and its
         * Transition group 3607 to 3610. StateListDrawable repeats the same six attribute suffixes
         * at 4346 to 4351. For example, constantSize is 3599 here but 4346 there, so one group's
         * constant cannot stand in for the other's.
         */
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
         * AppBarLayoutStates (3617 to 3620) is listed above AppBarLayout_android_background
         * (3611). In the full-name sort, 'S' (83) comes before '_' (95). Numerically, AppBarLayout
         * (3611 to 3616) comes first, then AppBarLayoutStates, then AppBarLayout_Layout. This
         * order follows the group names, where "AppBarLayout" is a prefix of the other two and 'S'
         * comes before '_'.
         */
        public static final int AppBarLayoutStates_state_collapsed   = 3617;
        public static final int AppBarLayoutStates_state_collapsible   = 3618;
        public static final int AppBarLayoutStates_state_liftable   = 3619;
        public static final int AppBarLayoutStates_state_lifted   = 3620;
        /**
         * The AppBarLayout_Layout entries take 3621 and 3622, after AppBarLayoutStates ends at
         * 3620. They are listed before AppBarLayout_android_background because uppercase 'L' (76)
         * sorts before lowercase 'a' (97).
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags   = 3621;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator   = 3622;
        /**
         * The base AppBarLayout group runs from 3611 to 3616. Its three android_ entries come
         * first (3611 to 3613), ahead of elevation (3614), expanded (3615) and liftOnScroll
         * (3616), following alphabetical order of the attribute part.
         */
        public static final int AppBarLayout_android_background   = 3611;
        public static final int AppBarLayout_android_keyboardNavigationCluster   = 3612;
        public static final int AppBarLayout_android_touchscreenBlocksFocus   = 3613;
        public static final int AppBarLayout_elevation   = 3614;
        public static final int AppBarLayout_expanded   = 3615;
        public static final int AppBarLayout_liftOnScroll   = 3616;
        /**
         * AppCompatImageView takes 3623 to 3626, and AppCompatSeekBar takes 3627 to 3630. The tint
         * entry here (3625) is distinct from R2.attr.tint (681).
         */
        public static final int AppCompatImageView_android_src   = 3623;
        public static final int AppCompatImageView_srcCompat   = 3624;
        public static final int AppCompatImageView_tint   = 3625;
        public static final int AppCompatImageView_tintMode   = 3626;
        public static final int AppCompatSeekBar_android_thumb   = 3627;
        public static final int AppCompatSeekBar_tickMark   = 3628;
        public static final int AppCompatSeekBar_tickMarkTint   = 3629;
        public static final int AppCompatSeekBar_tickMarkTintMode   = 3630;
        /**
         * AppCompatTextHelper runs from 3631 to 3637. Its android_textAppearance value 3637 is
         * adjacent to AppCompatTextView_android_textAppearance (3638), but the two are separate
         * constants for separate groups.
         */
        public static final int AppCompatTextHelper_android_drawableBottom   = 3631;
        public static final int AppCompatTextHelper_android_drawableEnd   = 3632;
        public static final int AppCompatTextHelper_android_drawableLeft   = 3633;
        public static final int AppCompatTextHelper_android_drawableRight   = 3634;
        public static final int AppCompatTextHelper_android_drawableStart   = 3635;
        public static final int AppCompatTextHelper_android_drawableTop   = 3636;
        public static final int AppCompatTextHelper_android_textAppearance   = 3637;
        /**
         * AppCompatTextView covers 3638 to 3648. Its fontFamily entry (3645) differs from
         * TextAppearance_fontFamily (4407) and from TextAppearance_android_fontFamily (4396).
         */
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
         * AppCompatTheme is the largest group in the first run: 121 constants from 3649 to 3769,
         * one per line. Its last entry, windowNoTitle, is followed directly by
         * BottomAppBar_backgroundTint at 3770.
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
        /**
         * The value 3684 falls between alertDialogTheme (3683) and autoCompleteTextViewStyle
         * (3686). Alphabetically, "android_" sorts after "alert" and before "auto", so a
         * platform-namespace entry can land in the middle of a group rather than at its start.
         */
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
        /**
         * AppCompatTheme_colorAccent is 3697, while the similarly named Theme_colorAccent is 4485.
         * The two theme groups share many suffixes but never share values, so switching a reader
         * from one group to the other means changing every constant it uses.
         */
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
        /**
         * AppCompatTheme_viewInflaterClass is 3759, but R2.attr.viewInflaterClass is 709. Entries
         * with the same name in different nested classes are different numbers, so only the
         * qualifying class name tells them apart.
         */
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
        /**
         * At 3769, AppCompatTheme_windowNoTitle closes the AppCompatTheme group. The same suffix
         * appears as Theme_windowNoTitle (4544) and as R2.attr.windowNoTitle (721).
         */
        public static final int AppCompatTheme_windowNoTitle   = 3769;
        /**
         * BottomAppBar takes 3770 to 3775. Its attributes stay in alphabetical order:
         * backgroundTint 3770, the four fabAlignment and fabCradle entries 3771 to 3774, and
         * hideOnScroll 3775.
         */
        public static final int BottomAppBar_backgroundTint   = 3770;
        public static final int BottomAppBar_fabAlignmentMode   = 3771;
        public static final int BottomAppBar_fabCradleMargin   = 3772;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius   = 3773;
        public static final int BottomAppBar_fabCradleVerticalOffset   = 3774;
        public static final int BottomAppBar_hideOnScroll   = 3775;
        /**
         * BottomNavigationView runs from 3776 to 3785, ending with menu (3785).
         * NavigationView_menu is 4241. These two menu entries share a suffix but not a value.
         */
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
         * BottomSheetBehavior_Layout takes 3786 to 3789. ButtonBarLayout follows with its single
         * entry, 3790.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents   = 3786;
        public static final int BottomSheetBehavior_Layout_behavior_hideable   = 3787;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight   = 3788;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed   = 3789;
        public static final int ButtonBarLayout_allowStacking   = 3790;
        /**
         * CardView covers 3791 to 3803. The two android_ entries, 3791 and 3792, come before
         * cardBackgroundColor (3793) by alphabetical order. These styleable entries are separate
         * from the styles Base_CardView (0x0ba4) and CardView (0x0c5f) in R2.style.
         */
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
         * Chip runs from 3804 to 3837, and ChipGroup follows from 3838 to 3843. In strict
         * character order ChipGroup would sort first, because 'G' (71) is below '_' (95). Here
         * Chip is listed first, unlike the ActionBarLayout case above, so line position cannot be
         * relied on to find a value.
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
        /**
         * The Chip group's iconEndPadding (3832) and iconStartPadding (3833) are separate from
         * textEndPadding (3836) and textStartPadding (3837). The text entries also exist in
         * R2.attr as 661 and 665.
         */
        public static final int Chip_hideMotionSpec   = 3831;
        public static final int Chip_iconEndPadding   = 3832;
        public static final int Chip_iconStartPadding   = 3833;
        public static final int Chip_rippleColor   = 3834;
        public static final int Chip_showMotionSpec   = 3835;
        public static final int Chip_textEndPadding   = 3836;
        public static final int Chip_textStartPadding   = 3837;
        /**
         * ChipGroup takes 3838 to 3843. After it, the numbering moves on to
         * CollapsingToolbarLayout at 3844.
         */
        public static final int ChipGroup_checkedChip   = 3838;
        public static final int ChipGroup_chipSpacing   = 3839;
        public static final int ChipGroup_chipSpacingHorizontal   = 3840;
        public static final int ChipGroup_chipSpacingVertical   = 3841;
        public static final int ChipGroup_singleLine   = 3842;
        public static final int ChipGroup_singleSelection   = 3843;
        /**
         * CollapsingToolbarLayout_Layout (3860 to 3861) is listed before the main
         * CollapsingToolbarLayout group, because uppercase 'L' sorts before the lowercase
         * attribute names. Its values come after the main group, which ends at 3859.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode   = 3860;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier   = 3861;
        /**
         * The main CollapsingToolbarLayout group runs from 3844 to 3859. Within it,
         * expandedTitleMargin (3848) precedes its Bottom, End, Start and Top variants (3849 to
         * 3852), because a name that is a prefix sorts before its longer forms.
         */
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
         * ColorStateListItem takes 3862 to 3864. alpha (3862) and android_alpha (3863) are two
         * distinct constants, since the android_ infix makes them different names.
         */
        public static final int ColorStateListItem_alpha   = 3862;
        public static final int ColorStateListItem_android_alpha   = 3863;
        public static final int ColorStateListItem_android_color   = 3864;
        /**
         * CompoundButton covers 3865 to 3867. ConstraintLayout_Layout starts right after, at 3868.
         */
        public static final int CompoundButton_android_button   = 3865;
        public static final int CompoundButton_buttonTint   = 3866;
        public static final int CompoundButton_buttonTintMode   = 3867;
        /**
         * The ConstraintLayout_Layout entries shown here start at 3868 and rise by one per line,
         * ending at 3884 for constraintBottom_toTopOf.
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
         * At 3884 this is the highest value in the first decimal run. The numbering picks up again
         * at 4214 with MenuItem.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf   = 3884;

        /**
         * The second decimal run starts at 4214 with MenuItem (4214 to 4218). Most lines after
         * this one step up by one, except where a group is listed ahead of a group with lower
         * numbers, as with PopupWindowBackgroundState or ThemeEnforcement.
         */
        public static final int MenuItem_iconTint = 4214;
        public static final int MenuItem_iconTintMode = 4215;
        public static final int MenuItem_numericModifiers = 4216;
        public static final int MenuItem_showAsAction = 4217;
        public static final int MenuItem_tooltipText = 4218;
        /**
         * MenuView covers 4219 to 4227. Its seven android_ entries come first (4219 to 4225),
         * followed by preserveIconSpacing (4226) and subMenuArrow (4227).
         */
        public static final int MenuView_android_headerBackground = 4219;
        public static final int MenuView_android_horizontalDivider = 4220;
        public static final int MenuView_android_itemBackground = 4221;
        public static final int MenuView_android_itemIconDisabledAlpha = 4222;
        public static final int MenuView_android_itemTextAppearance = 4223;
        public static final int MenuView_android_verticalDivider = 4224;
        public static final int MenuView_android_windowAnimationStyle = 4225;
        public static final int MenuView_preserveIconSpacing = 4226;
        public static final int MenuView_subMenuArrow = 4227;
        /**
         * MoneySelectView takes 4228 and 4229: bottom_content comes before top_content
         * alphabetically. R2.attr has its own top_content at 703.
         */
        public static final int MoneySelectView_bottom_content = 4228;
        public static final int MoneySelectView_top_content = 4229;
        /**
         * NavigationView runs from 4230 to 4241. Its itemBackground (4235) is not the same
         * constant as BottomNavigationView_itemBackground (3777).
         */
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
        /**
         * PayPsdInputView takes 4242 to 4251, with its ten attributes in alphabetical order from
         * bottomLineColor to rectBorderWidth.
         */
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
         * PopupWindowBackgroundState (4255) is listed above the PopupWindow entries (4252 to
         * 4254). In the full-name sort 'B' comes before '_', but numerically the PopupWindow group
         * is completed first, and this single entry follows it.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 4255;
        public static final int PopupWindow_android_popupAnimationStyle = 4252;
        public static final int PopupWindow_android_popupBackground = 4253;
        public static final int PopupWindow_overlapAnchor = 4254;
        /**
         * PullToRefresh covers 4256 to 4276. It has both mode (4257) and ptrMode (4270) as
         * unrelated constants, so each must be named exactly as it stands.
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
        /**
         * RatingBar takes 4277 to 4282. Its allow_evaluate entry sorts first because 'a' comes
         * before 's' in the five star entries.
         */
        public static final int RatingBar_allow_evaluate = 4277;
        public static final int RatingBar_starCount = 4278;
        public static final int RatingBar_starDistance = 4279;
        public static final int RatingBar_starEmpty = 4280;
        public static final int RatingBar_starFill = 4281;
        public static final int RatingBar_starSize = 4282;
        /**
         * RecycleListView (4283 to 4284) and RecyclerView (4285 to 4295) differ by one letter in
         * their group names. Picking the wrong one silently yields another group's number.
         */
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
        /**
         * RefreshView takes 4296 and 4297. RoundImageView follows from 4298 to 4309.
         */
        public static final int RefreshView_footer_background = 4296;
        public static final int RefreshView_header_background = 4297;
        /**
         * RoundImageView covers 4298 to 4309. corner_radius (4302) sits among the corner_bottom
         * and corner_top entries because "corner_r" falls alphabetically between "corner_b" and
         * "corner_t".
         */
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
        /**
         * ScrimInsetsFrameLayout (4310) and ScrollingViewBehavior_Layout (4311) are each a group
         * with one attribute, and each takes a single slot.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 4310;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4311;
        /**
         * SearchView covers 4312 to 4328. Its closeIcon (4316) is distinct from Chip_closeIcon
         * (3824).
         */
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
        /**
         * SlidingDrawer runs from 4329 to 4335. Snackbar follows at 4336.
         */
        public static final int SlidingDrawer_allowSingleTap = 4329;
        public static final int SlidingDrawer_animateOnClick = 4330;
        public static final int SlidingDrawer_collapsedOffset = 4331;
        public static final int SlidingDrawer_content = 4332;
        public static final int SlidingDrawer_expandedOffset = 4333;
        public static final int SlidingDrawer_handle = 4334;
        public static final int SlidingDrawer_sliding_orientation = 4335;
        /**
         * Snackbar (4336 to 4337) is listed before SnackbarLayout (4338 to 4340), matching the
         * numbers, although strict character order would put 'L' before '_'. This is the same
         * exception seen with Chip and ChipGroup.
         */
        public static final int Snackbar_snackbarButtonStyle = 4336;
        public static final int Snackbar_snackbarStyle = 4337;
        public static final int SnackbarLayout_android_maxWidth = 4338;
        public static final int SnackbarLayout_elevation = 4339;
        public static final int SnackbarLayout_maxActionInlineWidth = 4340;
        /**
         * Spinner takes 4341 to 4345. Its popupTheme (4345) differs from ActionBar_popupTheme
         * (3574) and Toolbar_popupTheme (4572).
         */
        public static final int Spinner_android_dropDownWidth = 4341;
        public static final int Spinner_android_entries = 4342;
        public static final int Spinner_android_popupBackground = 4343;
        public static final int Spinner_android_prompt = 4344;
        public static final int Spinner_popupTheme = 4345;
        /**
         * StateListDrawableItem (4352) is listed before the StateListDrawable entries (4346 to
         * 4351), which fill the six numbers just below it. The full-name sort puts 'I' before '_'.
         */
        public static final int StateListDrawableItem_android_drawable = 4352;
        public static final int StateListDrawable_android_constantSize = 4346;
        public static final int StateListDrawable_android_dither = 4347;
        public static final int StateListDrawable_android_enterFadeDuration = 4348;
        public static final int StateListDrawable_android_exitFadeDuration = 4349;
        public static final int StateListDrawable_android_variablePadding = 4350;
        public static final int StateListDrawable_android_visible = 4351;
        /**
         * SwipeView has the single value 4353. SwitchCompat then runs from 4354 to 4367.
         */
        public static final int SwipeView_swipe_direction = 4353;
        /**
         * SwitchCompat covers 4354 to 4367. Its thumbTint (4363) and thumbTintMode (4364) are
         * separate from R2.attr.thumbTint (673) and R2.attr.thumbTintMode (674).
         */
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
        /**
         * TabItem takes 4368 to 4370, and TabLayout follows from 4371 to 4395.
         */
        public static final int TabItem_android_icon = 4368;
        public static final int TabItem_android_layout = 4369;
        public static final int TabItem_android_text = 4370;
        /**
         * TabLayout runs from 4371 to 4395. tabPadding (4386) precedes its Bottom, End, Start and
         * Top variants (4387 to 4390), because a name that is a prefix sorts first.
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
         * TextAppearance covers 4396 to 4408. Its eleven android_ entries take 4396 to 4406, ahead
         * of fontFamily (4407) and textAllCaps (4408).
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
         * TextInputLayout runs from 4409 to 4436, the last group before the Theme entries start at
         * 4437.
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
         * ThemeEnforcement (4545 to 4547) is listed before Theme_actionBarDivider (4437), since
         * 'E' sorts before '_'. Numerically, it follows Theme_windowNoTitle (4544) and precedes
         * TitleIndicator_clipPadding (4548).
         */
        public static final int ThemeEnforcement_android_textAppearance = 4545;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4546;
        public static final int ThemeEnforcement_enforceTextAppearance = 4547;
        /**
         * The Theme group has 108 constants, from 4437 to 4544, one per line. Its suffixes largely
         * match AppCompatTheme entries, but every number differs. For example,
         * Theme_actionBarDivider is 4437 while AppCompatTheme_actionBarDivider is 3649.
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
        /**
         * Theme_colorAccent is 4485, and AppCompatTheme_colorAccent is 3697. The two theme groups
         * are not interchangeable.
         */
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
         * TitleIndicator covers 4548 to 4555. Its textSizeNormal (4553) and textSizeSelected
         * (4554) also exist in R2.attr as 663 and 664.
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
         * Toolbar runs from 4556 to 4584. titleMargin (4577) comes before its Bottom, End, Start
         * and Top variants (4578 to 4581), and titleMargins follows at 4582.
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
         * ViewBackgroundHelper takes 4590 to 4592. The View entries listed after it fill 4585 to
         * 4589, the numbers between Toolbar_titleTextColor (4584) and this group.
         */
        public static final int ViewBackgroundHelper_android_background = 4590;
        public static final int ViewBackgroundHelper_backgroundTint = 4591;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4592;


        /**
         * From this line on, values are written in hexadecimal. Hexadecimal is only notation:
         * 0x11e9 is 4585, and the View entries 0x11e9 to 0x11ed are 4585 to 4589. They sit
         * numerically between Toolbar (last 4584) and ViewBackgroundHelper (first 4590), even
         * though they are listed after that group.
         */
        public static final int View_android_focusable = 0x11e9;
        public static final int View_android_theme = 0x11ea;
        public static final int View_paddingEnd = 0x11eb;
        public static final int View_paddingStart = 0x11ec;
        /**
         * View_theme is 0x11ed, or 4589. View_android_theme is 0x11ea (4586), and R2.attr.theme is
         * 670. All three are distinct ints.
         */
        public static final int View_theme = 0x11ed;
        /**
         * ViewStubCompat takes 0x11f1 to 0x11f3, which is 4593 to 4595. It continues straight
         * after ViewBackgroundHelper_backgroundTintMode at 4592.
         */
        public static final int ViewStubCompat_android_id = 0x11f1;
        public static final int ViewStubCompat_android_inflatedId = 0x11f2;
        public static final int ViewStubCompat_android_layout = 0x11f3;
        /**
         * ViewfinderView covers 0x11f4 to 0x11fc, which is 4596 to 4604. Its nine attributes
         * follow alphabetical order, from corner_color to result_point_color.
         */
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
         * frame_edit_text runs from 0x11fd to 0x1204, which is 4605 to 4612. Lowercase group names
         * sort after every uppercase one, which matches their higher values here.
         */
        public static final int frame_edit_text_borderColor = 0x11fd;
        public static final int frame_edit_text_border_width = 0x11fe;
        public static final int frame_edit_text_passwordColor = 0x11ff;
        public static final int frame_edit_text_passwordLength = 0x1200;
        public static final int frame_edit_text_passwordRadius = 0x1201;
        public static final int frame_edit_text_passwordSize = 0x1202;
        public static final int frame_edit_text_showPassword = 0x1203;
        public static final int frame_edit_text_split_line_width = 0x1204;
        /**
         * leak_canary_MoreDetailsView_leak_canary_plus_color is 0x1205, or 4613. It is a
         * single-entry group.
         */
        public static final int leak_canary_MoreDetailsView_leak_canary_plus_color = 0x1205;
        /**
         * letter_list_view takes 0x1206 to 0x1208, which is 4614 to 4616. Its text_normal_color
         * entry is distinct from R2.attr.text_normal_color (667).
         */
        public static final int letter_list_view_press_color = 0x1206;
        public static final int letter_list_view_text_normal_color = 0x1207;
        public static final int letter_list_view_text_press_color = 0x1208;
        /**
         * mula_title_bar covers 0x1209 to 0x1210, which is 4617 to 4624, and ends with the highest
         * value in this class. The step from 0x120f to 0x1210 is 4623 to 4624, still an increase
         * of one.
         */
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
     * Holds style identifiers from 0x0b92 to 0x0ca9, which is 2962 to 3241. There are 280
     * constants, and each line is exactly one above the previous one. For example, 0x0c00 (3072)
     * is 110 lines after 0x0b92 (2962). This range lies entirely below the styleable values
     * (lowest 3549), so a style number never equals a styleable number shown here.
     */
    public static final class style {

        public static final int ActionLeftRightAnimation = 0x0b92;
        public static final int ActionSheetDialogAnimation = 0x0b93;
        public static final int ActionSheetDialogStyle = 0x0b94;
        public static final int ActivityTranslucent = 0x0b95;
        /**
         * The style AlertDialog_AppCompat (0x0b96, 2966) shares its AlertDialog prefix with
         * styleable entries such as AlertDialog_android_layout (3591), but it lives in a different
         * nested class with a different number.
         */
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
        /**
         * The Base_TextAppearance entries start at 0x0ba7 and run to 0x0bd6. Within them,
         * Base_TextAppearance_AppCompat_* (up to 0x0bd3) comes before Base_TextAppearance_Widget_*
         * (from 0x0bd4), because "AppCompat" sorts before "Widget".
         */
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
        /**
         * Base_ThemeOverlay entries (0x0bd7 to 0x0bdf) come before Base_Theme entries (0x0be0
         * onward), because 'O' (79) sorts before '_' (95).
         */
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
         * The versioned Base_V* styles run from 0x0bff to 0x0c21 in character order, not numeric
         * order of the version. After Base_V28_Theme_AppCompat_Light (0x0c19),
         * Base_V7_ThemeOverlay_AppCompat_Dialog follows at 0x0c1a, because '7' sorts after '2'.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x0bff;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x0c00;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x0c01;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x0c02;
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
        /**
         * Base_Widget styles run from 0x0c22 to 0x0c5e. The AppCompat ones come first, followed by
         * Design (0x0c5b) and then MaterialComponents (0x0c5c to 0x0c5e), in alphabetical order.
         */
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
         * The CardView style (0x0c5f, 3167) and its Dark and Light variants (0x0c60, 0x0c61) are
         * separate from the styleable CardView_* entries (3791 to 3803) and from Base_CardView
         * (0x0ba4).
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
         * The MQ-prefixed styles form one unbroken run of 35 constants, from 0x0c68 to 0x0c8a
         * (3176 to 3210). Each base name is followed by its Horizontal and Vertical variants, so
         * the variants stay adjacent to their base.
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
        /**
         * Platform styles run from 0x0c8f to 0x0ca0. As with Base_V*, the versioned names follow
         * character order: V11, V14, V21 and then V25.
         */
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
        /**
         * The RtlOverlay styles take the last nine numbers of this class, 0x0ca1 to 0x0ca9, which
         * is 3233 to 3241. The final value, 3241, is the highest style identifier here.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x0ca1;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x0ca2;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x0ca3;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x0ca4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x0ca5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x0ca6;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x0ca7;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x0ca8;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x0ca9;
    }

    /**
     * Holds animation identifiers numbered 1 through 42, one per line in alphabetical order. These
     * are the lowest values in the class. Paired names such as abc_fade_in (1) and abc_fade_out
     * (2) share a prefix, so they sort next to each other and get adjacent numbers.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int alpha_enter = 15;
        public static final int alpha_exit = 16;
        public static final int design_bottom_sheet_slide_in = 17;
        public static final int design_bottom_sheet_slide_out = 18;
        public static final int design_snackbar_in = 19;
        public static final int design_snackbar_out = 20;
        public static final int dialog_enter_anim = 21;
        public static final int dialog_exit_anim = 22;
        /**
         * The idcard_cn entries take 23 to 28. The four mg_slide entries (23 to 26) come before
         * the two push_bottom entries (27 to 28), because 'm' sorts before 'p'.
         */
        public static final int idcard_cn_mg_slide_in_left = 23;
        public static final int idcard_cn_mg_slide_in_right = 24;
        public static final int idcard_cn_mg_slide_out_left = 25;
        public static final int idcard_cn_mg_slide_out_right = 26;
        public static final int idcard_cn_push_bottom_in = 27;
        public static final int idcard_cn_push_bottom_out = 28;
        public static final int loading_animation = 29;
        public static final int mq_loading = 30;
        public static final int mq_message_form_enter = 31;
        public static final int mq_message_form_exit = 32;
        public static final int popup_anim_in = 33;
        public static final int popup_anim_out = 34;
        public static final int push_left_in = 35;
        public static final int push_left_out = 36;
        public static final int push_right_in = 37;
        public static final int push_right_out = 38;
        public static final int slide_in_from_bottom = 39;
        public static final int slide_in_from_top = 40;
        public static final int slide_out_to_bottom = 41;
        /**
         * At 42, slide_out_to_top is the last animation value. The array class continues at 43.
         */
        public static final int slide_out_to_top = 42;
    }

    /**
     * Contains one array identifier, 43, which continues directly from the last animation value,
     * 42. The two nested classes therefore form one unbroken numbering run.
     */
    public static final class array {
        public static final int country_code_list_ch = 43;
    }

    /**
     * Holds attribute identifiers from 639 to 721, 83 constants rising by one per line in
     * character order. Many names also appear as suffixes of styleable entries, with different
     * numbers. For example, attr.title is 683 while Toolbar_title is 4576.
     */
    public static final class attr {
        public static final int textAppearanceButton = 639;
        public static final int textAppearanceCaption = 640;
        public static final int textAppearanceHeadline1 = 641;
        public static final int textAppearanceHeadline2 = 642;
        public static final int textAppearanceHeadline3 = 643;
        public static final int textAppearanceHeadline4 = 644;
        public static final int textAppearanceHeadline5 = 645;
        public static final int textAppearanceHeadline6 = 646;
        public static final int textAppearanceLargePopupMenu = 647;
        public static final int textAppearanceListItem = 648;
        public static final int textAppearanceListItemSecondary = 649;
        public static final int textAppearanceListItemSmall = 650;
        public static final int textAppearanceOverline = 651;
        public static final int textAppearancePopupMenuHeader = 652;
        public static final int textAppearanceSearchResultSubtitle = 653;
        public static final int textAppearanceSearchResultTitle = 654;
        public static final int textAppearanceSmallPopupMenu = 655;
        public static final int textAppearanceSubtitle1 = 656;
        public static final int textAppearanceSubtitle2 = 657;
        /**
         * attr.textColor (658) and attr.text_color (666) are different constants. The underscore
         * form sorts later, after textStartPadding (665), because '_' (95) comes after 'S' (83).
         */
        public static final int textColor = 658;
        public static final int textColorAlertDialogListItem = 659;
        public static final int textColorSearchUrl = 660;
        public static final int textEndPadding = 661;
        public static final int textInputStyle = 662;
        public static final int textSizeNormal = 663;
        public static final int textSizeSelected = 664;
        public static final int textStartPadding = 665;
        public static final int text_color = 666;
        public static final int text_normal_color = 667;
        public static final int text_press_color = 668;
        public static final int text_size = 669;
        /**
         * attr.theme is 670. The similar styleable entries View_theme (4589) and
         * View_android_theme (4586) are separate numbers.
         */
        public static final int theme = 670;
        public static final int thickness = 671;
        public static final int thumbTextPadding = 672;
        public static final int thumbTint = 673;
        public static final int thumbTintMode = 674;
        public static final int tickBackground = 675;
        public static final int tickMark = 676;
        public static final int tickMarkTint = 677;
        public static final int tickMarkTintMode = 678;
        public static final int tickString = 679;
        public static final int tickTextColor = 680;
        public static final int tint = 681;
        public static final int tintMode = 682;
        public static final int title = 683;
        public static final int titleEnabled = 684;
        public static final int titleMargin = 685;
        public static final int titleMarginBottom = 686;
        public static final int titleMarginEnd = 687;
        public static final int titleMarginStart = 688;
        public static final int titleMarginTop = 689;
        public static final int titleMargins = 690;
        public static final int titlePadding = 691;
        public static final int titleTextAppearance = 692;
        public static final int titleTextColor = 693;
        public static final int titleTextStyle = 694;
        /**
         * title_color (695) and title_text (696) come after titleTextStyle (694), because '_'
         * sorts after uppercase 'T'. They are distinct from titleTextColor (693).
         */
        public static final int title_color = 695;
        public static final int title_text = 696;
        public static final int toolbarId = 697;
        public static final int toolbarNavigationButtonStyle = 698;
        public static final int toolbarStyle = 699;
        public static final int tooltipForegroundColor = 700;
        public static final int tooltipFrameBackground = 701;
        public static final int tooltipText = 702;
        public static final int top_content = 703;
        public static final int track = 704;
        public static final int trackTint = 705;
        public static final int trackTintMode = 706;
        public static final int ttcIndex = 707;
        public static final int useCompatPadding = 708;
        public static final int viewInflaterClass = 709;
        public static final int voiceIcon = 710;
        /**
         * wait_text_size is 711. It falls between voiceIcon (710) and windowActionBar (712),
         * because "wa" sorts after "vo" and before "wi".
         */
        public static final int wait_text_size = 711;
        public static final int windowActionBar = 712;
        public static final int windowActionBarOverlay = 713;
        public static final int windowActionModeOverlay = 714;
        public static final int windowFixedHeightMajor = 715;
        public static final int windowFixedHeightMinor = 716;
        public static final int windowFixedWidthMajor = 717;
        public static final int windowFixedWidthMinor = 718;
        public static final int windowMinWidthMajor = 719;
        public static final int windowMinWidthMinor = 720;
        /**
         * At 721, attr.windowNoTitle is the highest attribute value. The same suffix appears as
         * AppCompatTheme_windowNoTitle (3769) and Theme_windowNoTitle (4544), three different
         * numbers.
         */
        public static final int windowNoTitle = 721;
    }
}
