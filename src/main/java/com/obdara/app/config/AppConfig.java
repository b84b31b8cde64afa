/*
 * Holds the app-wide settings read from an XML config, where each XStreamAlias names the element a
 * field is read from and fields marked XStreamOmitField stay out of XML and are filled in at
 * runtime. One shared instance is created by getInstance, which loads only the menu config, or
 * installed directly by setInstance. init(Context) must then run on it before derived fields are
 * read: it loads the page UI config, prunes invalid tab and left-menu items, derives alpha
 * strings, parsed colors, the icon map and the cache-clear interval, and loads the replacement
 * rules. Runtime state such as pageTitle, currentUrl and the cached ipList is also shared through
 * the singleton.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.common.ReplaceConfig;
import com.obdara.app.db.entity.IpEntity;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.MenuConfig;
import com.obdara.app.uiconfig.UiPageConfig;
import com.obdara.app.uiconfig.UiPageConfigLoader;
import com.obdara.app.uiconfig.MenuConfigLoader;
import com.obdara.app.utils.ResourceUtils;
import com.obdara.app.utils.StorageUtils;
import com.obdara.app.utils.JsonUtils;
import com.google.gson.JsonSyntaxException;
import com.qiannian.jiaoyuwu.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The root XML element named config maps to this class; omitted fields keep their Java defaults
 * until init or a setter fills them.
 */
