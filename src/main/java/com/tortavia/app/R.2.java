package com.tortavia.app;

public final class R {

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
}
