package com.jalrora;

public final class R {

    private R() {
    }

    public static final class array {
        public static int payout_methods = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;

        public static int green = 2131099825;

        public static int light_green = 2131099828;

        public static int light_red = 2131099829;

        public static int mtrl_textinput_default_box_stroke_color = 2131100483;

        public static int nav_item_color = 2131100488;

        public static int red = 2131100565;

        public static int theme = 2131100578;

        public static int white = 2131100582;

        private color() {
        }
    }

    public static final class drawable {
        public static int auction = 2131230887;

        public static int award = 2131230890;

        public static int back_arrow = 2131230892;

        public static int bank = 2131230894;

        public static int bell = 2131230896;

        public static int bg = 2131230897;

        public static int bid = 2131230900;

        public static int bids = 2131230901;

        public static int black = 2131230902;

        public static int border = 2131230903;

        public static int border_back = 2131230904;

        public static int border_round = 2131230905;

        public static int button_back = 2131230914;

        public static int calendar = 2131230915;

        public static int cardm = 2131230916;

        public static int cards = 2131230917;

        public static int chart = 2131230953;

        public static int close = 2131230955;

        public static int cros = 2131230976;

        public static int custom_back = 2131230977;

        public static int dbh = 2131230979;

        public static int dice = 2131230985;

        public static int dp = 2131230986;

        public static int dpmotor = 2131230987;

        public static int dwh = 2131230988;

        public static int full = 2131230992;

        public static int fund = 2131230993;

        public static int funds = 2131230994;

        public static int gli = 2131230995;

        public static int gpay = 2131230998;

        public static int grad_back = 2131230999;

        public static int half = 2131231000;

        public static int history = 2131231002;

        public static int home = 2131231003;

        public static int jodi = 2131231048;

        public static int language = 2131231054;

        public static int locked = 2131231055;

        public static int login_icon = 2131231056;

        public static int logo = 2131231057;

        public static int logo_home = 2131231058;

        public static int logo_title = 2131231060;

        public static int logout = 2131231061;

        public static int menu = 2131231083;

        public static int name = 2131231121;

        public static int notification = 2131231124;

        public static int oddeven = 2131231139;

        public static int otp_icon = 2131231143;

        public static int paytm = 2131231155;

        public static int phon1 = 2131231401;

        public static int phone = 2131231402;

        public static int phonepay = 2131231403;

        public static int phones = 2131231404;

        public static int play = 2131231405;

        public static int playi = 2131231406;

        public static int ply = 2131231407;

        public static int popup_background = 2131231408;

        public static int rates = 2131231413;

        public static int red = 2131231417;

        public static int redbracket = 2131231418;

        public static int result = 2131231419;

        public static int round = 2131231420;

        public static int round_back = 2131231421;

        public static int round_left = 2131231422;

        public static int round_menu = 2131231423;

        public static int round_solid = 2131231424;

        public static int sd = 2131231429;

        public static int share = 2131231433;

        public static int sp = 2131231437;

        public static int spdptp = 2131231438;

        public static int spmotor = 2131231439;

        public static int star = 2131231440;

        public static int star1 = 2131231441;

        public static int support = 2131231442;

        public static int telegram = 2131231444;

        public static int text_back = 2131231446;

        public static int tp = 2131231456;

        public static int transaction = 2131231458;

        public static int transactions = 2131231460;

        public static int video = 2131231464;

        public static int wallet = 2131231466;

        public static int wallet1 = 2131231467;

        public static int wallet2 = 2131231468;

        public static int wallet3 = 2131231469;

        public static int whatsapps = 2131231470;

        public static int win = 2131231471;

        public static int withdraw = 2131231472;

        public static int withdraws = 2131231473;

        private drawable() {
        }
    }

    public static final class id {
        public static int aa = 2131361806;

        public static int ab = 2131361807;

        public static int ac = 2131361808;

        public static int ad = 2131361869;

        public static int ae = 2131361873;

        public static int af = 2131361874;

