package com.ha.cloudphotostorage.cloudstorage.backup;

/**
 * <p>Contains the different resources used in the application.</p>
 */
public final class R {
    private R() {}

    public static final class color {
        public static final int alpha_white = 2131034139;
        public static final int app_puchase_bg = 2131034142;
        public static final int app_puchase_button = 2131034143;
        public static final int black = 2131034148;
        public static final int blue = 2131034149;
        public static final int blue_dark = 2131034150;
        public static final int blue_light = 2131034151;
        public static final int color_bg = 2131034497;
        public static final int color_g1 = 2131034498;
        public static final int color_neon_blue = 2131034499;
        public static final int color_neon_blue_new = 2131034500;
        public static final int colorlightgrey = 2131034501;
        public static final int colorlightyellow = 2131034502;
        public static final int dark_blue = 2131034515;
        public static final int dark_blue_new = 2131034516;
        public static final int green = 2131034563;
        public static final int green_dark = 2131034564;
        public static final int green_light = 2131034565;
        public static final int grey = 2131034566;
        public static final int grey_light = 2131034567;
        public static final int grey_text = 2131034568;
        public static final int light_blue_bg_color = 2131034571;
        public static final int orange = 2131035041;
        public static final int orange_light = 2131035042;
        public static final int orange_new = 2131035043;
        public static final int pink_dark = 2131035044;
        public static final int pink_light = 2131035045;
        public static final int purple_200 = 2131035054;
        public static final int purple_500 = 2131035055;
        public static final int purple_700 = 2131035056;
        public static final int purple_design_color = 2131035057;
        public static final int red = 2131035059;
        public static final int teal_200 = 2131035073;
        public static final int teal_700 = 2131035074;
        public static final int transparent = 2131035080;
        public static final int transparent_1 = 2131035081;
        public static final int white = 2131035082;
        public static final int white_smoke = 2131035083;
        public static final int yellow_btn_color = 2131035084;

        private color() {}
    }

