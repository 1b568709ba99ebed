package com.lantaza.yizhanshijianjidashi;

/**
 * View ids use type byte 0x08. findViewById searches only the hierarchy it is called on and
 * returns the first view carrying the id.
 */
public final class R$id {
    /**
     * The fields are not final, so a switch on view.getId() cannot use them as case labels;
     * compare with if/else instead.
     */
    public static int adContainer = 0x7f080047;
    public static int albumList = 0x7f08004a;
    public static int avatarHolder = 0x7f08005b;
    /**
     * bottomNav and bottomNavWrapper are distinct ids. Looking up one where the other was meant
     * returns a different view or null.
     */
    public static int bottomNav = 0x7f080066;
    public static int bottomNavWrapper = 0x7f080067;
    public static int btnAllProjects = 0x7f08006c;
    public static int btnBack = 0x7f08006d;
    public static int btnConfirm = 0x7f08006e;
    public static int btnDeleteClip = 0x7f08006f;
    public static int btnExport = 0x7f080070;
    public static int btnFlip = 0x7f080071;
    public static int btnGrantPermission = 0x7f080072;
    public static int btnMe = 0x7f080073;
    public static int btnModePhoto = 0x7f080074;
    public static int btnModeVideo = 0x7f080075;
    public static int btnNewProject = 0x7f080076;
    public static int btnShutter = 0x7f080077;
    public static int btnStartCreate = 0x7f080078;
    public static int cameraRoot = 0x7f080085;
    public static int cardEmpty = 0x7f080087;
    public static int chipRecording = 0x7f080093;
    public static int chipWatermark = 0x7f080094;
    public static int confirmBar = 0x7f0800a0;
    public static int controls = 0x7f0800ab;
    public static int convertContent = 0x7f0800ac;
    public static int convertHeader = 0x7f0800ad;
    public static int convertRoot = 0x7f0800ae;
    public static int convertScroll = 0x7f0800af;
    public static int dotRec = 0x7f0800cd;
    public static int editorRoot = 0x7f0800df;
    public static int emptyState = 0x7f0800e2;
    public static int emptyView = 0x7f0800e3;
    public static int footerHolder = 0x7f0800fb;
    public static int galleryContent = 0x7f080100;
    public static int galleryHeader = 0x7f080101;
    public static int galleryRoot = 0x7f080102;
    public static int galleryScroll = 0x7f080103;
    public static int glyphClapper = 0x7f080107;
    public static int glyphMusic = 0x7f080108;
    public static int glyphScissors = 0x7f080109;
    public static int glyphSparkle = 0x7f08010a;
    public static int grid = 0x7f08010e;
    public static int gridHolder = 0x7f08010f;
    public static int hintGroup = 0x7f080116;
    public static int homeHeader = 0x7f080119;
    public static int homeScroll = 0x7f08011a;
    public static int ivNavConvertIcon = 0x7f08012d;
    public static int ivNavCreateIcon = 0x7f08012e;
    public static int ivNavGalleryIcon = 0x7f08012f;
    public static int ivNavProfileIcon = 0x7f080130;
    public static int ivPlayIcon = 0x7f080131;
    public static int ivPreview = 0x7f080132;
    public static int ivWatermarkIcon = 0x7f080133;
    public static int listProjects = 0x7f080402;
    public static int listRecent = 0x7f080403;
    public static int logoCard = 0x7f08040b;
    public static int mainCol = 0x7f08040d;
    public static int menuHolder = 0x7f080427;
    /**
     * navCapture and navCaptureButton differ only by suffix but resolve to separate entries, 0x44c
     * and 0x44d.
     */
    public static int navCapture = 0x7f08044c;
    public static int navCaptureButton = 0x7f08044d;
    public static int navConvert = 0x7f08044e;
    public static int navCreate = 0x7f08044f;
    public static int navGallery = 0x7f080450;
    public static int navProfile = 0x7f080451;
    public static int navRow = 0x7f080452;
    public static int panelHolder = 0x7f080483;
    public static int permGroup = 0x7f08048f;
    public static int pickerRoot = 0x7f080493;
    public static int playBtn = 0x7f080495;
    public static int previewBox = 0x7f08049c;
    public static int previewView = 0x7f08049d;
    public static int previewWrap = 0x7f08049e;
    public static int profileContent = 0x7f08049f;
    public static int profileHeader = 0x7f0804a0;
    public static int profileRoot = 0x7f0804a1;
    public static int profileScroll = 0x7f0804a2;
    public static int progressFill = 0x7f0804a4;
    public static int pulseRing = 0x7f0804a8;
    public static int rootMain = 0x7f0804b5;
    public static int shutterInner = 0x7f0804dc;
    public static int surfaceAnchor = 0x7f080505;
    public static int tabRow = 0x7f080507;
    public static int textsWrap = 0x7f080525;
    public static int timelineRow = 0x7f080527;
    public static int timelineScroll = 0x7f080528;
    public static int timelineSection = 0x7f080529;
    public static int titleWrap = 0x7f08052c;
    public static int toolCamera = 0x7f08052f;
    public static int toolConvert = 0x7f080530;
    public static int toolGallery = 0x7f080531;
    public static int toolRow = 0x7f080532;
    public static int toolScroll = 0x7f080533;
    public static int topBar = 0x7f080535;
    public static int tracksWrap = 0x7f080538;
    public static int tvBrandTitle = 0x7f080558;
    public static int tvConvertSub = 0x7f080559;
    public static int tvConvertTitle = 0x7f08055a;
    public static int tvDeleteLabel = 0x7f08055b;
    public static int tvGallerySub = 0x7f08055c;
    public static int tvGalleryTitle = 0x7f08055d;
    public static int tvHint = 0x7f08055e;
    public static int tvMeta = 0x7f08055f;
    public static int tvNavConvertLabel = 0x7f080560;
    public static int tvNavCreateLabel = 0x7f080561;
    public static int tvNavGalleryLabel = 0x7f080562;
    public static int tvNavProfileLabel = 0x7f080563;
    public static int tvPermTip = 0x7f080564;
    public static int tvProgress = 0x7f080565;
    public static int tvProjectName = 0x7f080566;
    public static int tvRecTime = 0x7f080567;
    public static int tvSelHint = 0x7f080568;
    public static int tvSelName = 0x7f080569;
    public static int tvSelSub = 0x7f08056a;
    public static int tvSlogan = 0x7f08056b;
    public static int tvStamp = 0x7f08056c;
    public static int tvSub = 0x7f08056d;
    public static int tvSubTitle = 0x7f08056e;
    public static int tvTimelineCount = 0x7f08056f;
    public static int tvTitle = 0x7f080570;
    public static int tvWatermark = 0x7f080571;
    public static int tvWatermarkChip = 0x7f080572;
    public static int viewPager = 0x7f080582;
    public static int viewfinder = 0x7f08058b;

    /**
     * The class exists only for its static ids, and the private constructor stops it from being
     * created.
     */
    private R$id() {}
}
