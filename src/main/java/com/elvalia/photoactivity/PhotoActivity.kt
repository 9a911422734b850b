/*
 * Hosts the app's home screen and sends a picture chosen by any of several routes (deep links, the
 * home page, the in-app gallery picker, the system camera or gallery, or an EDIT/SEND intent) to
 * an editor screen. handleDeepLink and launchActivityWithPickerOptions store a pair of request
 * codes; whichever code matches the source of the picture becomes selectImageMode, and
 * startShaderActivity reads that mode together with deepLinkResult to choose the editor.
 * Permission requests reuse the pending action's request code, so onRequestPermissionsResult can
 * resume that action from the code alone. The camera file path, the deep link and the picker
 * request codes go into the instance-state bundle, so results can still be routed after the
 * activity is recreated.
 */
package com.elvalia.photoactivity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.gone
import com.elvalia.android_core.extensions.toast
import com.elvalia.android_core.extensions.visible
import com.elvalia.android_core.image.ImageLoader
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.android_core.permission.CAMERA_PERMISSION
import com.elvalia.android_core.permission.STORAGE_PERMISSION
import com.elvalia.android_core.permission.isPermissionGranted
import com.elvalia.android_core.permission.isStoragePermissionRequiredForNativeGallery
import com.elvalia.android_core.provider.PathProvider
import com.elvalia.collagelib.CollageActivity
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.collagelib.data.result.CollageResultDataHelper
import com.elvalia.common_libs.PhUtilsKt.ignoreNextAppStart
import com.elvalia.common_libs.PhUtilsKt.showInterstitialAd
import com.elvalia.common_libs.PhUtilsKt.showPremiumOffering
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateHelper
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionHelper
import com.elvalia.doubleexposurelib.DoubleExposureActivity
import com.elvalia.duotonelib.ui.DuoToneActivity
import com.elvalia.errorreporterlib.LyrebirdErrorReporter.report
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.extensions.isGalleryPickerShowing
import com.elvalia.gallerylib.ui.common.extensions.launchGalleryPickerFragment
import com.elvalia.gallerylib.ui.common.extensions.removeGalleryPickerFragment
import com.elvalia.gallerylib.ui.common.extensions.restoreGalleryInstanceState
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult
import com.elvalia.homepagelib.container.launchHomePageContainerFragment
import com.elvalia.homepagelib.container.restoreHomePageContainerFragmentInstanceState
import com.elvalia.homepagelib.settings.SettingsFragmentResult
import com.elvalia.homepagelib.settings.restoreSettingsFragmentResult
import com.elvalia.homepagelib.settings.startSettingsFragment
import com.elvalia.imageposterlib.ImagePosterActivity
import com.elvalia.magiclib.ui.MagicActivity
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import com.elvalia.photoeditorlib.main.PhotoEditorFragmentBundle
import com.elvalia.photoeditorlib.main.PhotoEditorTabConfig
import com.elvalia.photolib.R
import com.elvalia.popartlib.ui.PopArtActivity

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBox.sendAppEditEvent
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Abstract, so it is launched only through a subclass. The open members (getPhotoEditorTabConfig,
 * startShaderActivity, startShaderActivityWithMedia, handleDeepLink, interceptIntent) let that
 * subclass change tabs, routing and intent handling, and the layout must contain layoutLoading,
 * homeContainer and new_gallery_fragment_container.
 */
abstract class PhotoActivity : AppCompatActivity(R.layout.activity_select_image) {

    /**
     * Passed as the size limit to ImageUtility.maxSizeForDimension, both when decoding a camera
     * photo and when sizing the photo for an editor. The poster editor is the one exception and
     * uses 1500 instead.
     */
    val DEFAULT_BITMAP_SIZE_LIMIT = 2000f

    /**
     * Take-picture codes stay within 50–99 so that isRequestTakePicture recognises them when a
     * permission result arrives. A new camera code has to stay in that range, or the permission
     * grant will not restart takePhoto.
     */
    val TAKE_PICTURE = 51

    val TAKE_PICTURE_COLOR_SPLASH = 52
    val TAKE_PICTURE_COLOR_EFFECT = 53
    val TAKE_PICTURE_PIP = 56
    val TAKE_PICTURE_SQUARE = 57

    val TAKE_PICTURE_BEAUTY = 59
    val TAKE_PICTURE_BG_CHANGER = 65
    val TAKE_PICTURE_BG_ERASER = 66

    /**
     * Select-image codes stay within 100–199 so that isRequestSelectPicture recognises them when a
     * permission result arrives. Codes in this range that need different handling (112, 115, 116,
     * 120) are tested earlier in onRequestPermissionsResult.
     */
    val SELECT_IMAGE = 101
    val SELECT_IMAGE_PIP = 104
    val SELECT_IMAGE_COLOR_EFFECT = 105
    val SELECT_IMAGE_COLOR_SPLASH = 106
    val SELECT_IMAGE_SQUARE = 108
    val SELECT_IMAGE_BEAUTY = 117
    val SELECT_IMAGE_BG_CHANGER = 124
    val SELECT_IMAGE_BG_ERASER = 125

    /**
     * Holds the request code of the most recent image source. It is set in onActivityResult and
     * onGalleryFragmentResult just before an image is loaded, and startShaderActivity compares it
     * against code pairs to decide which editor to open.
     */
    var selectImageMode = SELECT_IMAGE

    /**
     * Created lazily by initImageLoader and re-created whenever it is found null. Its listener
     * calls startShaderActivity once getImageFromIntent has resolved a path, and other code reads
     * and writes selectedImagePath on it directly.
     */
    var imageLoader: ImageLoader? = null
    /**
     * Absolute path of the file handed to the camera app as EXTRA_OUTPUT. It is saved and restored
     * with the instance state because the camera result may arrive after the activity has been
     * recreated.
     */
    private var fileForCamera: String? = null
    /**
     * Holds an incoming EDIT/SEND intent while the storage permission is still pending.
     * onRequestPermissionsResult replays it for REQUEST_WRITE_STORAGE once the permission is
     * granted.
     */
    private var interceptIntent: Intent? = null
    private var layoutLoading: View? = null
    /**
     * Last deep link received. startShaderActivity passes it to the editor when its type matches
     * the chosen feature. It is saved in the instance state as a Parcelable.
     */
    var deepLinkResult: DeepLinkResult? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Camera code for the picker currently open, or NO_REQUEST_ID (-1) when none is pending. It is
     * reset after each selection in onGalleryFragmentResult.
     */
    private var takePictureRequestId = NO_REQUEST_ID

    /**
     * Gallery code for the picker currently open, paired with takePictureRequestId. For collages
     * both fields hold the same code.
     */
    private var selectGalleryRequestId = NO_REQUEST_ID