        public static int ag = 2131361875;

        public static int amount = 2131361881;

        public static int atNumber = 2131361892;

        public static int autoCompleteTextView = 2131361895;

        public static int bottom = 2131361906;

        public static int btSubmit = 2131361918;

        public static int btSubmitFinal = 2131361919;

        public static int btnAdd = 2131361920;

        public static int btnBids = 2131361921;

        public static int btnCall = 2131361922;

        public static int btnChart = 2131361923;

        public static int btnClose = 2131361924;

        public static int btnSearch = 2131361935;

        public static int btnSubmit = 2131361936;

        public static int btnSubmitFinal = 2131361937;

        public static int btnUpdate = 2131361942;

        public static int btnWhatsapp = 2131361946;

        public static int btnWins = 2131361947;

        public static int btnWithdraw = 2131361948;

        public static int closetime = 2131362007;

        public static int date = 2131362030;

        public static int digitList = 2131362045;

        public static int digitList1 = 2131362046;

        public static int digitList2 = 2131362047;

        public static int doublePana = 2131362055;

        public static int dpMotor = 2131362058;

        public static int edtEndDate = 2131362080;

        public static int edtStartDate = 2131362081;

        public static int etAccount = 2131362093;

        public static int etAmount = 2131362095;

        public static int etBank = 2131362096;

        public static int etConfirm = 2131362098;

        public static int etDigit = 2131362100;

        public static int etIfsc = 2131362105;

        public static int etMobile = 2131362106;

        public static int etName = 2131362108;

        public static int etNewPassword = 2131362110;

        public static int etOtp1 = 2131362111;

        public static int etOtp2 = 2131362112;

        public static int etOtp3 = 2131362113;

        public static int etOtp4 = 2131362114;

        public static int etPassword = 2131362117;

        public static int etPoints = 2131362122;

        public static int etValue = 2131362123;

        public static int fullSangam = 2131362154;

        public static int gameName = 2131362156;

        public static int gameRecycle = 2131362157;

        public static int halfSangam = 2131362166;

        public static int header = 2131362167;

        public static int itemBids = 2131362193;

        public static int itemHistory = 2131362194;

        public static int itemHome = 2131362195;

        public static int itemRate = 2131362196;

        public static int itemWallet = 2131362197;

        public static int ivAccount = 2131362199;

        public static int ivBack = 2131362201;

        public static int ivChart = 2131362209;

        public static int ivDelete = 2131362212;

        public static int ivGpay = 2131362216;

        public static int ivMenu = 2131362224;

        public static int ivPaytm = 2131362232;

        public static int ivPhonepe = 2131362234;

        public static int ivPlay = 2131362235;

        public static int ivRotate = 2131362238;

        public static int ivWallet = 2131362250;

        public static int jodiDigit = 2131362257;

        public static int list = 2131362275;

        public static int llAdd = 2131362278;

        public static int llBids = 2131362281;

        public static int llBottom = 2131362282;

        public static int llGame = 2131362292;

        public static int llIcon = 2131362295;

        public static int llJodi = 2131362296;

        public static int llProceed = 2131362308;

        public static int llSingle = 2131362313;

        public static int llTitle = 2131362314;

        public static int llTransaction = 2131362316;

        public static int llVerify = 2131362320;

        public static int llWhatsapp = 2131362323;

        public static int llWins = 2131362324;

        public static int llWithdraw = 2131362325;

        public static int main = 2131362343;

        public static int marketStatus = 2131362345;

        public static int my_drawer_layout = 2131362410;

        public static int navView = 2131362411;

        public static int oddEven = 2131362430;

        public static int opentime = 2131362451;

        public static int radioGroup = 2131362499;

        public static int rbClose = 2131362501;

        public static int rbDp = 2131362502;

        public static int rbEn = 2131362503;

        public static int rbEven = 2131362504;

        public static int rbFull = 2131362505;

        public static int rbGu = 2131362506;

        public static int rbHalf = 2131362507;