    public static final class dimen {
        public static final int _elevation = 2131100348;
        public static final int _elevation_half = 2131100349;
        public static final int _margin = 2131100350;
        public static final int _margin_dou = 2131100351;
        public static final int _margin_double = 2131100352;
        public static final int _margin_double_mid = 2131100353;
        public static final int _margin_half = 2131100354;
        public static final int _margin_half_half = 2131100355;
        public static final int _padding = 2131100416;
        public static final int _padding_double = 2131100417;
        public static final int _padding_double_mid = 2131100418;
        public static final int _padding_half = 2131100419;
        public static final int _padding_half_half = 2131100420;
        public static final int activity_horizontal_margin = 2131100503;
        public static final int activity_vertical_margin = 2131100504;
        public static final int button_height = 2131100508;
        public static final int desc_padding = 2131100635;
        public static final int dots_height = 2131100686;
        public static final int dots_margin_bottom = 2131100687;
        public static final int fab_margin = 2131100688;
        public static final int img_width_height = 2131100699;
        public static final int radius = 2131101106;
        public static final int radius_mid = 2131101107;
        public static final int slide_desc = 2131101113;
        public static final int slide_title = 2131101114;
        public static final int view_margin = 2131101140;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_icon = 2131165279;
        public static final int bg_circle = 2131165282;
        public static final int blue_bottom_round = 2131165283;
        public static final int btn_next_new = 2131165288;
        public static final int go_back_icon = 2131165348;
        public static final int ic_back_btn = 2131165351;
        public static final int ic_blue_topper = 2131165352;
        public static final int ic_bottom_files_uncheck = 2131165353;
        public static final int ic_btns = 2131165354;
        public static final int ic_choose_plan_txt = 2131165355;
        public static final int ic_close_data = 2131165357;
        public static final int ic_cloud_new_home = 2131165358;
        public static final int ic_cloud_upload_btn = 2131165359;
        public static final int ic_cloud_used = 2131165360;
        public static final int ic_corners = 2131165365;
        public static final int ic_db = 2131165366;
        public static final int ic_empty = 2131165367;
        public static final int ic_file_download_new = 2131165368;
        public static final int ic_file_transfer_new_home = 2131165369;
        public static final int ic_file_upload_new = 2131165370;
        public static final int ic_frame_blue_btn = 2131165371;
        public static final int ic_group_get_started_icon = 2131165372;
        public static final int ic_group_google = 2131165373;
        public static final int ic_group_guest = 2131165374;
        public static final int ic_group_splash_bg = 2131165375;
        public static final int ic_guest_user = 2131165376;
        public static final int ic_home_audio = 2131165377;
        public static final int ic_home_bottom = 2131165378;
        public static final int ic_home_docs = 2131165379;
        public static final int ic_home_images = 2131165380;
        public static final int ic_home_videos = 2131165381;
        public static final int ic_inapp_heading = 2131165382;
        public static final int ic_menu = 2131165387;
        public static final int ic_multi = 2131165392;
        public static final int ic_multi_not = 2131165393;
        public static final int ic_no_select = 2131165394;
        public static final int ic_onboard_1 = 2131165395;
        public static final int ic_onboard_2 = 2131165396;
        public static final int ic_onboard_3 = 2131165397;
        public static final int ic_phone_clone_new_home = 2131165398;
        public static final int ic_rectangle_video_player = 2131165399;
        public static final int ic_shield = 2131165400;
        public static final int ic_tick = 2131165401;
        public static final int ic_top_corners = 2131165402;
        public static final int ic_vector_dot = 2131165403;
        public static final int ic_whiter_svg = 2131165404;
        public static final int ic_world_icon = 2131165405;
        public static final int in_app_1 = 2131165406;
        public static final int in_app_2 = 2131165407;
        public static final int in_app_3 = 2131165408;
        public static final int king_full_size = 2131165409;
        public static final int red_cancel = 2131165453;
        public static final int round_cb = 2131165454;
        public static final int round_corners_layout = 2131165455;
        public static final int rounded_corner = 2131165456;
        public static final int splash_bg = 2131165457;
        public static final int switch_factor = 2131165460;
        public static final int transparent = 2131165465;
        public static final int unfilled_btn = 2131165466;
        public static final int upload_to_cloud = 2131165467;

        private drawable() {}
    }

    public static final class font {
        public static final int simple_low = 2131230720;
        public static final int simple_medium = 2131230721;

        private font() {}
    }

