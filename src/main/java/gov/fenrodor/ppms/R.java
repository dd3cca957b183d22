package gov.fenrodor.ppms;

/**
 * Reference to the app's resources.
 *
 * <p>Code references like {@code R.drawable.icon}, {@code R.string.hello} or
 * {@code R.layout.activity_main} refer to compile-time constants defined
 * here. The constants are integer identifiers that the runtime uses to
 * locate resources via the {@code Resources} class.
 */
public final class R {
	private R() {
		// Utility class may not be instantiated.
	}

	/** Resource constants for animation resources (res/anim/). */
	public static final class anim {
		private anim() {
			// Utility class may not be instantiated.
		}

		public static final int fade_out = 0x7F010022;
		public static final int flash = 0x7F010023;
		public static final int no_animation = 0x7F010034;
		public static final int slide_down = 0x7F010035;
		public static final int slide_in_left = 0x7F010036;
		public static final int slide_up = 0x7F010037;
	}

	/** Resource constants for array resources. */
	public static final class array {
		private array() {
			// Utility class may not be instantiated.
		}

		public static final int slotTime = 0x7F030000;
	}

	/** Resource constants for color resources. */
	public static final class color {
		private color() {
			// Utility class may not be instantiated.
		}

		public static final int accept = 0x7F06001B;
		public static final int bgColor = 0x7F060022;
		public static final int black = 0x7F060023;
		public static final int button_color = 0x7F06002A;
		public static final int card = 0x7F06002F;
		public static final int color1 = 0x7F060034;
		public static final int color2 = 0x7F060035;
		public static final int colorAccent = 0x7F060036;
		public static final int colorPrimary = 0x7F060037;
		public static final int colorPrimaryDark = 0x7F060038;
		public static final int edit_bg_color = 0x7F06006E;
		public static final int endColor = 0x7F06006F;
		public static final int grey500 = 0x7F060074;
		public static final int orange = 0x7F060304;
		public static final int purple_200 = 0x7F06030D;
		public static final int purple_500 = 0x7F06030E;
		public static final int purple_700 = 0x7F06030F;
		public static final int startColor = 0x7F060316;
		public static final int teal_200 = 0x7F06031D;
		public static final int teal_700 = 0x7F06031E;
		public static final int text_color = 0x7F06031F;
		public static final int toolbarOrange = 0x7F060320;
		public static final int toolbarRed = 0x7F060321;
		public static final int toolbarRed_accurate = 0x7F060322;
		public static final int transparent_black = 0x7F060325;
		public static final int transparent_dark_black = 0x7F060326;
		public static final int white = 0x7F060327;
	}

	/** Resource constants for dimension resources. */
	public static final class dimen {
		private dimen() {
			// Utility class may not be instantiated.
		}

		public static final int activity_vertical_margin = 0x7F070051;
		public static final int image_margin = 0x7F07009D;
		public static final int image_size = 0x7F07009E;
		public static final int login_button_height = 0x7F0700A3;
		public static final int login_button_width = 0x7F0700A4;
		public static final int login_image_height = 0x7F0700A5;
		public static final int margin_10 = 0x7F070224;
		public static final int margin_2 = 0x7F070225;
		public static final int margin_20 = 0x7F070226;
		public static final int margin_4 = 0x7F070227;
		public static final int margin_8 = 0x7F070228;
		public static final int otp_text_size = 0x7F070322;
		public static final int satellite_width = 0x7F070323;
		public static final int splash_margin_bottom = 0x7F070324;
		public static final int text_size = 0x7F070325;
		public static final int unit_height = 0x7F07032E;
		public static final int version_text = 0x7F07032F;
	}

	/** Resource constants for drawable resources (res/drawable-*). */
	public static final class drawable {
		private drawable() {
			// Utility class may not be instantiated.
		}