    /**
     * Launches the collage editor. When the editor returns COLLAGE_EDITOR_RESULT_CODE with some
     * media, the multi-select picker reopens with those items already selected, so the user can
     * change the selection.
     */
    private val collageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == COLLAGE_EDITOR_RESULT_CODE) {
                // Returns silently when the result carries no collage data, for example when the
                // editor was closed without that payload.
                val collageResultData = CollageResultDataHelper.getCollageResultData(result.data) ?: return@registerForActivityResult

                // An empty media list reopens nothing, so the user simply returns to the home
                // screen.
                if (collageResultData.mediaUriList.isNotEmpty()) {
                    openCollage(
                        collageResultData.isScrapBook,
                        collageResultData.isBlur,
                        collageResultData.mediaUriList.map { MediaUriData(it.uri, it.orientation) })
                }
            }
        }

    /**
     * Only the FORCE_UPDATE_CANCELLED result closes this activity. Any other result leaves the
     * home screen running.
     */
    private val forceUpdateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == FORCE_UPDATE_CANCELLED) {
                finish()
            }
        }

    /**
     * Tab set given to PhotoEditorActivity on both of its launch paths. A subclass can override it
     * to change the editor tabs.
     */
    open fun getPhotoEditorTabConfig(): PhotoEditorTabConfig {
        return PhotoEditorTabConfig.defaultTabs()
    }

    /**
     * The order of steps matters: the image loader is created before intent interception uses it,
     * and the force-update screen and home fragment are launched only when savedInstanceState is
     * null, so rotation does not open them a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback goes to handleDeepLink, which records the result and opens the matching
        // picker or screen.
        LyrebirdDeepLink.getInstance().handleDynamicLink(intent) { deepLinkResult ->
            handleDeepLink(deepLinkResult)
        }

        // Must run before interception below, because getImageFromIntent is called on imageLoader.
        initImageLoader()

        // Subclasses can return false from interceptIntent to ignore EDIT/SEND intents entirely.
        if (interceptIntent()) {
            val intent = intent
            // Assigning flags replaces whatever flags the intent already had with the read-URI
            // grant alone.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val action = intent.action

            // Runs only on a fresh start, so a recreated activity does not import the same shared
            // image a second time.
            if (savedInstanceState == null && (Intent.ACTION_EDIT == action || Intent.ACTION_SEND == action)) {
                val hasPermissionAlready = checkWritePermission(REQUEST_WRITE_STORAGE)

                if (!hasPermissionAlready) {
                    // Parked until the permission callback arrives. checkWritePermission has
                    // already shown a request, an explanation or the settings snackbar by this
                    // point.
                    interceptIntent = intent
                } else {
                    imageLoader?.getImageFromIntent(intent)
                }
            }
        }

        // fileForCamera and deepLinkResult are read back here as well as in
        // onRestoreInstanceState, so they are already available to the picker callbacks that are
        // reattached below.
        if (savedInstanceState != null) {
            fileForCamera = savedInstanceState.getString(KEY_FILE_FOR_CAMERA)
            deepLinkResult = savedInstanceState.getParcelable(KEY_DEEP_LINK_DATA)

            // Reattaches the result callback to a gallery picker that survived recreation. The
            // lambda reads both request-id fields only when it fires, and by then
            // onRestoreInstanceState has restored them.
            supportFragmentManager.restoreGalleryInstanceState(this) { galleryFragmentResult ->
                onGalleryFragmentResult(takePictureRequestId, selectGalleryRequestId, galleryFragmentResult)
            }

            // Reconnects the settings fragment's result callback after recreation, so its deep
            // links still reach handleDeepLink.
            restoreSettingsFragmentResult(supportFragmentManager, this) { settingsFragmentResult ->
                when (settingsFragmentResult) {
                    is SettingsFragmentResult.Deeplink -> {
                        handleDeepLink(settingsFragmentResult.deepLinkResult)
                    }
                }
            }
        }

        layoutLoading = findViewById(R.id.layoutLoading)

        // Only when savedInstanceState is null, so the update screen is not relaunched on
        // rotation.
        if (savedInstanceState == null && DialogslibForceUpdateHelper.isForceUpdateNecessary()) {
            forceUpdateResultLauncher.launch(Intent(this, DialogslibForceUpdateActivity::class.java))
        }

        // A fresh start creates the home fragment, while a recreated activity only rebinds its
        // result callback.
        showHomePageContainerFragment(savedInstanceState)

        NotificationPermissionHelper.showNotificationPermissionDialog(activity = this)
    }

    /**
     * Hides the loading overlay shown before an editor launch, so it is gone when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        layoutLoading?.let { it.gone() }
        if (isSplashScreenShowed()) {
            // Removing the extra means isSplashScreenShowed returns true only until the first
            // onResume for this intent.
            intent.removeExtra(CLIENT_SPLASH_SCREEN_SHOWED_KEY)
        }
    }

    /**
     * Reads an extra from the launching intent that defaults to false, and onResume removes that
     * extra.
     */
    fun isSplashScreenShowed(): Boolean {
        return intent.getBooleanExtra(CLIENT_SPLASH_SCREEN_SHOWED_KEY, false)
    }

    private fun isAppOpenShowed(): Boolean {
        return intent.getBooleanExtra(CLIENT_APP_OPEN_SHOWED_KEY, false)
    }

    /**
     * Disposes subscriptions before the superclass tears the activity down.
     */
    override fun onDestroy() {
        compositeDisposable.disposeIfNeed()
        super.onDestroy()
    }

    /**
     * Saves everything needed to route a pending camera, gallery or picker result after the
     * process or activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_FILE_FOR_CAMERA, fileForCamera)
        outState.putParcelable(KEY_DEEP_LINK_DATA, deepLinkResult)
        outState.putInt(KEY_TAKE_PICTURE_REQUEST_ID, takePictureRequestId)
        outState.putInt(KEY_SELECT_GALLERY_REQUEST_ID, selectGalleryRequestId)
        super.onSaveInstanceState(outState)
    }

    /**
     * The request ids are restored only here. If a key is missing, getInt returns 0, which is
     * neither NO_REQUEST_ID nor any feature code.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        fileForCamera = savedInstanceState.getString(KEY_FILE_FOR_CAMERA)
        deepLinkResult = savedInstanceState.getParcelable(KEY_DEEP_LINK_DATA)
        takePictureRequestId = savedInstanceState.getInt(KEY_TAKE_PICTURE_REQUEST_ID)
        selectGalleryRequestId = savedInstanceState.getInt(KEY_SELECT_GALLERY_REQUEST_ID)
    }

    /**
     * The gallery picker is closed by removing its fragment rather than through the back stack, so
     * it is checked only when the back stack is empty. Otherwise one entry is popped.
     */
    override fun onBackPressed() {
        layoutLoading?.let { it.gone() }
        if (supportFragmentManager.backStackEntryCount == 0) {

            // Back closes the open picker and keeps the activity, showing an interstitial first.
            if (supportFragmentManager.isGalleryPickerShowing()) {
                showInterstitialAd(this)
                supportFragmentManager.removeGalleryPickerFragment()
                return
            }

            super.onBackPressed()
        } else {
            // Exceptions from popBackStack are swallowed, so a failed pop leaves the screen as it
            // is.
            try {
                supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                // when there is exception, ignore
            }
        }
    }

    /**
     * Handles results from the system gallery and camera that were started with
     * startActivityForResult. Gallery codes load through ImageLoader, whose listener then calls
     * startShaderActivity, while camera codes read the file written at fileForCamera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loader may be null if the activity was recreated while the external app was in
        // front.
        if (imageLoader == null) {
            initImageLoader()
        }

        // Every gallery code started by openGallery or by the deep-link picker pairs. Any code not
        // listed here or in the camera list below only reaches the IMAGE_FETCH_ERROR check.
        if (requestCode == SELECT_IMAGE
            || requestCode == SELECT_IMAGE_PIP
            || requestCode == SELECT_IMAGE_SQUARE
            || requestCode == SELECT_IMAGE_BEAUTY
            || requestCode == SELECT_IMAGE_COLOR_EFFECT
            || requestCode == SELECT_IMAGE_COLOR_SPLASH
            || requestCode == SELECT_IMAGE_BG_CHANGER
            || requestCode == SELECT_IMAGE_BG_ERASER
            || requestCode == REQUEST_NTV_SELECT_PHOTO
            || requestCode == REQUEST_POP_ART_SELECT_PHOTO
            || requestCode == REQUEST_DOUBLE_EXPOSURE_SELECT_PHOTO
            || requestCode == REQUEST_DUOTONE_SELECT_PHOTO
            || requestCode == REQUEST_POSTER_SELECT_PHOTO
            || requestCode == REQUEST_MAGIC_SELECT_PHOTO
        ) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result with no data cannot be loaded. The toast is guarded because
                // the activity may not be able to show one at this point.
                if (data == null) {
                    try {
                        toast(R.string.save_image_lib_loading_error_message)
                    } catch (e: Exception) {
                    }
                    return
                }
                // Set before loading, so that the listener's call to startShaderActivity picks the
                // editor for this code.
                selectImageMode = requestCode
                imageLoader!!.getImageFromIntent(data)
            }
        } else if (requestCode == TAKE_PICTURE
            || requestCode == TAKE_PICTURE_PIP
            || requestCode == TAKE_PICTURE_SQUARE
            || requestCode == TAKE_PICTURE_BEAUTY
            || requestCode == TAKE_PICTURE_COLOR_EFFECT
            || requestCode == TAKE_PICTURE_COLOR_SPLASH
            || requestCode == TAKE_PICTURE_BG_CHANGER
            || requestCode == TAKE_PICTURE_BG_ERASER
            || requestCode == REQUEST_NTV_TAKE_PHOTO
            || requestCode == REQUEST_POP_ART_TAKE_PHOTO
            || requestCode == REQUEST_DOUBLE_EXPOSURE_TAKE_PHOTO
            || requestCode == REQUEST_DUOTONE_TAKE_PHOTO
            || requestCode == REQUEST_POSTER_TAKE_PHOTO
            || requestCode == REQUEST_MAGIC_TAKE_PHOTO
        ) {
            // A cancelled camera result does nothing. The capture file may still exist on disk.
            if (resultCode == Activity.RESULT_OK) {
                selectImageMode = requestCode
                // The path is restored from the bundle after recreation. Null here means no
                // capture file was recorded, so the photo cannot be found.
                if (fileForCamera == null) {
                    report(Throwable("fileForCamera is null"))
                    try {
                        toast(R.string.save_image_lib_no_camera)
                    } catch (ex: Exception) {
                    }
                    return
                }
                // The file is read from the path given to the camera, not from the result intent,
                // because EXTRA_OUTPUT cameras write to that file.
                val f = File(fileForCamera!!)
                val uri = Uri.fromFile(f)
                if (uri != null) {
                    imageLoader!!.selectedImagePath = uri.path
                }

                if (imageLoader!!.selectedImagePath != null) {
                    val selectedPath = imageLoader!!.selectedImagePath
                    // The photo is decoded only to confirm that a readable image exists. The
                    // editor is started only when decoding returns a bitmap, otherwise nothing
                    // happens and no message is shown.
                    val myBitmap = ImageUtility.decodeFileSize(
                        File(selectedPath!!),
                        ImageUtility.maxSizeForDimension(
                            this,
                            1,
                            DEFAULT_BITMAP_SIZE_LIMIT,
                            false
                        )
                    )
                    if (myBitmap != null) {
                        startShaderActivity()
                    }
                }
            }
        }
        // Checked for every request code, independent of the branches above.
        if (resultCode == IMAGE_FETCH_ERROR) {
            toast(R.string.file_selector_error_message)
        }
    }

    /**
     * Each call creates a new loader and sets its listener, which routes every successfully loaded
     * image to startShaderActivity using the current selectImageMode.
     */
    private fun initImageLoader() {
        imageLoader = ImageLoader(this)
        imageLoader!!.setListener { startShaderActivity() }
    }

    /**
     * Chooses the editor from selectImageMode. Each feature branch uses the stored deepLinkResult
     * if it has that feature's type, and otherwise the result of handling the feature's default
     * deep link. Modes without a branch here (such as beauty, PIP or background codes) launch
     * nothing unless a subclass overrides the method.
     */
    open fun startShaderActivity() {

        // For the two package ids in isCameraPermissionRequired, an edit event is sent for every
        // mode. NTV modes send one as well, so in those apps an NTV launch sends two.
        if (isCameraPermissionRequired()) {
            sendAppEditEvent()
        }

        if (selectImageMode == REQUEST_NTV_SELECT_PHOTO || selectImageMode == REQUEST_NTV_TAKE_PHOTO) {
            sendAppEditEvent()
        }

        // The generic editor receives deepLinkResult whatever its type, so editor-specific deep
        // link data reaches PhotoEditorActivity unchanged.
        if (selectImageMode == SELECT_IMAGE || selectImageMode == TAKE_PICTURE || selectImageMode == REQUEST_NTV_SELECT_PHOTO || selectImageMode == REQUEST_NTV_TAKE_PHOTO) {
            val maxDimension =
                ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false).toInt()
            val photoEditorFragmentBundle =
                PhotoEditorFragmentBundle(
                    selectedPhotoPath = imageLoader!!.selectedImagePath,
                    photoSize = maxDimension,
                    tabConfig = getPhotoEditorTabConfig(),
                    deepLinkResult = deepLinkResult
                )
            startActivity(PhotoEditorActivity.newIntent(this, photoEditorFragmentBundle))
        } else if (selectImageMode == REQUEST_DOUBLE_EXPOSURE_SELECT_PHOTO || selectImageMode == REQUEST_DOUBLE_EXPOSURE_TAKE_PHOTO) {
            val maxDimension =
                ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false)
                    .toInt()
            // The default link is built even when a matching stored deep link exists, and is
            // discarded in that case.
            val defaultDeepLink = LyrebirdDeepLink.getInstance().handle(DeepLinks.DOUBLE_EXPOSURE.uri)
            val deepLink = if (deepLinkResult is DeepLinkResult.DoubleExposureDeepLinkData) deepLinkResult else defaultDeepLink
            startActivity(
                DoubleExposureActivity.newIntent(
                    this, imageLoader!!.selectedImagePath, maxDimension,
                    deepLink as DeepLinkResult.DoubleExposureDeepLinkData?
                ),
            )
        } else if (selectImageMode == REQUEST_POP_ART_SELECT_PHOTO || selectImageMode == REQUEST_POP_ART_TAKE_PHOTO) {
            val maxDimension =
                ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false)
                    .toInt()
            val defaultDeepLink = LyrebirdDeepLink.getInstance().handle(DeepLinks.POP_ART.uri)
            val deepLink = if (deepLinkResult is DeepLinkResult.PopArtDeepLinkData) deepLinkResult else defaultDeepLink
            startActivity(
                PopArtActivity.newIntent(
                    this, imageLoader!!.selectedImagePath, maxDimension,
                    deepLink as DeepLinkResult.PopArtDeepLinkData?
                ),
            )
        } else if (selectImageMode == REQUEST_DUOTONE_SELECT_PHOTO || selectImageMode == REQUEST_DUOTONE_TAKE_PHOTO) {
            val maxDimension =
                ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false).toInt()
            val defaultDeepLink = LyrebirdDeepLink.getInstance().handle(DeepLinks.DUOTONE.uri)
            val deepLink = if (deepLinkResult is DeepLinkResult.DuotoneDeepLinkData) deepLinkResult else defaultDeepLink
            startActivity(
                DuoToneActivity.newIntent(
                    this, imageLoader!!.selectedImagePath, maxDimension,
                    deepLink as DeepLinkResult.DuotoneDeepLinkData?
                )
            )
        } else if (selectImageMode == REQUEST_POSTER_SELECT_PHOTO || selectImageMode == REQUEST_POSTER_TAKE_PHOTO) {
            // The poster editor uses a smaller size limit, 1500 instead of
            // DEFAULT_BITMAP_SIZE_LIMIT's 2000.
            val maxSize = ImageUtility.maxSizeForDimension(this, 1, 1500F, false).toInt()
            val defaultDeepLink = LyrebirdDeepLink.getInstance().handle(DeepLinks.POSTER.uri)
            val deepLink = if (deepLinkResult is DeepLinkResult.PosterDeepLinkData) deepLinkResult else defaultDeepLink
            startActivity(
                ImagePosterActivity.newIntent(
                    this, imageLoader!!.selectedImagePath, maxSize,
                    deepLink as DeepLinkResult.PosterDeepLinkData?
                )
            )
        } else if (selectImageMode == REQUEST_MAGIC_SELECT_PHOTO || selectImageMode == REQUEST_MAGIC_TAKE_PHOTO) {
            val maxSize = ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false).toInt()
            val defaultDeepLink = LyrebirdDeepLink.getInstance().handle(DeepLinks.MAGIC.uri)
            val deepLink = if (deepLinkResult is DeepLinkResult.MagicDeepLinkData) deepLinkResult else defaultDeepLink
            startActivity(
                MagicActivity.newIntent(
                    this, imageLoader!!.selectedImagePath, maxSize,
                    deepLink as DeepLinkResult.MagicDeepLinkData?
                )
            )
        }
    }

    /**
     * Home-page media always opens the generic photo editor with no deep link, ignoring
     * selectImageMode. imageLoader must be non-null before this is called, as
     * handleHomePageContainerFragmentResult ensures.
     */
    open fun startShaderActivityWithMedia(filePath: String) {
        imageLoader!!.selectedImagePath = filePath
        val maxDimension =
            ImageUtility.maxSizeForDimension(this, 1, DEFAULT_BITMAP_SIZE_LIMIT, false).toInt()
        val photoEditorFragmentBundle =
            PhotoEditorFragmentBundle(
                selectedPhotoPath = imageLoader!!.selectedImagePath,
                photoSize = maxDimension,
                tabConfig = getPhotoEditorTabConfig(),
                deepLinkResult = null
            )
        startActivity(PhotoEditorActivity.newIntent(this, photoEditorFragmentBundle))
    }

    /**
     * Stores the link first, because startShaderActivity reads deepLinkResult later, after the
     * user has picked an image.
     */
    open fun handleDeepLink(deepLinkData: DeepLinkResult?) {
        deepLinkResult = deepLinkData

        when (deepLinkData) {
            is DeepLinkResult.CollageDeepLinkData -> {
                // Collage, scrapbook and blur links open the multi-select picker, whose maximum
                // counts are set in openCollage.
                openCollage(isScrapBook = false, isBlur = false)
            }
            is DeepLinkResult.ScrapBookDeepLinkData -> {
                openCollage(isScrapBook = true, isBlur = false)
            }
            is DeepLinkResult.CollageBlurDeepLinkData -> {
                openCollage(isScrapBook = true, isBlur = true)
            }
            is DeepLinkResult.MakeUpDeepLinkData -> {
                launchActivityWithPickerOptions(TAKE_PICTURE_BEAUTY, SELECT_IMAGE_BEAUTY)
            }
            is DeepLinkResult.ColorEffectDeepLinkData -> {
                launchActivityWithPickerOptions(TAKE_PICTURE_COLOR_EFFECT, SELECT_IMAGE_COLOR_EFFECT)
            }
            is DeepLinkResult.ColorSplashDeepLinkData -> {
                launchActivityWithPickerOptions(TAKE_PICTURE_COLOR_SPLASH, SELECT_IMAGE_COLOR_SPLASH)
            }
            is DeepLinkResult.DoubleExposureDeepLinkData -> {
                launchActivityWithPickerOptions(
                    REQUEST_DOUBLE_EXPOSURE_TAKE_PHOTO,
                    REQUEST_DOUBLE_EXPOSURE_SELECT_PHOTO
                )
            }
            is DeepLinkResult.PopArtDeepLinkData -> {
                launchActivityWithPickerOptions(
                    REQUEST_POP_ART_TAKE_PHOTO,
                    REQUEST_POP_ART_SELECT_PHOTO
                )
            }
            is DeepLinkResult.PosterDeepLinkData -> {
                launchActivityWithPickerOptions(
                    REQUEST_POSTER_TAKE_PHOTO,
                    REQUEST_POSTER_SELECT_PHOTO
                )
            }
            is DeepLinkResult.DuotoneDeepLinkData -> {
                launchActivityWithPickerOptions(
                    REQUEST_DUOTONE_TAKE_PHOTO,
                    REQUEST_DUOTONE_SELECT_PHOTO
                )
            }
            is DeepLinkResult.MagicDeepLinkData -> {
                launchActivityWithPickerOptions(
                    REQUEST_MAGIC_TAKE_PHOTO,
                    REQUEST_MAGIC_SELECT_PHOTO
                )
            }
            is DeepLinkResult.PIPDeepLinkData -> {
                launchActivityWithPickerOptions(
                    TAKE_PICTURE_PIP,
                    SELECT_IMAGE_PIP
                )
            }
            is DeepLinkResult.BgEraserDeepLinkData -> {
                launchActivityWithPickerOptions(
                    TAKE_PICTURE_BG_ERASER,
                    SELECT_IMAGE_BG_ERASER
                )
            }
            is DeepLinkResult.BgBlurDeepLinkData -> {
                launchActivityWithPickerOptions(
                    TAKE_PICTURE_BG_CHANGER,
                    SELECT_IMAGE_BG_CHANGER
                )
            }
            is DeepLinkResult.SubscriptionDeepLinkData -> {
                // Only the offering is shown, and no picker is opened.
                showPremiumOffering(this, deepLinkData.source)
            }
            is DeepLinkResult.CameraDeepLinkData -> {
                // Camera and native-gallery links skip the in-app picker and go straight to the
                // system apps through the NTV codes, which startShaderActivity routes to the
                // generic editor.
                takePhoto(REQUEST_NTV_TAKE_PHOTO)
            }
            is DeepLinkResult.NativeGalleryDeepLinkData -> {
                openGallery(REQUEST_NTV_SELECT_PHOTO)
            }
            is DeepLinkResult.AppSettingsDeepLinkData -> {
                openSettingsFragment()
            }
            else -> {
                // A null link or any type not listed above opens the generic picker with
                // TAKE_PICTURE and SELECT_IMAGE.
                launchActivityWithPickerOptions(TAKE_PICTURE, SELECT_IMAGE)
            }
        }
    }

    /**
     * Creates the capture file and returns a content URI for it. The authority is the package name
     * plus ".provider", which has to match a FileProvider declared for this app.
     */
    private fun getImageUriForCamera(): Uri {
        // createTempFile inserts random digits between prefix and suffix, for example
        // JPEG_20240101_120000_123456.jpg, in the app's external Pictures folder.
        var file: File? = try {
            File.createTempFile(
                "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (e: Exception) {
            // If the temp file cannot be created, the failure is reported and a fixed name in the
            // external storage root is used instead. That file is not created here.
            report(e)
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            File(Environment.getExternalStorageDirectory(), "$fileName.jpg")
        }

        // Stored before the camera starts, so onActivityResult knows where the photo was written.
        fileForCamera = file!!.absolutePath

        return FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            file
        )
    }

    /**
     * Opens the system camera with EXTRA_OUTPUT pointing at a new file. If permission is missing,
     * the request is started and this returns; onRequestPermissionsResult calls takePhoto again
     * with the same code once it is granted.
     */
    private fun takePhoto(requestId: Int) {
        // True only when the manifest declares the CAMERA permission. Android rejects
        // ACTION_IMAGE_CAPTURE with a SecurityException when an app declares CAMERA without
        // holding it, so in that case the runtime grant is required.
        var hasCameraPermission = false
        try {
            val pack = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissions = pack?.requestedPermissions
            if (permissions != null) {
                for (permission in permissions) {
                    if (permission == CAMERA_PERMISSION) {
                        hasCameraPermission = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // checkCameraPermission also calls checkWritePermission, so both permissions are required
        // when the camera permission is declared.
        val isPermissionGranted = if (hasCameraPermission) {
            checkCameraPermission(requestId)
        } else {
            checkWritePermission(requestId)
        }
        if (!isPermissionGranted) {
            return
        }

        try {
            val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            imageCaptureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            imageCaptureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                getImageUriForCamera() as Parcelable?
            )
            // This catch handles any exception from building the URI or starting the camera, and
            // shows the no-camera toast.
            startActivityForResult(imageCaptureIntent, requestId)
        } catch (anfe: Exception) {
            toast(R.string.photo_activity_no_camera)
        }
    }

    /**
     * Opens the system chooser for any image type. The result arrives in onActivityResult under
     * requestId, and a missing permission defers the call to onRequestPermissionsResult.
     */
    private fun openGallery(requestId: Int) {
        val hasPermissionAlready = checkWritePermission(requestId)

        if (!hasPermissionAlready) {
            return
        }

        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        try {
            val chooser = Intent.createChooser(intent, "Select Picture")
            startActivityForResult(chooser, requestId)
            // Called only after the chooser has started, because the user is about to leave for
            // another app.
            ignoreNextAppStart()
        } catch (anfe: ActivityNotFoundException) {
            toast(
                R.string.save_image_lib_no_gallery
            )
        }
    }

    /**
     * Video counterpart of openGallery, resumed by REQUEST_COLLAGE_SELECT_VIDEO in
     * onRequestPermissionsResult.
     */
    private fun openGalleryForVideo(requestId: Int) {
        val hasPermissionAlready = checkWritePermission(requestId)

        if (!hasPermissionAlready) {
            return
        }

        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        try {
            val chooser = Intent.createChooser(intent, "Select Video")
            startActivityForResult(chooser, requestId)
            ignoreNextAppStart()
        } catch (anfe: ActivityNotFoundException) {
            toast(
                R.string.save_image_lib_no_gallery
            )
        }
    }

    /**
     * Uses the same manifest check as takePhoto to decide which permission to require, but always
     * starts the capture with REQUEST_COLLAGE_VIDEO_TAKE_VIDEO, whatever requestId was passed.
     */
    private fun captureVideo(requestId: Int) {
        var hasCameraPermission = false
        try {
            val pack = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissions = pack?.requestedPermissions
            if (permissions != null) {
                for (permission in permissions) {
                    if (permission == CAMERA_PERMISSION) {
                        hasCameraPermission = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val isPermissionGranted = if (hasCameraPermission) {
            checkCameraPermission(requestId)
        } else {
            checkWritePermission(requestId)
        }

        if (!isPermissionGranted) {
            return
        }

        try {
            startActivityForResult(
                Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                REQUEST_COLLAGE_VIDEO_TAKE_VIDEO
            )
        } catch (anfe: ActivityNotFoundException) {
            toast(
                R.string.save_image_lib_no_gallery
            )
        }
    }

    /**
     * Opens the multi-select picker for collages. The mode code goes into both request-id fields,
     * so any selection resolves to the same selectImageMode. Example: isScrapBook true and isBlur
     * false gives 115 and a maximum of 9 items.
     */
    private fun openCollage(isScrapBook: Boolean, isBlur: Boolean, preselectedUris: List<MediaUriData> = emptyList()) {
        // Blur is checked first, so a blur request counts as blur even though handleDeepLink also
        // passes isScrapBook true for it.
        takePictureRequestId = when {
            isBlur -> REQUEST_BLUR_TAKE_PHOTO
            isScrapBook -> REQUEST_SCRAP_BOOK_TAKE_PHOTO
            else -> REQUEST_COLLAGE_TAKE_PHOTO
        }
        selectGalleryRequestId = takePictureRequestId
        showInterstitialAd(this)

        // Minimum one item. The maximum is 1 for blur, 9 for scrapbook and 15 for a plain collage,
        // and preselectedUris come from a returning collage editor.
        supportFragmentManager.launchGalleryPickerFragment(
            lifecycleOwner = this,
            containerViewId = R.id.new_gallery_fragment_container,
            selectionType = GallerySelectionType.Multiple(
                minCount = 1,
                maxCount = if (isBlur) 1 else if (isScrapBook) 9 else 15,
                preselectedItems = preselectedUris
            ),
            galleryTabConfiguration = emptyList(),
            showCameraPermissionRequest = isCameraPermissionRequired()
        ) { res ->
            showInterstitialAd(this)
            // Uses the field values at the time the picker returns. onGalleryFragmentResult then
            // resets them to NO_REQUEST_ID.
            onGalleryFragmentResult(takePictureRequestId, selectGalleryRequestId, res)
        }
    }

    /**
     * Returns true only when the storage permission is not needed or is already granted. Otherwise
     * it shows an explanation, a system request or the settings snackbar, and returns false, so
     * the caller stops and waits for onRequestPermissionsResult.
     */
    fun checkWritePermission(requestId: Int): Boolean {
        if (!isStoragePermissionRequiredForNativeGallery()) {
            return true
        }

        if (isPermissionGranted(this, STORAGE_PERMISSION)) {
            return true
        }

        // The "permissionasked" flag is stored per request code (for example
        // "permissionasked101"), so each feature gets its own first system prompt.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val key = "permissionasked$requestId"
        val isAlreadyAsked = preferences.getBoolean(key, false)
        // When Android suggests a rationale, the user has denied before, so the explanation dialog
        // is shown before asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE_PERMISSION)) {
            //user denied the permission before
            educateUser(requestId, arrayOf(STORAGE_PERMISSION))
            return false
        } else {
            // First attempt for this code: the flag is set before the request, so a later refusal
            // that suppresses the rationale leads to the snackbar branch.
            if (!isAlreadyAsked) {
                //ask permission
                val editor = preferences.edit()
                editor.putBoolean(key, true)
                editor.apply()
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(STORAGE_PERMISSION),
                    requestId
                )
                return false
            } else {
                //user clicked never ask again
                showCameraOrStoragePermissionDeniedSnackBar()
                EventBox.send(EventRequest.Builder(ANALYTICS_PERMISSION_DENIED).build())
                return false
            }
        }
    }

    /**
     * Same flow as checkWritePermission but for CAMERA. When the camera is granted, the result
     * depends on the storage check, which uses the same request code and key.
     */
    private fun checkCameraPermission(requestId: Int): Boolean {
        if (!isPermissionGranted(this, CAMERA_PERMISSION)) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            val key = "permissionasked$requestId"
            val isAlreadyAsked = preferences.getBoolean(key, false)
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA_PERMISSION)) {
                //user denied the permission before
                //show educate user
                educateUser(requestId, arrayOf(CAMERA_PERMISSION))
                return false
            } else {
                if (!isAlreadyAsked) {
                    //ask permission
                    val editor = preferences.edit()
                    editor.putBoolean(key, true)
                    editor.apply()
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(CAMERA_PERMISSION),
                        requestId
                    )
                    return false
                } else {
                    //user clicked never ask again
                    showCameraOrStoragePermissionDeniedSnackBar()
                    EventBox.send(EventRequest.Builder(ANALYTICS_PERMISSION_DENIED).build())
                    return false
                }
            }
        } else {
            return checkWritePermission(requestId)
        }
    }

    /**
     * Long snackbar whose "Settings" action opens this app's system details page and then finishes
     * this activity.
     */
    private fun showCameraOrStoragePermissionDeniedSnackBar() {

        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            getString(R.string.permission_neverask),
            Snackbar.LENGTH_LONG
        ).setAction("Settings") {

            ignoreNextAppStart()

            val intent = Intent()
            // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and
            // the data is a package: URI for this app.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            finish()
        }

        val textView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        // Without this, the long message would be cut off at the snackbar's default line limit.
        textView.maxLines = 5 // show multiple line
        snackbar.show()
    }

    /**
     * Routes a permission result back to the action that asked for it, using the request code.
     * Only grantResults[0] is checked, because every request here asks for a single permission.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant clears the asked flag, so if the permission is later revoked the user gets the
        // system prompt again instead of the settings snackbar.
        if (!(grantResults.isEmpty())) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val preferences = PreferenceManager.getDefaultSharedPreferences(this)
                val key = "permissionasked$requestCode"

                val editor = preferences.edit()
                editor.putBoolean(key, false)
                editor.apply()
            }
        }

        // These collage codes (112, 115, 116) lie inside the 100–199 select range, so they have to
        // be tested before isRequestSelectPicture.
        if (requestCode == REQUEST_COLLAGE_TAKE_PHOTO || requestCode == REQUEST_SCRAP_BOOK_TAKE_PHOTO || requestCode == REQUEST_BLUR_TAKE_PHOTO) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCollage(
                    requestCode == REQUEST_SCRAP_BOOK_TAKE_PHOTO,
                    requestCode == REQUEST_BLUR_TAKE_PHOTO
                )
            }
        } else if (requestCode == REQUEST_WRITE_STORAGE) {
            // Code 120 also lies in the select range. It resumes the parked EDIT/SEND intent
            // instead of opening the gallery.
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val loader = imageLoader
                val intent = interceptIntent
                if (loader != null && intent != null) {
                    loader.getImageFromIntent(intent)
                }
            }
        } else if (isRequestSelectPicture(requestCode)) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery(requestCode)
            }
        } else if (isRequestTakePicture(requestCode)) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(requestCode)
            }
        } else if (requestCode == REQUEST_COLLAGE_VIDEO_TAKE_VIDEO) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureVideo(requestCode)
            }
        } else if (requestCode == REQUEST_COLLAGE_SELECT_VIDEO) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryForVideo(requestCode)
            }
        }
    }

    /**
     * Shown when a rationale is needed. It cannot be cancelled and has only a positive button,
     * which asks again with the same requestId so the result returns to the same branch.
     */
    private fun educateUser(requestId: Int, permissions: Array<String>) {
        val alertBuilder = AlertDialog.Builder(this)
        val alert = alertBuilder.setCancelable(false)
            .setTitle(R.string.permission_education_title)
            .setMessage(R.string.permission_education_message)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                ActivityCompat.requestPermissions(
                    this@PhotoActivity,
                    permissions,
                    requestId
                )
            }.create()
        alert.show()
    }

    /**
     * Opens the single-select picker for a feature. The two codes are stored for state saving and
     * also captured by the callback, so a camera pick resolves to the first code and a gallery
     * pick to the second.
     */
    fun launchActivityWithPickerOptions(takePictureRequestId: Int, selectGalleryRequestId: Int) {
        this.takePictureRequestId = takePictureRequestId
        this.selectGalleryRequestId = selectGalleryRequestId
        showInterstitialAd(this)

        supportFragmentManager.launchGalleryPickerFragment(
            lifecycleOwner = this,
            containerViewId = R.id.new_gallery_fragment_container,
            selectionType = GallerySelectionType.Single(),
            galleryTabConfiguration = emptyList(),
            showCameraPermissionRequest = isCameraPermissionRequired()
        ) { res ->
            showInterstitialAd(this)
            onGalleryFragmentResult(takePictureRequestId, selectGalleryRequestId, res)
        }
    }

    /**
     * True only when the running application's package name equals one of two fixed ids. The
     * result controls the picker's camera-permission prompt and the extra edit event.
     */
    private fun isCameraPermissionRequired(): Boolean {
        val packageName = applicationContext.packageName
        return packageName == BeautyAppId || packageName == ColorizerLiteAppId
    }

    /**
     * Handles only Selected results, and every other result is ignored. The pick becomes
     * selectImageMode, then a single image goes to startShaderActivity and multiple images go to
     * the collage editor.
     */
    private fun onGalleryFragmentResult(takePictureRequestId: Int, selectGalleryRequestId: Int, result: GalleryFragmentResult) {
        when (result) {
            is GalleryFragmentResult.Selected -> {
                // The camera entry maps to the take-picture code and every gallery variant maps to
                // the select code. Example: after a MakeUp link, a camera pick gives 59 and a
                // gallery pick gives 117.
                selectImageMode = when (result) {
                    is GalleryFragmentResult.Selected.SingleSelection.Camera -> takePictureRequestId
                    is GalleryFragmentResult.Selected.SingleSelection.CustomGallery -> selectGalleryRequestId
                    is GalleryFragmentResult.Selected.SingleSelection.NativeGallery -> selectGalleryRequestId
                    is GalleryFragmentResult.Selected.MultipleSelection -> selectGalleryRequestId
                }

                when (result) {
                    is GalleryFragmentResult.Selected.SingleSelection -> {
                        if (imageLoader == null) {
                            initImageLoader()
                        }
                        // The URI is turned into a file path. A null or empty path is reported and
                        // no editor is opened.
                        imageLoader!!.selectedImagePath = PathProvider.getSafePath(
                            this,
                            result.selectedUri
                        )
                        val selectedImagePath = imageLoader?.selectedImagePath
                        if (!selectedImagePath.isNullOrEmpty()) {
                            layoutLoading?.let { it.visible() }
                            startShaderActivity()
                        } else {
                            report(IllegalStateException("Selected Uri is empty or null ${result.selectedUri}"))
                        }
                    }
                    is GalleryFragmentResult.Selected.MultipleSelection -> {
                        layoutLoading?.let { it.visible() }
                        // The blur editor opens for the scrapbook and blur codes, and
                        // blur-background only for the blur code. Example: 115 gives true and
                        // false, 116 gives true and true, and 112 gives false for both.
                        collageResultLauncher.launch(
                            CollageActivity.newIntent(
                                context = this,
                                collageMultipleImageData = toConvertCollageMultipleImageData(result),
                                isBlurModeOpen = selectImageMode == REQUEST_SCRAP_BOOK_TAKE_PHOTO
                                        || selectImageMode == REQUEST_BLUR_TAKE_PHOTO,
                                isForBlurBackground = selectImageMode == REQUEST_BLUR_TAKE_PHOTO
                            )
                        )
                    }
                }
                // Reset after every selection, so a restored callback cannot reuse stale codes.
                this.takePictureRequestId = NO_REQUEST_ID
                this.selectGalleryRequestId = NO_REQUEST_ID
            }
        }
    }

    /**
     * A new home fragment is created only on a fresh start. After recreation, the existing
     * fragment's callback is reattached so its results still arrive.
     */
    private fun showHomePageContainerFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            launchHomePageContainerFragment(
                fragmentManager = supportFragmentManager,
                lifecycleOwner = this,
                containerViewId = R.id.homeContainer,
                onResult = ::handleHomePageContainerFragmentResult
            )
        } else {
            restoreHomePageContainerFragmentInstanceState(
                fragmentManager = supportFragmentManager,
                lifecycleOwner = this,
                onResult = ::handleHomePageContainerFragmentResult
            )
        }
    }

    /**
     * A deep link goes through the same routing as external links. Media skips the pickers and
     * opens the generic editor directly.
     */
    private fun handleHomePageContainerFragmentResult(fragmentResult: HomePageContainerFragmentResult) {
        when (fragmentResult) {
            is HomePageContainerFragmentResult.DeepLink -> {
                handleDeepLink(fragmentResult.deeplinkResult)
            }
            is HomePageContainerFragmentResult.Media -> {
                // Must exist before startShaderActivityWithMedia writes selectedImagePath on it.
                if (imageLoader == null) {
                    initImageLoader()
                }
                // The edit event is sent before the path is checked, so it also goes out when no
                // editor is opened.
                sendAppEditEvent()
                val safePath = PathProvider.getSafePath(this, fragmentResult.mediaUri)
                if (safePath.isNullOrEmpty()) {
                    report(IllegalStateException("file path is null for uri: ${fragmentResult.mediaUri}"))
                }
                // A null or empty path was already reported above, and nothing is launched for it.
                if (!safePath.isNullOrEmpty()) {
                    layoutLoading?.let { it.visible() }
                    startShaderActivityWithMedia(safePath)
                }
            }
        }
    }

    /**
     * Copies each picked item's URI and orientation into the collage library's own data type.
     */
    private fun toConvertCollageMultipleImageData(selection: GalleryFragmentResult.Selected.MultipleSelection): CollageMultipleImageData {
        return CollageMultipleImageData(
            selection.selectedItems.map { CollageMediaUriData(it.uri, it.orientation) }
        )
    }

    /**
     * Opens settings in the home container and sends its deep-link results to handleDeepLink.
     */
    private fun openSettingsFragment() {
        startSettingsFragment(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            containerViewId = R.id.homeContainer
        ) { settingsFragmentResult ->
            when (settingsFragmentResult) {
                is SettingsFragmentResult.Deeplink -> {
                    handleDeepLink(settingsFragmentResult.deepLinkResult)
                }
            }
        }
    }

    /**
     * Returning false in a subclass turns off the EDIT/SEND handling in onCreate.
     */
    open fun interceptIntent(): Boolean {
        return true
    }

    /**
     * Covers 100–199 inclusive of 100 and exclusive of 200, matching the select-image codes.
     */
    private fun isRequestSelectPicture(requestCode: Int): Boolean {
        return requestCode < 200 && requestCode >= 100
    }

    /**
     * Covers 50–99, matching the take-picture codes, including the companion's 60–64 and 67.
     */
    private fun isRequestTakePicture(requestCode: Int): Boolean {
        return requestCode < 100 && requestCode >= 50
    }

    companion object {

        /**
         * Boolean extras on the launching intent. They are read with a default of false.
         */
        private const val CLIENT_APP_OPEN_SHOWED_KEY = "appOpenShowed"
        private const val CLIENT_SPLASH_SCREEN_SHOWED_KEY = "splashShowed"

        /**
         * Bundle keys used by onSaveInstanceState and read back in onCreate and
         * onRestoreInstanceState.
         */
        private const val KEY_FILE_FOR_CAMERA = "fileForCamera"
        private const val KEY_DEEP_LINK_DATA = "deepLinkResult"

        private const val KEY_SELECT_GALLERY_REQUEST_ID = "selectGalleryRequestId"
        private const val KEY_TAKE_PICTURE_REQUEST_ID = "takePictureRequestId"

        /**
         * Sentinel meaning no picker is pending. It falls outside both the 50–99 and 100–199
         * ranges.
         */
        private const val NO_REQUEST_ID = -1

        /**
         * Result codes compared against the results of the collage editor, the force-update screen
         * and external image fetches.
         */
        private const val COLLAGE_EDITOR_RESULT_CODE = 930698
        private const val FORCE_UPDATE_CANCELLED = 110012
        private const val IMAGE_FETCH_ERROR = 9701

        private const val ANALYTICS_PERMISSION_DENIED = "permissionDenied"

        /**
         * Package ids compared by isCameraPermissionRequired.
         */
        private const val BeautyAppId = "com.elvalia.beauty"
        private const val ColorizerLiteAppId = "com.elvalia.colorizer.lite"

        /**
         * Feature camera codes, kept within 50–99 so isRequestTakePicture recognises them.
         */
        private const val REQUEST_DOUBLE_EXPOSURE_TAKE_PHOTO = 60
        private const val REQUEST_POP_ART_TAKE_PHOTO = 61
        private const val REQUEST_DUOTONE_TAKE_PHOTO = 62
        private const val REQUEST_POSTER_TAKE_PHOTO = 63
        private const val REQUEST_MAGIC_TAKE_PHOTO = 64
        private const val REQUEST_NTV_TAKE_PHOTO = 67

        /**
         * Feature gallery and collage codes, kept within 100–199. Collage and
         * REQUEST_WRITE_STORAGE are told apart from gallery codes by the order of the checks in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_POP_ART_SELECT_PHOTO = 102
        private const val REQUEST_COLLAGE_TAKE_PHOTO = 112
        private const val REQUEST_SCRAP_BOOK_TAKE_PHOTO = 115
        private const val REQUEST_BLUR_TAKE_PHOTO = 116
        private const val REQUEST_DOUBLE_EXPOSURE_SELECT_PHOTO = 118
        private const val REQUEST_WRITE_STORAGE = 120
        private const val REQUEST_DUOTONE_SELECT_PHOTO = 121
        private const val REQUEST_POSTER_SELECT_PHOTO = 122
        private const val REQUEST_MAGIC_SELECT_PHOTO = 123
        private const val REQUEST_NTV_SELECT_PHOTO = 126

        /**
         * Video codes at 201 and 202, outside both image ranges.
         */
        private const val REQUEST_COLLAGE_SELECT_VIDEO = 201
        private const val REQUEST_COLLAGE_VIDEO_TAKE_VIDEO = 202
    }
}