@XStreamAlias("config")
public class AppConfig {
    @XStreamAlias("mainUrl")
    public String          mainUrl;//主页面URL
    @XStreamAlias("is_tag_push")
    public boolean         tagPush;//是否开启标签推送
    @XStreamAlias("is_push_message")
    public boolean         pushMessage;//是否开启消息推送
    @XStreamAlias("is_imei")
    public boolean         imei;
    @XStreamAlias("is_exit_dialog")
    public boolean         exitDialog;//是否显示退出提示
    @XStreamAlias("is_ssid")
    public boolean         ssid;
    @XStreamAlias("is_adve")
    public boolean         adve;//是否开启广告
    @XStreamAlias("adveType")
    public String          adveType;
    @XStreamAlias("is_login")
    public boolean         login;//是否需要登录
    @XStreamAlias("is_qrcode")
    public boolean         qrCode;//是否二维码扫描
    @XStreamAlias("is_share")
    public boolean         share;//是否开启分享
    @XStreamAlias("is_nav")
    public boolean         nav;//是否开启导航栏
    @XStreamAlias("is_loading")
    public boolean         loading;//是否启动时页面内加载框
    @XStreamAlias("is_bottom_menu")
    public boolean         bottomMenu;//是否开启底部menu
    @XStreamAlias("is_Refresh")
    public boolean         refresh;//是否开启下拉刷新
    @XStreamAlias("is_left_menu")
    public boolean         leftMenu;//是否开启左侧menu
    @XStreamAlias("openRememberWindow")
    public boolean openRememberWindow;
    @XStreamAlias("left_menu_type")
    public String leftMenuType;//左侧菜单样式
    @XStreamAlias("is_pay")
    public boolean         pay;//是否开启支付
    @XStreamAlias("is_location")
    public boolean         location;//是否开启定位
    @XStreamAlias("is_portrait")
    public boolean         portrait;
    @XStreamAlias("is_timeout")
    public boolean         timeout;//是否超时
    @XStreamAlias("exit_mode")
    public String          exitMode;//exit_mode
    @XStreamAlias("exit_type")
    public String          exitType;
    @XStreamAlias("is_browser")
    public boolean         browser;//内置或者外置浏览器
    @XStreamAlias("appoint_browser")
    public String          appointBrowser;//appoint_browser
    @XStreamAlias("back_key_func")
    public int             backKeyFunc;
    @XStreamAlias("notification_icon")
    public String          notificationIcon;//通知栏图标
    @XStreamAlias("wx_mch_id")
    public String          wxMchId;//微信商户id
    @XStreamAlias("wx_mch_key")
    public String          wxMchKey;//微信key
    @XStreamAlias("wx_pay_notif_url")
    public String          wxPayNotifUrl;//微信支付回调地址
    @XStreamAlias("nav_color")
    public String          navColor;//导航色
    /**
     * Packed color int parsed from navColor by applyColors, only while nav is true; otherwise it
     * keeps its previous value, 0 on a fresh object.
     */
    @XStreamOmitField
    public int             navColorValue;//导航色
    @XStreamAlias("nav_text_color")
    public String          navTextColor;//导航字体色
    /**
     * Parsed from navTextColor under the same nav condition as navColorValue.
     */
    @XStreamOmitField
    public int             navTextColorValue;//导航字体色
    @XStreamAlias("StatusBarColor")
    public String          statusBarColor;//状态栏颜色
    /**
     * Parsed from statusBarColor on every init, whatever nav is set to.
     */
    @XStreamOmitField
    public int             statusBarColorInt;
    @XStreamAlias("stateBarTextColor")
    public int             stateBarTextColor;//状态栏文字颜色
    @XStreamAlias("start_page_time")
    public String          startPageTime;//start_page_time
    @XStreamAlias("nav_back_icon")
    public String          navBackIcon;
    @XStreamAlias("LeftBtn")
    public String                   leftBtn;                         //左侧按钮
    @XStreamAlias("NavBarLeftBtnFunction")
    public String                      navBarLeftBtnFunction;  //左侧按钮事件
    @XStreamAlias("RightBtn")
    public String                   rightBtn;                        //右侧侧按钮
    @XStreamAlias("NavBarRightBtnFunction")
    public String                      navBarRightBtnFunction; //右侧按钮事件
    @XStreamAlias("NavigationBarButtonColor")
    public int                         navigationBarButtonColor;  //按钮颜色
    @XStreamAlias("controlHidenTabBar")
    public String                   hideTabBarControl;               //是否在tab页面隐藏tabbar
    @XStreamAlias("controlHidenNavBar")
    public String                      hideNavBarControl;          //是否在tab页面隐藏navbar
    @XStreamAlias("NavigationBarColor")
    public String                      navigationBarColor;             //导航栏颜色
    @XStreamAlias("title_text_size")
    public String                      titleTextSize;
    @XStreamAlias("NavBarLineColor")
    public String                      navBarLineColor;            //导航栏下划线颜色
    @XStreamAlias("TabbarAlpha")
    public String                      tabbarAlpha;                    //Tabbar透明度
    @XStreamAlias("NavBarAlpha")
    public String                      navBarAlpha;                    //导航栏透明度
    @XStreamAlias("TabBarLineColor")
    public String                      tabBarLineColor;            //Tab栏下划线颜色
    @XStreamOmitField
    public String             pendingValue;
    @XStreamOmitField
    public String             pendingTitle;
    /**
     * Last Context handed to the constructor or init; loadReplaceConfig reads the replace file
     * through it, so init sets it before anything else.
     */
    @XStreamOmitField
    private Context context;
    @XStreamAlias("inid")
    public String             inid;
    @XStreamAlias("isTodayOpenNumber")
    public boolean            todayOpenNumberEnabled; //是否启用按天数开启程序
    @XStreamAlias("apiNewWind")
    public boolean apiNewWindow;//是否启动接口API控制页面打开新窗口
    @XStreamAlias("todayOpenNumber")
    public int                todayOpenNumber; //当前启用按天数自动打开链接的次数
    @XStreamAlias("file_upload_type")
    public int fileUploadType;
    @XStreamAlias("selectOpenAdlink")
    public String              selectOpenAdLink;
    @XStreamAlias("isGuideEvery")
    public boolean guideEvery;
    @XStreamAlias("jsCallNativeNav")
    public boolean jsCallNativeNav;//是否只使用js来调用原生导航
    @XStreamAlias("isNetMethod")
    public boolean netMethod;
    @XStreamAlias("isOpenProjection")
    public boolean projectionOpen;
    @XStreamAlias("isSelectFolder")
    public boolean             selectFolder;
    @XStreamAlias("clear_load_animation")
    public String              clearLoadAnimation; //清除缓存显示动画
    @XStreamAlias("")
    public String              reservedE; //预留参数
    @XStreamAlias("load_animation")
    public String              loadAnimation; //加载显示动画
    @XStreamAlias("loadingTime_70")
    public String              loadingTime70; //加载进度70%的显示动画
    @XStreamAlias("loadingTime_100")
    public String              loadingTime100; //加载进度100%的显示动画
    @XStreamAlias("is_swipe")
    public String              swipe; //APP是否支持手势 ，关闭=false，开启=true
    @XStreamAlias("IsAutoClearCache")
    public boolean             autoClearCache ;//是否启动时自动清除
    @XStreamAlias("x5_video_full")
    public boolean             x5VideoFull;
    @XStreamAlias("is_clear_cache")
    public boolean             clearCache;//是否启用清除缓存响应
    @XStreamAlias("CacheTime")
    public String              cacheTime;
    /**
     * Derived by parseCacheTime from cacheTime as whole days in milliseconds, for example "7"
     * gives 7 × 86,400,000 = 604,800,000; -1 means no clearing.
     */
    @XStreamOmitField
    public long               cacheTimeMillis;//缓存清理时间
    @XStreamAlias("CacheLimitSize")
    public int                cacheLimitSize=100;
    @XStreamAlias("is_guid_images")
    public boolean             guideImagesEnabled;
    @XStreamAlias("guide_images")
    public GuideImages         guideImages; //引导图
    @XStreamAlias("loactionService")
    public int locationService ;
    @XStreamAlias("hbMark")
    public String hbMark ;
    @XStreamAlias("open_new_window")
    public boolean openNewWindow;
    @XStreamAlias("jsOpenXCX")
    public boolean             jsOpenXcx;
    @XStreamAlias("hxSplashAd")
    public boolean             hxSplashAd;//是否打开启动页广告
    @XStreamAlias("isCheckAppInstall")
    public boolean             checkAppInstall;
    /**
     * Maps action codes "0" to "9", "15" and "16" to drawable ids; init rebuilds it each time, and
     * codes 6, 15 and 16 share the back icon.
     */
    @XStreamOmitField
    public Map<String, Integer> iconMap;
    @XStreamAlias("keyListen")
    public boolean             keyListen;
    @XStreamAlias("AboutSlideLength")
    public int                aboutSlideLength;
    @XStreamAlias("SlideHideNavWithTabLayout")
    public boolean             slideHideNavWithTabLayout;
    @XStreamAlias("slideHideNavWithTabBar")
    public boolean             slideHideNavWithTabBar;
    @XStreamAlias("IsBrightness")
    public boolean             brightness;//是否启用随外界光线自动调节亮度
    @XStreamAlias("isOpenLinkpage")
    public boolean             linkpageOpen;
    @XStreamOmitField
    public String              pageTitle = "";
    @XStreamAlias("enterType")
    public String              enterType ;//入口类型
    @XStreamAlias("isOpenZb")
    public boolean             zbOpen;//是否开启直播
    @XStreamAlias("isTTSvoice")
    public boolean             ttsVoice;//是否优化语音报读
    @XStreamAlias("isOpenMic")
    public boolean             micOpen;
    @XStreamAlias("isAliBC")
    public boolean             aliBc;
    @XStreamAlias("mapCoordinatesystem")
    public String              mapCoordinateSystem;//确定地图坐标系
    @XStreamAlias("isBaiduAIText")
    public boolean             baiduAiText;
    @XStreamAlias("isFloatBt")
    public boolean             floatBt;
    @XStreamAlias("floatBtLocation")
    public String              floatBtLocation;
    @XStreamAlias("isOpenStep")
    public boolean             stepOpen;//是否开启步数检测
    @XStreamAlias("isShowSkip")
    public boolean             showSkip;//是否出现跳转按钮（或跳过）
    @XStreamAlias("splashType")
    public int             splashType;//启动页类型
    @XStreamAlias("splashWaitTime")
    public int             splashWaitTime;
    @XStreamAlias("splashAnimator")
    public int             splashAnimator;
    @XStreamAlias("splashImageScaleType")
    public int             splashImageScaleType;
    @XStreamAlias("isOpenCsjAd")
    public boolean             csjAdOpen;//头条广告是否打开
    @XStreamAlias("csjSplashAd")
    public boolean             csjSplashAd;//头条广告是否有开屏
    @XStreamAlias("isOpenTxAd")
    public boolean             txAdOpen;//是否打开腾讯广告
    @XStreamAlias("isOpenHXad")
    public boolean             hxAdOpen;
    @XStreamAlias("isOpenADfilter")
    public boolean             adFilterOpen;
    @XStreamAlias("isOpenStatistics")
    public boolean             statisticsOpen;//是否打开数据统计
    @XStreamAlias("mtaSwitch")
    public boolean             mtaSwitch;
    @XStreamAlias("everyPrivacyStatement")
    public boolean             everyPrivacyStatement;// 是否每次为点击隐私协议做一次提示
    @XStreamAlias("isOpenSeepchRecog")
    public boolean             speechRecognitionOpen;// 是否打开语音识别
    @XStreamAlias("isOpenPrivacyStatement")
    public boolean             privacyStatementOpen;//是否打开隐私条款
    @XStreamAlias("hiddeLunchImgProsess")
    public String              hideLaunchImgProcess;//是否隐藏启动页进度条
    @XStreamAlias("notNetAdName")
    public String              notNetAdName;
    @XStreamAlias("isNotNetAd")
    public boolean             notNetAd;
    @XStreamAlias("is_left_menu_top_image_circle")
    public boolean             leftMenuTopImageCircle;
    @XStreamAlias("isIntentExternal")
    public boolean             intentExternal;
    @XStreamAlias("isAutomaticLogin")
    public boolean             automaticLogin;
    @XStreamAlias("isFaceLiveness")
    public boolean             faceLiveness;
    @XStreamAlias("loadType")
    public String              loadType;
    @XStreamAlias("is_left_menu_top_image")
    public boolean             leftMenuTopImage;
    @XStreamAlias("isNavTitle")
    public boolean             navTitle = true;
    /**
     * Recomputed by init whatever the XML said: true only when ttsVoice is on and both speech
     * secret resources are non-empty.
     */
    @XStreamAlias("isPushToAudio")
    public boolean             pushToAudio;
    /**
     * Loaded by init only while still null, so a later init keeps the page config already in
     * place.
     */
    @XStreamOmitField
    public UiPageConfig        uiExtraConfig;
    /**
     * Menu config loaded by the private constructor; initTabs and initLeftMenu prune and rewrite
     * its item lists in place.
     */
    @XStreamOmitField
    public MenuConfig          uiConfig;
    @XStreamAlias("jsButtonMethod")
    public String              jsButtonMethod;
    @XStreamAlias("isOpenSplash")
    public boolean             splashOpen;//是否开启开屏广告
    @XStreamAlias("isLongClick")
    public boolean             longClick;//是否开启长按
    @XStreamAlias("isReadPhone")
    public boolean             readPhone;//是否开启获取手机信息权限集合
    @XStreamAlias("isReadContacts")
    public boolean             readContacts;//是否开启读取联系人权限
    @XStreamAlias("isShareInstall")
    public boolean             shareInstall;
    @XStreamAlias("is_copyrightBtn")
    public boolean             copyrightButton;
    @XStreamAlias("isQuickLogin")
    public boolean             quickLogin;
    @XStreamAlias("longClickSaveImage")
    public boolean             longClickSaveImage;//是否开启长按保存图像
    @XStreamAlias("longClickCopyImageUrl")
    public boolean             longClickCopyImageUrl;
    @XStreamAlias("longClickCopyUrl")
    public boolean             longClickCopyUrl;
    @XStreamAlias("tabBackgroundType")
    public int                 tabBackgroundType;
    @XStreamAlias("tabBackgroundImage")
    public String               tabBackgroundImage;       //背景图
    @XStreamAlias("upload_image_compress")
    public boolean             uploadImageCompress;
    @XStreamAlias("upload_image_compress_quality")
    public int                uploadImageCompressQuality;
    @XStreamAlias("CustomUA")
    public String              customUa;//自定义UA
    @XStreamAlias("isFinger")
    public boolean             fingerprint;
    @XStreamAlias("userAgentType")
    public String              userAgentType;
    @XStreamAlias("isReadResource")
    public boolean             isReadResource;
    @XStreamAlias("isShareByPlatform")
    public boolean             shareByPlatform;
    @XStreamAlias("navBackgroundImage")
    public String              navBackgroundImage;
    @XStreamAlias("mtjSwitch")
    public boolean             mtjSwitch;
    @XStreamAlias("txSplashAd")
    public boolean             txSplashAd;
    @XStreamAlias("isOpenSSLCheck")
    public boolean             sslCheckOpen;
    @XStreamOmitField
    public  ArrayList<String> tabUrlList;   //页面数组URL
    @XStreamAlias("is_js_LeftMenu")
    public boolean             jsLeftMenu;
    @XStreamAlias("qrCallbackType")
    public String              qrCallbackType;//二维码扫描之后的接口回调方式
    @XStreamAlias("navBackgroundType")
    public int                 navBackgroundType;