		public static final int alert = 0x7F080077;
		public static final int alert_list_icon = 0x7F080078;
		public static final int app_bg = 0x7F08007B;
		public static final int ballot = 0x7F08007E;
		public static final int bg_edittextlogin = 0x7F08007F;
		public static final int cancel = 0x7F080088;
		public static final int cp_logo = 0x7F08009D;
		public static final int d_arrow = 0x7F08009E;
		public static final int dashboard = 0x7F08009F;
		public static final int dialog_background = 0x7F0800A5;
		public static final int emergency2 = 0x7F0800A6;
		public static final int filter_icon = 0x7F0800A8;
		public static final int gps = 0x7F0800AB;
		public static final int ic_baseline_access_time = 0x7F0800AD;
		public static final int ic_baseline_alt_route = 0x7F0800AE;
		public static final int ic_baseline_business_center_24 = 0x7F0800AF;
		public static final int ic_baseline_call_24 = 0x7F0800B0;
		public static final int ic_baseline_directions_car_24 = 0x7F0800B1;
		public static final int ic_baseline_keyboard_arrow_down = 0x7F0800B2;
		public static final int ic_baseline_local_police_24 = 0x7F0800B3;
		public static final int ic_baseline_location_on_24 = 0x7F0800B4;
		public static final int ic_baseline_notifications = 0x7F0800B5;
		public static final int ic_baseline_person_outline_24 = 0x7F0800B6;
		public static final int ic_baseline_power_settings_new_24 = 0x7F0800B7;
		public static final int ic_baseline_star = 0x7F0800B8;
		public static final int incedent = 0x7F0800D6;
		public static final int map = 0x7F0800E2;
		public static final int n_video_available = 0x7F080112;
		public static final int no_image_available = 0x7F080114;
		public static final int ok_gb = 0x7F080122;
		public static final int play = 0x7F080123;
		public static final int police_logo = 0x7F080124;
		public static final int police_van2 = 0x7F080125;
		public static final int polling_booth = 0x7F080126;
		public static final int refresh_icon = 0x7F080127;
		public static final int report_icon = 0x7F080128;
		public static final int rounded_corner = 0x7F080129;
		public static final int sos = 0x7F08012A;
		public static final int sos_yellow_1 = 0x7F08012B;
		public static final int spinner_bg = 0x7F08012C;
		public static final int van = 0x7F080130;
		public static final int van_alert = 0x7F080131;
		public static final int van_blue = 0x7F080132;
		public static final int view_alert = 0x7F080133;
		public static final int view_incident = 0x7F080134;
		public static final int view_incident_map = 0x7F080135;
		public static final int voting_icon = 0x7F080136;
		public static final int voting_icon_alert = 0x7F080137;
	}

	/** Resource constants for font resources (res/font/). */
	public static final class font {
		private font() {
			// Utility class may not be instantiated.
		}

		public static final int erasdemi = 0x7F090000;
		public static final int trebuc = 0x7F090001;
		public static final int trebuchet_ms_italic = 0x7F090002;
	}

	/** Resource constants for id resources. */
	public static final class id {
		private id() {
			// Utility class may not be instantiated.
		}

