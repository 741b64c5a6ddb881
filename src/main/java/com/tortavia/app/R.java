package com.tortavia.app;

public final class R {

    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 2131100390;
        public static final int alert_width = 2131100391;
        public static final int common_circle_width = 2131100399;
        public static final int efab_label_elevation = 2131100458;
        public static final int efab_label_text_size = 2131100459;
        public static final int efab_ui_margin = 2131100460;
        public static final int efab_ui_margin_large = 2131100461;
        public static final int efab_ui_margin_medium = 2131100462;
        public static final int efab_ui_margin_small = 2131100463;
        public static final int efab_ui_margin_xs = 2131100464;
        public static final int efab_ui_margin_xxs = 2131100465;
        public static final int fab_margin = 2131100466;
        public static final int progress_circle_radius = 2131101021;
        public static final int roundedBottomSheetCornerRadius = 2131101022;
        public static final int roundedBottomSheetCornerRadiusLeftPadding = 2131101023;
        public static final int roundedBottomSheetCornerRadiusRightPadding = 2131101024;
        public static final int roundedBottomSheetCornerRadiusTopPadding = 2131101025;
        public static final int _354sdp = 2131099930;
        public static final int _355sdp = 2131099931;
        public static final int _356sdp = 2131099932;
        public static final int _357sdp = 2131099933;
        public static final int _358sdp = 2131099934;
        public static final int _359sdp = 2131099935;
        public static final int _35sdp = 2131099936;
        public static final int _360sdp = 2131099937;
        public static final int _361sdp = 2131099938;
        public static final int _362sdp = 2131099939;
        public static final int _363sdp = 2131099940;
        public static final int _364sdp = 2131099941;
        public static final int _365sdp = 2131099942;
        public static final int _366sdp = 2131099943;
        public static final int _367sdp = 2131099944;
        public static final int _368sdp = 2131099945;
        public static final int _369sdp = 2131099946;
        public static final int _36sdp = 2131099947;
        public static final int _370sdp = 2131099948;
        public static final int _371sdp = 2131099949;
        public static final int _372sdp = 2131099950;
        public static final int _373sdp = 2131099951;
        public static final int _374sdp = 2131099952;
        public static final int _375sdp = 2131099953;
        public static final int _376sdp = 2131099954;
        public static final int _377sdp = 2131099955;
        public static final int _378sdp = 2131099956;
        public static final int _379sdp = 2131099957;
        public static final int _37sdp = 2131099958;
        public static final int _380sdp = 2131099959;
        public static final int _381sdp = 2131099960;
        public static final int _382sdp = 2131099961;
        public static final int _383sdp = 2131099962;
        public static final int _384sdp = 2131099963;
        public static final int _385sdp = 2131099964;
        public static final int _386sdp = 2131099965;
        public static final int _387sdp = 2131099966;
        public static final int _388sdp = 2131099967;
        public static final int _389sdp = 2131099968;
        public static final int _38sdp = 2131099969;
        public static final int _390sdp = 2131099970;
        public static final int _391sdp = 2131099971;
        public static final int _392sdp = 2131099972;
        public static final int _393sdp = 2131099973;
        public static final int _394sdp = 2131099974;
        public static final int _395sdp = 2131099975;
        public static final int _396sdp = 2131099976;
        public static final int _397sdp = 2131099977;
        public static final int _398sdp = 2131099978;
        public static final int _399sdp = 2131099979;
        public static final int _39sdp = 2131099980;
        public static final int _3sdp = 2131099981;
        public static final int _400sdp = 2131099982;
        public static final int _401sdp = 2131099983;
        public static final int _402sdp = 2131099984;
        public static final int _403sdp = 2131099985;
        public static final int _404sdp = 2131099986;
        public static final int _405sdp = 2131099987;
        public static final int _406sdp = 2131099988;
        public static final int _407sdp = 2131099989;
        public static final int _408sdp = 2131099990;
        public static final int _409sdp = 2131099991;
        public static final int _40sdp = 2131099992;
        public static final int _410sdp = 2131099993;
        public static final int _411sdp = 2131099994;
        public static final int _412sdp = 2131099995;
        public static final int _413sdp = 2131099996;
        public static final int _414sdp = 2131099997;
        public static final int _415sdp = 2131099998;
        public static final int _416sdp = 2131099999;
        public static final int _417sdp = 2131100000;
        public static final int _418sdp = 2131100001;
        public static final int _419sdp = 2131100002;
        public static final int _41sdp = 2131100003;
        public static final int _420sdp = 2131100004;
        public static final int _421sdp = 2131100005;
        public static final int _422sdp = 2131100006;
        public static final int _423sdp = 2131100007;
        public static final int _424sdp = 2131100008;
        public static final int _425sdp = 2131100009;
        public static final int _426sdp = 2131100010;
        public static final int _427sdp = 2131100011;
        public static final int _428sdp = 2131100012;
        public static final int _429sdp = 2131100013;
        public static final int _42sdp = 2131100014;
        public static final int _430sdp = 2131100015;
        public static final int _431sdp = 2131100016;
        public static final int _432sdp = 2131100017;
        public static final int _433sdp = 2131100018;
        public static final int _434sdp = 2131100019;
        public static final int _435sdp = 2131100020;
        public static final int _436sdp = 2131100021;
        public static final int _437sdp = 2131100022;
        public static final int _438sdp = 2131100023;
        public static final int _439sdp = 2131100024;
        public static final int _43sdp = 2131100025;
        public static final int _440sdp = 2131100026;
        public static final int _441sdp = 2131100027;
        public static final int _442sdp = 2131100028;
        public static final int _443sdp = 2131100029;
        public static final int _444sdp = 2131100030;
        public static final int _445sdp = 2131100031;
        public static final int _446sdp = 2131100032;
        public static final int _447sdp = 2131100033;
        public static final int _448sdp = 2131100034;
        public static final int _449sdp = 2131100035;
        public static final int _44sdp = 2131100036;
        public static final int _450sdp = 2131100037;
        public static final int _451sdp = 2131100038;
        public static final int _452sdp = 2131100039;
        public static final int _453sdp = 2131100040;
        public static final int _454sdp = 2131100041;
        public static final int _455sdp = 2131100042;
        public static final int _456sdp = 2131100043;
        public static final int _457sdp = 2131100044;
        public static final int _458sdp = 2131100045;
        public static final int _459sdp = 2131100046;
        public static final int _45sdp = 2131100047;
        public static final int _460sdp = 2131100048;
        public static final int _461sdp = 2131100049;
        public static final int _462sdp = 2131100050;
        public static final int _463sdp = 2131100051;
        public static final int _464sdp = 2131100052;
        public static final int _465sdp = 2131100053;
        public static final int _466sdp = 2131100054;
        public static final int _467sdp = 2131100055;
        public static final int _468sdp = 2131100056;
        public static final int _469sdp = 2131100057;
        public static final int _46sdp = 2131100058;
        public static final int _470sdp = 2131100059;
        public static final int _471sdp = 2131100060;
        public static final int _472sdp = 2131100061;
        public static final int _473sdp = 2131100062;
        public static final int _474sdp = 2131100063;
        public static final int _475sdp = 2131100064;
        public static final int _476sdp = 2131100065;
        public static final int _477sdp = 2131100066;
        public static final int _478sdp = 2131100067;
        public static final int _479sdp = 2131100068;
        public static final int _47sdp = 2131100069;
        public static final int _480sdp = 2131100070;
        public static final int _481sdp = 2131100071;
        public static final int _482sdp = 2131100072;
        public static final int _483sdp = 2131100073;
        public static final int _484sdp = 2131100074;
        public static final int _485sdp = 2131100075;
        public static final int _486sdp = 2131100076;
        public static final int _487sdp = 2131100077;
        public static final int _488sdp = 2131100078;
        public static final int _489sdp = 2131100079;
        public static final int _48sdp = 2131100080;
        public static final int _490sdp = 2131100081;
        public static final int _491sdp = 2131100082;
        public static final int _492sdp = 2131100083;
        public static final int _493sdp = 2131100084;
        public static final int _494sdp = 2131100085;
        public static final int _495sdp = 2131100086;
        public static final int _496sdp = 2131100087;
        public static final int _497sdp = 2131100088;
        public static final int _498sdp = 2131100089;
        public static final int _499sdp = 2131100090;
        public static final int _49sdp = 2131100091;
        public static final int _4sdp = 2131100092;
        public static final int _500sdp = 2131100093;
        public static final int _501sdp = 2131100094;
        public static final int _502sdp = 2131100095;
        public static final int _503sdp = 2131100096;
        public static final int _504sdp = 2131100097;
        public static final int _505sdp = 2131100098;
        public static final int _506sdp = 2131100099;
        public static final int _507sdp = 2131100100;
        public static final int _508sdp = 2131100101;
        public static final int _509sdp = 2131100102;
        public static final int _50sdp = 2131100103;
        public static final int _510sdp = 2131100104;
        public static final int _511sdp = 2131100105;
        public static final int _512sdp = 2131100106;
        public static final int _513sdp = 2131100107;
        public static final int _514sdp = 2131100108;
        public static final int _515sdp = 2131100109;
        public static final int _516sdp = 2131100110;
        public static final int _517sdp = 2131100111;
        public static final int _518sdp = 2131100112;
        public static final int _519sdp = 2131100113;
        public static final int _51sdp = 2131100114;
        public static final int _520sdp = 2131100115;
        public static final int _521sdp = 2131100116;
        public static final int _522sdp = 2131100117;
        public static final int _523sdp = 2131100118;
        public static final int _524sdp = 2131100119;
        public static final int _525sdp = 2131100120;
        public static final int _526sdp = 2131100121;
        public static final int _527sdp = 2131100122;
        public static final int _528sdp = 2131100123;
        public static final int _529sdp = 2131100124;
        public static final int _52sdp = 2131100125;
        public static final int _530sdp = 2131100126;
        public static final int _531sdp = 2131100127;
        public static final int _532sdp = 2131100128;
        public static final int _533sdp = 2131100129;
        public static final int _534sdp = 2131100130;
        public static final int _535sdp = 2131100131;
        public static final int _536sdp = 2131100132;
        public static final int _537sdp = 2131100133;
        public static final int _538sdp = 2131100134;
        public static final int _539sdp = 2131100135;
        public static final int _53sdp = 2131100136;
        public static final int _540sdp = 2131100137;
        public static final int _541sdp = 2131100138;
        public static final int _542sdp = 2131100139;
        public static final int _543sdp = 2131100140;
        public static final int _544sdp = 2131100141;
        public static final int _545sdp = 2131100142;
        public static final int _546sdp = 2131100143;
        public static final int _547sdp = 2131100144;
        public static final int _548sdp = 2131100145;
        public static final int _549sdp = 2131100146;
        public static final int _54sdp = 2131100147;
        public static final int _550sdp = 2131100148;
        public static final int _551sdp = 2131100149;
        public static final int _552sdp = 2131100150;
        public static final int _553sdp = 2131100151;
        public static final int _554sdp = 2131100152;
        public static final int _555sdp = 2131100153;
        public static final int _556sdp = 2131100154;
        public static final int _557sdp = 2131100155;
        public static final int _558sdp = 2131100156;
        public static final int _559sdp = 2131100157;
        public static final int _55sdp = 2131100158;
        public static final int _560sdp = 2131100159;
        public static final int _561sdp = 2131100160;
        public static final int _562sdp = 2131100161;
        public static final int _563sdp = 2131100162;
        public static final int _564sdp = 2131100163;
        public static final int _565sdp = 2131100164;
        public static final int _566sdp = 2131100165;
        public static final int _567sdp = 2131100166;
        public static final int _568sdp = 2131100167;
        public static final int _569sdp = 2131100168;
        public static final int _56sdp = 2131100169;
        public static final int _570sdp = 2131100170;
        public static final int _571sdp = 2131100171;
        public static final int _572sdp = 2131100172;
        public static final int _573sdp = 2131100173;
        public static final int _574sdp = 2131100174;
        public static final int _575sdp = 2131100175;
        public static final int _576sdp = 2131100176;
        public static final int _577sdp = 2131100177;
        public static final int _578sdp = 2131100178;
        public static final int _579sdp = 2131100179;
        public static final int _57sdp = 2131100180;
        public static final int _580sdp = 2131100181;
        public static final int _581sdp = 2131100182;
        public static final int _582sdp = 2131100183;
        public static final int _583sdp = 2131100184;
        public static final int _584sdp = 2131100185;
        public static final int _585sdp = 2131100186;
        public static final int _586sdp = 2131100187;
        public static final int _587sdp = 2131100188;
        public static final int _588sdp = 2131100189;
        public static final int _589sdp = 2131100190;
        public static final int _58sdp = 2131100191;
        public static final int _590sdp = 2131100192;
        public static final int _591sdp = 2131100193;
        public static final int _592sdp = 2131100194;
        public static final int _593sdp = 2131100195;
        public static final int _594sdp = 2131100196;
        public static final int _595sdp = 2131100197;
        public static final int _596sdp = 2131100198;
        public static final int _597sdp = 2131100199;
        public static final int _598sdp = 2131100200;
        public static final int _599sdp = 2131100201;
        public static final int _59sdp = 2131100202;
        public static final int _5sdp = 2131100203;
        public static final int _600sdp = 2131100204;
        public static final int _60sdp = 2131100205;
        public static final int _61sdp = 2131100206;
        public static final int _62sdp = 2131100207;
        public static final int _63sdp = 2131100208;
        public static final int _64sdp = 2131100209;
        public static final int _65sdp = 2131100210;
        public static final int _66sdp = 2131100211;
        public static final int _67sdp = 2131100212;
        public static final int _68sdp = 2131100213;
        public static final int _69sdp = 2131100214;
        public static final int _6sdp = 2131100215;
        public static final int _70sdp = 2131100216;
        public static final int _71sdp = 2131100217;
        public static final int _72sdp = 2131100218;
        public static final int _73sdp = 2131100219;
        public static final int _74sdp = 2131100220;
        public static final int _75sdp = 2131100221;
        public static final int _76sdp = 2131100222;
        public static final int _77sdp = 2131100223;
        public static final int _78sdp = 2131100224;
        public static final int _79sdp = 2131100225;
        public static final int _7sdp = 2131100226;
        public static final int _80sdp = 2131100227;
        public static final int _81sdp = 2131100228;
        public static final int _82sdp = 2131100229;
        public static final int _83sdp = 2131100230;
        public static final int _84sdp = 2131100231;
        public static final int _85sdp = 2131100232;
        public static final int _86sdp = 2131100233;
        public static final int _87sdp = 2131100234;
        public static final int _88sdp = 2131100235;
        public static final int _89sdp = 2131100236;
        public static final int _8sdp = 2131100237;
        public static final int _90sdp = 2131100238;
        public static final int _91sdp = 2131100239;
        public static final int _92sdp = 2131100240;
        public static final int _93sdp = 2131100241;
        public static final int _94sdp = 2131100242;
        public static final int _95sdp = 2131100243;
        public static final int _96sdp = 2131100244;
        public static final int _97sdp = 2131100245;
        public static final int _98sdp = 2131100246;
        public static final int _99sdp = 2131100247;
        public static final int _9sdp = 2131100248;
        public static final int _minus10sdp = 2131100249;
        public static final int _minus11sdp = 2131100250;
        public static final int _minus12sdp = 2131100251;
        public static final int _minus13sdp = 2131100252;
        public static final int _minus14sdp = 2131100253;
        public static final int _minus15sdp = 2131100254;
        public static final int _minus16sdp = 2131100255;
        public static final int _minus17sdp = 2131100256;
        public static final int _minus18sdp = 2131100257;
        public static final int _minus19sdp = 2131100258;
        public static final int _minus1sdp = 2131100259;
        public static final int _minus20sdp = 2131100260;
        public static final int _minus21sdp = 2131100261;
        public static final int _minus22sdp = 2131100262;
        public static final int _minus23sdp = 2131100263;
        public static final int _minus24sdp = 2131100264;
        public static final int _minus25sdp = 2131100265;
        public static final int _minus26sdp = 2131100266;
        public static final int _minus27sdp = 2131100267;
        public static final int _minus28sdp = 2131100268;
        public static final int _minus29sdp = 2131100269;
        public static final int _minus2sdp = 2131100270;
        public static final int _minus30sdp = 2131100271;
        public static final int _minus31sdp = 2131100272;
        public static final int _minus32sdp = 2131100273;
        public static final int _minus33sdp = 2131100274;
        public static final int _minus34sdp = 2131100275;
        public static final int _minus35sdp = 2131100276;
        public static final int _minus36sdp = 2131100277;
        public static final int _minus37sdp = 2131100278;
        public static final int _minus38sdp = 2131100279;
        public static final int _minus39sdp = 2131100280;
        public static final int _minus3sdp = 2131100281;
        public static final int _minus40sdp = 2131100282;
        public static final int _minus41sdp = 2131100283;
        public static final int _minus42sdp = 2131100284;
        public static final int _minus43sdp = 2131100285;
        public static final int _minus44sdp = 2131100286;
        public static final int _minus45sdp = 2131100287;
        public static final int _minus46sdp = 2131100288;
        public static final int _minus47sdp = 2131100289;
        public static final int _minus48sdp = 2131100290;
        public static final int _minus49sdp = 2131100291;
        public static final int _minus4sdp = 2131100292;
        public static final int _minus50sdp = 2131100293;
        public static final int _minus51sdp = 2131100294;
        public static final int _minus52sdp = 2131100295;
        public static final int _minus53sdp = 2131100296;
        public static final int _minus54sdp = 2131100297;
        public static final int _minus55sdp = 2131100298;
        public static final int _minus56sdp = 2131100299;
        public static final int _minus57sdp = 2131100300;
        public static final int _minus58sdp = 2131100301;
        public static final int _minus59sdp = 2131100302;
        public static final int _minus5sdp = 2131100303;
        public static final int _minus60sdp = 2131100304;
        public static final int _minus6sdp = 2131100305;
        public static final int _minus7sdp = 2131100306;
        public static final int _minus8sdp = 2131100307;
        public static final int _minus9sdp = 2131100308;
    }


    public static final class id {

        private id() {
        }

        public static final int LoginLayout = 2131296261;

        public static final int aboutTitle = 2131296271;

        public static final int above = 2131296272;

        public static final int action_settings = 2131296326;

        public static final int addImage = 2131296331;

        public static final int addNewEventPlus = 2131296332;

        public static final int addNewEventText = 2131296333;

        public static final int addScheduleImg = 2131296334;

        public static final int addToCalendar = 2131296335;

        public static final int addToScheduleLayout = 2131296336;

        public static final int agendaRV = 2131296339;

        public static final int agendaSearchRV = 2131296340;

        public static final int agendaTab = 2131296341;

        public static final int agendaTime = 2131296342;

        public static final int allVotesText = 2131296347;

        public static final int alphabet = 2131296348;

        public static final int appLogo = 2131296354;

        public static final int appLogoLayout = 2131296355;

        public static final int applyButton = 2131296356;

        public static final int attendeeRV = 2131296360;

        public static final int attendeeSearchRV = 2131296361;

        public static final int auto = 2131296362;

        public static final int backButton = 2131296366;

        public static final int backSwitchIcon = 2131296367;

        public static final int badgeCountLayout = 2131296368;

        public static final int badgeFilterCount = 2131296369;

        public static final int below = 2131296374;

        public static final int belowTabLayout = 2131296375;

        public static final int bgImageView = 2131296377;

        public static final int biographyEdt = 2131296378;

        public static final int blockLayout = 2131296379;

        public static final int bookmarkFab = 2131296381;

        public static final int bookmarkIcon = 2131296382;

        public static final int bookmarkLayout = 2131296383;

        public static final int bookmarksTab = 2131296384;

        public static final int bottomLayout = 2131296386;

        public static final int btnCancelDialog = 2131296396;

        public static final int button_first = 2131296398;

        public static final int button_second = 2131296399;

        public static final int cancelText = 2131296402;

        public static final int cancel_button = 2131296403;

        public static final int changeTimeFormatLayout = 2131296413;

        public static final int changeTimeIcon = 2131296414;

        public static final int changeTimetext = 2131296415;

        public static final int chatCount = 2131296416;

        public static final int chatEdt = 2131296417;

        public static final int chatFieldLayout = 2131296418;

        public static final int chatImage = 2131296419;

        public static final int chatLayout = 2131296420;

        public static final int chatText = 2131296421;

        public static final int chatdetails = 2131296422;

        public static final int chatterAvatar = 2131296423;

        public static final int chatterPic = 2131296424;

        public static final int checkBoxFilter = 2131296425;

        public static final int checkConfigData = 2131296426;

        public static final int checkEventData = 2131296427;

        public static final int checkSettingsData = 2131296428;

        public static final int chooseImageLayout = 2131296431;

        public static final int cityText = 2131296434;

        public static final int closeIcon = 2131296439;

        public static final int cloudImg = 2131296441;

        public static final int cloudyCardView = 2131296442;

        public static final int cloudyIcon = 2131296443;

        public static final int cloudyPercent = 2131296444;

        public static final int colorLayout = 2131296447;

        public static final int commentLayout = 2131296448;

        public static final int commentText = 2131296449;

        public static final int commentsEdt = 2131296450;

        public static final int commentsImg = 2131296451;

        public static final int commentsLayout = 2131296452;

        public static final int commentsRV = 2131296453;

        public static final int commentsText = 2131296454;

        public static final int companyEdt = 2131296455;

        public static final int companyFilter = 2131296456;

        public static final int companyLayout = 2131296457;

        public static final int companyName = 2131296458;

        public static final int containerFragment = 2131296464;

        public static final int contentLayout = 2131296466;

        public static final int content_text = 2131296468;

        public static final int content_text2 = 2131296469;

        public static final int coverImage = 2131296475;

        public static final int coverPic = 2131296476;

        public static final int custom = 2131296479;

        public static final int custom_big_image = 2131296481;

        public static final int custom_confirm_button = 2131296482;

        public static final int custom_image = 2131296483;

        public static final int custom_image_frame = 2131296484;

        public static final int custom_view_container = 2131296485;

        public static final int dateDetails = 2131296488;

        public static final int dateNotes = 2131296489;

        public static final int dateSeparator = 2131296490;

        public static final int dateSeparatorLayout = 2131296491;

        public static final int dateText = 2131296492;

        public static final int dateTimeLayout = 2131296493;

        public static final int dateTimeText = 2131296494;

        public static final int degreeLayout = 2131296500;

        public static final int degreeSmallText = 2131296501;

        public static final int degreeText = 2131296502;

        public static final int deleteAccountText = 2131296503;

        public static final int deleteNote = 2131296504;

        public static final int deleteNotes = 2131296505;

        public static final int desc = 2131296508;

        public static final int descEmptyLayout = 2131296509;

        public static final int descText = 2131296510;

        public static final int description = 2131296511;

        public static final int descriptionLayout = 2131296512;

        public static final int descriptionTab = 2131296513;

        public static final int descriptionWeather = 2131296514;

        public static final int detailDescText = 2131296520;

        public static final int discardImage = 2131296528;

        public static final int dividerLineOne = 2131296530;

        public static final int dividerLineTwo = 2131296531;

        public static final int dividerTitle = 2131296532;

        public static final int dontHaveAccountText = 2131296533;

        public static final int drawer_layout = 2131296542;

        public static final int editCloseIcon = 2131296548;

        public static final int editNote = 2131296549;

        public static final int edit_text = 2131296551;

        public static final int emailEdt = 2131296553;

        public static final int emailIcon = 2131296554;

        public static final int emailLayout = 2131296555;

        public static final int emailPhoneLayout = 2131296556;

        public static final int emailText = 2131296557;

        public static final int emptyImage = 2131296559;

        public static final int emptyLayout = 2131296560;

        public static final int emptyText = 2131296561;

        public static final int emptyTitle = 2131296562;

        public static final int enterButton = 2131296567;

        public static final int errorMessage = 2131296568;

        public static final int error_frame = 2131296569;

        public static final int error_x = 2131296570;

        public static final int eventCode = 2131296571;

        public static final int eventCodeEdt = 2131296572;

        public static final int eventCodeText = 2131296573;

        public static final int eventConfigProgress = 2131296574;

        public static final int eventConfigText = 2131296575;

        public static final int eventDataProgress = 2131296576;

        public static final int eventDataText = 2131296577;

        public static final int eventDate = 2131296578;

        public static final int eventDates = 2131296579;

        public static final int eventDesc = 2131296580;

        public static final int eventDescription = 2131296581;

        public static final int eventImage = 2131296582;

        public static final int eventLayout = 2131296583;

        public static final int eventName = 2131296584;

        public static final int eventSettingsProgress = 2131296585;

        public static final int eventSettingsText = 2131296586;

        public static final int eventTitle = 2131296587;

        public static final int eventTitleTemp = 2131296588;

        public static final int eventTitleTempNav = 2131296589;

        public static final int eventsViewPager = 2131296590;

        public static final int expandableLayout = 2131296593;

        public static final int externalLinkWebView = 2131296595;

        public static final int fabChecked = 2131296596;

        public static final int fabFiles = 2131296597;

        public static final int fabFilter = 2131296598;

        public static final int facebookEdt = 2131296599;

        public static final int fbLayout = 2131296601;

        public static final int filesLayout = 2131296602;

        public static final int filesRV = 2131296603;

        public static final int filesTab = 2131296604;

        public static final int filesTitle = 2131296605;

        public static final int filterClearFab = 2131296613;

        public static final int filterFab = 2131296614;

        public static final int filterRV = 2131296615;

        public static final int filterTopConstraintLayout = 2131296616;

        public static final int finishButton = 2131296617;

        public static final int firstNameEdt = 2131296618;

        public static final int firstNameText = 2131296619;

        public static final int flagIcon = 2131296626;

        public static final int floorPlanImage = 2131296629;

        public static final int floorPlanLayout = 2131296630;

        public static final int folderName = 2131296631;

        public static final int folderRV = 2131296632;

        public static final int forgotPassText = 2131296634;

        public static final int formWebView = 2131296635;

        public static final int galleryImg = 2131296639;

        public static final int galleryRV = 2131296640;

        public static final int goToLoginText = 2131296643;

        public static final int google_map = 2131296645;

        public static final int headerTitle = 2131296651;

        public static final int imageOptions = 2131296666;

        public static final int image_loading = 2131296667;

        public static final int imgIcon = 2131296668;

        public static final int infoIcon = 2131296673;

        public static final int innerContainer = 2131296674;

        public static final int itemIcon = 2131296678;

        public static final int itemTitle = 2131296679;

        public static final int itemValue = 2131296680;

        public static final int keepSignedCheckbox = 2131296684;

        public static final int landscape = 2131296686;

        public static final int languageIcon = 2131296687;

        public static final int languageLayout = 2131296688;

        public static final int languageTitle = 2131296689;

        public static final int languagetext = 2131296690;

        public static final int lastMessage = 2131296691;

        public static final int lastNameEdt = 2131296692;

        public static final int lastNameText = 2131296693;

        public static final int lastSeen = 2131296694;

        public static final int left = 2131296696;

        public static final int leftCardView = 2131296697;

        public static final int leftChatView = 2131296698;

        public static final int leftReportedTV = 2131296699;

        public static final int leftSeparator = 2131296700;

        public static final int leftsideText = 2131296702;

        public static final int levelIcon = 2131296704;

        public static final int levelLayout = 2131296705;

        public static final int levelText = 2131296706;

        public static final int likeCommentLayout = 2131296708;

        public static final int likeImage = 2131296709;

        public static final int likeLayout = 2131296710;

        public static final int likeLayoutText = 2131296711;

        public static final int likeText = 2131296712;

        public static final int likesCommentsLayout = 2131296713;

        public static final int lineLeftMoonrise = 2131296716;

        public static final int lineLeftSunrise = 2131296717;

        public static final int lineOne = 2131296718;

        public static final int lineRightMoonrise = 2131296719;

        public static final int lineRightSunrise = 2131296720;

        public static final int lineView = 2131296721;

        public static final int linkedinEdt = 2131296723;

        public static final int linkedinLayout = 2131296724;

        public static final int livePollCardView = 2131296727;

        public static final int livePollRV = 2131296728;

        public static final int loading = 2131296729;

        public static final int loadingLayout = 2131296730;

        public static final int loadingProgress = 2131296731;

        public static final int location = 2131296732;

        public static final int locationSpinner = 2131296733;

        public static final int loginButton = 2131296734;

        public static final int loginIcon = 2131296735;

        public static final int loginText = 2131296736;

        public static final int loginWebView = 2131296737;

        public static final int logoutText = 2131296738;

        public static final int lytCameraPick = 2131296739;

        public static final int lytGalleryPick = 2131296740;

        public static final int mainFab = 2131296742;

        public static final int mainLogo = 2131296743;

        public static final int menuCount = 2131296769;

        public static final int menuIcon = 2131296770;

        public static final int menuItemsRV = 2131296771;

        public static final int menuLayout = 2131296772;

        public static final int menuTitle = 2131296773;

        public static final int messageDataLayout = 2131296775;

        public static final int messageText = 2131296776;

        public static final int middleLayout = 2131296778;

        public static final int mini = 2131296779;

        public static final int moonriseIcon = 2131296786;

        public static final int moonriseLayout = 2131296787;

        public static final int moonriseText = 2131296788;

        public static final int moonriseTiming = 2131296789;

        public static final int moonsetText = 2131296790;

        public static final int moonsetTiming = 2131296791;

        public static final int myProfileIcon = 2131296817;

        public static final int myProfileLayout = 2131296818;

        public static final int myProfileText = 2131296819;

        public static final int myQRIcon = 2131296820;

        public static final int myQRText = 2131296821;

        public static final int myQrLayout = 2131296822;

        public static final int nameFilter = 2131296823;

        public static final int nav_host_fragment_content_main = 2131296824;

        public static final int navigation_icon = 2131296832;

        public static final int navigation_layout = 2131296833;

        public static final int navigation_rv = 2131296834;

        public static final int navigation_title = 2131296835;

        public static final int negativeBtn = 2131296836;

        public static final int negativeLayout = 2131296837;

        public static final int normal = 2131296844;

        public static final int notesDesc = 2131296846;

        public static final int notesImg = 2131296847;

        public static final int notesLayout = 2131296848;

        public static final int notesTab = 2131296849;

        public static final int notesTitle = 2131296850;

        public static final int notificationDesc = 2131296851;

        public static final int notificationIcon = 2131296852;

        public static final int notificationLayout = 2131296853;

        public static final int notificationRV = 2131296854;

        public static final int notificationSwitch = 2131296855;

        public static final int notificationText = 2131296856;

        public static final int notificationTime = 2131296857;

        public static final int notificationTitle = 2131296858;

        public static final int optionsMenu = 2131296865;

        public static final int overlay_view = 2131296868;

        public static final int panelView = 2131296871;

        public static final int parentCardView = 2131296874;

        public static final int passwordEdt = 2131296878;

        public static final int passwordStrengthText = 2131296879;

        public static final int passwordSuggestText = 2131296880;

        public static final int passwordText = 2131296881;

        public static final int permissionIcon = 2131296888;

        public static final int permissionText = 2131296889;

        public static final int permissionsLayout = 2131296890;

        public static final int personaldataText = 2131296891;

        public static final int phoneEdt = 2131296892;

        public static final int phoneIcon = 2131296893;

        public static final int phoneLayout = 2131296894;

        public static final int phoneText = 2131296895;

        public static final int pollAnswer = 2131296897;

        public static final int pollQuestion = 2131296898;

        public static final int pollResultLinearLayout = 2131296899;

        public static final int portrait = 2131296900;

        public static final int positionEdt = 2131296902;

        public static final int positionFilter = 2131296903;

        public static final int positionName = 2131296904;

        public static final int positiveBtn = 2131296905;

        public static final int positiveLayout = 2131296906;

        public static final int postImage = 2131296907;

        public static final int postLayout = 2131296908;

        public static final int postText = 2131296909;

        public static final int postTextEdt = 2131296910;

        public static final int poweredByLayout = 2131296911;

        public static final int poweredByTV = 2131296912;

        public static final int presenterText = 2131296913;

        public static final int presentersLayout = 2131296914;

        public static final int preview_view = 2131296916;

        public static final int privacyPolicyIcon = 2131296917;

        public static final int privacyPolicyLayout = 2131296918;

        public static final int privacyPolicyText = 2131296919;

        public static final int privateChatIcon = 2131296920;

        public static final int privateChatLayout = 2131296921;

        public static final int privateChatSwitch = 2131296922;

        public static final int privateChatText = 2131296923;

        public static final int privateMessageSwitch = 2131296924;

        public static final int privateMessagesIcon = 2131296925;

        public static final int privateMessagesLayout = 2131296926;

        public static final int privateMessagesText = 2131296927;

        public static final int profileAlphabet = 2131296928;

        public static final int profileLayout = 2131296929;

        public static final int profileName = 2131296930;

        public static final int profilePic = 2131296931;

        public static final int profilePicLayout = 2131296932;

        public static final int profileTitle = 2131296933;

        public static final int progressBar = 2131296934;

        public static final int progressWheel = 2131296935;

        public static final int progress_dialog = 2131296937;

        public static final int progress_view = 2131296939;

        public static final int publishButton = 2131296940;

        public static final int qrCodeImage = 2131296941;

        public static final int qrIcon = 2131296942;

        public static final int radioGroup = 2131296944;

        public static final int radioLayout = 2131296945;

        public static final int rainingCardView = 2131296946;

        public static final int rainingChance = 2131296947;

        public static final int rainingIcon = 2131296948;

        public static final int realFeelText = 2131296950;

        public static final int reminderImg = 2131296952;

        public static final int reminderLayout = 2131296953;

        public static final int resetIconAgenda = 2131296954;

        public static final int right = 2131296956;

        public static final int rightCardView = 2131296957;

        public static final int rightChatImage = 2131296958;

        public static final int rightChatLayout = 2131296959;

        public static final int rightChatText = 2131296960;

        public static final int rightChatView = 2131296961;

        public static final int rightChatdetails = 2131296962;

        public static final int rightProfileAlphabet = 2131296963;

        public static final int rightProfilePic = 2131296964;

        public static final int rightProfilePicLayout = 2131296965;

        public static final int rightReportedTV = 2131296966;

        public static final int rightSeenStatus = 2131296967;

        public static final int rightSeparator = 2131296968;

        public static final int rightsideText = 2131296972;

        public static final int roomIcon = 2131296973;

        public static final int roomLayout = 2131296974;

        public static final int roomName = 2131296975;

        public static final int roomText = 2131296976;

        public static final int rootLoadingLayout = 2131296977;

        public static final int rootWeatherLayout = 2131296978;

        public static final int scanQRText = 2131296986;

        public static final int scheduleLayout = 2131296987;

        public static final int searchButton = 2131296994;

        public static final int searchCloseButton = 2131296995;

        public static final int searchCriteria = 2131296996;

        public static final int searchEdt = 2131296997;

        public static final int searchIcon = 2131296998;

        public static final int searchLayout = 2131296999;

        public static final int searchListLayout = 2131297000;

        public static final int selectedImage = 2131297027;

        public static final int selectedImageLayout = 2131297028;

        public static final int sendButton = 2131297030;

        public static final int sendImage = 2131297031;

        public static final int sendMessageIcon = 2131297032;

        public static final int sendMessageLayout = 2131297033;

        public static final int sessionTitle = 2131297034;

        public static final int settingsIcon = 2131297035;

        public static final int settingsUpArrow = 2131297036;

        public static final int settingsUpArrowLayout = 2131297037;

        public static final int shareFile = 2131297038;

        public static final int showHidePass = 2131297043;

        public static final int signupLayout = 2131297046;

        public static final int signupText = 2131297047;

        public static final int skipButton = 2131297049;

        public static final int slider_dots = 2131297053;

        public static final int socialCards = 2131297058;

        public static final int socialLinksLayout = 2131297059;

        public static final int socialRV = 2131297060;

        public static final int socialViewPager = 2131297061;

        public static final int socialWallTab = 2131297062;

        public static final int speakerCardFilter = 2131297065;

        public static final int speakerFilterLayout = 2131297066;

        public static final int speakersSearchRV = 2131297067;

        public static final int splashLogo = 2131297069;

        public static final int splashRootView = 2131297070;

        public static final int sponsorsLevelIcon = 2131297073;

        public static final int sponsorsSearchRV = 2131297074;

        public static final int sponsorsTab = 2131297075;

        public static final int starImg = 2131297084;

        public static final int statusWeather = 2131297091;

        public static final int submitButton = 2131297095;

        public static final int subtitleText = 2131297097;

        public static final int success_frame = 2131297098;

        public static final int success_x = 2131297099;

        public static final int sunriseIcon = 2131297100;

        public static final int sunriseLayout = 2131297101;

        public static final int sunriseText = 2131297102;

        public static final int sunriseTiming = 2131297103;

        public static final int sunsetText = 2131297104;

        public static final int sunsetTiming = 2131297105;

        public static final int surveyImg = 2131297107;

        public static final int surveyLayout = 2131297108;

        public static final int swicthEventLayout = 2131297109;

        public static final int switchEventIcon = 2131297110;

        public static final int switchEventText = 2131297111;

        public static final int switchFormatLayout = 2131297112;

        public static final int switchIcon = 2131297113;

        public static final int switchLanguageIcon = 2131297114;

        public static final int switchLanguageLayout = 2131297115;

        public static final int switchLanguageText = 2131297116;

        public static final int switchLayout = 2131297117;

        public static final int switchText = 2131297118;

        public static final int switchtext = 2131297119;

        public static final int tabLayout = 2131297120;

        public static final int tabNumber = 2131297122;

        public static final int tabTitle = 2131297123;

        public static final int tabsLayout = 2131297124;

        public static final int tempText = 2131297138;

        public static final int tempTitleLayout = 2131297139;

        public static final int termsServiceIcon = 2131297140;

        public static final int termsServiceLayout = 2131297141;

        public static final int termsServiceText = 2131297142;

        public static final int termsandconditions = 2131297143;

        public static final int textview_first = 2131297161;

        public static final int textview_second = 2131297162;

        public static final int timeIcon = 2131297164;

        public static final int timeLayout = 2131297165;

        public static final int timeText = 2131297166;

        public static final int title_text = 2131297170;

        public static final int title_text_view = 2131297171;

        public static final int toolbar = 2131297173;

        public static final int toolbarLayout = 2131297174;

        public static final int toolbarTitle = 2131297175;

        public static final int topLayout = 2131297177;

        public static final int topLayoutCoverTitle = 2131297178;

        public static final int topProfileLayout = 2131297180;

        public static final int topWeatherStatusLayout = 2131297181;

        public static final int torch_image_view = 2131297182;

        public static final int twitterEdt = 2131297192;

        public static final int twitterLayout = 2131297193;

        public static final int upcomingDaysRV = 2131297198;

        public static final int updateEventIcon = 2131297199;

        public static final int updateEventLayout = 2131297200;

        public static final int updateEventtext = 2131297201;

        public static final int updateNowButton = 2131297202;

        public static final int updaterLayout = 2131297203;

        public static final int userIcon = 2131297205;

        public static final int userImage = 2131297206;

        public static final int userName = 2131297207;

        public static final int userNameLayout = 2131297208;

        public static final int usernameEdt = 2131297209;

        public static final int versionIcon = 2131297210;

        public static final int versionLayout = 2131297211;

        public static final int versionText = 2131297212;

        public static final int versionTitle = 2131297213;

        public static final int viewFile = 2131297215;

        public static final int viewpagerSlides = 2131297222;

        public static final int voteButton = 2131297225;

        public static final int voteProgressBar = 2131297226;

        public static final int votedPercentage = 2131297227;

        public static final int warning_frame = 2131297228;

        public static final int weatherBoxLayout = 2131297229;

        public static final int webView = 2131297230;

        public static final int websiteEdt = 2131297231;

        public static final int websiteIcon = 2131297232;

        public static final int websiteLayout = 2131297233;

        public static final int websiteText = 2131297234;

        public static final int weekDay = 2131297235;

        public static final int weekText = 2131297236;

        public static final int welcomeText = 2131297237;

        public static final int windSpeed = 2131297240;

        public static final int windyIcon = 2131297241;

        public static final int windycardView = 2131297242;

        public static final int x = 2131297249;

        public static final int y = 2131297252;

        public static final int z = 2131297253;
    }


    public static final class string {
        private string() {}

        public static final int app_name = 2131887695;
        public static final int fa_truck_pickup_solid = 2131887523;
        public static final int fa_truck_solid = 2131887524;
        public static final int fa_tshirt_solid = 2131887525;
        public static final int fa_tty_solid = 2131887526;
        public static final int fa_tumblr = 2131887527;
        public static final int fa_tumblr_square = 2131887528;
        public static final int fa_tv_solid = 2131887529;
        public static final int fa_twitch = 2131887530;
        public static final int fa_twitter = 2131887531;
        public static final int fa_twitter_square = 2131887532;
        public static final int fa_typo3 = 2131887533;
        public static final int fa_uber = 2131887534;
        public static final int fa_ubuntu = 2131887535;
        public static final int fa_uikit = 2131887536;
        public static final int fa_umbrella_beach_solid = 2131887537;
        public static final int fa_umbrella_solid = 2131887538;
        public static final int fa_underline_solid = 2131887539;
        public static final int fa_undo_alt_solid = 2131887540;
        public static final int fa_undo_solid = 2131887541;
        public static final int fa_uniregistry = 2131887542;
        public static final int fa_universal_access_solid = 2131887543;
        public static final int fa_university_solid = 2131887544;
        public static final int fa_unlink_solid = 2131887545;
        public static final int fa_unlock_alt_solid = 2131887546;
        public static final int fa_unlock_solid = 2131887547;
        public static final int fa_untappd = 2131887548;
        public static final int fa_upload_solid = 2131887549;
        public static final int fa_ups = 2131887550;
        public static final int fa_usb = 2131887551;
        public static final int fa_user = 2131887552;
        public static final int fa_user_alt_slash_solid = 2131887553;
        public static final int fa_user_alt_solid = 2131887554;
        public static final int fa_user_astronaut_solid = 2131887555;
        public static final int fa_user_check_solid = 2131887556;
        public static final int fa_user_circle = 2131887557;
        public static final int fa_user_circle_solid = 2131887558;
        public static final int fa_user_clock_solid = 2131887559;
        public static final int fa_user_cog_solid = 2131887560;
        public static final int fa_user_edit_solid = 2131887561;
        public static final int fa_user_friends_solid = 2131887562;
        public static final int fa_user_graduate_solid = 2131887563;
        public static final int fa_user_injured_solid = 2131887564;
        public static final int fa_user_lock_solid = 2131887565;
        public static final int fa_user_md_solid = 2131887566;
        public static final int fa_user_minus_solid = 2131887567;
        public static final int fa_user_ninja_solid = 2131887568;
        public static final int fa_user_nurse_solid = 2131887569;
        public static final int fa_user_plus_solid = 2131887570;
        public static final int fa_user_secret_solid = 2131887571;
        public static final int fa_user_shield_solid = 2131887572;
        public static final int fa_user_slash_solid = 2131887573;
        public static final int fa_user_solid = 2131887574;
        public static final int fa_user_tag_solid = 2131887575;
        public static final int fa_user_tie_solid = 2131887576;
        public static final int fa_user_times_solid = 2131887577;
        public static final int fa_users_cog_solid = 2131887578;
        public static final int fa_users_solid = 2131887579;
        public static final int fa_usps = 2131887580;
        public static final int fa_ussunnah = 2131887581;
        public static final int fa_utensil_spoon_solid = 2131887582;
        public static final int fa_utensils_solid = 2131887583;
        public static final int fa_vaadin = 2131887584;
        public static final int fa_vector_square_solid = 2131887585;
        public static final int fa_venus_double_solid = 2131887586;
        public static final int fa_venus_mars_solid = 2131887587;
        public static final int fa_venus_solid = 2131887588;
        public static final int fa_viacoin = 2131887589;
        public static final int fa_viadeo = 2131887590;
        public static final int fa_viadeo_square = 2131887591;
        public static final int fa_vial_solid = 2131887592;
        public static final int fa_vials_solid = 2131887593;
        public static final int fa_viber = 2131887594;
        public static final int fa_video_slash_solid = 2131887595;
        public static final int fa_video_solid = 2131887596;
        public static final int fa_vihara_solid = 2131887597;
        public static final int fa_vimeo = 2131887598;
        public static final int fa_vimeo_square = 2131887599;
        public static final int fa_vimeo_v = 2131887600;
        public static final int fa_vine = 2131887601;
        public static final int fa_vk = 2131887602;
        public static final int fa_vnv = 2131887603;
        public static final int fa_volleyball_ball_solid = 2131887604;
        public static final int fa_volume_down_solid = 2131887605;
        public static final int fa_volume_mute_solid = 2131887606;
        public static final int fa_volume_off_solid = 2131887607;
        public static final int fa_volume_up_solid = 2131887608;
        public static final int fa_vote_yea_solid = 2131887609;
        public static final int fa_vr_cardboard_solid = 2131887610;
        public static final int fa_vuejs = 2131887611;
        public static final int fa_walking_solid = 2131887612;
        public static final int fa_wallet_solid = 2131887613;
        public static final int fa_warehouse_solid = 2131887614;
        public static final int fa_water_solid = 2131887615;
        public static final int fa_weebly = 2131887616;
        public static final int fa_weibo = 2131887617;
        public static final int fa_weight_hanging_solid = 2131887618;
        public static final int fa_weight_solid = 2131887619;
        public static final int fa_weixin = 2131887620;
        public static final int fa_whatsapp = 2131887621;
        public static final int fa_whatsapp_square = 2131887622;
        public static final int fa_wheelchair_solid = 2131887623;
        public static final int fa_whmcs = 2131887624;
        public static final int fa_wifi_solid = 2131887625;
        public static final int fa_wikipedia_w = 2131887626;
        public static final int fa_wind_solid = 2131887627;
        public static final int fa_window_close = 2131887628;
        public static final int fa_window_close_solid = 2131887629;
        public static final int fa_window_maximize = 2131887630;
        public static final int fa_window_maximize_solid = 2131887631;
        public static final int fa_window_minimize = 2131887632;
        public static final int fa_window_minimize_solid = 2131887633;
        public static final int fa_window_restore = 2131887634;
        public static final int fa_window_restore_solid = 2131887635;
        public static final int fa_windows = 2131887636;
        public static final int fa_wine_bottle_solid = 2131887637;
        public static final int fa_wine_glass_alt_solid = 2131887638;
        public static final int fa_wine_glass_solid = 2131887639;
        public static final int fa_wix = 2131887640;
        public static final int fa_wizards_of_the_coast = 2131887641;
        public static final int fa_wolf_pack_battalion = 2131887642;
        public static final int fa_won_sign_solid = 2131887643;
        public static final int fa_wordpress = 2131887644;
        public static final int fa_wordpress_simple = 2131887645;
        public static final int fa_wpbeginner = 2131887646;
        public static final int fa_wpexplorer = 2131887647;
        public static final int fa_wpforms = 2131887648;
        public static final int fa_wpressr = 2131887649;
        public static final int fa_wrench_solid = 2131887650;
        public static final int fa_x_ray_solid = 2131887651;
        public static final int fa_xbox = 2131887652;
        public static final int fa_xing = 2131887653;
        public static final int fa_xing_square = 2131887654;
        public static final int fa_y_combinator = 2131887655;
        public static final int fa_yahoo = 2131887656;
        public static final int fa_yandex = 2131887657;
        public static final int fa_yandex_international = 2131887658;
        public static final int fa_yarn = 2131887659;
        public static final int fa_yelp = 2131887660;
        public static final int fa_yen_sign_solid = 2131887661;
        public static final int fa_yin_yang_solid = 2131887662;
        public static final int fa_yoast = 2131887663;
        public static final int fa_youtube = 2131887664;
        public static final int fa_youtube_square = 2131887665;
        public static final int fa_zhihu = 2131887666;
        public static final int firebase_database_url = 2131887673;
        public static final int gcm_defaultSenderId = 2131887674;
        public static final int google_api_key = 2131887675;
        public static final int google_app_id = 2131887676;
        public static final int google_crash_reporting_api_key = 2131887677;
        public static final int google_storage_bucket = 2131887678;
        public static final int hello_blank_fragment = 2131887679;
        public static final int hello_first_fragment = 2131887680;
        public static final int hello_second_fragment = 2131887681;
        public static final int home_fragment = 2131887683;
        public static final int image_picker_provider_authority_suffix = 2131887685;
        public static final int tortavia_notification_channel_id = 2131887729;
        public static final int tortavia_notification_channel_name = 2131887730;
        public static final int next = 2131887793;
        public static final int permission_camera_denied = 2131887799;
        public static final int permissionx_access_background_location = 2131887800;
        public static final int permissionx_body_sensor_background = 2131887801;
        public static final int permissionx_manage_external_storage = 2131887802;
        public static final int permissionx_post_notification = 2131887803;
        public static final int permissionx_request_install_packages = 2131887804;
        public static final int permissionx_system_alert_window = 2131887805;
        public static final int permissionx_write_settings = 2131887806;
        public static final int previous = 2131887807;
        public static final int project_id = 2131887808;
        public static final int quickie_please_wait = 2131887809;
        public static final int quickie_scan_qr_code = 2131887810;
        public static final int splash_fragment = 2131887817;
        public static final int synchronize_fragment = 2131887819;
        public static final int time_ago_days = 2131887820;
        public static final int time_ago_full_days = 2131887821;
        public static final int time_ago_full_hour = 2131887822;
        public static final int time_ago_full_hours = 2131887823;
        public static final int time_ago_full_minute = 2131887824;
        public static final int time_ago_full_minutes = 2131887825;
        public static final int time_ago_full_month = 2131887826;
        public static final int time_ago_full_months = 2131887827;
        public static final int time_ago_full_seconds = 2131887828;
        public static final int time_ago_full_yesterday_at = 2131887829;
        public static final int time_ago_hour = 2131887830;
        public static final int time_ago_hours = 2131887831;
        public static final int time_ago_minute = 2131887832;
        public static final int time_ago_minutes = 2131887833;
        public static final int time_ago_month = 2131887834;
        public static final int time_ago_months = 2131887835;
        public static final int time_ago_now = 2131887836;
        public static final int time_ago_seconds = 2131887837;
        public static final int time_ago_yesterday_at = 2131887838;
        public static final int title_camera = 2131887839;
        public static final int title_choose_image_provider = 2131887840;
        public static final int title_gallery = 2131887841;
        public static final int ucrop_crop = 2131887842;
        public static final int ucrop_label_edit_photo = 2131887843;
        public static final int ucrop_label_original = 2131887844;
        public static final int ucrop_menu_crop = 2131887845;
        public static final int ucrop_rotate = 2131887846;
        public static final int ucrop_scale = 2131887847;
    }

    public static final class style {
        private style() {}

        public static final int ActionSheetStyleiOS6 = 2131951616;
        public static final int ActionSheetStyleiOS7 = 2131951617;
        public static final int BaseBottomSheetDialog = 2131951899;
        public static final int BottomDialogButtonsSeparator = 2131951900;
        public static final int BottomDiaologTitleStyle = 2131951901;
        public static final int BottomSheet = 2131951902;
        public static final int BottomSheetDialogTheme = 2131951903;
        public static final int ButtonDialogButtonText = 2131951904;
        public static final int CustomBottomSheetDialogTheme = 2131951908;
        public static final int CustomBottomSheetStyle = 2131951909;
        public static final int LessCornerCardView = 2131951910;
        public static final int LoginTextInputLayoutStyle = 2131951911;
        public static final int PermissionXDefaultDialog = 2131951932;
        public static final int ShapeAppearanceOverlay_CardView = 2131952000;
        public static final int ShapeAppearance_App_CircleImageView = 2131951964;
        public static final int ShapeAppearance_App_RoundedImageView = 2131951965;
        public static final int Theme_Tortavia = 2131952242;
        public static final int Theme_Tortavia_AppBarOverlay = 2131952243;
        public static final int Theme_Tortavia_NoActionBar = 2131952244;
        public static final int Theme_Tortavia_PopupOverlay = 2131952245;
        public static final int alert_dialog_dark = 2131952729;
        public static final int alert_dialog_light = 2131952730;
        public static final int dialog_blue_button = 2131952731;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ActionSheet = {
                2130903076, 2130903077, 2130903079, 2130903199, 2130903200, 2130903201, 2130903945,
                2130903946, 2130903947, 2130903948, 2130903949, 2130903950
        };
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 1;
        public static final int ActionSheet_actionSheetTextSize = 2;
        public static final int ActionSheet_cancelButtonBackground = 3;
        public static final int ActionSheet_cancelButtonMarginTop = 4;
        public static final int ActionSheet_cancelButtonTextColor = 5;
        public static final int ActionSheet_otherButtonBottomBackground = 6;
        public static final int ActionSheet_otherButtonMiddleBackground = 7;
        public static final int ActionSheet_otherButtonSingleBackground = 8;
        public static final int ActionSheet_otherButtonSpacing = 9;
        public static final int ActionSheet_otherButtonTextColor = 10;
        public static final int ActionSheet_otherButtonTopBackground = 11;

        public static final int[] ActionSheets = {
                2130903078
        };
        public static final int ActionSheets_actionSheetStyle = 0;

        public static final int[] ExpandableFab = {
                2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449,
                2130903450, 2130903459, 2130903460, 2130903461, 2130903462, 2130903676, 2130903677, 2130903678,
                2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686,
                2130903687
        };
        public static final int ExpandableFab_efab_closingAnimationDurationMs = 0;
        public static final int ExpandableFab_efab_closingAnticipateTension = 1;
        public static final int ExpandableFab_efab_color = 2;
        public static final int ExpandableFab_efab_enabled = 3;
        public static final int ExpandableFab_efab_fabOptionPosition = 4;
        public static final int ExpandableFab_efab_fabOptionSize = 5;
        public static final int ExpandableFab_efab_firstFabOptionMarginPx = 6;
        public static final int ExpandableFab_efab_icon = 7;
        public static final int ExpandableFab_efab_iconAnimationRotationDeg = 8;
        public static final int ExpandableFab_efab_openingAnimationDurationMs = 9;
        public static final int ExpandableFab_efab_orientation = 10;
        public static final int ExpandableFab_efab_size = 11;
        public static final int ExpandableFab_efab_successiveFabOptionMarginPx = 12;
        public static final int ExpandableFab_label_backgroundColor = 13;
        public static final int ExpandableFab_label_elevation = 14;
        public static final int ExpandableFab_label_font = 15;
        public static final int ExpandableFab_label_hiddenToVisibleAnimationDurationMs = 16;
        public static final int ExpandableFab_label_marginPx = 17;
        public static final int ExpandableFab_label_overshootTension = 18;
        public static final int ExpandableFab_label_position = 19;
        public static final int ExpandableFab_label_text = 20;
        public static final int ExpandableFab_label_textColor = 21;
        public static final int ExpandableFab_label_textSize = 22;
        public static final int ExpandableFab_label_translationXPx = 23;
        public static final int ExpandableFab_label_visibleToHiddenAnimationDurationMs = 24;

        public static final int[] ExpandableFabLayout = {
                2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458
        };
        public static final int ExpandableFabLayout_efab_layout_expandableFabClosingAnimationDurationMs = 0;
        public static final int ExpandableFabLayout_efab_layout_expandableFabOpeningAnimationDurationMs = 1;
        public static final int ExpandableFabLayout_efab_layout_fabOptionClosingAnimationDurationMs = 2;
        public static final int ExpandableFabLayout_efab_layout_fabOptionOpeningAnimationDurationMs = 3;
        public static final int ExpandableFabLayout_efab_layout_labelHiddenToVisibleAnimationDurationMs = 4;
        public static final int ExpandableFabLayout_efab_layout_labelVisibleToHiddenAnimationDurationMs = 5;
        public static final int ExpandableFabLayout_efab_layout_overlayClosingAnimationDurationMs = 6;
        public static final int ExpandableFabLayout_efab_layout_overlayOpeningAnimationDurationMs = 7;

        public static final int[] FabOption = {
                2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903676,
                2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
                2130903685, 2130903686, 2130903687
        };
        public static final int FabOption_fab_closingAnimationDurationMs = 0;
        public static final int FabOption_fab_color = 1;
        public static final int FabOption_fab_enabled = 2;
        public static final int FabOption_fab_icon = 3;
        public static final int FabOption_fab_openingAnimationDurationMs = 4;
        public static final int FabOption_fab_openingOvershootTension = 5;
        public static final int FabOption_fab_orientation = 6;
        public static final int FabOption_label_backgroundColor = 7;
        public static final int FabOption_label_elevation = 8;
        public static final int FabOption_label_font = 9;
        public static final int FabOption_label_hiddenToVisibleAnimationDurationMs = 10;
        public static final int FabOption_label_marginPx = 11;
        public static final int FabOption_label_overshootTension = 12;
        public static final int FabOption_label_position = 13;
        public static final int FabOption_label_text = 14;
        public static final int FabOption_label_textColor = 15;
        public static final int FabOption_label_textSize = 16;
        public static final int FabOption_label_translationXPx = 17;
        public static final int FabOption_label_visibleToHiddenAnimationDurationMs = 18;

        public static final int[] FontTextView = {
                2130903173, 2130904080
        };
        public static final int FontTextView_brand_icon = 0;
        public static final int FontTextView_solid_icon = 1;

        public static final int[] Overlay = {
                2130903953, 2130903954, 2130903955, 2130903956, 2130903957
        };
        public static final int Overlay_overlay_alpha = 0;
        public static final int Overlay_overlay_closingAnimationDurationMs = 1;
        public static final int Overlay_overlay_color = 2;
        public static final int Overlay_overlay_openingAnimationDurationMs = 3;
        public static final int Overlay_overlay_orientation = 4;

        public static final int[] ProgressWheel = {
                2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807,
                2130903808, 2130903809
        };
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;

        public static final int[] Rotate3dAnimation = {
                2130903581, 2130903982, 2130903983, 2130904023, 2130904270
        };
        public static final int Rotate3dAnimation_fromDeg = 0;
        public static final int Rotate3dAnimation_pivotX = 1;
        public static final int Rotate3dAnimation_pivotY = 2;
        public static final int Rotate3dAnimation_rollType = 3;
        public static final int Rotate3dAnimation_toDeg = 4;

        public static final int[] app = {
                2130903226, 2130903334, 2130903335
        };
        public static final int app_checked = 0;
        public static final int app_color_off = 1;
        public static final int app_color_on = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int image_picker_provider_paths = 2132082690;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131034239;
        public static final int grey = 2131034243;
        public static final int light_grey = 2131034244;
        public static final int text_dark = 2131034242;
        public static final int tortavia_blue = 2131034241;
        public static final int veil = 2131034245;
        public static final int white = 2131034240;
    }

    public static final class drawable {
        private drawable() {}

        public static final int active_dot = 2131165263;
        public static final int empty_bookmark = 2131165279;
        public static final int empty_exhibitors = 2131165280;
        public static final int empty_gallery = 2131165281;
        public static final int empty_livepoll = 2131165282;
        public static final int empty_mynotes = 2131165283;
        public static final int empty_pages = 2131165284;
        public static final int empty_public_chat = 2131165285;
        public static final int empty_socialwall = 2131165286;
        public static final int empty_speakers = 2131165287;
        public static final int empty_sponsors = 2131165288;
        public static final int fa_analytics2 = 2131165289;
        public static final int fa_archive = 2131165290;
        public static final int fa_baby = 2131165291;
        public static final int fa_baby_carriage = 2131165292;
        public static final int fa_balance_scale = 2131165293;
        public static final int fa_basket_ball_ball = 2131165294;
        public static final int fa_beer_icon = 2131165295;
        public static final int fa_bell = 2131165296;
        public static final int fa_bicycle = 2131165297;
        public static final int fa_biking = 2131165298;
        public static final int fa_birthday_cake = 2131165299;
        public static final int fa_blog = 2131165300;
        public static final int fa_book = 2131165301;
        public static final int fa_book_open = 2131165302;
        public static final int fa_book_user = 2131165303;
        public static final int fa_bookmark_fill = 2131165304;
        public static final int fa_bookmark_line = 2131165305;
        public static final int fa_books = 2131165306;
        public static final int fa_briefcase = 2131165307;
        public static final int fa_briefcase_medical = 2131165308;
        public static final int fa_browser = 2131165309;
        public static final int fa_brush = 2131165310;
        public static final int fa_bug = 2131165311;
        public static final int fa_building = 2131165312;
        public static final int fa_bull_horn = 2131165313;
        public static final int fa_bullseye_arrow = 2131165314;
        public static final int fa_burger_soda = 2131165315;
        public static final int fa_bus = 2131165316;
        public static final int fa_calendar_check = 2131165317;
        public static final int fa_calendar_day = 2131165318;
        public static final int fa_calendar_empty = 2131165319;
        public static final int fa_calendar_plus = 2131165320;
        public static final int fa_calendly = 2131165321;
        public static final int fa_camera = 2131165322;
        public static final int fa_car = 2131165323;
        public static final int fa_car_bus = 2131165324;
        public static final int fa_car_side = 2131165325;
        public static final int fa_cat = 2131165326;
        public static final int fa_certificate = 2131165327;
        public static final int fa_chart_line = 2131165328;
        public static final int fa_chart_pie = 2131165329;
        public static final int fa_chat_message = 2131165330;
        public static final int fa_check = 2131165331;
        public static final int fa_check_square = 2131165332;
        public static final int fa_cheese_burger = 2131165333;
        public static final int fa_child = 2131165334;
        public static final int fa_circle = 2131165335;
        public static final int fa_city = 2131165336;
        public static final int fa_clipboard = 2131165337;
        public static final int fa_clipboard_list = 2131165338;
        public static final int fa_clipboard_user = 2131165339;
        public static final int fa_clock = 2131165340;
        public static final int fa_clone = 2131165341;
        public static final int fa_cloud_drizzle = 2131165342;
        public static final int fa_cloud_sun_rain = 2131165343;
        public static final int fa_cocktail = 2131165344;
        public static final int fa_code = 2131165345;
        public static final int fa_coffee = 2131165346;
        public static final int fa_cogs = 2131165347;
        public static final int fa_comment_alt = 2131165348;
        public static final int fa_comment_lines = 2131165349;
        public static final int fa_comments = 2131165350;
        public static final int fa_contact_card = 2131165351;
        public static final int fa_credit_card = 2131165352;
        public static final int fa_cube = 2131165353;
        public static final int fa_door_closed = 2131165354;
        public static final int fa_door_open = 2131165355;
        public static final int fa_download = 2131165356;
        public static final int fa_edit_pencil = 2131165357;
        public static final int fa_envelope = 2131165358;
        public static final int fa_exchange = 2131165359;
        public static final int fa_exclamation = 2131165360;
        public static final int fa_external_link_square = 2131165361;
        public static final int fa_facebook = 2131165362;
        public static final int fa_female = 2131165363;
        public static final int fa_file = 2131165364;
        public static final int fa_file_pdf = 2131165365;
        public static final int fa_files_empty = 2131165366;
        public static final int fa_files_multi = 2131165367;
        public static final int fa_film = 2131165368;
        public static final int fa_first_aid = 2131165369;
        public static final int fa_flag = 2131165370;
        public static final int fa_flower_tulip = 2131165371;
        public static final int fa_folder_open = 2131165372;
        public static final int fa_gem = 2131165373;
        public static final int fa_gift = 2131165374;
        public static final int fa_glass_cheers = 2131165375;
        public static final int fa_google_plus = 2131165376;
        public static final int fa_graduation_cap = 2131165377;
        public static final int fa_grin = 2131165378;
        public static final int fa_grin_beam = 2131165379;
        public static final int fa_guitar = 2131165380;
        public static final int fa_handshake = 2131165381;
        public static final int fa_history = 2131165382;
        public static final int fa_home_lg = 2131165383;
        public static final int fa_hotel = 2131165384;
        public static final int fa_id_card = 2131165385;
        public static final int fa_images = 2131165386;
        public static final int fa_industry_alt = 2131165387;
        public static final int fa_info = 2131165388;
        public static final int fa_leaf = 2131165389;
        public static final int fa_lightbulb = 2131165390;
        public static final int fa_lightbulb_on = 2131165391;
        public static final int fa_like = 2131165392;
        public static final int fa_like_filled = 2131165393;
        public static final int fa_link = 2131165394;
        public static final int fa_linkedin = 2131165395;
        public static final int fa_list = 2131165396;
        public static final int fa_list_alt = 2131165397;
        public static final int fa_location = 2131165398;
        public static final int fa_location_arrow = 2131165399;
        public static final int fa_lock_alt = 2131165400;
        public static final int fa_mail_bulk = 2131165401;
        public static final int fa_male = 2131165402;
        public static final int fa_map = 2131165403;
        public static final int fa_map_signs = 2131165404;
        public static final int fa_microphone = 2131165405;
        public static final int fa_money_bill_alt = 2131165406;
        public static final int fa_money_bill_wave = 2131165407;
        public static final int fa_music = 2131165408;
        public static final int fa_notes = 2131165409;
        public static final int fa_object_group = 2131165410;
        public static final int fa_paper_plane = 2131165411;
        public static final int fa_paste = 2131165412;
        public static final int fa_pen = 2131165413;
        public static final int fa_pen_nib = 2131165414;
        public static final int fa_percentage = 2131165415;
        public static final int fa_phone = 2131165416;
        public static final int fa_plane_alt = 2131165417;
        public static final int fa_plus_circle = 2131165418;
        public static final int fa_poll = 2131165419;
        public static final int fa_portrait = 2131165420;
        public static final int fa_presentation = 2131165421;
        public static final int fa_puzzle_piece = 2131165422;
        public static final int fa_rings_wedding = 2131165423;
        public static final int fa_road = 2131165424;
        public static final int fa_running = 2131165425;
        public static final int fa_search = 2131165426;
        public static final int fa_share = 2131165427;
        public static final int fa_shoe_prints = 2131165428;
        public static final int fa_shopping_cart = 2131165429;
        public static final int fa_shuttle_van = 2131165430;
        public static final int fa_snowflake = 2131165431;
        public static final int fa_square = 2131165432;
        public static final int fa_star = 2131165433;
        public static final int fa_star_filled = 2131165434;
        public static final int fa_street_view = 2131165435;
        public static final int fa_subway = 2131165436;
        public static final int fa_suitcase = 2131165437;
        public static final int fa_sync = 2131165438;
        public static final int fa_table = 2131165439;
        public static final int fa_taxi = 2131165440;
        public static final int fa_temperature_frigid = 2131165441;
        public static final int fa_thermometer = 2131165442;
        public static final int fa_three_dots = 2131165443;
        public static final int fa_tick = 2131165444;
        public static final int fa_ticket = 2131165445;
        public static final int fa_tools = 2131165446;
        public static final int fa_tree_alt = 2131165447;
        public static final int fa_truck = 2131165448;
        public static final int fa_twitter = 2131165449;
        public static final int fa_university = 2131165450;
        public static final int fa_user = 2131165451;
        public static final int fa_user_chart = 2131165452;
        public static final int fa_user_class = 2131165453;
        public static final int fa_user_friends = 2131165454;
        public static final int fa_users = 2131165455;
        public static final int fa_utensils = 2131165456;
        public static final int fa_video = 2131165457;
        public static final int fa_watch = 2131165458;
        public static final int fa_website = 2131165459;
        public static final int fa_wifi = 2131165460;
        public static final int fa_wine_glass_alt = 2131165461;
        public static final int fa_wp_forms = 2131165462;
        public static final int grey_rounded_stroke = 2131165463;
        public static final int ic_arrow_back = 2131165465;
        public static final int ic_check_circle_white = 2131165466;
        public static final int ic_circle_bg = 2131165467;
        public static final int ic_close = 2131165469;
        public static final int ic_hamburger = 2131165470;
        public static final int ic_home = 2131165471;
        public static final int ic_image = 2131165472;
        public static final int ic_launcher_foreground = 2131165474;
        public static final int ic_plus_white_24dp = 2131165479;
        public static final int ic_user_circle = 2131165480;
        public static final int loading_icon = 2131165481;
        public static final int non_active_dot = 2131165501;
        public static final int virtusa_agenda = 2131165520;
        public static final int virtusa_chat = 2131165521;
        public static final int virtusa_event_code_logo = 2131165522;
        public static final int virtusa_events = 2131165523;
        public static final int virtusa_location = 2131165524;
        public static final int virtusa_notifications = 2131165525;
        public static final int virtusa_polling = 2131165526;
        public static final int virtusa_speakers = 2131165527;
        public static final int virtusa_splash_bg = 2131165528;
        public static final int virtusa_splash_logo = 2131165529;
        public static final int virtusa_sponsors = 2131165530;
        public static final int virtusa_storytelling = 2131165531;
        public static final int warning_sign = 2131165532;
        public static final int weather26 = 2131165533;
        public static final int weather29 = 2131165534;
        public static final int weather30 = 2131165535;
        public static final int weather31 = 2131165536;
        public static final int weather32 = 2131165537;
        public static final int weather33 = 2131165538;
        public static final int weather34 = 2131165539;
        public static final int weather35 = 2131165540;
        public static final int weather36 = 2131165541;
        public static final int weather37 = 2131165542;
        public static final int weather38 = 2131165543;
        public static final int weather39 = 2131165544;
        public static final int weather40 = 2131165545;
        public static final int weather41 = 2131165546;
        public static final int weather42 = 2131165547;
        public static final int weather43 = 2131165548;
        public static final int weather44 = 2131165549;
        public static final int weather_cloud7 = 2131165550;
        public static final int weather_cloud_circle25 = 2131165551;
        public static final int weather_cloud_lines11 = 2131165552;
        public static final int weather_cloud_sun6 = 2131165553;
        public static final int weather_clouds8 = 2131165554;
        public static final int weather_diamond24 = 2131165555;
        public static final int weather_rain18 = 2131165556;
        public static final int weather_raining12 = 2131165557;
        public static final int weather_star19 = 2131165558;
        public static final int weather_sun_cloud17 = 2131165559;
        public static final int weather_sun_cloud2 = 2131165560;
        public static final int weather_sun_cloud20 = 2131165561;
        public static final int weather_sun_cloud3 = 2131165562;
        public static final int weather_sun_cloud4 = 2131165563;
        public static final int weather_sun_lines5 = 2131165564;
        public static final int weather_sun_rain13 = 2131165565;
        public static final int weather_sun_rain14 = 2131165566;
        public static final int weather_sun_star21 = 2131165567;
        public static final int weather_sun_stars23 = 2131165568;
        public static final int weather_sunny = 2131165569;
        public static final int weather_three_star22 = 2131165570;
        public static final int weather_thunder15 = 2131165571;
        public static final int weather_thunder_sun16 = 2131165572;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_home = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int agenda_detail_view = 2131492894;
        public static final int agenda_filter_item = 2131492895;
        public static final int agenda_filter_view = 2131492896;
        public static final int agenda_header_item = 2131492897;
        public static final int agenda_item = 2131492898;
        public static final int agenta_tab_item = 2131492899;
        public static final int alert_dialog = 2131492900;
        public static final int attendee_detail_view = 2131492901;
        public static final int attendee_item = 2131492902;
        public static final int bookmark_item = 2131492903;
        public static final int bookmark_tab_item = 2131492904;
        public static final int child_event_item = 2131492905;
        public static final int dialog_choose_app = 2131492922;
        public static final int empty_view = 2131492924;
        public static final int event_item = 2131492925;
        public static final int external_link_layout = 2131492926;
        public static final int files_item = 2131492927;
        public static final int floorplan_view = 2131492928;
        public static final int folder_item = 2131492929;
        public static final int form_layout = 2131492930;
        public static final int gallery_image_view = 2131492931;
        public static final int gallery_item = 2131492932;
        public static final int global_search_view = 2131492933;
        public static final int item_weather_detail_box = 2131492934;
        public static final int item_weather_upcomingday = 2131492935;
        public static final int livepoll_poll_item = 2131492936;
        public static final int livepoll_progress_item = 2131492937;
        public static final int livepoll_view = 2131492938;
        public static final int menu_item = 2131492953;
        public static final int multi_event_filter_view = 2131492983;
        public static final int multilist_events_item = 2131492984;
        public static final int nav_header_view = 2131492985;
        public static final int notes_new_note_view = 2131492986;
        public static final int notification_item = 2131492989;
        public static final int permissionx_permission_item = 2131492995;
        public static final int popupdialog = 2131492996;
        public static final int privatemsg_item = 2131492997;
        public static final int public_chat_item = 2131492998;
        public static final int row_nav_divider = 2131492999;
        public static final int row_nav_drawer = 2131493000;
        public static final int social_wall_add_post = 2131493005;
        public static final int social_wall_image_view = 2131493006;
        public static final int social_wall_item = 2131493007;
        public static final int social_wall_list = 2131493008;
        public static final int speakers_item = 2131493009;
        public static final int splash_view = 2131493010;
        public static final int toolbar_layout = 2131493027;
        public static final int updater_view = 2131493028;
        public static final int view_agenda = 2131493029;
        public static final int view_attendee = 2131493030;
        public static final int view_bookmarks = 2131493031;
        public static final int view_comments = 2131493032;
        public static final int view_event_code = 2131493033;
        public static final int view_forgotpass = 2131493034;
        public static final int view_googlemap = 2131493035;
        public static final int view_home = 2131493036;
        public static final int view_intro = 2131493037;
        public static final int view_loading = 2131493038;
        public static final int view_login = 2131493039;
        public static final int view_multi_event_child = 2131493040;
        public static final int view_multi_event_events = 2131493041;
        public static final int view_notification = 2131493042;
        public static final int view_pages = 2131493043;
        public static final int view_photo_gallery = 2131493044;
        public static final int view_profile = 2131493045;
        public static final int view_public_chat = 2131493046;
        public static final int view_register = 2131493047;
        public static final int view_settings = 2131493048;
        public static final int view_settings_first = 2131493049;
        public static final int view_socialwall = 2131493050;
        public static final int view_speakers = 2131493051;
        public static final int view_sponsors = 2131493052;
        public static final int view_synchronize = 2131493053;
        public static final int view_weather = 2131493054;
        public static final int view_webview = 2131493055;
    }

    public static final class raw {
        private raw() {}

        public static final int awsconfiguration = 2131755008;
    }
}