    @XStreamAlias("is_js_screen")
    public boolean jsScreen;

    @XStreamAlias("is_js_navigator")
    public boolean jsNavigator;

    @XStreamAlias("is_js_BottomTab")
    public boolean jsBottomTab;

    @XStreamAlias("")
    public String              reservedF;
    @XStreamAlias("")
    public String              reservedG;
    @XStreamAlias("LeftBGImage")
    public String              leftBgImage;// 左侧菜单背景图
    @XStreamAlias("jsDownloadFile")
    public boolean jsDownloadFile;
    @XStreamAlias("downloadOpenFileDialog")
    public boolean downloadOpenFileDialog;
    @XStreamAlias("interceptVideo")
    public boolean interceptVideo;
    @XStreamAlias("webType")
    public String webType;
    @XStreamAlias("isAudioSwitch")
    public boolean audioSwitch;
    @XStreamAlias("jsAudioSwitch")
    public boolean jsAudioSwitch;
    @XStreamAlias("jsControlRefresh")
    public boolean jsControlRefresh;
    @XStreamAlias("isJsScreenshot")
    public boolean jsScreenshot;
    @XStreamAlias("isFree")
    public boolean             isFree;
    @XStreamOmitField
    public String currentUrl;
    @XStreamAlias("isNoNetworkToReplace")
    public boolean isNoNetworkToReplace;

