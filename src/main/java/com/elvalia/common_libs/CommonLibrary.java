package com.elvalia.common_libs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvalia.common_libs.pro.AppProController;
import com.elvalia.common_libs.pro.AppProErrorCallback;
import com.elvalia.common_libs.pro.UserReviewerController;

import kotlinx.coroutines.flow.Flow;

/**
 * Process-wide static holder for app settings and the pro and reviewer controllers.
 */
public class CommonLibrary {
    private static AppConfig mAppConfig;

    public static void setAppConfig(AppConfig appConfig) {
        mAppConfig = appConfig;
    }

    /**
     * Returns null until setAppConfig has been called.
     */
    public static AppConfig getAppConfig() {
        return mAppConfig;
    }

    public static String getCdnBaseUrl() {
        return CdnConfig.getBaseUrl();
    }

    private static AppProController appProController;

    private static UserReviewerController userReviewerController;

    /**
     * Sets app pro error callback
     *
     * @param context          context
     * @param appProErrorCallback appProErrorCallback
     */
    public static void setErrorCallback(@NonNull Context context, AppProErrorCallback appProErrorCallback) {
        getAppProController(context).setAppProErrorCallback(appProErrorCallback);
    }

    /**
     * Set app pro
     *
     * @param context  context
     * @param isAppPro isAppPro
     */
    public static void setAppPro(@NonNull Context context, boolean isAppPro) {
        getAppProController(context).setAppPro(isAppPro);
    }

    /**
     * Get app pro synchronously
     *
     * @param context context
     * @return isAppPro
     */
    public static boolean isAppPro(@NonNull Context context) {
        return getAppProController(context).getAppPro();
    }

    /**
     * Get app pro as a flow
     *
     * @param context context
     * @return app pro as a flow
     */
    public static Flow<Boolean> isAppProAsFlow(@NonNull Context context) {
        return getAppProController(context).getAppProAsFlow();
    }

    /**
     * Set user reviewer
     *
     * @param isUserReviewer isUserReviewer
     */
    public static void setUserReviewer(boolean isUserReviewer) {
        getUserReviewerController().setUserReviewer(isUserReviewer);
    }

    /**
     * Get user reviewer synchronously
     *
     * @return userReviewer
     */
    public static boolean isUserReviewer() {
        return getUserReviewerController().isUserReviewer();
    }

    /**
     * Get user reviewer as a flow
     *
     * @return user reviewer as a flow
     */
    public static Flow<Boolean> isUserReviewerFlow() {
        return getUserReviewerController().isUserReviewerFlow();
    }

    /**
     * Created on the first call with that call's context. Later calls reuse the same controller
     * and ignore their context argument.
     */
    private static AppProController getAppProController(@NonNull Context context) {
        if (appProController == null) {
            appProController = new AppProController(context);
        }
        return appProController;
    }

    /**
     * Created on first use and shared by all later calls.
     */
    private static UserReviewerController getUserReviewerController() {
        if (userReviewerController == null) {
            userReviewerController = new UserReviewerController();
        }
        return userReviewerController;
    }
}