		public static final int SpinnerSlot = 0x7F0A000C;
		public static final int administrative = 0x7F0A004A;
		public static final int alert = 0x7F0A004B;
		public static final int alertBox = 0x7F0A004C;
		public static final int alertCount = 0x7F0A004D;
		public static final int alertHead = 0x7F0A004E;
		public static final int alertImg = 0x7F0A004F;
		public static final int asset = 0x7F0A005C;
		public static final int boothBox = 0x7F0A0068;
		public static final int boothDetails = 0x7F0A0069;
		public static final int btnCountSend = 0x7F0A006F;
		public static final int btnReportIncident = 0x7F0A0070;
		public static final int btnResendOTP = 0x7F0A0071;
		public static final int btnResetOTP = 0x7F0A0072;
		public static final int btnResolve = 0x7F0A0073;
		public static final int btnSendOTP = 0x7F0A0074;
		public static final int btnViewOnAllMap = 0x7F0A0075;
		public static final int callDriver = 0x7F0A0078;
		public static final int callOfficer = 0x7F0A007A;
		public static final int callsectOfficer = 0x7F0A007B;
		public static final int cardView = 0x7F0A007D;
		public static final int cardView_img = 0x7F0A007E;
		public static final int chartActiveMobileParties = 0x7F0A0088;
		public static final int chartVotingPercentage = 0x7F0A0089;
		public static final int collapsableButtonAlert = 0x7F0A0094;
		public static final int con_video_thum = 0x7F0A0097;
		public static final int dashboard = 0x7F0A00A8;
		public static final int desig = 0x7F0A00B0;
		public static final int details = 0x7F0A00B6;
		public static final int fbCurrentLocation = 0x7F0A00DB;
		public static final int fbFilter = 0x7F0A00DC;
		public static final int fbRefresh = 0x7F0A00DD;
		public static final int fbSOS = 0x7F0A00DE;
		public static final int fbVoting = 0x7F0A00DF;
		public static final int female = 0x7F0A00E0;
		public static final int imgVehicle = 0x7F0A010A;
		public static final int incVideoLabel = 0x7F0A010C;
		public static final int inc_image = 0x7F0A010D;
		public static final int inc_play_video = 0x7F0A010E;
		public static final int inc_video_thum = 0x7F0A010F;
		public static final int incident = 0x7F0A0110;
		public static final int incidentBox = 0x7F0A0111;
		public static final int incidentCount = 0x7F0A0112;
		public static final int incidentImg = 0x7F0A0113;
		public static final int incidentInfoButton = 0x7F0A0114;
		public static final int incidentRemarks = 0x7F0A0115;
		public static final int incidentTime = 0x7F0A0116;
		public static final int incidentType = 0x7F0A0117;
		public static final int incimageLabel = 0x7F0A0118;
		public static final int lastUpdateText = 0x7F0A0123;
		public static final int lastUpdateTime = 0x7F0A0124;
		public static final int linearLayout = 0x7F0A012D;
		public static final int linearLayout3 = 0x7F0A012E;
		public static final int ll1 = 0x7F0A0132;
		public static final int ll10 = 0x7F0A0133;
		public static final int ll11 = 0x7F0A0134;
		public static final int ll12 = 0x7F0A0135;
		public static final int ll2 = 0x7F0A0136;
		public static final int ll3 = 0x7F0A0137;
		public static final int ll4 = 0x7F0A0138;
		public static final int ll5 = 0x7F0A0139;
		public static final int ll6 = 0x7F0A013A;
		public static final int ll7 = 0x7F0A013B;
		public static final int ll8 = 0x7F0A013C;
		public static final int ll9 = 0x7F0A013D;
		public static final int llAlertHead = 0x7F0A013E;
		public static final int llAlertType = 0x7F0A013F;
		public static final int llBooth = 0x7F0A0140;
		public static final int llBoothHead = 0x7F0A0141;
		public static final int llEntryCount = 0x7F0A0142;
		public static final int llFeMale = 0x7F0A0143;
		public static final int llGenderWiseCount = 0x7F0A0144;
		public static final int llImage = 0x7F0A0145;
		public static final int llIncType = 0x7F0A0146;
		public static final int llIncidentHead = 0x7F0A0147;
		public static final int llMale = 0x7F0A0148;
		public static final int llPS = 0x7F0A0149;
		public static final int llRoute = 0x7F0A014A;
		public static final int llSection = 0x7F0A014B;
		public static final int llSector1 = 0x7F0A014C;
		public static final int llSector2 = 0x7F0A014D;
		public static final int llSlot = 0x7F0A014E;
		public static final int llTime = 0x7F0A014F;
		public static final int llTotal = 0x7F0A0150;
		public static final int llTotal_quCount = 0x7F0A0151;
		public static final int llVehicle = 0x7F0A0152;
		public static final int llVehicleHead = 0x7F0A0153;
		public static final int llWard = 0x7F0A0154;
		public static final int ll_slote = 0x7F0A0155;
		public static final int llasset = 0x7F0A0156;
		public static final int llofficer1 = 0x7F0A0157;
		public static final int llofficer2 = 0x7F0A0158;
		public static final int llrow1 = 0x7F0A0159;
		public static final int llrow2 = 0x7F0A015A;
		public static final int locationBtn = 0x7F0A015B;
		public static final int logo = 0x7F0A015C;
		public static final int logoLayout = 0x7F0A015D;
		public static final int male = 0x7F0A015F;
		public static final int map = 0x7F0A0160;
		public static final int mapGo = 0x7F0A0161;
		public static final int mapGoogle = 0x7F0A0162;
		public static final int mapView = 0x7F0A0163;
		public static final int menuRoad = 0x7F0A017D;
		public static final int menuSatellite = 0x7F0A017E;
		public static final int menu_LogOutMenu = 0x7F0A017F;
		public static final int minesInside = 0x7F0A0182;
		public static final int mobileno = 0x7F0A0184;
		public static final int others = 0x7F0A01C7;
		public static final int otpText = 0x7F0A01C8;
		public static final int person = 0x7F0A01D7;
		public static final int person2 = 0x7F0A01D8;
		public static final int person3 = 0x7F0A01D9;
		public static final int pgBar = 0x7F0A01DA;
		public static final int popup_video_view = 0x7F0A01DD;
		public static final int progressBar = 0x7F0A01E1;
		public static final int psBooth = 0x7F0A01E4;
		public static final int psLocation = 0x7F0A01E5;
		public static final int psName = 0x7F0A01E6;
		public static final int psWard = 0x7F0A01E7;
		public static final int queue_count = 0x7F0A01E8;
		public static final int radio = 0x7F0A01E9;
		public static final int rb_polling = 0x7F0A01EB;
		public static final int rb_queCount = 0x7F0A01EC;
		public static final int recyclerview = 0x7F0A01EE;
		public static final int recyclerviewAlert = 0x7F0A01EF;
		public static final int recyclerviewBooth = 0x7F0A01F0;
		public static final int recyclerviewIncident = 0x7F0A01F1;
		public static final int recyclerviewVehicle = 0x7F0A01F2;
		public static final int recyclerview_alertData = 0x7F0A01F3;
		public static final int recyclerview_incidentData = 0x7F0A01F4;
		public static final int report = 0x7F0A01F5;
		public static final int scroll = 0x7F0A0204;
		public static final int scrollView2 = 0x7F0A0208;
		public static final int searchView = 0x7F0A020B;
		public static final int sectName = 0x7F0A0216;
		public static final int sectdesig = 0x7F0A0217;
		public static final int sosBox = 0x7F0A0229;
		public static final int sosCount = 0x7F0A022A;
		public static final int sosImg = 0x7F0A022B;
		public static final int spinnerAlertType = 0x7F0A022F;
		public static final int spinnerBooth = 0x7F0A0230;
		public static final int spinnerBooth_type = 0x7F0A0231;
		public static final int spinnerIncident = 0x7F0A0232;
		public static final int spinnerPS = 0x7F0A0233;
		public static final int spinnerRoute = 0x7F0A0234;
		public static final int spinnerSection = 0x7F0A0235;
		public static final int spinnerVehicle = 0x7F0A0236;
		public static final int spinnerWard = 0x7F0A0237;
		public static final int syncdata = 0x7F0A024D;
		public static final int tankoid = 0x7F0A025C;
		public static final int toolbar = 0x7F0A0273;
		public static final int toolbarMain = 0x7F0A0274;
		public static final int total = 0x7F0A0277;
		public static final int totalVote = 0x7F0A0278;
		public static final int totalVoters = 0x7F0A0279;
		public static final int totalVotersHead = 0x7F0A027A;
		public static final int total_q_c = 0x7F0A027B;
		public static final int total_q_count = 0x7F0A027C;
		public static final int total_voting = 0x7F0A027D;
		public static final int tvBooth_choose = 0x7F0A0287;
		public static final int tvFemale = 0x7F0A0288;
		public static final int tvIncType = 0x7F0A0289;
		public static final int tvLabel = 0x7F0A028A;
		public static final int tvOthers = 0x7F0A028B;
		public static final int tvReport = 0x7F0A028C;
		public static final int tvSlot = 0x7F0A028D;
		public static final int tvTotal = 0x7F0A028E;
		public static final int tv_booth = 0x7F0A028F;
		public static final int tvmale = 0x7F0A0290;
		public static final int txtAlertTime = 0x7F0A0291;
		public static final int txtAlertType = 0x7F0A0292;
		public static final int txtBoothName = 0x7F0A0293;
		public static final int txtDesigName = 0x7F0A0294;
		public static final int txtDriverMobileNumber = 0x7F0A0295;
		public static final int txtDriverName = 0x7F0A0296;
		public static final int txtGoogleShow = 0x7F0A0297;
		public static final int txtIncidentTime = 0x7F0A0298;
		public static final int txtIncidentType = 0x7F0A0299;
		public static final int txtLAstDataTime = 0x7F0A029A;
		public static final int txtLocationName = 0x7F0A029B;
		public static final int txtMap = 0x7F0A029C;
		public static final int txtMapShow = 0x7F0A029D;
		public static final int txtOTP = 0x7F0A029E;
		public static final int txtOffcr = 0x7F0A029F;
		public static final int txtOfficerDesig = 0x7F0A02A0;
		public static final int txtOfficerMobileNo = 0x7F0A02A1;
		public static final int txtOfficerMobileNumber = 0x7F0A02A2;
		public static final int txtOfficerName = 0x7F0A02A3;
		public static final int txtOfficerNumber = 0x7F0A02A4;
		public static final int txtPSName = 0x7F0A02A5;
		public static final int txtPoliceStationName = 0x7F0A02A6;
		public static final int txtPollingLoc = 0x7F0A02A7;
		public static final int txtRemarks = 0x7F0A02A8;
		public static final int txtReportTime = 0x7F0A02A9;
		public static final int txtResendOTP = 0x7F0A02AA;
		public static final int txtResetOTP = 0x7F0A02AB;
		public static final int txtRouteName = 0x7F0A02AC;
		public static final int txtSectName = 0x7F0A02AD;
		public static final int txtSectOfcrDesigName = 0x7F0A02AE;
		public static final int txtSectOfcrMobile = 0x7F0A02AF;
		public static final int txtSectOfcrName = 0x7F0A02B0;
		public static final int txtSector = 0x7F0A02B1;
		public static final int txtTotal = 0x7F0A02B2;
		public static final int txtVehicleName = 0x7F0A02B3;
		public static final int txtWard = 0x7F0A02B4;
		public static final int txtWardname = 0x7F0A02B5;
		public static final int txtmapGo = 0x7F0A02B6;
		public static final int updateTime = 0x7F0A02BB;
		public static final int vehicleBox = 0x7F0A02BD;
		public static final int vehicleCollapseBtn = 0x7F0A02BE;
		public static final int versionText = 0x7F0A02BF;
		public static final int versionText1 = 0x7F0A02C0;
		public static final int videoView = 0x7F0A02C2;
		public static final int video_view = 0x7F0A02C3;
		public static final int view2 = 0x7F0A02C4;
		public static final int view3 = 0x7F0A02C5;
		public static final int votingImg = 0x7F0A02CE;
		public static final int wardName = 0x7F0A02CF;
	}