    public static final class id {
        public static final int RelativeLayoutMain = 2131296275;
        public static final int acb_continue = 2131296288;
        public static final int acb_download = 2131296289;
        public static final int acb_generate_qr = 2131296290;
        public static final int acb_scan_qr = 2131296291;
        public static final int acb_view_details = 2131296292;
        public static final int aci_in_app = 2131296327;
        public static final int ad_advertiser = 2131296351;
        public static final int ad_app_icon = 2131296352;
        public static final int ad_body = 2131296353;
        public static final int ad_call_to_action = 2131296354;
        public static final int ad_headline = 2131296355;
        public static final int ad_media = 2131296356;
        public static final int ad_stars = 2131296357;
        public static final int addViewContainerFilemanager = 2131296359;
        public static final int adsLayout = 2131296362;
        public static final int animation_view = 2131296373;
        public static final int availableStorage = 2131296384;
        public static final int backBtn = 2131296385;
        public static final int banner_ad = 2131296387;
        public static final int banner_layout = 2131296388;
        public static final int btnAgreePermissionDialogBox = 2131296413;
        public static final int btnCancelDialog = 2131296414;
        public static final int btnDeleteDialog = 2131296415;
        public static final int btn_cancel = 2131296416;
        public static final int btn_save = 2131296417;
        public static final int btn_send = 2131296418;
        public static final int bucket_image = 2131296419;
        public static final int buyPremium_phoneStorage = 2131296421;
        public static final int cancel = 2131296424;
        public static final int cardView = 2131296500;
        public static final int cardViewButtonsLayout = 2131296501;
        public static final int checkboxItem = 2131296510;
        public static final int checkboxLinearLayout = 2131296511;
        public static final int checkboxLinearLayoutFiles = 2131296512;
        public static final int checkboxLinearLayoutImages = 2131296513;
        public static final int checkboxLinearLayoutVideos = 2131296514;
        public static final int checkboxText = 2131296515;
        public static final int checkboxTextFiles = 2131296516;
        public static final int checkboxTextMusic = 2131296517;
        public static final int checkboxTextVideos = 2131296518;
        public static final int civ_profile = 2131296529;
        public static final int cl_bottom_bar = 2131296530;
        public static final int cl_toolbar = 2131296531;
        public static final int classic_btn = 2131296532;
        public static final int cloudDocsBtn = 2131296539;
        public static final int cloudMusicBtn = 2131296540;
        public static final int cloudPhotosBtn = 2131296541;
        public static final int cloudVideosBtn = 2131296542;
        public static final int content = 2131296548;
        public static final int deleteAccountBtn = 2131296568;
        public static final int doc_name = 2131296592;
        public static final int doc_size = 2131296593;
        public static final int drawerBtn = 2131296603;
        public static final int drawer_layout = 2131296604;
        public static final int et_file_code = 2131296634;
        public static final int et_path = 2131296635;
        public static final int et_path_layout = 2131296636;
        public static final int et_set_name = 2131296637;
        public static final int exitBtn = 2131296638;
        public static final int extra = 2131296642;
        public static final int file_check = 2131296644;
        public static final int filesProgressLoader = 2131296649;
        public static final int files_recycler = 2131296650;
        public static final int footer = 2131296662;
        public static final int g = 2131296666;
        public static final int galleryGridView = 2131296667;
        public static final int headerCloudLimit = 2131296683;
        public static final int heading_txt_1 = 2131296685;
        public static final int heading_txt_2 = 2131296686;
        public static final int holder = 2131296689;
        public static final int idIVQrcode = 2131296698;
        public static final int imageSlide = 2131296705;
        public static final int imageView = 2131296706;
        public static final int imageView11 = 2131296707;
        public static final int imagecheckbox = 2131296708;
        public static final int imagesProgressLoader = 2131296709;
        public static final int img_logo = 2131296710;
        public static final int innerLayout = 2131296716;
        public static final int ivClose = 2131296724;
        public static final int ivDelete = 2131296725;
        public static final int ivIcon = 2131296726;
        public static final int ivPictureAdapter = 2131296727;
        public static final int ivProfile = 2131296728;
        public static final int ivRestore = 2131296729;
        public static final int ivThumb = 2131296730;
        public static final int ivThumbaa = 2131296731;
        public static final int iv_back = 2131296732;
        public static final int iv_back_cloud = 2131296733;
        public static final int iv_choose_plan = 2131296734;
        public static final int iv_cloud_upload = 2131296735;
        public static final int iv_google_login = 2131296736;
        public static final int iv_guest_login = 2131296737;
        public static final int iv_in_app = 2131296738;
        public static final int iv_next = 2131296739;
        public static final int iv_no_data = 2131296740;
        public static final int iv_perms_btn = 2131296741;
        public static final int iv_profile = 2131296742;
        public static final int iv_start_btn = 2131296743;
        public static final int iv_topbar = 2131296744;
        public static final int label = 2131296747;
        public static final int layoutbottom = 2131296751;
        public static final int linear = 2131296759;
        public static final int ll_audios = 2131296762;
        public static final int ll_bottom_bar = 2131296763;
        public static final int ll_bottom_files = 2131296764;
        public static final int ll_docs = 2131296765;
        public static final int ll_file_receive = 2131296766;
        public static final int ll_file_transfer = 2131296767;
        public static final int ll_file_transfer1 = 2131296768;
        public static final int ll_icons = 2131296769;
        public static final int ll_images = 2131296770;
        public static final int ll_item_1 = 2131296771;
        public static final int ll_native = 2131296772;
        public static final int ll_new_device = 2131296773;
        public static final int ll_old_device = 2131296774;
        public static final int ll_phone_clone = 2131296775;
        public static final int ll_videos = 2131296776;
        public static final int login_illus = 2131296777;
        public static final int main = 2131296782;
        public static final int mainlayout = 2131296784;
        public static final int musicProgressLoader = 2131296844;
        public static final int music_check = 2131296845;
        public static final int music_name = 2131296846;
        public static final int music_recycler = 2131296847;
        public static final int music_size = 2131296848;
        public static final int nativeMedium = 2131296849;
        public static final int nativeMedium1 = 2131296850;
        public static final int nativeMediumAdViewContent = 2131296851;
        public static final int nativeMediumAdViewContent1 = 2131296852;
        public static final int native_ad_view = 2131296853;
        public static final int navigation_view = 2131296864;
        public static final int noBtn = 2131296868;
        public static final int no_item = 2131296871;
        public static final int no_item_all_music = 2131296872;
        public static final int not_found = 2131296876;
        public static final int okBtn = 2131296884;
        public static final int pager = 2131296892;
        public static final int parentRelativeLayout = 2131296897;
        public static final int pbDownloadsDialog = 2131296902;
        public static final int pb_loading = 2131296903;
        public static final int phonePhotosBtn = 2131296907;
        public static final int plan_description_classic = 2131296909;
        public static final int plan_description_premium = 2131296910;
        public static final int plan_price_classic = 2131296911;
        public static final int plan_price_premium = 2131296912;
        public static final int premium_btn = 2131296916;
        public static final int privacy_policy_btn = 2131296917;
        public static final int profileRelativeLayout = 2131296918;
        public static final int progressBarCloudStorage = 2131296919;
        public static final int rateUs_Btn = 2131296928;
        public static final int recycler = 2131296931;
        public static final int relativeLayout2 = 2131296932;
        public static final int relativeLayout_download = 2131296933;
        public static final int relative_layout = 2131296934;
        public static final int rl_1 = 2131296943;
        public static final int rvSelectedFiles = 2131296946;
        public static final int rv_profile_img = 2131296947;
        public static final int scanner_view = 2131296952;
        public static final int select_subscription = 2131296971;
        public static final int shareApp_Btn = 2131296974;
        public static final int shimmer_view_container = 2131296977;
        public static final int tabCategoryPhone = 2131297025;
        public static final int text = 2131297044;
        public static final int text1 = 2131297045;
        public static final int textLayout = 2131297048;
        public static final int textView = 2131297053;
        public static final int title = 2131297064;
        public static final int title_text_appname = 2131297067;
        public static final int title_text_filetype = 2131297068;
        public static final int toolbarGalleryPicker = 2131297073;
        public static final int toolbarMainScreen = 2131297074;
        public static final int toolbar_cloud_files = 2131297075;
        public static final int totalFilesCloud = 2131297081;
        public static final int totalFilesCloudSize = 2131297082;
        public static final int totalImagesCloud = 2131297083;
        public static final int totalImagesCloudSize = 2131297084;
        public static final int totalMusicCloud = 2131297085;
        public static final int totalMusicCloudSize = 2131297086;
        public static final int totalVideosCloud = 2131297087;
        public static final int totalVideosCloudSize = 2131297088;
        public static final int total_space_tv = 2131297089;
        public static final int tvFileNameAdapter = 2131297099;
        public static final int tvFileSizeAdapter = 2131297100;
        public static final int tvFileType = 2131297101;
        public static final int tvMessageDialog = 2131297102;
        public static final int tvName = 2131297103;
        public static final int tvPercentage = 2131297104;
        public static final int tvUploadingStatus = 2131297105;
        public static final int tv_bottom = 2131297106;
        public static final int tv_file_name = 2131297107;
        public static final int tv_file_size = 2131297108;
        public static final int tv_heading = 2131297109;
        public static final int tv_heading_1 = 2131297110;
        public static final int tv_heading_2 = 2131297111;
        public static final int tv_heading_3 = 2131297112;
        public static final int tv_loading = 2131297113;
        public static final int tv_login_type = 2131297114;
        public static final int tv_msg = 2131297115;
        public static final int tv_name = 2131297116;
        public static final int tv_name1 = 2131297117;
        public static final int tv_see_all = 2131297118;
        public static final int tv_selectedfileFiles = 2131297119;
        public static final int tv_selectedfileImages = 2131297120;
        public static final int tv_selectedfileMusic = 2131297121;
        public static final int tv_selectedfileVideos = 2131297122;
        public static final int tv_size = 2131297123;
        public static final int tv_total_files = 2131297124;
        public static final int tv_uploaded_files = 2131297125;
        public static final int tv_version = 2131297126;
        public static final int txt_plan_classic = 2131297127;
        public static final int txt_plan_premium = 2131297128;
        public static final int txt_pri_infor = 2131297129;
        public static final int upgrade_plan = 2131297134;
        public static final int usedStorage = 2131297136;
        public static final int usedStoragePercentage = 2131297137;
        public static final int videosProgressLoader = 2131297141;
        public static final int view = 2131297142;
        public static final int viewPagerImageSlider = 2131297143;
        public static final int viewpager = 2131297151;
        public static final int welcomeTv = 2131297156;
        public static final int worm_dot = 2131297162;
        public static final int yesBtn = 2131297168;

