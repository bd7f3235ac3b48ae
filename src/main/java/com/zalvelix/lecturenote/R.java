package com.zalvelix.lecturenote;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_fade_in = 0x7f020000;

    public static int anim_fade_out = 0x7f020001;

    public static int fade_in_quick = 0x7f020002;

    public static int fade_out_quick = 0x7f020003;

    public static int from_bottom = 0x7f01001d;

    public static int rotate_close_anim = 0x7f01002d;

    public static int rotate_open_anim = 0x7f01002e;

    public static int slide_in = 0x7f020004;

    public static int slide_in_bottom = 0x7f01002f;

    public static int slide_in_right_go_left = 0x7f020005;

    public static int slide_out = 0x7f020006;

    public static int slide_out_bottom = 0x7f010030;

    public static int slide_out_left_go_left = 0x7f020007;

    public static int to_bottom = 0x7f010031;

    public static int transition_in_left = 0x7f010032;

    public static int transition_in_right = 0x7f010033;

    public static int transition_out_left = 0x7f010034;

    public static int transition_out_right = 0x7f010035;

    private anim() {}
  }

  public static final class color {
    public static int FAB = 0x7f050000;

    public static int black = 0x7f050022;

    public static int black_semi_transparent = 0x7f050023;

    public static int colorGrey = 0x7f05031d;

    public static int colorPrimary = 0x7f05031e;

    public static int dark_grey = 0x7f050041;

    public static int greenText = 0x7f05031f;

    public static int light_grey = 0x7f050072;

    public static int purple = 0x7f050320;

    public static int red_color = 0x7f05030b;

    public static int royal = 0x7f05030e;

    public static int royaldarktheme = 0x7f05030f;

    public static int white = 0x7f05031c;

    private color() {}
  }

  public static final class drawable {
    public static int appbar_bg = 0x7f07007a;

    public static int bookicon = 0x7f07007d;

    public static int bookopen = 0x7f07007e;

    public static int bottom_dialog_popup_bg = 0x7f07007f;

    public static int cardview_icon_background = 0x7f070088;

    public static int final_cancel_icon = 0x7f0700a1;

    public static int final_check_icon = 0x7f0700a2;

    public static int final_create_checklist_icon = 0x7f0700a3;

    public static int final_create_note_icon = 0x7f0700a4;

    public static int final_image_icon = 0x7f0700a5;

    public static int final_premium_cancel_icon = 0x7f0700a6;

    public static int final_star_icon = 0x7f0700a7;

    public static int ic_baseline_add_24 = 0x7f0700ab;

    public static int ic_baseline_backup_24 = 0x7f0700ac;

    public static int ic_baseline_book_24 = 0x7f0700ad;

    public static int ic_baseline_check_circle_24 = 0x7f0700ae;

    public static int ic_baseline_cloud_24 = 0x7f0700af;

    public static int ic_baseline_cloud_download_24 = 0x7f0700b0;

    public static int ic_baseline_delete_24 = 0x7f0700b1;

    public static int ic_baseline_edit_24 = 0x7f0700b2;

    public static int ic_baseline_empty_box = 0x7f0700b3;

    public static int ic_baseline_error_24 = 0x7f0700b4;

    public static int ic_baseline_info_24 = 0x7f0700b5;

    public static int ic_baseline_navigate_next_24 = 0x7f0700b6;

    public static int ic_baseline_no_task = 0x7f0700b7;

    public static int ic_baseline_remove_circle_24 = 0x7f0700b8;

    public static int ic_baseline_search_24 = 0x7f0700b9;

    public static int ic_baseline_share_24 = 0x7f0700ba;

    public static int lecture_note_icon = 0x7f0700cd;

    public static int light_green_background = 0x7f0700ce;

    public static int note_open = 0x7f07010a;

    public static int reminder = 0x7f07011a;

    public static int round_edges_bg = 0x7f07011b;

    public static int rounded_layout_corners = 0x7f07011c;

    public static int search_view_curve_corners = 0x7f07011d;

    public static int stroke_curve_corner = 0x7f07011e;

    public static int theme_dialog_background = 0x7f070120;

    public static int theme_icon = 0x7f070121;

    private drawable() {}
  }

  public static final class font {
    public static int lexend = 0x7f080000;

    private font() {}
  }

  public static final class id {
    public static int Choosetxt = 0x7f090004;

    public static int Displaycourse_name = 0x7f090005;

    public static int Displaytext_name = 0x7f090006;

    public static int Displaytopic_name = 0x7f090007;

    public static int Updatecourse_name = 0x7f090012;

    public static int Updateday = 0x7f090013;

    public static int Updatemonth = 0x7f090014;

    public static int Updatetext_name = 0x7f090015;

    public static int Updatetime = 0x7f090016;

    public static int Updatetopic_name = 0x7f090017;

    public static int Updateyear = 0x7f090018;

    public static int action_all_todo_courses = 0x7f090260;

    public static int action_my_courses = 0x7f090261;

    public static int action_pick_img = 0x7f090262;

    public static int action_save = 0x7f090263;

    public static int action_search = 0x7f09004f;

    public static int action_upgrade = 0x7f090264;

    public static int adView = 0x7f090053;

    public static int add = 0x7f090054;

    public static int backupBtn = 0x7f090068;

    public static int banner_ad_container = 0x7f090265;

    public static int bottomNavigation = 0x7f090266;

    public static int btnSetReminder = 0x7f09007a;

    public static int btnSetTime = 0x7f09007b;

    public static int camera_icon_container = 0x7f090267;

    public static int cancelBtn = 0x7f09007f;

    public static int cancel_button = 0x7f090268;

    public static int checkbox = 0x7f09008a;

    public static int clear_image = 0x7f09008e;

    public static int contentFrame = 0x7f090269;

    public static int courseEditText = 0x7f09026a;

    public static int course_list = 0x7f0900a0;

    public static int course_name = 0x7f0900a1;

    public static int course_name_text = 0x7f0900a2;

    public static int create_button = 0x7f09026b;

    public static int create_course_fab = 0x7f0900a4;

    public static int create_lecture_layout = 0x7f09026c;

    public static int create_task_fab = 0x7f0900a5;

    public static int create_topic_fab = 0x7f0900a6;

    public static int darkCheck = 0x7f0900ac;

    public static int date = 0x7f09026d;

    public static int date_layout = 0x7f0900ad;

    public static int day = 0x7f0900af;

    public static int delete = 0x7f0900b4;

    public static int delete_course_layout = 0x7f09026e;

    public static int desc_name = 0x7f0900b7;

    public static int drawerLayout = 0x7f09026f;

    public static int drawer_layout = 0x7f0900cd;

    public static int edit = 0x7f0900d4;

    public static int edit_course_layout = 0x7f090270;

    public static int edit_layout = 0x7f090271;

    public static int empty_course_list_view = 0x7f090272;

    public static int empty_layout = 0x7f0900d9;

    public static int empty_layout2 = 0x7f0900da;

    public static int empty_list_linear = 0x7f090273;

    public static int frameLayout = 0x7f0900f2;

    public static int homeID = 0x7f090274;

    public static int image = 0x7f09010c;

    public static int imageView = 0x7f09010d;

    public static int imageView2 = 0x7f09010e;

    public static int imageView3 = 0x7f09010f;

    public static int imageView4 = 0x7f090110;

    public static int image_container = 0x7f090111;

    public static int image_list = 0x7f090112;

    public static int import_button = 0x7f090275;

    public static int info_course_name = 0x7f090117;

    public static int info_topic_date = 0x7f090118;

    public static int info_topic_name = 0x7f090119;

    public static int info_topic_number = 0x7f09011a;

    public static int layoutButton = 0x7f090123;

    public static int layoutDelete = 0x7f090124;

    public static int layoutEdit = 0x7f090125;

    public static int layoutInfo = 0x7f090126;

    public static int lightCheck = 0x7f09012b;

    public static int linearLayout = 0x7f09012f;

    public static int list_all_todo = 0x7f090276;

    public static int mainLayout = 0x7f090133;

    public static int main_fab = 0x7f090134;

    public static int month = 0x7f090151;

    public static int nav_ads = 0x7f090171;

    public static int nav_back_up = 0x7f090172;

    public static int nav_help = 0x7f090173;

    public static int nav_lectureNote = 0x7f090174;

    public static int nav_rate_app = 0x7f090175;

    public static int nav_theme = 0x7f090176;

    public static int nav_todo = 0x7f090177;

    public static int nav_view = 0x7f090178;

    public static int navigation_home = 0x7f090277;

    public static int navigation_view = 0x7f090278;

    public static int new_todo_button = 0x7f090279;

    public static int ok_button = 0x7f09027a;

    public static int paperEditText = 0x7f09027b;

    public static int proceedBtn = 0x7f0901b1;

    public static int progressBar = 0x7f0901b2;

    public static int progress_bar = 0x7f0901b3;

    public static int recycler_view = 0x7f0901b9;

    public static int relativeLayout = 0x7f0901ba;

    public static int remind_me_at_time_edit_text = 0x7f09027c;

    public static int reminder = 0x7f0901bb;

    public static int removeAdsID = 0x7f09027d;

    public static int restoreBtn = 0x7f0901bd;

    public static int scrollView = 0x7f0901cd;

    public static int search_View = 0x7f0901cf;

    public static int selected_photo_recyclerview = 0x7f09027e;

    public static int share = 0x7f0901dd;

    public static int systemDefaultCheck = 0x7f090204;

    public static int textView2 = 0x7f09021a;

    public static int textView3 = 0x7f09021b;

    public static int textView4 = 0x7f09021c;

    public static int textView5 = 0x7f09021d;

    public static int textView6 = 0x7f09021e;

    public static int textView7 = 0x7f09021f;

    public static int text_name = 0x7f090223;

    public static int textbox = 0x7f090224;

    public static int time = 0x7f09022b;

    public static int time_fab = 0x7f09027f;

    public static int todayEditText = 0x7f090280;

    public static int todo_fab = 0x7f09022f;

    public static int todo_list = 0x7f090230;

    public static int todo_search_View = 0x7f090231;

    public static int toolbar = 0x7f090233;

    public static int topic_name = 0x7f090236;

    public static int topic_name_text = 0x7f090237;

    public static int upgradeBtn = 0x7f090248;

    public static int url = 0x7f090249;

    public static int year = 0x7f09025f;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_today = 0x7f0c008e;

    public static int activity_backup = 0x7f0c001c;

    public static int activity_book_list = 0x7f0c008f;

    public static int activity_checklist = 0x7f0c0090;

    public static int activity_courselist = 0x7f0c001d;

    public static int activity_create_course = 0x7f0c001e;

    public static int activity_create_topic = 0x7f0c001f;

    public static int activity_display = 0x7f0c0020;

    public static int activity_first = 0x7f0c0091;

    public static int activity_home = 0x7f0c0092;

    public static int activity_premium = 0x7f0c0021;

    public static int activity_splash = 0x7f0c0022;

    public static int activity_todo = 0x7f0c0023;

    public static int activity_topic_list = 0x7f0c0024;

    public static int activity_update = 0x7f0c0025;

    public static int bottomeditlayout = 0x7f0c0027;

    public static int bottomreminderlayout = 0x7f0c0028;

    public static int bottomsheetlayout = 0x7f0c0029;

    public static int bottomtaskeditlayout = 0x7f0c002a;

    public static int card_course_caption = 0x7f0c002d;

    public static int card_topic_caption = 0x7f0c002e;

    public static int coursebottominfolayout = 0x7f0c002f;

    public static int custom_alert_backup_dialog = 0x7f0c0030;

    public static int custom_alert_backup_note_dialog = 0x7f0c0031;

    public static int custom_info_dialog = 0x7f0c0033;

    public static int custom_theme_dialog = 0x7f0c0034;

    public static int dialog_layout_backup = 0x7f0c0044;

    public static int dialog_layout_backup_finalizing = 0x7f0c0045;

    public static int dialog_layout_loading = 0x7f0c0046;

    public static int display_image_layout = 0x7f0c0047;

    public static int fragment_home = 0x7f0c0093;

    public static int image_layout = 0x7f0c0048;

    public static int nav_drawer_header = 0x7f0c007e;

    public static int remind_me_at_alert_dialog_box = 0x7f0c0094;

    public static int select_dialog_box = 0x7f0c0095;

    public static int task_layout = 0x7f0c008a;

    public static int todobottomlayout = 0x7f0c008b;

    public static int toolbar_main = 0x7f0c008c;

    public static int topicbottominfolayout = 0x7f0c008d;

    private layout() {}
  }

  public static final class menu {
    public static int display_menu = 0x7f0e0000;

    public static int edit = 0x7f0e0004;

    public static int homepage_menu = 0x7f0e0001;

    public static int options_menu = 0x7f0e0002;

    public static int search_menu = 0x7f0e0005;

    public static int topic_list_menu = 0x7f0e0003;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_background = 0x7f0f0001;

    public static int ic_launcher_foreground = 0x7f0f0002;

    public static int ic_launcher_monochrome = 0x7f0f0003;

    private mipmap() {}
  }

  public static final class string {
    public static int Book_Name_Hint = 0x7f110000;

    public static int ContentFAB = 0x7f110001;

    public static int Content_Name_Hint = 0x7f110002;

    public static int EditCourse = 0x7f110003;

    public static int EditTask = 0x7f110004;

    public static int HomeFAB = 0x7f110005;

    public static int No_Book_Text_Display_1 = 0x7f110006;

    public static int No_Book_Text_Display_2 = 0x7f110007;

    public static int Note_Name_Hint = 0x7f110008;

    public static int ResetLaunchTimeCaption = 0x7f11014a;

    public static int ResetLaunchTimeMessage = 0x7f11014b;

    public static int access_to_future_premium_updates = 0x7f110024;

    public static int ad_free_bookpad = 0x7f110025;

    public static int addImage = 0x7f110026;

    public static int addNote = 0x7f110027;

    public static int add_book_toolbar = 0x7f110028;

    public static int add_description = 0x7f110029;

    public static int app_lifetime_product_id = 0x7f11002b;

    public static int app_name = 0x7f11002c;

    public static int backup = 0x7f11002e;

    public static int backupCompleted = 0x7f11002f;

    public static int backupRestored = 0x7f110030;

    public static int backupToLocation = 0x7f110031;

    public static int backup_note_warning = 0x7f110032;

    public static int book_already_exist = 0x7f110033;

    public static int bookpadBackup = 0x7f110034;

    public static int bookpad_9_0 = 0x7f110035;

    public static int books = 0x7f110036;

    public static int cancel = 0x7f110044;

    public static int cancelCaption = 0x7f11014c;

    public static int choose_theme = 0x7f110048;

    public static int chooser = 0x7f110049;

    public static int click_the_button_below_to_create_task = 0x7f11004b;

    public static int company_name = 0x7f11005e;

    public static int confirmExit = 0x7f11005f;

    public static int confirmExit2 = 0x7f110060;

    public static int contact_us_at = 0x7f110061;

    public static int content_count = 0x7f110062;

    public static int content_name = 0x7f110063;

    public static int course_name = 0x7f110065;

    public static int create_and_sort_all_kinds_of_book_easily_with_bookpad = 0x7f110066;

    public static int create_book_toolbar = 0x7f110067;

    public static int creating_backup_file = 0x7f110068;

    public static int dark = 0x7f110069;

    public static int databaseError = 0x7f11006a;

    public static int databaseUnavailable = 0x7f11006b;

    public static int date_created = 0x7f11006c;

    public static int db_error = 0x7f11014d;

    public static int delete = 0x7f11006d;

    public static int deleteTask = 0x7f11006e;

    public static int deleteTaskWarning = 0x7f11006f;

    public static int deleteThisNote = 0x7f110070;

    public static int deleteThisTopic = 0x7f110071;

    public static int delete_confirmation = 0x7f110072;

    public static int deleted = 0x7f110073;

    public static int developerError = 0x7f110074;

    public static int dialog_choose_theme = 0x7f110075;

    public static int discard = 0x7f11014e;

    public static int discard_changes_msg = 0x7f11014f;

    public static int done = 0x7f110076;

    public static int edit = 0x7f110077;

    public static int empty = 0x7f110078;

    public static int empty_course = 0x7f110150;

    public static int empty_topic = 0x7f110151;

    public static int entryNotSavedYet = 0x7f110079;

    public static int entryNotUpdated = 0x7f11007a;

    public static int entryUpdated = 0x7f11007b;

    public static int error = 0x7f11007c;

    public static int errorInvalidPurchase = 0x7f11007d;

    public static int existing_course = 0x7f110152;

    public static int extras = 0x7f110081;

    public static int fab_new_task = 0x7f110082;

    public static int featureNotSupported = 0x7f110088;

    public static int finalizing_backup_nplease_wait = 0x7f110089;

    public static int got_it = 0x7f11008a;

    public static int hemerickservices_gmail_com = 0x7f11008b;

    public static int icon = 0x7f11008d;

    public static int information = 0x7f11008f;

    public static int insertTask = 0x7f110090;

    public static int itemOwnedAlready = 0x7f110091;

    public static int itemUnavailable = 0x7f110092;

    public static int leave = 0x7f110094;

    public static int light = 0x7f110095;

    public static int name = 0x7f1100fa;

    public static int navigation_drawer_close = 0x7f1100fe;

    public static int navigation_drawer_open = 0x7f1100ff;

    public static int networkError = 0x7f110100;

    public static int network_check_address = 0x7f110153;

    public static int newEntryInserted = 0x7f110101;

    public static int newEntryNotInserted = 0x7f110102;

    public static int new_post = 0x7f110154;

    public static int new_task = 0x7f110103;

    public static int noThanks = 0x7f110155;

    public static int no_task = 0x7f110104;

    public static int note_not_save = 0x7f110156;

    public static int note_save = 0x7f110157;

    public static int one_time_purchase_offer = 0x7f110110;

    public static int options = 0x7f110111;

    public static int pleaseAddDescription = 0x7f110117;

    public static int pleaseAddTime = 0x7f110118;

    public static int pleaseInsertContent = 0x7f110119;

    public static int please_insert_book = 0x7f11011a;

    public static int please_insert_task = 0x7f11011b;

    public static int proceed = 0x7f11011c;

    public static int rateApp = 0x7f11011d;

    public static int rateBookpad = 0x7f11011e;

    public static int rate_app = 0x7f11011f;

    public static int rate_dialog_message = 0x7f110120;

    public static int ratingAlert = 0x7f110158;

    public static int ratingAlertDesc = 0x7f110159;

    public static int reminder = 0x7f110121;

    public static int remove_ads = 0x7f110122;

    public static int restore_alert = 0x7f110123;

    public static int restore_from_location = 0x7f110124;

    public static int restoring_backup = 0x7f110125;

    public static int save = 0x7f11012d;

    public static int searchCourseHint = 0x7f11015a;

    public static int search_menu = 0x7f11012e;

    public static int serviceDisconnected = 0x7f110133;

    public static int setTime = 0x7f110134;

    public static int set_alarm = 0x7f110135;

    public static int set_alerts = 0x7f110136;

    public static int set_time = 0x7f110137;

    public static int share = 0x7f110138;

    public static int successful = 0x7f11013c;

    public static int support_the_developer = 0x7f11013d;

    public static int system_default = 0x7f11013e;

    public static int taskExist = 0x7f11013f;

    public static int taskInserted = 0x7f110140;

    public static int thereIsNoIntentApp = 0x7f110141;

    public static int this_is_task_one = 0x7f110142;

    public static int title_home = 0x7f11015b;

    public static int to_do = 0x7f110143;

    public static int todo = 0x7f11015c;

    public static int topicAlreadyExist = 0x7f110144;

    public static int unsaved_changes = 0x7f11015d;

    public static int unsuccessful = 0x7f110145;

    public static int upgrade = 0x7f110146;

    public static int upgrading_to_premium_gives_you_the_following_premium_features = 0x7f110147;

    public static int year = 0x7f110149;

    private string() {}
  }

  public static final class style {
    public static int CustomActivityAnimation = 0x7f120122;

    public static int DialoAnimations = 0x7f120123;

    public static int DialogBoxAnimation = 0x7f1202ec;

    public static int Theme_LectureNote = 0x7f12022a;

    public static int TimePickerTheme = 0x7f1202ea;

    public static int ToolbarTheme = 0x7f1202eb;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