        public static int rbHi = 2131362508;

        public static int rbKa = 2131362509;

        public static int rbMl = 2131362510;

        public static int rbMr = 2131362511;

        public static int rbOdd = 2131362512;

        public static int rbOpen = 2131362513;

        public static int rbSp = 2131362514;

        public static int rbTa = 2131362515;

        public static int rbTe = 2131362516;

        public static int rbTp = 2131362517;

        public static int recycler_view = 2131362525;

        public static int redBracket = 2131362526;

        public static int result = 2131362531;

        public static int sessionLayout = 2131362668;

        public static int sideBid = 2131362678;

        public static int sideChange = 2131362679;

        public static int sideDeposit = 2131362680;

        public static int sideHowTo = 2131362681;

        public static int sideLanguage = 2131362682;

        public static int sideLogout = 2131362683;

        public static int sideNotifications = 2131362684;

        public static int sideProfile = 2131362685;

        public static int sideRates = 2131362686;

        public static int sideShare = 2131362687;

        public static int sideTransaction = 2131362688;

        public static int sideWin = 2131362689;

        public static int sideWithdraw = 2131362690;

        public static int singleDigit = 2131362692;

        public static int singlePana = 2131362693;

        public static int spDpTp = 2131362705;

        public static int spMotor = 2131362706;

        public static int spRemark = 2131362707;

        public static int swipeRefresh = 2131362735;

        public static int time = 2131362781;

        public static int totalPt = 2131362792;

        public static int triplePana = 2131362807;

        public static int tv1 = 2131362808;

        public static int tv2 = 2131362809;

        public static int tv3 = 2131362810;

        public static int tv4 = 2131362811;

        public static int tv5 = 2131362812;

        public static int tv6 = 2131362813;

        public static int tvAddMessage = 2131362821;

        public static int tvAmount = 2131362824;

        public static int tvBlink = 2131362829;

        public static int tvClose = 2131362839;

        public static int tvCloseDigit = 2131362840;

        public static int tvClosePana = 2131362841;

        public static int tvContent = 2131362844;

        public static int tvDate = 2131362850;

        public static int tvDelete = 2131362851;

        public static int tvGame = 2131362874;

        public static int tvLogin = 2131362888;

        public static int tvMobile = 2131362896;

        public static int tvName = 2131362899;

        public static int tvOpen = 2131362922;

        public static int tvOpenDigit = 2131362923;

        public static int tvOpenPana = 2131362924;

        public static int tvPoint = 2131362939;

        public static int tvRange = 2131362943;

        public static int tvRegister = 2131362945;

        public static int tvRemark = 2131362947;

        public static int tvResend = 2131362949;

        public static int tvS = 2131362957;

        public static int tvSession = 2131362966;

        public static int tvTicket = 2131362974;

        public static int tvTitle = 2131362976;

        public static int tvType = 2131362985;

        public static int tvValue = 2131362990;

        public static int tvWallet = 2131363007;

        public static int tvWelcome = 2131363010;

        public static int tvWin = 2131363011;

        public static int tvWinPoint = 2131363012;

        public static int tvWinner = 2131363013;

        public static int tvWithdrawMessage = 2131363014;

        public static int tvss = 2131363043;

        public static int typeLayout = 2131363045;

        public static int typeVal = 2131363046;

        public static int typeVal1 = 2131363047;

        public static int vfSub = 2131363057;

        public static int webView = 2131363078;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_account = 2131558429;

        public static int activity_add = 2131558430;

        public static int activity_bids = 2131558431;

        public static int activity_change_password = 2131558434;

        public static int activity_chart = 2131558435;

        public static int activity_deshawar = 2131558437;

        public static int activity_deshawar_bids = 2131558438;

        public static int activity_deshawar_game = 2131558439;

        public static int activity_deshawar_jodi = 2131558440;

        public static int activity_deshawar_single = 2131558441;

        public static int activity_deshawar_wins = 2131558442;

        public static int activity_dp_motor = 2131558443;

