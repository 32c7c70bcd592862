package com.megvii.idcard.quality;

/**
 * Every field is a compile-time constant, so code that reads one gets the number copied in at
 * build time; changing a value here reaches callers only once they are recompiled. Such constants
 * can also serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Values run 1 through 42 in case-sensitive character order of the names (uppercase before
     * underscore before lowercase). Inserting a name in the middle shifts every later number in
     * the block.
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
        public static final int slide_out_to_top = 42;
    }

    public static final class array {
        /**
         * 43 follows the last animation value, 42, so no number here repeats one from the
         * animation group.
         */
        public static final int country_code_list_ch = 43;
    }

    /**
     * Numbers rise by one in case-sensitive character order of the names, e.g. textSizeNormal 663
     * and textStartPadding 665 come before text_color 666, and titleTextStyle 694 before
     * title_color 695. They run from 639 to 721, above the animation and array values, so none
     * collide across these groups.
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
        public static final int textColor = 658;
        public static final int textColorAlertDialogListItem = 659;
        public static final int textColorSearchUrl = 660;
        public static final int textEndPadding = 661;
        public static final int textInputStyle = 662;
        public static final int textSizeNormal = 663;
        public static final int textSizeSelected = 664;
        public static final int textStartPadding = 665;
        /**
         * The underscore names sit after the camel-case text names because an underscore sorts
         * after every uppercase letter; renaming one to camel case would move it and change its
         * number.
         */
        public static final int text_color = 666;
        public static final int text_normal_color = 667;
        public static final int text_press_color = 668;
        public static final int text_size = 669;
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
        public static final int windowNoTitle = 721;
    }
}