/**
 * File-level constants with the same numbers as companion codes; for example, 112 equals
 * REQUEST_COLLAGE_TAKE_PHOTO.
 */
private const val REQUEST_WRITE_STORAGE_COLLAGE = 112

/**
 * Same values as the companion's camera codes; for example, 61 is REQUEST_POP_ART_TAKE_PHOTO and
 * 67 is REQUEST_NTV_TAKE_PHOTO.
 */
private const val TAKE_PICTURE_POPART = 61
private const val TAKE_PICTURE_DUOTONE = 62
private const val TAKE_PICTURE_POSTER = 63
private const val TAKE_PICTURE_MAGIC = 64
private const val TAKE_PICTURE_EXPOSURE = 60
private const val TAKE_PICTURE_EDIT = 67

/**
 * Same values as the companion's gallery codes; for example, 120 is REQUEST_WRITE_STORAGE and 126
 * is REQUEST_NTV_SELECT_PHOTO.
 */
private const val SELECT_IMAGE_POPART = 102
private const val SELECT_IMAGE_INTERCEPT = 120
private const val SELECT_IMAGE_POSTER = 122
private const val SELECT_IMAGE_MAGIC = 123
private const val SELECT_IMAGE_DUOTONE = 121
private const val SELECT_IMAGE_EXPOSURE = 118
private const val SELECT_IMAGE_NATIVE_GALLERY_EDIT = 126

private const val REQUEST_WRITE_STORAGE_SCRAPBOOK = 115

private const val REQUEST_WRITE_STORAGE_SCRAPBOOK_BLUR = 116

/**
 * Same values as REQUEST_COLLAGE_SELECT_VIDEO and REQUEST_COLLAGE_VIDEO_TAKE_VIDEO.
 */
private const val SELECT_VIDEO = 201
private const val VIDEO_CAPTURE = 202
