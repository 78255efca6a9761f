/*
 * Shares a bitmap to Instagram, Twitter or Facebook through the Umeng share SDK and the Facebook
 * SDK. init configures Umeng and the Twitter credentials. Host activities forward results through
 * onActivityResult, which feeds both Umeng and the single static Facebook CallbackManager. The
 * public share routes by platform code: Twitter without an authorization runs OAuth first,
 * Facebook opens a ShareDialog, and everything else goes to the private share. That method
 * flattens the bitmap onto white and picks a text by shareCard.
 */
package com.aliyun.cloudpin.basiclib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.aliyun.cloudpin.basiclib.BasicApp;
import com.aliyun.cloudpin.basiclib.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

/**
 * 分享相关sdk 初始化
 */

public class UmSdk {

    public static final String TAG = "UmSdk";

    /**
     * Platform codes accepted by share, isInstall and getShareMedia; any other value is treated as
     * Twitter.
     */
    public static final int PLATFORM_INSTAGRAM = 1;
    public static final int PLATFORM_TWITTER = 2;
    public static final int PLATFORM_FACEBOOK = 3;

    /**
     * Turns Umeng logging off, initializes it for the phone device type, then registers the
     * Twitter consumer key and secret.
     */
    public static void init(Application application) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setTwitter("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
    }

    /**
     * Both receivers get every result; without the callbackManager call, the Facebook callbacks
     * registered in share would never run.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls onCreate with null arguments on the Twitter and Facebook handlers; any exception is
     * swallowed so callers never see it.
     */
    public static void release(Activity activity) {
        try {
            UMShareAPI.get(activity).getHandler(SHARE_MEDIA.TWITTER).onCreate(null, null);
            UMShareAPI.get(activity).getHandler(SHARE_MEDIA.FACEBOOK).onCreate(null, null);
        } catch (Exception e) {

        }
    }