        private id() {}
    }

    public static final class layout {
        public static final int activity_all_gallery = 2131492892;
        public static final int activity_allow = 2131492893;
        public static final int activity_authentication = 2131492894;
        public static final int activity_data_retrieved = 2131492895;
        public static final int activity_home_menu = 2131492897;
        public static final int activity_onboard = 2131492898;
        public static final int activity_permission = 2131492899;
        public static final int activity_purchase = 2131492900;
        public static final int activity_qrgenerator = 2131492901;
        public static final int activity_qrscanner = 2131492902;
        public static final int activity_remote_download = 2131492903;
        public static final int activity_remote_upload = 2131492904;
        public static final int activity_server_data = 2131492905;
        public static final int activity_server_files = 2131492906;
        public static final int activity_server_upload = 2131492907;
        public static final int activity_smart_phone_copy = 2131492908;
        public static final int activity_start = 2131492909;
        public static final int activity_user_profile = 2131492910;
        public static final int db_close_account = 2131492959;
        public static final int db_close_data = 2131492960;
        public static final int db_close_process = 2131492961;
        public static final int db_data_transfer = 2131492962;
        public static final int db_fetching = 2131492963;
        public static final int db_get_permisson = 2131492964;
        public static final int db_get_zip_name = 2131492965;
        public static final int db_successed = 2131492966;
        public static final int fragment_first_native = 2131492995;
        public static final int fragment_native_ad = 2131492996;
        public static final int fragment_second_native = 2131492997;
        public static final int layout_app_progress = 2131492998;
        public static final int layout_fragment_docs = 2131492999;
        public static final int layout_fragment_images = 2131493000;
        public static final int layout_fragment_music = 2131493001;
        public static final int layout_fragment_onboard_first = 2131493002;
        public static final int layout_fragment_onboard_second = 2131493003;
        public static final int layout_fragment_onboard_third = 2131493004;
        public static final int layout_fragment_videos = 2131493005;
        public static final int layout_home_screen = 2131493006;
        public static final int layout_item_backedup_data = 2131493007;
        public static final int layout_item_docs = 2131493008;
        public static final int layout_item_images = 2131493009;
        public static final int layout_item_music = 2131493010;
        public static final int layout_item_sending = 2131493011;
        public static final int layout_item_slide = 2131493012;
        public static final int layout_item_videos = 2131493013;
        public static final int layout_side_drawer = 2131493014;
        public static final int native_ad = 2131493061;
        public static final int native_layout = 2131493062;
        public static final int new_banner_layout = 2131493063;

