/*
 * Holds process-wide settings and shared state as static fields: ad objects and ad unit ids,
 * server URLs and path parts, feature flags, counters and content lists. The static block fills in
 * defaults once, when the class is first initialized, and fields it skips keep Java's defaults of
 * null, 0 or false. The ad and consent listeners in this package read interstitialMode and
 * showAdsEvery and write interstitialAd, rewardGranted, adsInitialized and adsShownFlag. These
 * fields therefore carry results between the ad callbacks and the rest of the app.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization skips static fields, so implementing Serializable carries none of this state;
 * each field exists once per process and is shared by all code that uses it.
 */
public abstract class AdConfig implements Serializable {
   /**
    * InterstitialAdListener only compares this with 1. The default 2 leaves the choice of
    * reloading after an interstitial closes or fails to showAdsEvery.
    */
   public static int interstitialMode;
   public static InterstitialAd admobInterstitialAd;
   public static boolean isBannerEnabled;
   /**
    * InterstitialAdListener sets this to null whenever its ad is hidden, fails to display or fails
    * to load, and that listener never stores a new ad here.
    */
   public static MaxInterstitialAd interstitialAd;
   /**
    * ArrayList fields that the static block does not assign, like this one, start as null rather
    * than empty, so code must assign a list before adding to or iterating it.
    */
   public static ArrayList categoryList;
   public static RewardedAd rewardedAd;
   public static String lastUrl;
   public static String baseUrl;
   public static String lastTs;
   public static String baseUrlAlt;
   public static String nextKey;
   public static String fallbackUrl;
   public static String lastViewedTitle;
   public static String appRedirectUrl;
   public static String lastKey;
   public static boolean appOpenShown;
   public static ArrayList subcategoryList;
   public static String historyTitle;
   public static ArrayList sliderList;
   public static String launchFlag;
   public static boolean needBar;
   public static String localFlag;
   public static int backPressCount;
   public static String storeUrl;
   public static int adClickCount;
   public static String sessionTs;
   public static ArrayList homeSliderList;
   public static String splashFlag;
   public static ArrayList wallpaperList;
   public static String privacyPolicyUrl;
   public static ArrayList liveWallpaperList;
   public static String termsUrl;
   public static ArrayList statusList;
   public static String disclaimerUrl;
   public static ArrayList fontList;
   /**
    * The five final ad unit ids, like versionPrefix and DEBUG_MODE, must each be assigned exactly
    * once in the static block; Java rejects a second assignment or a missing one.
    */
   public static final String bannerAdUnitId;
   public static ArrayList fontCategoryList;
   public static final String interstitialAdUnitId;
   public static ArrayList quoteList;
   public static final String rewardedAdUnitId;
   public static ArrayList messageList;
   public static final String NATIVE_AD_UNIT_ID;
   public static ArrayList imageList;
   public static final String APP_OPEN_AD_UNIT_ID;
   public static ArrayList videoList;
   /**
    * The four MAX ids are not final, so unlike the five ids above they can be reassigned after
    * class initialization.
    */
   public static String APPLOVIN_INTERSTITIAL_ID;
   public static ArrayList gifList;
   public static String APPLOVIN_REWARDED_ID;
   public static ArrayList stickerList;
   public static String APPLOVIN_NATIVE_ID;
   public static ArrayList favoriteList;
   public static String APPLOVIN_APP_OPEN_ID;
   public static ArrayList recentList;
   public static int adTypeCount;
   public static String categoryUrl;
   public static ArrayList downloadList;
   public static int maxRetryCount;
   public static String subcategoryUrl;
   public static ArrayList searchResultList;
   public static int adRetryDelay;
   public static String sliderUrl;
   public static ArrayList tutorialList;
   public static String homeSliderUrl;
   public static ArrayList appList;
   public static int adCacheSize;
   public static String singleSubcategoryUrl;
   public static ArrayList moreAppsList;
   public static String versionCodeValue;
   public static String thumbnailBaseUrl;
   public static ArrayList newsList;
   public static String consentPreference;
   public static int splashDelayValue;
   public static ArrayList notificationList;
   public static boolean isAdLoading;
   public static long pressLastTime;
   /**
    * RewardedAdListener.onUserRewarded sets this to true and never sets it back to false, so it
    * stays true until other code clears it.
    */
   public static boolean rewardGranted;
   public static long lastAdShownTime;
   public static boolean isAdShowing;
   public static double adRevenue;
   /**
    * ConsentInitListener sets this to true when the mobile ads SDK reports initialization
    * complete, just before the flow's initSdks runs.
    */
   public static boolean adsInitialized;
   public static double totalAdRevenue;
   public static ArrayList albumList;
   /**
    * ConsentDismissHandler sets this to true when the consent form closes and consent information
    * says ads may be requested. It is set even if SDK initialization had already started.
    */
   public static boolean adsShownFlag;
   public static String packageName;
   public static ArrayList tagList;
   public static boolean isSplashDone;
   public static int selectedCategoryIndex;
   public static String titleEn;
   public static boolean isFirstLaunch;
   public static final String versionPrefix;
   public static String titleBn;
   public static boolean isRated;
   public static int selectedItemIndex;
   public static boolean isUpdateShown;
   public static String appName;
   public static boolean isDialogShown;
   public static final boolean DEBUG_MODE;
   public static ArrayList languageList;
   public static String updateUrl;
   public static boolean isDataLoaded;
   public static ArrayList festivalList;
   public static String updateText;
   public static boolean isCategoryLoaded;
   public static String moreAppsUrl;
   public static boolean isWallpaperLoaded;
   public static boolean showBanner;
   public static boolean isFavoriteChanged;
   public static int launchIndex;
   public static boolean isNotificationEnabled;
   public static int totalLaunchCount;
   public static boolean isSoundEnabled;
   public static int networkRetryCount;
   public static int interstitialCounter;
   /**
    * A value of 1 makes InterstitialAdListener load a new interstitial after each hide or failure,
    * whatever interstitialMode holds.
    */
   public static int showAdsEvery;
   public static boolean isAppOpenEnabled;
   public static ArrayList optionExIds;
   public static ArrayList newsListInternal;
   public static ArrayList bannerList;
   public static String sharePrefix;
   /**
    * These three list references are final but their contents are not: the same list objects last
    * for the whole process and can only be changed in place, never replaced.
    */
   public static final ArrayList cachedAdList;
   public static final ArrayList pendingRequestList;
   public static final ArrayList shownAdList;
   public static String historyQuery;
   public static String adSlotIdOrTag;
   public static boolean isInitialized;
   // The list a slideshow pages over, and the suggestion strip shown beside it.
   public static ArrayList<app.model.WallpaperItem> currentItems;
   public static ArrayList<app.model.WallpaperItem> wishList;
   public static ArrayList latestImages;
   public static ArrayList categoriesP;
   public static ArrayList categoriesM;
   public static ArrayList categoryItems;
   // Category and file pairs unlocked by a reward.
   public static ArrayList unlockedItems;
   // Home rows handed to the category item screen.
   public static ArrayList pathList;
   public static ArrayList queueList;
   public static ArrayList sentList;
   public static ArrayList holidayMessages;
   public static ArrayList lifestyleItems;
   public static ArrayList recommendedMessages;
   public static ArrayList uploadList;
   public static ArrayList afternoonItems;
   public static ArrayList morningItems;
   public static ArrayList eveningItems;
   public static ArrayList viewList;
   public static ArrayList writeList;
   public static ArrayList nightItems;
   public static boolean adLoadedFlag;
   public static boolean imageSizeChanged;
   public static boolean messageSizeChanged;
   public static boolean bannerFailed;
   public static boolean bannerReady;
   public static boolean consentRequired;
   public static boolean darkMode;
   // Shows the suggestion strips; the settings switch turns it on and off.
   public static boolean debugMode;
   public static boolean interstitialReady;
   public static boolean loadingFlag;
   public static boolean offlineMode;
   public static boolean premiumUser;
   public static boolean showTutorial;
   public static boolean vibrateOn;
   public static int themeIndex;
   public static String firstLabel;
   public static double firstValue;
   public static String secondLabel;
   public static double secondValue;
   public static String headerText;
   public static String subtitleText;
   public static String selectedCategoryId;
   public static String selectedCategoryName;
   // Image and message size chosen in settings ("Normal" or "Large").
   public static String imageSize;
   public static String messageSize;
   public static String versionSuffix;
   public static String endpoint;
   public static String requestUrl;
   public static String apiPath;
   public static String apiQuery;
   public static String latestParam;
   public static String imagePath;
   public static String categoryPath;