    /**
     * One manager for the whole process; every ShareDialog registers with it, and onActivityResult
     * is its only feed.
     */
    static CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * @param activity
     * @param platform
     * @param bitmap
     * @param shareCard 分享文案类型：0、1，其他值使用第三种文案
     */
    public static void share(final Activity activity, final int platform, final Bitmap bitmap, final int shareCard) {
        final SHARE_MEDIA shareMedia = getShareMedia(platform);
        // Only an unauthorized Twitter share goes through OAuth. An authorized Twitter share falls
        // to the final branch, as does Instagram.
        if (platform == PLATFORM_TWITTER && !isAuthorize(activity, shareMedia)) {
            UMShareAPI.get(activity).doOauthVerify(activity, shareMedia, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.d(TAG, shareMedia.getName() + " auth onStart");

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Log.d(TAG, shareMedia.getName() + " auth onComplete");
                    // The share continues only after OAuth completes; errors and cancellation are
                    // just logged, so nothing is shared then.
                    share(activity, shareMedia, bitmap, shareCard);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.d(TAG, shareMedia.getName() + " auth onError:" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Log.d(TAG, shareMedia.getName() + " auth onCancel");
                }
            });
        } else if (platform == PLATFORM_FACEBOOK) {
            // Facebook bypasses Umeng entirely: shareCard is ignored, no text is attached and the
            // bitmap is not flattened onto white. Failures building or showing the dialog are only
            // logged.
            try {
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.d(TAG, "face book share onSuccess");
                        Toaster.showLong(activity, R.string.share_success);
                    }

                    @Override
                    public void onCancel() {

                        Log.d(TAG, "face book share onCancel");
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                        Toaster.showLong(activity, R.string.share_fail);
                    }
                });
                SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                // AUTOMATIC mode lets the Facebook SDK choose how to present the dialog.
                shareDialog.show(new ShareMediaContent.Builder().addMedium(photo).build(), ShareDialog.Mode.AUTOMATIC);
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            }
        } else {
            share(activity, shareMedia, bitmap, shareCard);
        }
    }

    /**
     * Shared by the OAuth callback and the direct branch, so it runs for Instagram and for
     * authorized or freshly authorized Twitter.
     */
    private static void share(final Activity activity, final SHARE_MEDIA shareMedia, Bitmap bitmap, int shareCard) {

        UMImage thumb = new UMImage(activity, changeColor(bitmap));


        String message;
        // Picks the text: 0 gives share_title1, 1 gives share_title2, and any other value, such as
        // 2 or -1, gives share_title3.
        if (shareCard == 0) {
            message = activity.getString(R.string.share_title1);
        } else if (shareCard == 1) {
            message = activity.getString(R.string.share_title2);
        } else {
            message = activity.getString(R.string.share_title3);
        }

        new ShareAction(activity).setPlatform(shareMedia)
                .withText(message)
                .withMedia(thumb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        Log.d(TAG, shareMedia.getName() + " share onStart");
                        Toaster.showLong(activity, R.string.share_start);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        Log.d(TAG, shareMedia.getName() + " share onResult");
                        Toaster.showLong(activity, R.string.share_success);
                        // After a successful share the stored authorization for that platform is
                        // deleted with no listener.
                        UMShareAPI.get(activity).deleteOauth(activity, media, null);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        Log.d(TAG, shareMedia.getName() + " share onError:" + throwable.getMessage());
                        Toaster.showLong(activity, R.string.share_fail);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        Log.d(TAG, shareMedia.getName() + " share onCancel");
                    }
                })
                .share();
    }


    private static boolean isAuthorize(final Activity activity, final SHARE_MEDIA shareMedia) {
        // The UMShareAPI instance comes from the application object, while the activity is passed
        // for the check itself.
        return UMShareAPI.get(BasicApp.getInstance()).isAuthorize(activity, shareMedia);
    }

    public static boolean isInstall(final Activity activity, final int platform) {
        // The platform code goes through getShareMedia, so an unknown code checks for Twitter.
        return UMShareAPI.get(BasicApp.getInstance()).isInstall(activity, getShareMedia(platform));
    }

    public static SHARE_MEDIA getShareMedia(int platform) {
        SHARE_MEDIA shareMedia;
        if (platform == PLATFORM_INSTAGRAM) {
            shareMedia = SHARE_MEDIA.INSTAGRAM;
        } else if (platform == PLATFORM_FACEBOOK) {
            shareMedia = SHARE_MEDIA.FACEBOOK;
        } else {
            shareMedia = SHARE_MEDIA.TWITTER;
        }
        return shareMedia;
    }

    /**
     * 将图片中的透明颜色改变成白色
     *
     * @param bitmap 源位图
     * @return 改变后的位图
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1080x1920 image needs 2,073,600 ints, about 8 MB.
        int[] colorInit = new int[width * height];
        int newColor;
        int oldColor;
        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                oldColor = bitmap.getPixel(j, i);
                newColor = getMixtureWhite(oldColor);
                // Pixels are read row by row into index i*width+j, the layout createBitmap expects
                // when the stride equals the width.
                colorInit[index++] = newColor;
            }
        }
        return Bitmap.createBitmap(colorInit, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 与白色混合之后的颜色
     * @param pixColor
     * @return
     */
    private static int getMixtureWhite(int pixColor){
        int alpha, red, green, blue;
        int newColor;
        alpha = Color.alpha(pixColor);
        red = Color.red(pixColor);
        green = Color.green(pixColor);
        blue = Color.blue(pixColor);
        red = getSingleMixtureWhite(red, alpha);
        green = getSingleMixtureWhite(green, alpha);
        blue = getSingleMixtureWhite(blue, alpha);
        newColor = Color.rgb(red, green, blue);
        return newColor;
    }

    private static int getSingleMixtureWhite(int colorValue, int alpha) {
        // Integer arithmetic: red 255 at alpha 128 gives 255*128/255 + 127 = 255, and green 0
        // gives 127. Alpha 0 always gives 255, and alpha 255 keeps the channel value.
        int newColorValue = colorValue * alpha / 255 + 255 - alpha;
        return newColorValue > 255 ? 255 : newColorValue;
    }
}
