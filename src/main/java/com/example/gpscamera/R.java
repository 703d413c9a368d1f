package com.example.gpscamera;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int fadein = 2130771996;
        public static final int fadeout = 2130771997;
        public static final int shimmer_animation = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static final int fullscreenBackgroundColor = 2130903568;
        public static final int fullscreenTextColor = 2130903569;
        public static final int item_checkCircle_backgroundColor = 2130903627;
        public static final int item_checkCircle_borderColor = 2130903628;

        private attr() {
        }
    }

    public static final class bool {
        public static final int supportFileScheme = 2130968582;

        private bool() {
        }
    }

    public static final class color {
        public static final int active_gray = 2131034139;
        public static final int active_green = 2131034140;
        public static final int black = 2131034147;
        public static final int blackTransperent = 2131034148;
        public static final int black_100 = 2131034149;
        public static final int black_overlay = 2131034150;
        public static final int blue = 2131034151;
        public static final int blue_theme_color = 2131034152;
        public static final int color_green = 2131034165;
        public static final int cross_hair = 2131034177;
        public static final int default_blue_color = 2131034178;
        public static final int disable_gray = 2131034221;
        public static final int disableblue = 2131034222;
        public static final int enableblue = 2131034223;
        public static final int gray = 2131034228;
        public static final int gray_900 = 2131034229;
        public static final int green_imp = 2131034230;
        public static final int grey100 = 2131034231;
        public static final int grey300 = 2131034232;
        public static final int grey600 = 2131034233;
        public static final int grey800 = 2131034234;
        public static final int icon_tint = 2131034237;
        public static final int light_blue_600 = 2131034238;
        public static final int light_blue_900 = 2131034239;
        public static final int light_blue_A200 = 2131034240;
        public static final int light_blue_A400 = 2131034241;
        public static final int nit_common_color = 2131034865;
        public static final int orange = 2131034868;
        public static final int purple_200 = 2131034877;
        public static final int purple_500 = 2131034878;
        public static final int purple_700 = 2131034879;
        public static final int red = 2131034880;
        public static final int second_color = 2131034883;
        public static final int splash = 2131034888;
        public static final int teal_200 = 2131034895;
        public static final int teal_700 = 2131034896;
        public static final int transparent = 2131034899;
        public static final int unselectedsetting = 2131034900;
        public static final int white = 2131034901;
        public static final int whiteTransparent = 2131034902;

        private color() {
        }
    }

    public static final class dimen {
        public static final int eigth_dp = 2131099792;
        public static final int eigthy_dp = 2131099793;
        public static final int elevin_dp = 2131099794;
        public static final int fab_margin = 2131099795;
        public static final int fourteen_dp = 2131099799;
        public static final int hundred = 2131099807;
        public static final int nine_dp = 2131100406;
        public static final int ten_dp = 2131100422;
        public static final int thirteen_dp = 2131100423;
        public static final int twelve_dp = 2131100432;
        public static final int two_hundred_eighty_dp = 2131100433;
        public static final int two_twenty_dp = 2131100434;
        public static final int twohundred_dp = 2131100435;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_icon = 2131165305;
        public static final int addfolder = 2131165306;
        public static final int arrow = 2131165307;
        public static final int back_icon = 2131165310;
        public static final int backicon = 2131165311;
        public static final int baseline_cancel_24 = 2131165312;
        public static final int brightness = 2131165313;
        public static final int btn_radius = 2131165322;
        public static final int btn_radius2 = 2131165323;
        public static final int button_background = 2131165324;
        public static final int calendar = 2131165325;
        public static final int camera = 2131165326;
        public static final int cancelcon = 2131165327;
        public static final int capture_button_image = 2131165328;
        public static final int checkbale = 2131165329;
        public static final int checked = 2131165330;
        public static final int clockicon = 2131165331;
        public static final int contrass = 2131165351;
        public static final int copy = 2131165352;
        public static final int count_pics = 2131165353;
        public static final int cros_hair_none = 2131165354;
        public static final int cross_dark = 2131165355;
        public static final int cross_hair_1 = 2131165356;
        public static final int cross_hair_2 = 2131165357;
        public static final int cross_hair_3 = 2131165358;
        public static final int custom_thumb = 2131165359;
        public static final int custom_thumb_checked = 2131165360;
        public static final int custom_thumb_template = 2131165361;
        public static final int custom_track_template = 2131165362;
        public static final int defaultmapimage = 2131165363;
        public static final int deleteicon = 2131165364;
        public static final int detailicon = 2131165370;
        public static final int device_update = 2131165371;
        public static final int docscan_placeholder = 2131165372;
        public static final int edit = 2131165373;
        public static final int editicon = 2131165374;
        public static final int editsvgicon = 2131165375;
        public static final int exposer_drawable = 2131165376;
        public static final int exposure = 2131165377;
        public static final int feedback_happy = 2131165378;
        public static final int feedback_img_1 = 2131165379;
        public static final int feedback_img_2 = 2131165380;
        public static final int feedback_img_3 = 2131165381;
        public static final int feedback_img_4 = 2131165382;
        public static final int feedback_img_5 = 2131165383;
        public static final int filter_icon = 2131165384;
        public static final int filter_icon_green = 2131165385;
        public static final int flashoff = 2131165386;
        public static final int flashon = 2131165387;
        public static final int flip = 2131165388;
        public static final int flip_green = 2131165389;
        public static final int flipcamera = 2131165390;
        public static final int focus = 2131165391;
        public static final int focus_auto = 2131165392;
        public static final int folder = 2131165393;
        public static final int folder_home = 2131165394;
        public static final int folder_icon = 2131165395;
        public static final int forward_icon = 2131165396;
        public static final int gama = 2131165397;
        public static final int gps = 2131165400;
        public static final int gpsappicon = 2131165401;
        public static final int greayscale = 2131165402;
        public static final int ham_top = 2131165403;
        public static final int haze = 2131165404;
        public static final int hindi = 2131165405;
        public static final int home_tab_background = 2131165406;
        public static final int humburger = 2131165407;
        public static final int hybridview = 2131165408;
        public static final int ic_back_black = 2131165410;
        public static final int ic_camera_front_tor = 2131165411;
        public static final int ic_camera_rear_vector_docscan = 2131165412;
        public static final int ic_camera_settings = 2131165413;
        public static final int ic_checked_radio_button = 2131165414;
        public static final int ic_closelisticon = 2131165417;
        public static final int ic_flash_off = 2131165418;
        public static final int ic_flashlight_scandoc = 2131165419;
        public static final int ic_launcher_background = 2131165421;
        public static final int ic_launcher_foreground = 2131165422;
        public static final int ic_unchecked_radio_button = 2131165431;
        public static final int invert = 2131165432;
        public static final int jam_write = 2131165433;
        public static final int locationicon = 2131165434;
        public static final int luminance = 2131165435;
        public static final int manageicon = 2131165447;
        public static final int mapplaceholder = 2131165448;
        public static final int monochrome = 2131165459;
        public static final int more_circle = 2131165460;
        public static final int mute = 2131165498;
        public static final int onboarding_image = 2131165512;
        public static final int openpermissionlocation = 2131165513;
        public static final int permissioncamera = 2131165514;
        public static final int permissionfolder = 2131165515;
        public static final int permissionimage = 2131165516;
        public static final int permissionlocation = 2131165517;
        public static final int privacy_policy_icon = 2131165518;
        public static final int radio_button_selector = 2131165519;
        public static final int rafel_ic = 2131165520;
        public static final int rateus_button = 2131165521;
        public static final int rateus_button_disable = 2131165522;
        public static final int rating_arrow = 2131165523;
        public static final int rating_icon = 2131165524;
        public static final int ratio_icon = 2131165525;
        public static final int rectangle_border_rounded_equilizer_new = 2131165526;
        public static final int rectangle_border_solid_corner_new = 2131165527;
        public static final int rectangle_corner_border_white = 2131165528;
        public static final int rectangle_round = 2131165529;
        public static final int rectangle_round_corner_back = 2131165530;
        public static final int rectangle_round_corner_red = 2131165531;
        public static final int rectangle_round_corner_tabs_blue = 2131165532;
        public static final int rectangle_round_corner_tabs_gray = 2131165533;
        public static final int rectangle_round_corner_transparent = 2131165534;
        public static final int rectangle_round_corner_white = 2131165535;
        public static final int rectangle_rounded_alertbox = 2131165536;
        public static final int rectangle_rounded_green = 2131165537;
        public static final int rectangle_rounded_permission = 2131165538;
        public static final int rectangleroundbottom = 2131165539;
        public static final int restart_image = 2131165540;
        public static final int rgb = 2131165541;
        public static final int round_btn_corner = 2131165542;
        public static final int round_btn_white_bg = 2131165543;
        public static final int rounded_bottom_sheet = 2131165544;
        public static final int rounded_corner = 2131165545;
        public static final int rounded_corner_blue = 2131165546;
        public static final int rounded_corner_rect_new = 2131165547;
        public static final int rounded_corner_red = 2131165548;
        public static final int rounded_corner_stoke = 2131165549;
        public static final int rounded_corner_white = 2131165550;
        public static final int rounded_corner_white_blue_stoke = 2131165551;
        public static final int rounded_corner_white_new = 2131165552;
        public static final int rounded_corner_white_new_black = 2131165553;
        public static final int sateliteview = 2131165554;
        public static final int selectedicon = 2131165555;
        public static final int sepia = 2131165556;
        public static final int settingiconnew = 2131165557;
        public static final int settingsicon = 2131165558;
        public static final int share_file = 2131165559;
        public static final int share_icon = 2131165560;
        public static final int shareicon = 2131165561;
        public static final int shimmer_effect = 2131165562;
        public static final int splash = 2131165563;
        public static final int stamp_tool = 2131165564;
        public static final int star_grey = 2131165565;
        public static final int star_yellow = 2131165566;
        public static final int startrecording = 2131165567;
        public static final int stoprecording = 2131165568;
        public static final int template_icon = 2131165569;
        public static final int terrain = 2131165570;
        public static final int thumb_exposer = 2131165572;
        public static final int thumb_selector = 2131165573;
        public static final int time_3s = 2131165574;
        public static final int time_5s = 2131165575;
        public static final int timer = 2131165576;
        public static final int tone = 2131165577;
        public static final int track_selector = 2131165580;
        public static final int transparent = 2131165581;
        public static final int unselected_icon = 2131165582;
        public static final int uparrow = 2131165583;
        public static final int update_sheet_bg = 2131165584;
        public static final int volume = 2131165585;
        public static final int volume_off = 2131165586;
        public static final int whitebalance = 2131165587;
        public static final int zrp_allphotos = 2131165588;

        private drawable() {
        }
    }

    public static final class font {
        public static final int open_sans_bold = 2131230720;
        public static final int open_sans_regular = 2131230721;
        public static final int open_sans_semi_bold = 2131230722;
        public static final int roboto = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static final int Delete = 2131296260;
        public static final int a = 2131296271;
        public static final int ad_layout = 2131296328;
        public static final int add_folder_button = 2131296330;
        public static final int add_note_switch = 2131296331;
        public static final int adressBottomLayout = 2131296334;
        public static final int adressContainerParent = 2131296335;
        public static final int adressHeading = 2131296336;
        public static final int adress_subheading = 2131296337;
        public static final int adress_switch = 2131296338;
        public static final int adress_type = 2131296339;
        public static final int adress_type_selected = 2131296340;
        public static final int adview = 2131296341;
        public static final int alert_box = 2131296343;
        public static final int alert_box_rewarded = 2131296344;
        public static final int alert_message = 2131296345;
        public static final int alert_message_text = 2131296346;
        public static final int allFolder_recyclerview = 2131296349;
        public static final int all_folders = 2131296351;
        public static final int all_photos = 2131296352;
        public static final int all_video = 2131296353;
        public static final int allow_button = 2131296354;
        public static final int allphotos_recyclerview = 2131296355;
        public static final int allvideos_recyclerview = 2131296356;
        public static final int app_slash_title = 2131296362;
        public static final int back_all_photo = 2131296371;
        public static final int back_icon = 2131296372;
        public static final int back_icon_2 = 2131296373;
        public static final int back_icon_viewer = 2131296374;
        public static final int back_imageview = 2131296375;
        public static final int backgroundColorSeekBar = 2131296376;
        public static final int bannerAdContainer = 2131296377;
        public static final int bgColorRecyclerView = 2131296383;
        public static final int blurView = 2131296385;
        public static final int blur_item = 2131296386;
        public static final int boardingScreen = 2131296387;
        public static final int bottomParent = 2131296389;
        public static final int bottom_layout = 2131296390;
        public static final int bottom_sheet = 2131296391;
        public static final int bottomholder = 2131296393;
        public static final int bottomtext = 2131296394;
        public static final int btn = 2131296399;
        public static final int btn_back = 2131296400;
        public static final int btn_flash = 2131296401;
        public static final int btn_image_capture = 2131296402;
        public static final int btn_record = 2131296403;
        public static final int btn_record_stop = 2131296404;
        public static final int btn_switch_camera = 2131296405;
        public static final int cam_image = 2131296409;
        public static final int cameraPermissionCheckBox = 2131296410;
        public static final int camera_container = 2131296411;
        public static final int camera_texture_view = 2131296412;
        public static final int camera_txt = 2131296413;
        public static final int cancel = 2131296414;
        public static final int cancelButton = 2131296415;
        public static final int cancelLayerButton = 2131296416;
        public static final int center_view = 2131296424;
        public static final int checkbox_container_click = 2131296429;
        public static final int checkbox_resolution = 2131296430;
        public static final int close_btn = 2131296438;
        public static final int close_icon = 2131296439;
        public static final int cmra_img = 2131296441;
        public static final int cmra_txt = 2131296442;
        public static final int colorBottom = 2131296444;
        public static final int colorImageView = 2131296445;
        public static final int constraint = 2131296448;
        public static final int container = 2131296449;
        public static final int copyimage = 2131296455;
        public static final int countdownTextView = 2131296457;
        public static final int crossSheet = 2131296460;
        public static final int cross_hair = 2131296461;
        public static final int cross_hair_item = 2131296462;
        public static final int cross_hair_item_video = 2131296463;
        public static final int cross_permission = 2131296464;
        public static final int currentVersion = 2131296466;
        public static final int custom_toolbar = 2131296469;
        public static final int data_time = 2131296473;
        public static final int date_text = 2131296475;
        public static final int date_time_selected = 2131296476;
        public static final int date_time_switch = 2131296477;
        public static final int date_time_type = 2131296478;
        public static final int dateimage = 2131296479;
        public static final int datetime = 2131296480;
        public static final int deleteItem = 2131296485;
        public static final int delete_button = 2131296486;
        public static final int demo_layout = 2131296488;
        public static final int demomapimage = 2131296489;
        public static final int detail = 2131296496;
        public static final int detail_icon = 2131296497;
        public static final int dialog_radio_group = 2131296499;
        public static final int dialog_radio_holder = 2131296500;
        public static final int dismiss_button = 2131296508;
        public static final int doneButton = 2131296509;
        public static final int done_button_background = 2131296510;
        public static final int duration = 2131296520;
        public static final int editButton = 2131296526;
        public static final int editButton2 = 2131296527;
        public static final int editButton3 = 2131296528;
        public static final int editTextCard = 2131296529;
        public static final int edit_text = 2131296531;
        public static final int empty_view_line = 2131296534;
        public static final int exit = 2131296539;
        public static final int exit_app_btm_sheet = 2131296541;
        public static final int expose_value_text = 2131296544;
        public static final int exposer = 2131296545;
        public static final int feedbackEditText = 2131296547;
        public static final int feedback_button = 2131296548;
        public static final int file_img = 2131296549;
        public static final int file_txt = 2131296550;
        public static final int files_settings = 2131296551;
        public static final int filter_list = 2131296556;
        public static final int filter_list_recyclerview = 2131296557;
        public static final int filter_list_recyclerview_video = 2131296558;
        public static final int filter_text = 2131296559;
        public static final int firstlayer = 2131296560;
        public static final int folder_name = 2131296569;
        public static final int folder_txt = 2131296570;
        public static final int foucs = 2131296572;
        public static final int foucs_video = 2131296573;
        public static final int frameContainerLayout = 2131296575;
        public static final int frameContainerLayout_for_third = 2131296576;
        public static final int go_to_home = 2131296582;
        public static final int gps_icon = 2131296584;
        public static final int h_line1 = 2131296590;
        public static final int h_line2 = 2131296591;
        public static final int ham_b = 2131296592;
        public static final int ham_menu = 2131296593;
        public static final int heading = 2131296596;
        public static final int heading1 = 2131296597;
        public static final int hybrid_map_tick = 2131296604;
        public static final int hybrid_map_type = 2131296605;
        public static final int imageView = 2131296613;
        public static final int imageViewPager = 2131296614;
        public static final int imageViewfolder = 2131296615;
        public static final int image_holder = 2131296616;
        public static final int image_loader = 2131296617;
        public static final int img = 2131296618;
        public static final int img_settings = 2131296619;
        public static final int includelayout = 2131296622;
        public static final int includelayout2 = 2131296623;
        public static final int includelayout3 = 2131296624;
        public static final int item_check_view = 2131296630;
        public static final int label = 2131296634;
        public static final int last_preview = 2131296636;
        public static final int lat_long = 2131296637;
        public static final int lat_long_selected = 2131296638;
        public static final int lat_long_switch = 2131296639;
        public static final int lat_long_type = 2131296640;
        public static final int layout1 = 2131296642;
        public static final int layout2 = 2131296643;
        public static final int line = 2131296649;
        public static final int line2 = 2131296651;
        public static final int line3 = 2131296652;
        public static final int llParentComabined = 2131296656;
        public static final int llText2 = 2131296657;
        public static final int llText3 = 2131296658;
        public static final int llText4 = 2131296659;
        public static final int llText5 = 2131296660;
        public static final int llText6 = 2131296661;
        public static final int lng_text = 2131296662;
        public static final int loadingPanel = 2131296663;
        public static final int loading_text = 2131296664;
        public static final int loc_image = 2131296665;
        public static final int locationPermissionCheckBox = 2131296666;
        public static final int location_icon = 2131296667;
        public static final int location_permission = 2131296668;
        public static final int location_permission_container = 2131296669;
        public static final int location_text = 2131296670;
        public static final int location_txt = 2131296671;
        public static final int mainParentContainer = 2131296674;
        public static final int main_layout = 2131296675;
        public static final int manage = 2131296676;
        public static final int mapImageView = 2131296677;
        public static final int map_type = 2131296678;
        public static final int map_type_selected = 2131296679;
        public static final int map_type_switch = 2131296680;
        public static final int message = 2131296706;
        public static final int mirror = 2131296709;
        public static final int navView = 2131296741;
        public static final int newVersionTxt = 2131296752;
        public static final int new_folder_text = 2131296753;
        public static final int nextButton = 2131296754;
        public static final int no_internet_img = 2131296757;
        public static final int no_location_permission_dialog = 2131296758;
        public static final int note_code_selected = 2131296762;
        public static final int note_text = 2131296763;
        public static final int note_type = 2131296764;
        public static final int notetext = 2131296765;
        public static final int okButton = 2131296770;
        public static final int ok_button = 2131296771;
        public static final int open_setting = 2131296776;
        public static final int openfilters = 2131296777;
        public static final int parentFrame = 2131296784;
        public static final int parentLayout = 2131296785;
        public static final int parent_container = 2131296788;
        public static final int permission_layout = 2131296795;
        public static final int persentage_background = 2131296796;
        public static final int persentage_text = 2131296797;
        public static final int photoSection = 2131296798;
        public static final int photoVideoSelected = 2131296799;
        public static final int photos_in_folder = 2131296800;
        public static final int plus_code = 2131296802;
        public static final int plus_code_selected = 2131296803;
        public static final int plus_code_switch = 2131296804;
        public static final int plus_code_type = 2131296805;
        public static final int primary_switch = 2131296809;
        public static final int primary_switch_container = 2131296810;
        public static final int privacy = 2131296811;
        public static final int privacy_policy = 2131296812;
        public static final int privacy_policy_click = 2131296813;
        public static final int progressFrameLayout = 2131296814;
        public static final int progress_bar = 2131296815;
        public static final int progress_wheel = 2131296818;
        public static final int progressdialog = 2131296819;
        public static final int radioButtonBottom = 2131296822;
        public static final int radioButtonLarge = 2131296823;
        public static final int radioButtonMedium = 2131296824;
        public static final int radioButtonSmall = 2131296825;
        public static final int radioButtonTop = 2131296826;
        public static final int radioGroupSize = 2131296827;
        public static final int rate_us = 2131296828;
        public static final int rate_us_click = 2131296829;
        public static final int rating_positive_button = 2131296830;
        public static final int ratio_click = 2131296832;
        public static final int ratio_name = 2131296833;
        public static final int recordCountdown = 2131296834;
        public static final int redDot = 2131296836;
        public static final int resolution_text = 2131296837;
        public static final int restart_image = 2131296839;
        public static final int rl_lastphoto = 2131296847;
        public static final int road_side_map = 2131296848;
        public static final int road_side_tick = 2131296849;
        public static final int satellite_type_map = 2131296853;
        public static final int satellite_type_tick = 2131296854;
        public static final int secondfeedbackLayer = 2131296889;
        public static final int select_all_checkbox = 2131296890;
        public static final int select_first = 2131296892;
        public static final int select_second = 2131296893;
        public static final int select_third = 2131296894;
        public static final int selectalltext = 2131296895;
        public static final int selectePhotoVideo = 2131296896;
        public static final int selected1 = 2131296898;
        public static final int selected2 = 2131296899;
        public static final int selected3 = 2131296900;
        public static final int set_primary_text = 2131296902;
        public static final int settingLayoutVideo = 2131296903;
        public static final int setting_container = 2131296904;
        public static final int setting_layout = 2131296905;
        public static final int setting_text = 2131296906;
        public static final int settings = 2131297101;
        public static final int share = 2131296907;
        public static final int share_app = 2131296908;
        public static final int share_app_click = 2131296909;
        public static final int shutter = 2131296916;
        public static final int sivLabelInfoContainer = 2131296918;
        public static final int smile = 2131296922;
        public static final int snackUpate = 2131296923;
        public static final int sound_click = 2131296929;
        public static final int sound_click_video = 2131296930;
        public static final int splashlottie = 2131296934;
        public static final int stamp = 2131296944;
        public static final int stamp_position = 2131296945;
        public static final int stamp_position_parent = 2131296946;
        public static final int stamp_position_selected = 2131296947;
        public static final int stamp_position_switch = 2131296948;
        public static final int stamp_size = 2131296949;
        public static final int stamp_size_parent = 2131296950;
        public static final int stamp_size_selected = 2131296951;
        public static final int stamp_size_switch = 2131296952;
        public static final int stamp_text = 2131296953;
        public static final int stamp_tool = 2131296954;
        public static final int star_1 = 2131296956;
        public static final int star_2 = 2131296957;
        public static final int star_3 = 2131296958;
        public static final int star_4 = 2131296959;
        public static final int star_5 = 2131296960;
        public static final int star_5_l = 2131296961;
        public static final int storagePermissionCheckBox = 2131296969;
        public static final int storage_image = 2131296970;
        public static final int storage_permission_container = 2131296971;
        public static final int storage_txt = 2131296972;
        public static final int strip = 2131296974;
        public static final int subheading = 2131296975;
        public static final int subheading1 = 2131296976;
        public static final int tab_1 = 2131296981;
        public static final int tab_2 = 2131296982;
        public static final int tab_3 = 2131296983;
        public static final int tab_container = 2131296984;
        public static final int tempImageSelected1 = 2131296998;
        public static final int tempImageSelected2 = 2131296999;
        public static final int tempImageSelected3 = 2131297000;
        public static final int template_click = 2131297001;
        public static final int template_relative1 = 2131297002;
        public static final int template_relative2 = 2131297003;
        public static final int template_relative3 = 2131297004;
        public static final int terrain_type_map = 2131297006;
        public static final int terrain_type_tick = 2131297007;
        public static final int text1 = 2131297009;
        public static final int text2 = 2131297010;
        public static final int text3 = 2131297011;
        public static final int text4 = 2131297012;
        public static final int text5 = 2131297013;
        public static final int text6 = 2131297014;
        public static final int textColorRecyclerView = 2131297015;
        public static final int textColorSeekBar = 2131297016;
        public static final int textView = 2131297022;
        public static final int third_type_strip_color = 2131297033;
        public static final int third_type_stripp = 2131297034;
        public static final int thumbnail = 2131297035;
        public static final int timer_click = 2131297037;
        public static final int toggleCamera = 2131297042;
        public static final int toggle_flash = 2131297043;
        public static final int toolbar = 2131297044;
        public static final int total_files = 2131297048;
        public static final int tv1 = 2131297058;
        public static final int tvSubTitle = 2131297059;
        public static final int tvTitle = 2131297060;
        public static final int txtHeading = 2131297061;
        public static final int txtHeading2 = 2131297062;
        public static final int update_btn = 2131297067;
        public static final int update_completed_text = 2131297068;
        public static final int upgradeNow = 2131297069;
        public static final int viewPagerItem = 2131297072;
        public static final int view_holder = 2131297073;
        public static final int view_pager = 2131297075;
        public static final int view_toolbar = 2131297076;
        public static final int webView = 2131297084;
        public static final int wheel = 2131297086;
        public static final int wholeContainer = 2131297087;
        public static final int wrap_view = 2131297095;
        public static final int yes_button = 2131297098;
        public static final int zrp_Text = 2131297099;
        public static final int zrp_bottom_text = 2131297100;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ads_bridge = 2131492892;
        public static final int activity_camera_portrate = 2131492893;
        public static final int activity_folder = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int activity_main_new = 2131492896;
        public static final int activity_onboarding = 2131492897;
        public static final int activity_permission = 2131492898;
        public static final int activity_privacy = 2131492899;
        public static final int activity_privacy_policy = 2131492900;
        public static final int activity_setting = 2131492901;
        public static final int activity_splash = 2131492902;
        public static final int activity_splash_new = 2131492903;
        public static final int activity_template = 2131492904;
        public static final int all_folder = 2131492906;
        public static final int all_photos = 2131492907;
        public static final int all_videos = 2131492908;
        public static final int allfolderitem = 2131492909;
        public static final int allphotositem = 2131492910;
        public static final int allvideos_item = 2131492911;
        public static final int app_progessbar_dailog = 2131492912;
        public static final int bottom_sheet_layout = 2131492913;
        public static final int bottom_sheet_map_type_layout = 2131492914;
        public static final int bottom_sheet_stamp_position_layout = 2131492915;
        public static final int bottom_sheet_stamp_size_layout = 2131492916;
        public static final int common_banner_ad = 2131492917;
        public static final int cross_hair_1 = 2131492918;
        public static final int cross_hair_2 = 2131492919;
        public static final int cross_hair_3 = 2131492920;
        public static final int detail_bottom_sheet_layout = 2131492937;
        public static final int dialog_radio_group = 2131492938;
        public static final int exit_app_bottom_sheet = 2131492939;
        public static final int filteritem = 2131492940;
        public static final int fragment_edit_template = 2131492941;
        public static final int fragmentviewpager = 2131492942;
        public static final int grid_item_color = 2131492943;
        public static final int in_app_update_bottom_sheet = 2131492944;
        public static final int item_first = 2131492945;
        public static final int item_first2 = 2131492946;
        public static final int nav_header = 2131492998;
        public static final int photo_resolution_list_layout = 2131493005;
        public static final int photosinfolderfragment = 2131493006;
        public static final int rating_screen = 2131493007;
        public static final int restart_dialog = 2131493008;
        public static final int rounded_corner_alert_box = 2131493009;
        public static final int rounded_corner_alert_box_new = 2131493010;
        public static final int rounded_corner_dialog = 2131493011;
        public static final int rounded_corner_dialog_enterext = 2131493012;
        public static final int row_text = 2131493013;
        public static final int row_white_text = 2131493014;
        public static final int tabfragviewpager = 2131493019;
        public static final int theme_pager_item = 2131493020;
        public static final int update_required_view = 2131493021;

        private layout() {
        }
    }

    public static final class menu {
        public static final int nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int ad_loader_lottie = 2131820544;
        public static final int animationloading = 2131820545;
        public static final int gpslottie = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static final int _00_00_00 = 2131886080;
        public static final int _00_00_01 = 2131886081;
        public static final int _12_10_pm_23_02_24 = 2131886082;
        public static final int access_the_camera_for_photos_and_videos_stored_on_your_android_device = 2131886110;
        public static final int add_note = 2131886111;
        public static final int add_photos = 2131886112;
        public static final int add_videos = 2131886113;
        public static final int address = 2131886114;
        public static final int address_line = 2131886115;
        public static final int all_photos = 2131886116;
        public static final int allow_all = 2131886117;
        public static final int allow_device_loaction_permission = 2131886118;
        public static final int allow_device_mic_permission = 2131886119;
        public static final int allow_device_notification_permission = 2131886120;
        public static final int allow_geostamp_gps_photo_geotagging_to_access_this_device_s_location = 2131886121;
        public static final int allow_location_access_to_show_your_current_location_with_gps = 2131886122;
        public static final int allow_storage_access_to_save_all_your_data_to_view_offline = 2131886123;
        public static final int app_name = 2131886125;
        public static final int app_record = 2131886126;
        public static final int app_slash_title = 2131886127;
        public static final int app_update_required = 2131886128;
        public static final int are_you_sure_you_want_to_delete = 2131886130;
        public static final int are_you_sure_you_want_to_delete_1_folder = 2131886131;
        public static final int are_you_sure_you_want_to_delete_current_photo = 2131886132;
        public static final int audio_file_does_not_support_editing = 2131886133;
        public static final int automatic = 2131886134;
        public static final int background_color = 2131886135;
        public static final int better_user = 2131886136;
        public static final int bottom = 2131886137;
        public static final int camera_permission = 2131886144;
        public static final int camera_settings = 2131886145;
        public static final int cancel = 2131886146;
        public static final int capture_location = 2131886147;
        public static final int click_the_perfect_images_with_some_great_features_like_ratio_adjustment_focus_timer_mirror_and_more = 2131886152;
        public static final int collections = 2131886153;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886154;
        public static final int create = 2131886173;
        public static final int date = 2131886174;
        public static final int date_and_time = 2131886175;
        public static final int date_time = 2131886176;
        public static final int default_label = 2131886177;
        public static final int delete = 2131886178;
        public static final int detail = 2131886179;
        public static final int did_you_like_us = 2131886180;
        public static final int disliked_it = 2131886181;
        public static final int done = 2131886182;
        public static final int edit_stamp = 2131886183;
        public static final int enter_folder_name = 2131886184;
        public static final int enter_here = 2131886185;
        public static final int error = 2131886186;
        public static final int exit = 2131886189;
        public static final int feedback = 2131886194;
        public static final int file_name_amp_folder_options = 2131886195;
        public static final int files = 2131886196;
        public static final int filter = 2131886197;
        public static final int five_in_numerals = 2131886198;
        public static final int fixed_minor = 2131886199;
        public static final int flash = 2131886200;
        public static final int focus_auto = 2131886201;
        public static final int focus_manual = 2131886202;
        public static final int folder = 2131886203;
        public static final int folder_name = 2131886204;
        public static final int for_sorting_images_in_an_easy_way_set_detailed_file_name_save_folder_wise_images = 2131886205;
        public static final int gcm_defaultSenderId = 2131886206;
        public static final int get_geo_details_stamped_on_your_pictures_automatically_that_you_can_edit_details_are_address_date_amp_time_latitude_and_longitude = 2131886207;
        public static final int go_to_home_screen = 2131886208;
        public static final int google_api_key = 2131886209;
        public static final int google_app_id = 2131886210;
        public static final int google_crash_reporting_api_key = 2131886211;
        public static final int google_storage_bucket = 2131886212;
        public static final int gps = 2131886213;
        public static final int hated_it = 2131886214;
        public static final int how_can_we_achieve_5_stars_please_share_feedback = 2131886216;
        public static final int hybrid = 2131886217;
        public static final int image_capture = 2131886219;
        public static final int improved_app = 2131886220;
        public static final int its_ok = 2131886222;
        public static final int large = 2131886223;
        public static final int lat = 2131886224;
        public static final int lat_long = 2131886225;
        public static final int let_s_introduce_you_to_geostamp_features = 2131886226;
        public static final int let_us_know_how_can_we_meet_your_expectations = 2131886227;
        public static final int liked_it = 2131886228;
        public static final int loading = 2131886229;
        public static final int loading2 = 2131886230;
        public static final int location = 2131886231;
        public static final int location_is_not_enabled_tap_to_enable = 2131886232;
        public static final int location_not_found = 2131886233;
        public static final int location_permission = 2131886234;
        public static final int location_permission_required = 2131886235;
        public static final int long_text = 2131886236;
        public static final int loved_it = 2131886237;
        public static final int map_type = 2131886253;
        public static final int medium = 2131886276;
        public static final int mirror_off = 2131886277;
        public static final int mirror_on = 2131886278;
        public static final int new_version = 2131886341;
        public static final int next = 2131886342;
        public static final int no_item = 2131886343;
        public static final int no_item_selected = 2131886344;
        public static final int no_of_files = 2131886345;
        public static final int none = 2131886346;
        public static final int note = 2131886347;
        public static final int note_ = 2131886348;
        public static final int off = 2131886349;
        public static final int ok = 2131886350;
        public static final int on = 2131886351;
        public static final int open_setting = 2131886352;
        public static final int optimized_interaction = 2131886353;
        public static final int photo = 2131886359;
        public static final int photo_ = 2131886360;
        public static final int photo_mew = 2131886361;
        public static final int photos = 2131886362;
        public static final int please_allow_storage_permission = 2131886363;
        public static final int please_wait_data_is_loading = 2131886364;
        public static final int plus_code = 2131886365;
        public static final int privacy = 2131886366;
        public static final int privacy_policy = 2131886367;
        public static final int project_id = 2131886368;
        public static final int rate_us = 2131886369;
        public static final int ratio = 2131886370;
        public static final int restart = 2131886371;
        public static final int restart_now = 2131886372;
        public static final int road_side = 2131886373;
        public static final int roadmap = 2131886374;
        public static final int satellite = 2131886375;
        public static final int sec = 2131886380;
        public static final int select = 2131886381;
        public static final int select_all = 2131886382;
        public static final int select_only_one_photo = 2131886383;
        public static final int selected = 2131886384;
        public static final int send_feedback = 2131886385;
        public static final int set_on_primary = 2131886386;
        public static final int settings = 2131886387;
        public static final int share = 2131886388;
        public static final int share_app = 2131886389;
        public static final int small = 2131886392;
        public static final int sorry_no_photos = 2131886393;
        public static final int sorry_no_videos = 2131886394;
        public static final int sound_on = 2131886395;
        public static final int stamp_data = 2131886396;
        public static final int stamp_position = 2131886397;
        public static final int stamp_size = 2131886398;
        public static final int storage_permission = 2131886400;
        public static final int sub_heading = 2131886401;
        public static final int switch_string = 2131886402;
        public static final int tell_us_your_experience = 2131886403;
        public static final int template = 2131886404;
        public static final int template_settings = 2131886405;
        public static final int terrain = 2131886406;
        public static final int text_color = 2131886407;
        public static final int thank_you_show_some_love_on_Google_play = 2131886408;
        public static final int timer = 2131886409;
        public static final int timer_off = 2131886410;
        public static final int title_activity_on_boarding = 2131886411;
        public static final int to_access_all_captured_media_nplease_give_allow_all_permission = 2131886412;
        public static final int top = 2131886413;
        public static final int transparency = 2131886414;
        public static final int update = 2131886415;
        public static final int update_complete = 2131886416;
        public static final int update_completed = 2131886417;
        public static final int update_now = 2131886418;
        public static final int update_the_enjoy = 2131886419;
        public static final int user_satisfaction = 2131886420;
        public static final int video = 2131886421;
        public static final int video_ = 2131886422;
        public static final int we_have_added_new_features = 2131886423;
        public static final int we_love_to_hear_about_your_app_experience_kindly_share_through_ratings = 2131886424;
        public static final int we_ve_updated_your_app_please_restat_now_to_enjoy_the_latest_features_and_improvements = 2131886425;
        public static final int write_here = 2131886426;
        public static final int yes = 2131886427;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951625;
        public static final int BootomSheetDialogTheme = 2131951898;
        public static final int CheckboxStyle = 2131951902;
        public static final int CornerCut = 2131951903;
        public static final int CornerCut2 = 2131951904;
        public static final int CornerCut3 = 2131951905;
        public static final int CornerCut4 = 2131951906;
        public static final int CornerCut5 = 2131951907;
        public static final int CustomAlertDialogTheme = 2131951908;
        public static final int CustomBottomSheetDialogTheme = 2131951909;
        public static final int CustomBottomSheetStyle = 2131951910;
        public static final int DocDialogThemeCameraSettings = 2131951911;
        public static final int MyBottomSheetStyle = 2131951932;
        public static final int ShapeAppearanceOverlay_App_CornerSize5Percent = 2131952004;
        public static final int Theme_Testing = 2131952248;
        public static final int Theme_Testing_Fullscreen = 2131952249;
        public static final int TransparentBottomSheetDialog = 2131952361;
        public static final int TransparentBottomSheetStyle = 2131952362;
        public static final int Widget_Theme_Testing_ActionBar_Fullscreen = 2131952737;
        public static final int Widget_Theme_Testing_ButtonBar_Fullscreen = 2131952738;
        public static final int appProgressDialog = 2131952739;
        public static final int imageview_in_setting = 2131952740;
        public static final int imageview_in_setting_activity = 2131952741;
        public static final int template_relative_parent = 2131952742;
        public static final int template_tab_text_bottom = 2131952743;
        public static final int template_tab_text_header = 2131952744;
        public static final int textview_in_setting = 2131952745;
        public static final int textview_in_setting_activity = 2131952746;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
        public static final int[] FullscreenAttrs = new int[]{2130903568, 2130903569};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int remote_config_default = 2132082692;

        private xml() {
        }
    }
}