        public static int activity_full_play = 2131558445;

        public static int activity_gpay = 2131558446;

        public static int activity_half_play = 2131558447;

        public static int activity_home = 2131558448;

        public static int activity_language = 2131558449;

        public static int activity_login = 2131558450;

        public static int activity_main = 2131558451;

        public static int activity_notice = 2131558452;

        public static int activity_odd_even = 2131558453;

        public static int activity_otp = 2131558454;

        public static int activity_paytm = 2131558457;

        public static int activity_phonepe = 2131558458;

        public static int activity_play = 2131558459;

        public static int activity_profile = 2131558460;

        public static int activity_rates = 2131558461;

        public static int activity_red_bracket = 2131558462;

        public static int activity_register = 2131558463;

        public static int activity_result = 2131558464;

        public static int activity_select_game = 2131558465;

        public static int activity_sp_dp_tp = 2131558466;

        public static int activity_sp_motor = 2131558467;

        public static int activity_starline = 2131558468;

        public static int activity_starline_bids = 2131558469;

        public static int activity_starline_game = 2131558470;

        public static int activity_starline_play = 2131558471;

        public static int activity_starline_wins = 2131558472;

        public static int activity_transaction = 2131558474;

        public static int activity_wallet = 2131558476;

        public static int activity_wins = 2131558477;

        public static int activity_withdraw = 2131558478;

        public static int bid_design = 2131558485;

        public static int deshawar_bid_design = 2131558516;

        public static int deshawar_design = 2131558517;

        public static int full_sangam_design = 2131558547;

        public static int game_design = 2131558548;

        public static int home_result_design = 2131558554;

        public static int notice_design = 2131558621;

        public static int play_design = 2131558664;

        public static int popup_form = 2131558665;

        public static int popup_limit = 2131558666;

        public static int result_design = 2131558668;

        public static int starline_design = 2131558676;

        public static int transaction_design = 2131558679;

        public static int win_design = 2131558683;

        private layout() {
        }
    }

    public static final class menu {
        public static int my_menu = 2131689473;

        public static int sidebar = 2131689474;

        private menu() {
        }
    }

    public static final class string {
        public static int add_account = 2131886109;

        public static int add_fund = 2131886110;

        public static int add_gpay = 2131886111;

        public static int add_paytm = 2131886112;

        public static int add_phonepe = 2131886113;

        public static int add_point = 2131886114;

        public static int all_bids = 2131886115;

        public static int already_registered_login = 2131886116;

        public static int amount = 2131886117;

        public static int app_name = 2131886124;

        public static int bid_history = 2131886129;

        public static int call = 2131886137;

        public static int change_password = 2131886284;

        public static int chart = 2131886288;

        public static int choose_odd_even = 2131886289;

        public static int choose_session = 2131886290;

        public static int choose_sp_dp_tp = 2131886291;

        public static int close = 2131886293;

        public static int close_pana = 2131886294;

        public static int closed = 2131886295;

        public static int confirm_password = 2131886316;

        public static int deposit = 2131886326;

        public static int didn_t_receive_otp = 2131886329;

        public static int digits = 2131886330;

        public static int disawar = 2131886331;

        public static int disawar_bid_history = 2131886332;

        public static int disawar_rates = 2131886333;

        public static int disawar_win_history = 2131886334;

        public static int double_pana = 2131886336;

        public static int double_pana_rate = 2131886337;

        public static int dp = 2131886338;

        public static int enter = 2131886342;

        public static int enter_account_number = 2131886343;

        public static int enter_amount = 2131886344;

        public static int enter_bank_name = 2131886345;

        public static int enter_close_pana = 2131886347;

        public static int enter_ifsc = 2131886348;

        public static int enter_mobile_number = 2131886350;

        public static int enter_name = 2131886351;

        public static int enter_open_digit = 2131886352;

        public static int enter_open_pana = 2131886353;

        public static int enter_otp_code_sent_to = 2131886354;

        public static int enter_password = 2131886355;