	/** Resource constants for layout resources (res/layout/). */
	public static final class layout {
		private layout() {
			// Utility class may not be instantiated.
		}

		public static final int activity_alert_list = 0x7F0D001C;
		public static final int activity_dashboard = 0x7F0D001D;
		public static final int activity_filter = 0x7F0D001E;
		public static final int activity_filter_vehicle_data = 0x7F0D001F;
		public static final int activity_incident_list = 0x7F0D0020;
		public static final int activity_incident_report = 0x7F0D0021;
		public static final int activity_login = 0x7F0D0022;
		public static final int activity_main = 0x7F0D0023;
		public static final int activity_map_info = 0x7F0D0024;
		public static final int activity_maps = 0x7F0D0025;
		public static final int activity_polling_status = 0x7F0D0026;
		public static final int activity_splash = 0x7F0D0027;
		public static final int activity_video = 0x7F0D0028;
		public static final int layout_alert_list_item = 0x7F0D003E;
		public static final int layout_dashboard_list = 0x7F0D003F;
		public static final int layout_filter = 0x7F0D0040;
		public static final int layout_incident_list_item = 0x7F0D0041;
		public static final int layout_location_list_item = 0x7F0D0042;
		public static final int layout_vehicle_list_item = 0x7F0D0043;
		public static final int layout_vote_count_list_item = 0x7F0D0044;
		public static final int loader_full = 0x7F0D0045;
		public static final int loading_full = 0x7F0D0046;
		public static final int marker_vehicle = 0x7F0D004C;
		public static final int open_layout = 0x7F0D0081;
		public static final int video_play = 0x7F0D0088;
		public static final int voting_dailog = 0x7F0D0089;
	}