    /**
     * Returns the list reference itself, so changes made by a caller are seen by every user of the
     * shared instance.
     */
    public ArrayList<String> getTabUrlList() {
        return this.tabUrlList;
    }


    /**
     * Swaps in the given object without running the constructor, so its uiConfig is whatever it
     * already carries; init still has to be called on it to fill the derived fields.
     */
    public static  void setInstance(AppConfig appConfig) {
        instance = appConfig;
    }
    @XStreamOmitField
    private static volatile AppConfig instance;
    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the Context is
     * used only on that first creation; later calls ignore c.
     */
    public static AppConfig getInstance(Context c) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(c);
                }
            }
        }
        return instance;
    }
    /**
     * 初始化tab配置
     *
     * @param context
     */
    private void initTabs(Context context) {
        // Pruning runs first so the emptiness checks below see only usable tabs.
        removeInvalidTabs();//移除无效的tabbar
        // When the bottom menu is off, or on but left with no valid tabs, the list is replaced by
        // one unnamed, selected item pointing at mainUrl, the index is set to 0 and bottomMenu is
        // forced off, so the page always has one tab entry to load.
        if (!bottomMenu ||
            (bottomMenu && uiConfig != null && uiConfig.getBottomMenuConfig().getTabItems().isEmpty())) {//默认不显示tab
            uiConfig.getBottomMenuConfig().setMenuIndex(0);
            List<LayoutItem> tabMenuConfigs = new ArrayList<>();
            LayoutItem tabMenuConfig = new LayoutItem();
            tabMenuConfig.setUrl(mainUrl);
            tabMenuConfig.setName("");
            tabMenuConfigs.add(tabMenuConfig);
            tabMenuConfig.setSelected(true);
            uiConfig.getBottomMenuConfig().setTabItems(tabMenuConfigs);
            bottomMenu = false;
        } else if (bottomMenu && uiConfig != null && !uiConfig.getBottomMenuConfig().getTabItems().isEmpty()) {
            // An index above the last slot, for example 5 with 3 tabs, resets to 0 and the first
            // tab becomes the current one.
            int   menuIndex = uiConfig.getBottomMenuConfig().getMenuIndex();
            LayoutItem currItem;
            if (menuIndex <= uiConfig.getBottomMenuConfig().getTabItems().size() - 1) {
                currItem = uiConfig.getBottomMenuConfig().getTabItems().get(menuIndex);
            } else {
                uiConfig.getBottomMenuConfig().setMenuIndex(0);
                currItem = uiConfig.getBottomMenuConfig().getTabItems().get(0);
            }
            // The current tab's configured URL is replaced by mainUrl, so the start tab always
            // opens the main page.
            currItem.setUrl(mainUrl);
        }
    }

    /**
     * 左侧菜单配置加载
     *
     * @param context
     */
    private void initLeftMenu(Context context) {
        // If pruning leaves no entries, the left menu is switched off so an empty drawer is never
        // shown.
        removeInvalidLeftMenuItems();
        if (uiConfig.getLeftMenuConfig().getMenuItems().isEmpty()) {
            leftMenu = false;
        }
    }

    /**
     * 移除无效的tab配置
     */
    private void removeInvalidTabs() {
        // Runs only when the bottom menu is on and has items; otherwise the list is left as is.
        if (bottomMenu && uiConfig != null && !uiConfig.getBottomMenuConfig().getTabItems().isEmpty()) {
            List<LayoutItem> uiTabs = uiConfig.getBottomMenuConfig().getTabItems();
            for (int i = 0; i < uiTabs.size(); i++) {
                LayoutItem item = uiTabs.get(i);
                // Because && binds tighter than ||, a tab is dropped when it has neither icon nor
                // selected icon, or when its text or URL is empty; one icon alone is enough.
                if (TextUtils.isEmpty(item.getIcon()) && TextUtils.isEmpty(item.getSelectedIcon())
                    || TextUtils.isEmpty(item.getText()) || TextUtils.isEmpty(item.getUrl())) {
                    // i steps back after each removal so the item that slides into position i is
                    // checked too.
                    uiConfig.getBottomMenuConfig().getTabItems().remove(i--);
                }
            }
        }
    }

    /**
     * 移除无效的左菜单配置
     */
    private void removeInvalidLeftMenuItems() {
        // Same in-place removal pattern as removeInvalidTabs, with i stepping back after each
        // removal.
        if (leftMenu && uiConfig != null && !uiConfig.getLeftMenuConfig().getMenuItems().isEmpty()) {
            List<LayoutItem> items           = uiConfig.getLeftMenuConfig().getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                LayoutItem item = items.get(i);
                // An item needs an icon or an image and also a non-empty action; failing either
                // check removes it.
                if (TextUtils.isEmpty(item.getIcon()) && TextUtils.isEmpty(item.getImage())) {
                    uiConfig.getLeftMenuConfig().getMenuItems().remove(i--);
                } else if (TextUtils.isEmpty(item.getAction())) {
                    uiConfig.getLeftMenuConfig().getMenuItems().remove(i--);
                }
            }
        }
    }

    /**
     * 解析缓存时间，不大于0时不进行清理操作
     */
    private void parseCacheTime() {
        // Caching is cleared only when clearCache is on; every other path stores -1.
        if (clearCache) {
            long days = -1;
            try {
                // A null or non-numeric cacheTime throws NumberFormatException, which is caught so
                // days stays -1 and clearing is turned off.
                days = Long.parseLong(cacheTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Zero or negative days also disable clearing; "3" gives 3 × 86,400,000 = 259,200,000
            // ms.
            if (days > 0) {
                cacheTimeMillis = days * DateUtils.DAY_IN_MILLIS;
            } else {
                cacheTimeMillis = -1;//不进行清理操作
            }
        } else {
            cacheTimeMillis = -1;
        }
    }

    /**
     * Private, so outside code gets an instance only through getInstance or setInstance; the
     * XML-backed fields keep their Java defaults here.
     */
    private AppConfig(Context context) {
        this.context = context;
        uiConfig = MenuConfigLoader.load(context);
    }

    /**
     * Resolves every derived field from the raw values in a fixed order and returns this so calls
     * can be chained; each call recomputes them, and the tab and menu lists are pruned again.
     */
    public AppConfig init(Context context) {
        this.context = context;
        if (instance == null) {
            new Throwable("先调用getInstance()方法");
        }
        // Keeps an already loaded page config instead of reading it again.
        if (uiExtraConfig == null) {
            uiExtraConfig = UiPageConfigLoader.load(context);
        }
        initTabs(context);
        initLeftMenu(context);
        // Speech output needs the feature flag plus both credential strings; a missing string
        // turns it off even when ttsVoice is true.
        if (ttsVoice && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) &&
            !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key))) {
            pushToAudio = true;
        } else {
            pushToAudio = false;
        }
        // The raw alpha strings from XML are turned into the values stored in navBarAlphaValue and
        // tabBarAlphaValue that callers read.
        navBarAlphaValue = StorageUtils.convertAlpha(navBarAlpha);
        tabBarAlphaValue = StorageUtils.convertAlpha(tabbarAlpha);
        // Color.parseColor throws on a string it cannot parse, so a bad color value aborts init
        // before the icon map, cache time and replace rules are set.
        applyColors(context);
        initIconMap();
        parseCacheTime();
        loadReplaceConfig();
        // shareInstall is only ever forced off here, when either resource string is empty; it is
        // never switched on.
        if (TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_appkey)) || TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_scheme))) {
            shareInstall = false;
        }
        return this;
    }
    @XStreamOmitField
    public String tabBarAlphaValue;//tabBar透明度
    @XStreamOmitField
    public String navBarAlphaValue;//Navbar透明度
    /**
     * A new map on every call, so repeated init never mixes in stale entries.
     */
    private void initIconMap() {
        iconMap = new HashMap<>();
        iconMap.put("0", R.drawable.js_share);
        iconMap.put("1", R.drawable.js_qr);
        iconMap.put("2", R.drawable.js_about);
        iconMap.put("3", R.drawable.js_clear);
        iconMap.put("4", R.drawable.js_link);
        iconMap.put("5", R.drawable.js_go);
        iconMap.put("6", R.drawable.js_back);
        iconMap.put("15", R.drawable.js_back);
        iconMap.put("16", R.drawable.js_back);
        iconMap.put("7", R.drawable.js_refresh);
        iconMap.put("8", R.drawable.js_close);
        iconMap.put("9", R.drawable.js_slide);
    }
    /**
     * 加载全局替换的配置文件replace
     */
    private void loadReplaceConfig() {
        // Reads the stored file named replace through the saved context and parses it into the
        // shared ReplaceConfig.replaceData.
        String jsonData = StorageUtils.readFile(context, "replace");
        try {
            ReplaceConfig.replaceData = JsonUtils.parseReplace(jsonData);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void applyColors(Context context) {
        // Navigation colors are parsed only while the nav bar is enabled, so their strings may be
        // left unset when nav is off.
        if (nav) {
            navColorValue = Color.parseColor(navColor);
            navTextColorValue=Color.parseColor(navTextColor);
        }
        statusBarColorInt = Color.parseColor(statusBarColor);
        // Resolves the left-menu background image name to a drawable id held in leftBgImageId.
        leftBgImageId = ResourceUtils.getDrawableId(context, leftBgImage);
    }
    @XStreamOmitField
    public int                leftBgImageId;// 左侧菜单背景图
    public void setPlaceholder(String placeholder) {
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }

    public String getPageTitle() {
        return pageTitle;
    }
    /**
     * Loads the IP list from the DAO once and caches it; on an exception it returns null and
     * leaves the cache empty, so the next call tries the DAO again.
     */
    public List<IpEntity> getIpList() {
        if (ipList != null) return ipList;
        try {
            // A null result from findAll is not cached either, so such calls keep reaching the
            // DAO.
            ipList = MainApplication.ipDao.findAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return ipList;
    }
    /**
     * Cache filled by getIpList; it is not part of the XML config.
     */
    @XStreamOmitField
    public List<IpEntity> ipList;

    /**
     * Shared through the singleton, so a value set here is what every later getCurrentUrl call
     * returns.
     */
    public void setCurrentUrl(String url) {
        this.currentUrl = url;
    }
    public String getCurrentUrl() {
        return currentUrl;
    }
}