        public static int enter_points = 2131886356;

        public static int enter_withdraw_point = 2131886359;

        public static int even = 2131886362;

        public static int for_fund_query_s_please_call_or_whatsapp = 2131886371;

        public static int for_withdraw_please_add_bank_details_first = 2131886372;

        public static int from_date = 2131886373;

        public static int full = 2131886374;

        public static int full_name = 2131886375;

        public static int full_sangam = 2131886376;

        public static int full_sangam_rate = 2131886377;

        public static int gali_disawar = 2131886378;

        public static int game_rates = 2131886379;

        public static int gcm_defaultSenderId = 2131886380;

        public static int google_api_key = 2131886381;

        public static int google_app_id = 2131886382;

        public static int google_crash_reporting_api_key = 2131886383;

        public static int google_storage_bucket = 2131886384;

        public static int half = 2131886385;

        public static int half_sangam = 2131886386;

        public static int half_sangam_rate = 2131886387;

        public static int history = 2131886391;

        public static int home = 2131886392;

        public static int how_to_play = 2131886393;

        public static int jodi_digit = 2131886398;

        public static int jodi_digit_rate = 2131886399;

        public static int language = 2131886408;

        public static int login = 2131886412;

        public static int logout = 2131886413;

        public static int matka = 2131886452;

        public static int mh = 2131886454;

        public static int mobile_number = 2131886456;

        public static int new_password = 2131886520;

        public static int new_user_register = 2131886521;

        public static int odd = 2131886526;

        public static int odd_even_play = 2131886527;

        public static int open = 2131886531;

        public static int open_digit = 2131886532;

        public static int open_pana = 2131886533;

        public static int otp_verification = 2131886542;

        public static int play = 2131886897;

        public static int points = 2131886902;

        public static int proceed = 2131886903;

        public static int profile = 2131886907;

        public static int project_id = 2131886908;

        public static int red_bracket_play = 2131886910;

        public static int register = 2131886912;

        public static int resend_now = 2131886914;

        public static int result_chart = 2131886915;

        public static int result_notifications = 2131886916;

        public static int running = 2131886918;

        public static int search = 2131886922;

        public static int select_date = 2131886927;

        public static int select_disawar_game = 2131886928;

        public static int select_game = 2131886929;

        public static int select_single = 2131886930;

        public static int select_starline_game = 2131886931;

        public static int share = 2131886932;

        public static int single = 2131886935;

        public static int single_digit = 2131886936;

        public static int single_digit_rate = 2131886937;

        public static int single_pana = 2131886938;

        public static int single_pana_rate = 2131886939;

        public static int sp = 2131886941;

        public static int sp_dp_tp_play = 2131886942;

        public static int sp_motor_play = 2131886944;

        public static int starline = 2131886946;

        public static int starline_bid_history = 2131886947;

        public static int starline_play = 2131886948;

        public static int starline_rates = 2131886949;

        public static int starline_win_history = 2131886950;

        public static int submit = 2131886953;

        public static int submit_game = 2131886954;

        public static int support = 2131886955;

        public static int to_date = 2131886967;

        public static int total_amount = 2131886968;

        public static int total_points = 2131886970;

        public static int tp = 2131886971;

        public static int transaction = 2131886972;

        public static int transaction_history = 2131886973;

        public static int triple_pana = 2131886974;

        public static int triple_pana_rate = 2131886975;

        public static int update = 2131886979;

        public static int verify = 2131886984;

        public static int wallet = 2131886990;

        public static int we_have_best_game_rates_for_you = 2131886992;

        public static int welcome_user = 2131886993;

        public static int whatsapp = 2131886994;

        public static int win_history = 2131886996;

        public static int withdraw = 2131886997;

        public static int withdraw_funds = 2131886998;

        public static int withdraw_points = 2131886999;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MHMatka = 2131951710;

        public static int Theme_MHMatka = 2131952278;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;

        public static int file_paths = 2132082690;

        private xml() {
        }
    }
}