	/** Resource constants for menu resources (res/menu/). */
	public static final class menu {
		private menu() {
			// Utility class may not be instantiated.
		}

		public static final int menu_main = 0x7F0F0000;
		public static final int menu_map = 0x7F0F0001;
	}

	/** Resource constants for mipmap resources (res/mipmap-*). */
	public static final class mipmap {
		private mipmap() {
			// Utility class may not be instantiated.
		}

		public static final int ic_launcher = 0x7F100000;
		public static final int ic_launcher_round = 0x7F100001;
	}

	/** Resource constants for string resources. */
	public static final class string {
		private string() {
			// Utility class may not be instantiated.
		}

		public static final int _0 = 0x7F120000;
		public static final int about_App = 0x7F12001C;
		public static final int active_internet_required = 0x7F12001D;
		public static final int active_internet_required_pass = 0x7F12001E;
		public static final int alert_head = 0x7F12001F;
		public static final int app_exit = 0x7F120021;
		public static final int app_name = 0x7F120022;
		public static final int baseText = 0x7F120024;
		public static final int cancel_text = 0x7F120032;
		public static final int change_password = 0x7F120033;
		public static final int confirm = 0x7F12004A;
		public static final int confirm_password = 0x7F12004B;
		public static final int data_sync = 0x7F12004C;
		public static final int department = 0x7F12004D;
		public static final int designation = 0x7F12004E;
		public static final int designation_text = 0x7F12004F;
		public static final int device_details = 0x7F120050;
		public static final int done = 0x7F120051;
		public static final int email_id = 0x7F120052;
		public static final int enter_mobile_number = 0x7F120053;
		public static final int enter_password = 0x7F120054;
		public static final int enter_total_queue_count_status = 0x7F120055;
		public static final int enter_total_voting_status = 0x7F120056;
		public static final int error = 0x7F120057;
		public static final int exit_data_save = 0x7F12005A;
		public static final int exit_head = 0x7F12005B;
		public static final int first_name = 0x7F12005F;
		public static final int image = 0x7F120062;
		public static final int incident_image_video = 0x7F120063;
		public static final int incident_video = 0x7F120064;
		public static final int last_update_slot_n_a = 0x7F120066;
		public static final int last_update_time = 0x7F120067;
		public static final int local_asset = 0x7F120068;
		public static final int login = 0x7F120069;
		public static final int logout = 0x7F12006A;
		public static final int logoutt_text = 0x7F12006B;
		public static final int master_data = 0x7F12007C;
		public static final int mobile_not_verified = 0x7F120093;
		public static final int mobile_number = 0x7F120094;
		public static final int module = 0x7F120095;
		public static final int navigate_to_google = 0x7F1200D4;
		public static final int new_password = 0x7F1200D5;
		public static final int ok_text = 0x7F1200D6;
		public static final int old_password = 0x7F1200D7;
		public static final int otp_not_verified = 0x7F1200D8;
		public static final int otp_text = 0x7F1200D9;
		public static final int password = 0x7F1200DA;
		public static final int password_not_verified = 0x7F1200DB;
		public static final int please_wait = 0x7F1200E1;
		public static final int please_wait_gps = 0x7F1200E2;
		public static final int polling_status = 0x7F1200E3;
		public static final int proceed_text = 0x7F1200E4;
		public static final int profile = 0x7F1200E5;
		public static final int project_name = 0x7F1200E6;
		public static final int project_name_full = 0x7F1200E7;
		public static final int queue_count = 0x7F1200E8;
		public static final int requestOTP = 0x7F1200E9;
		public static final int save = 0x7F1200EA;
		public static final int select_booth = 0x7F1200EF;
		public static final int setting = 0x7F1200F0;
		public static final int something_went_wrong = 0x7F1200F3;
		public static final int splash_text = 0x7F1200F4;
		public static final int splash_text3 = 0x7F1200F5;
		public static final int status = 0x7F1200F6;
		public static final int thumbnail = 0x7F1200F8;
		public static final int title_activity_dashboard = 0x7F1200F9;
		public static final int title_activity_main = 0x7F1200FA;
		public static final int title_activity_maps = 0x7F1200FB;
		public static final int total_female_voters = 0x7F1200FC;
		public static final int total_male_voters = 0x7F1200FD;
		public static final int total_other_voters = 0x7F1200FE;
		public static final int total_voters = 0x7F1200FF;
		public static final int user_name = 0x7F120100;
		public static final int user_name_text = 0x7F120101;
		public static final int version_text = 0x7F120102;
		public static final int version_text1 = 0x7F120103;
		public static final int video = 0x7F120104;
		public static final int voting_status = 0x7F120105;
	}

	/** Resource constants for style resources. */
	public static final class style {
		private style() {
			// Utility class may not be instantiated.
		}

		public static final int AppTheme = 0x7F13000B;
		public static final int AppTheme_AppBarOverlay = 0x7F13000C;
		public static final int AppTheme_NoActionBar = 0x7F13000D;
		public static final int AppTheme_PopupOverlay = 0x7F13000E;
		public static final int Spinner = 0x7F130197;
		public static final int Theme_AppCompat_Transparent_NoActionBar = 0x7F130227;
		public static final int Theme_PPBMS = 0x7F130278;
		public static final int Theme_PPBMS_NoActionBar = 0x7F130279;
		public static final int Theme_PPMS = 0x7F13027A;
		public static final int Theme_PoliceVTS_AppBarOverlay = 0x7F13027B;
		public static final int Theme_PoliceVTS_PopupOverlay = 0x7F13027C;
		public static final int Theme_Transparent = 0x7F13027D;
		public static final int spinner_style = 0x7F13046C;
	}

	/** Resource constants for generic XML resources (res/xml/). */
	public static final class xml {
		private xml() {
			// Utility class may not be instantiated.
		}

		public static final int network_security_config = 0x7F150000;
		public static final int provider_paths = 0x7F150001;
	}
}