        private layout() {}
    }

    public static final class mipmap {
        public static final int app_icon = 2131623936;

        private mipmap() {}
    }

    public static final class raw {
        public static final int amplifyconfiguration = 2131820544;
        public static final int awsconfiguration = 2131820545;
        public static final int cloud_anim = 2131820546;
        public static final int done_anim = 2131820549;
        public static final int download_file = 2131820550;
        public static final int file_transfer_cloud = 2131820551;
        public static final int loading_anim = 2131820553;
        public static final int scanner_qr = 2131820554;
        public static final int search_devices = 2131820555;
        public static final int swipe_anim = 2131820556;
        public static final int unlock_anim = 2131820557;

        private raw() {}
    }

    public static final class string {
        public static final int admob_app_id = 2131886107;
        public static final int admob_app_open = 2131886108;
        public static final int admob_banner_ad_id = 2131886109;
        public static final int admob_interstitial_ad_id = 2131886110;
        public static final int admob_interstitial_ad_id_back = 2131886111;
        public static final int admob_interstitial_ad_id_home = 2131886112;
        public static final int admob_interstitial_ad_id_new = 2131886113;
        public static final int admob_native_ad_id = 2131886114;
        public static final int app_name = 2131886117;
        public static final int aws_provider = 2131886119;
        public static final int basic_text = 2131886120;
        public static final int buy_more_space_now = 2131886123;
        public static final int classic = 2131886132;
        public static final int com_crashlytics_android_build_id = 2131886134;
        public static final int completed = 2131886153;
        public static final int default_web_client_id = 2131886157;
        public static final int free_10_gb = 2131886176;
        public static final int free_text = 2131886177;
        public static final int gcm_defaultSenderId = 2131886178;
        public static final int getstarted_new = 2131886179;
        public static final int google_api_key = 2131886180;
        public static final int google_app_id = 2131886181;
        public static final int google_crash_reporting_api_key = 2131886182;
        public static final int google_storage_bucket = 2131886183;
        public static final int hello_blank_fragment = 2131886184;
        public static final int lbl_privacy_policy = 2131886192;
        public static final int license_key = 2131886193;
        public static final int limit_exceeded_you_are_uploading_data_higher_than_your_subscribed_package = 2131886194;
        public static final int limit_exceeded_your_upload_data_limit_is_full_please_subscribe_to_higher_package = 2131886195;
        public static final int link_generated = 2131886196;
        public static final int loading_text_txt = 2131886197;
        public static final int login_error = 2131886199;
        public static final int no_internet = 2131886291;
        public static final int please_wait_txt = 2131886313;
        public static final int premium = 2131886314;
        public static final int project_id = 2131886316;
        public static final int s3Url = 2131886321;
        public static final int see_all = 2131886329;
        public static final int server_error = 2131886330;
        public static final int subscriptions = 2131886334;
        public static final int transfer_failed = 2131886335;

        private string() {}
    }

    public static final class style {
        public static final int AdTheme = 2131951616;
        public static final int SplashTheme = 2131952026;
        public static final int Theme = 2131952146;
        public static final int Theme_AdAttribution = 2131952147;
        public static final int Theme_AppBarOverlay = 2131952148;
        public static final int Theme_Default = 2131952171;
        public static final int Theme_NoActionBar = 2131952252;
        public static final int Theme_PopupOverlay = 2131952254;
        public static final int Theme_Rating = 2131952255;
        public static final int Theme_bottomDialogBox = 2131952354;

        private style() {}
    }

    public static final class xml {
        public static final int file_paths = 2132082689;

        private xml() {}
    }
}