   static {
      // Runs once, when the class is initialized. Java does this before any outside code reads a
      // static field, so no caller sees these fields before their defaults are set.
      interstitialMode = 2;
      // lastUrl and lastKey are the GIF and thumbnail path parts; the other empty strings mean no
      // value has been recorded yet.
      lastUrl = "/gifs/";
      // baseUrl and baseUrlAlt start with the same value, so choosing one over the other makes no
      // difference until one of them is reassigned.
      baseUrl = "https://api.greetings.example";
      lastTs = "";
      baseUrlAlt = "https://api.greetings.example";
      nextKey = "";
      fallbackUrl = "https://backup.greetings.example";
      lastViewedTitle = "";
      lastKey = "/thumbs/";
      needBar = true;
      storeUrl = "https://www.amazon.com/gp/mas/dl/android?p=com.example.greetings.wishes";
      bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
      interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
      rewardedAdUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
      NATIVE_AD_UNIT_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
      APP_OPEN_AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
      APPLOVIN_INTERSTITIAL_ID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
      APPLOVIN_REWARDED_ID = "YOUR_MAX_REWARDED_AD_UNIT_ID";
      APPLOVIN_NATIVE_ID = "YOUR_MAX_NATIVE_AD_UNIT_ID";
      APPLOVIN_APP_OPEN_ID = "YOUR_MAX_APP_OPEN_AD_UNIT_ID";
      adTypeCount = 2;
      maxRetryCount = 6;
      adRetryDelay = 2;
      adCacheSize = 6;
      versionCodeValue = "1110130000";
      consentPreference = "N";
      splashDelayValue = 7000;
      // versionPrefix, appName and firstLabel end in a space so they can be joined straight to the
      // next value. For example, "Translations version " + firstValue gives "Translations version
      // 1.0", since Java prints the double 1.0 as "1.0".
      versionPrefix = "Version ";
      // The About screen's version line and credits.
      appName = "Greetings Wallpapers ";
      versionSuffix = "1.0";
      firstLabel = "Translations version ";
      firstValue = 1.0;
      secondLabel = "Image credits version ";
      secondValue = 1.0;
      DEBUG_MODE = true;
      showBanner = true;
      showAdsEvery = 6;
      // The lists created in this block start empty and can be filled at once: optionExIds,
      // newsListInternal, bannerList, the three final lists, currentItems, wishList, categoriesP,
      // categoriesM, wallpaperList, liveWallpaperList and unlockedItems.
      optionExIds = new ArrayList<>();
      newsListInternal = new ArrayList<>();
      bannerList = new ArrayList<>();
      sharePrefix = "P";
      cachedAdList = new ArrayList<>();
      pendingRequestList = new ArrayList<>();
      shownAdList = new ArrayList<>();
      historyQuery = "";
      adSlotIdOrTag = "";
      isInitialized = false;
      // This copy must come after DEBUG_MODE is assigned, because Java does not let a blank final
      // be read before then. debugMode therefore starts true, and it can change while DEBUG_MODE
      // cannot.
      debugMode = DEBUG_MODE;
      currentItems = new ArrayList<>();
      wishList = new ArrayList<>();
      categoriesP = new ArrayList<>();
      categoriesM = new ArrayList<>();
      wallpaperList = new ArrayList<>();
      liveWallpaperList = new ArrayList<>();
      unlockedItems = new ArrayList<>();
      imageSize = "Normal";
      messageSize = "Normal";
      apiPath = "/api.php";
      apiQuery = "?app=greetings";
      latestParam = "recent";
      // imagePath and categoryPath end in a slash, like lastUrl and lastKey, so a file name can be
      // appended with no separator; categoryPath is imagePath with one more level.
      imagePath = "/images/";
      categoryPath = "/images/categories/";
   }

   /**
    * The class is abstract, so this constructor runs only from a subclass; it touches no fields,
    * since all state here is static.
    */
   public AdConfig() {
   }
}
