package com.megvii.meglive_sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int mg_liveness_leftout = 2130771999;
        public static final int mg_liveness_rightin = 2130772000;
        public static final int mg_slide_in_left = 2130772001;
        public static final int mg_slide_in_right = 2130772002;
        public static final int mg_slide_out_left = 2130772003;
        public static final int mg_slide_out_right = 2130772004;
        public static final int progress_circle_shape = 2130772012;
    }

    public static final class attr {
        private attr() {
        }

        public static final int progress_width = 2130969074;
    }

    public static final class color {
        private color() {
        }

        public static final int agree_toast_bg_color = 2131099677;
        public static final int black = 2131099685;
        public static final int blue = 2131099686;
        public static final int button_bg = 2131099695;
        public static final int button_pressed = 2131099699;
        public static final int dialog_check_btn_color = 2131099861;
        public static final int flash_bg_color = 2131099869;
        public static final int gray = 2131099872;
        public static final int gray1 = 2131099873;
        public static final int image_desc_textcolor = 2131099894;
        public static final int image_desc_textcolor1 = 2131099895;
        public static final int load_bg = 2131099914;
        public static final int progress = 2131100030;
        public static final int text_title_loading_page = 2131100052;
        public static final int toast_bg_color = 2131100054;
        public static final int white = 2131100063;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int agree_toast_height = 2131165261;
        public static final int agree_toast_text_size = 2131165262;
        public static final int agree_toast_width = 2131165263;
        public static final int bottom_bar_height = 2131165264;
        public static final int bottom_bar_textsize = 2131165265;
        public static final int center_img_size = 2131165269;
        public static final int check_box_size = 2131165270;
        public static final int detect_tips_text_size = 2131165328;
        public static final int dialog_content_margin_top = 2131165329;
        public static final int dialog_item_height = 2131165330;
        public static final int dialog_line_margin_top = 2131165331;
        public static final int dialog_text_size = 2131165332;
        public static final int face_bg_height = 2131165340;
        public static final int face_bg_margin = 2131165341;
        public static final int face_bg_width = 2131165342;
        public static final int go_back_bt_height = 2131165346;
        public static final int go_back_bt_width = 2131165347;
        public static final int image_desc_text_size = 2131165406;
        public static final int image_desc_text_size_middle = 2131165407;
        public static final int image_desc_text_size_small = 2131165408;
        public static final int liveness_progress_maxsize = 2131165433;
        public static final int liveness_progress_minsize = 2131165434;
        public static final int load_img_height = 2131165435;
        public static final int load_img_width = 2131165436;
        public static final int progress_width = 2131165521;
        public static final int start_bt_height = 2131165522;
        public static final int start_bt_margin_bottom = 2131165523;
        public static final int start_bt_width = 2131165524;
        public static final int text_loading_page_title_size = 2131165529;
        public static final int text_margin_image = 2131165530;
        public static final int text_margin_text = 2131165531;
        public static final int tips_text_size = 2131165532;
        public static final int title_bar_height = 2131165533;
        public static final int title_bar_textsize = 2131165534;
        public static final int title_margin_top = 2131165535;
        public static final int user_agree_margin_bottom = 2131165544;
        public static final int user_agree_text_margin_left = 2131165545;
        public static final int user_agree_text_size = 2131165546;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int shape_dialog_bg = 2131231218;
        public static final int shape_toast_bg = 2131231232;
        public static final int toast_bg = 2131231323;
    }

    public static final class id {
        private id() {
        }

        public static final int bottombar = 2131296321;
        public static final int image_animation = 2131296710;
        public static final int img_bar_left = 2131296729;
        public static final int iv_liveness_homepage_close = 2131296791;
        public static final int iv_megvii_powerby = 2131296796;
        public static final int line = 2131296848;
        public static final int liveness_layout_cameraView = 2131296860;
        public static final int liveness_layout_textureview = 2131296861;
        public static final int livess_layout_coverview = 2131296862;
        public static final int ll_action_close = 2131296863;
        public static final int ll_bar_left = 2131296868;
        public static final int ll_detect_close = 2131296890;
        public static final int ll_progress_bar = 2131296925;
        public static final int pb_megvii_load = 2131297140;
        public static final int rl_mask = 2131297275;
        public static final int rl_title_bar = 2131297298;
        public static final int title_bar = 2131297485;
        public static final int toast_tv = 2131297494;
        public static final int tv_agreement_toast = 2131297516;
        public static final int tv_bar_title = 2131297542;
        public static final int tv_exit_confirm = 2131297678;
        public static final int tv_megvii_dialog_left = 2131297732;
        public static final int tv_megvii_dialog_right = 2131297733;
        public static final int tv_megvii_dialog_title = 2131297734;
        public static final int tv_tips_text = 2131297889;
        public static final int web_agreement = 2131298017;
    }

    public static final class layout {
        private layout() {
        }

        public static final int action_liveness_activity = 2131492892;
        public static final int bar_title = 2131492916;
        public static final int dialog_exit = 2131492948;
        public static final int fmp_activity = 2131492956;
        public static final int idcard_toast = 2131493025;
        public static final int megvii_bar_bottom = 2131493129;
        public static final int megvii_liveness_dialog = 2131493130;
        public static final int toast_agreement = 2131493206;
        public static final int user_agreement = 2131493207;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_return = 2131558513;
        public static final int iv_megvii_logo = 2131558677;
    }

    public static final class raw {
        private raw() {
        }

        public static final int meg_action = 2131623943;
        public static final int meg_facelandmark = 2131623944;
        public static final int meg_facerect = 2131623945;
    }

    public static final class string {
        private string() {
        }

        public static final int key_eye_close = 2131689891;
        public static final int key_eye_open = 2131689892;
        public static final int key_livenessHomePromptVerticalText = 2131689893;
        public static final int key_liveness_exit_leftPrompt_color = 2131689894;
        public static final int key_liveness_exit_leftPrompt_size = 2131689895;
        public static final int key_liveness_exit_leftPrompt_text = 2131689896;
        public static final int key_liveness_exit_rightPrompt_color = 2131689897;
        public static final int key_liveness_exit_rightPrompt_size = 2131689898;
        public static final int key_liveness_exit_rightPrompt_text = 2131689899;
        public static final int key_liveness_exit_titlePrompt_color = 2131689900;
        public static final int key_liveness_exit_titlePrompt_size = 2131689901;
        public static final int key_liveness_exit_titlePrompt_text = 2131689902;
        public static final int key_liveness_home_background_color = 2131689903;
        public static final int key_liveness_home_brand_material = 2131689904;
        public static final int key_liveness_home_closeIcon_material = 2131689905;
        public static final int key_liveness_home_loadingIcon_material = 2131689906;
        public static final int key_liveness_home_processBar_color = 2131689907;
        public static final int key_liveness_home_promptBlink_text = 2131689908;
        public static final int key_liveness_home_promptBrighter_text = 2131689909;
        public static final int key_liveness_home_promptCloser_text = 2131689910;
        public static final int key_liveness_home_promptDarker_text = 2131689911;
        public static final int key_liveness_home_promptFaceErea_text = 2131689912;
        public static final int key_liveness_home_promptFrontalFaceInBoundingBox_text = 2131689913;
        public static final int key_liveness_home_promptFrontalFace_text = 2131689914;
        public static final int key_liveness_home_promptFurther_text = 2131689915;
        public static final int key_liveness_home_promptNoBacklighting_text = 2131689916;
        public static final int key_liveness_home_promptNoEyesOcclusion_text = 2131689917;
        public static final int key_liveness_home_promptNoMouthOcclusion_text = 2131689918;
        public static final int key_liveness_home_promptNod_text = 2131689919;
        public static final int key_liveness_home_promptOpenMouth_text = 2131689920;
        public static final int key_liveness_home_promptShakeHead_text = 2131689921;
        public static final int key_liveness_home_promptStayStill_text = 2131689922;
        public static final int key_liveness_home_promptWait_text = 2131689923;
        public static final int key_liveness_home_prompt_color = 2131689924;
        public static final int key_liveness_home_prompt_size = 2131689925;
        public static final int key_liveness_home_ring_color = 2131689926;
        public static final int key_liveness_home_validationFailProcessBar_color = 2131689927;
        public static final int key_meglive_eye_blink_m4a = 2131689928;
        public static final int key_meglive_mouth_open_m4a = 2131689929;
        public static final int key_meglive_pitch_down_m4a = 2131689930;
        public static final int key_meglive_well_done_m4a = 2131689931;
        public static final int key_meglive_yaw_m4a = 2131689932;
        public static final int key_mouth_close = 2131689933;
        public static final int key_mouth_open = 2131689934;
        public static final int key_nod_down = 2131689935;
        public static final int key_nod_up = 2131689936;
        public static final int key_shakehead_left = 2131689937;
        public static final int key_shakehead_right = 2131689938;
    }

    public static final class style {
        private style() {
        }

        public static final int mProgress_circle = 2131755577;
        public static final int sdkTheme = 2131755588;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CoverView = {2130969074};
        public static final int CoverView_progress_width = 0;
    }
}
