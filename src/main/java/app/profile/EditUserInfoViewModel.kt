/*
 * Manages a user-profile edit screen. The current profile in userInfo must first be loaded from
 * CacheRegistry.loginInfoStore by refresh. Each update method then changes one field on that
 * object and sets saveResult by comparing it with the cached copy. uploadCommentImage sends a
 * multipart image upload and feeds the returned URL into updateAvatar. submitEditInfo posts the
 * edited fields, writes the server's LoginInfo back to the cache and fires saveEvent. Both network
 * paths bracket their work with showProgress and hideProgress, which drive progressState, and
 * route any exception to errorEvents.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import karma.ui.ScopedViewModel
import app.cache.CacheRegistry
import com.symero.spi.model.BaseRes
import com.symero.spi.model.CommentImgReq
import com.symero.spi.model.Content
import com.symero.spi.model.EditProfileReq
import com.symero.spi.model.LoginInfo
import karma.glide.BitmapOptionsReader
import karma.core.BindState
import karma.core.LoadingTracker
import karma.core.SingleLiveEvent
import karma.core.UiStateLoading
import app.environments.AppLogger
import app.network.NetworkModule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import java.io.File
import java.net.URLEncoder

class EditUserInfoViewModel : ScopedViewModel() {
    /**
     * Started and stopped around each network call; progressState exposes its observed BindState.
     */
    private val saveLoadingState = LoadingTracker()

    /**
     * Stays null until refresh assigns it, and while it is null every update method posts an error
     * instead of editing.
     */
    private val userInfoLiveData by lazy { MutableLiveData<LoginInfo>() }

    //未修改：false,修改了：true，弹框提示信息是否需要更新给后台
    private val saveResultLiveData by lazy { MutableLiveData<Boolean>() }

    //修改，保存之后的事件
    private val saveEventLiveData by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Fires true only after submitEditInfo's request and its cache write have both succeeded.
     */
    val saveEvent: SingleLiveEvent<Boolean> get() = saveEventLiveData
    val saveResult: MutableLiveData<Boolean> get() = saveResultLiveData
    val userInfo: MutableLiveData<LoginInfo> get() = userInfoLiveData

    val progressState: LiveData<BindState>
        get() = saveLoadingState.observe()

    /**
     * Also reached from uploadCommentImage with the uploaded image URL, so an upload only edits
     * the local copy until submitEditInfo runs.
     */
    fun updateAvatar(avatar: String) {
        userInfo.value?.let { user ->
            (CacheRegistry.loginInfoStore.get() as? LoginInfo)?.let { origin ->
                user.avatar = avatar
                // The user object was changed in place, so it is reassigned to push the change to
                // observers.
                userInfo.value = user

                saveResult.value = isProfileChanged(user, origin)

            } ?: run {
                // Posted when no login info is cached or it is not a LoginInfo; the early return
                // leaves userInfo and saveResult untouched.
                errorEvents.value = UiStateLoading()
                return
            }
        } ?: run {
            errorEvents.value = UiStateLoading()
            return
        }
    }

    fun updateEmail(email: String) {
        userInfo.value?.let { user ->
            (CacheRegistry.loginInfoStore.get() as? LoginInfo)?.let { origin ->
                user.email = email
                userInfo.value = user

                saveResult.value = isProfileChanged(user, origin)

            } ?: run {
                errorEvents.value = UiStateLoading()
                return
            }
        } ?: run {
            errorEvents.value = UiStateLoading()
            return
        }
    }

    fun updateName(name: String) {
        userInfo.value?.let { user ->
            (CacheRegistry.loginInfoStore.get() as? LoginInfo)?.let { origin ->
                user.name = name
                userInfo.value = user
                saveResult.value = isProfileChanged(user, origin)

            } ?: run {
                errorEvents.value = UiStateLoading()
                return
            }
        } ?: run {
            errorEvents.value = UiStateLoading()
            return
        }
    }

    fun updatePhoneNumber(phoneNumber: String) {
        userInfo.value?.let { user ->
            (CacheRegistry.loginInfoStore.get() as? LoginInfo)?.let { origin ->
                user.phoneNumber = phoneNumber
                userInfo.value = user

                saveResult.value = isProfileChanged(user, origin)
            } ?: run {
                errorEvents.value = UiStateLoading()
                return
            }
        } ?: run {
            errorEvents.value = UiStateLoading()
            return
        }
    }

    /**
     * 用户信息是否改变，判断name avatar phone email是否修改
     * @param user 修改之后的用户信息
     * @param origin 未修改之前的用户信息
     */
    private fun isProfileChanged(user: LoginInfo, origin: LoginInfo): Boolean {
        // Null and empty optional fields count as equal, so avatar null against "" is unchanged,
        // while name is compared as is.
        return !(user.name == origin.name &&
                (user.avatar ?: "") == (origin.avatar ?: "") &&
                (user.phoneNumber ?: "") == (origin.phoneNumber ?: "") &&
                (user.email ?: "") == (origin.email ?: ""))
    }

    /**
     * 更新到session对应的实体
     */
    fun refresh() {
        // Whatever the cache returns replaces the edited copy, dropping unsaved edits; a
        // non-LoginInfo value clears it to null.
        launchMain {
            userInfo.value = CacheRegistry.loginInfoStore.get() as? LoginInfo
        }
    }

    fun showProgress() {
        saveLoadingState.start()
    }

    fun hideProgress() {
        saveLoadingState.stop()
    }

    /**
     * Sends the current userInfo fields as they stand, whether or not saveResult reports a change.
     */
    fun submitEditInfo() {
        launchMain {
            showProgress()
            val target = launchAsync {
                val user = userInfo.value
                // With userInfo null, every request field is sent as null.
                val editReq = EditProfileReq(
                    name = user?.name,
                    avatar = user?.avatar,
                    phoneNumber = user?.phoneNumber,
                    email = user?.email,
                    invitedLuckyCode = user?.invitedLuckyCode
                )
                // Caching the server's response makes it the new baseline that later
                // isProfileChanged calls compare against.
                executeBaseRes(NetworkModule.luckyApiService.editProfile(editReq)).also { loginInfo ->
                    CacheRegistry.loginInfoStore.save(loginInfo)
                }
            }
            // Failures from inside the async block, including the network call, surface at await
            // and land in the catch below.
            try {
                target.await()
                saveEvent.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                // Runs on success and failure alike, so the progress state never stays started.
                hideProgress()
            }
        }
    }

    fun uploadCommentImage(imageFilePath: String) {
        launchMain {
            showProgress()
            val target = launchAsync {
                executeBaseRes(createUploadRequest(imageFilePath))
            }
            try {
                val content = target.await()

                updateAvatar(content.imageUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                hideProgress()
            }
        }
    }

    /**
     * Called inside launchAsync, so its exceptions reach uploadCommentImage's catch and
     * errorEvents.
     */
    private fun createUploadRequest(path: String): Call<BaseRes<Content>> {
        if (path.isBlank()) {
            AppLogger.logError("上传图片时，url不能为空")
            throw NullPointerException("image url not be null")
        }

        val imagePathFile = File(path)
        // Reads only the image bounds and mime type; null or no mime type means the file is
        // rejected below.
        val size = BitmapOptionsReader.decodeBounds(imagePathFile.path)

        val loginInfo = CacheRegistry.loginInfoStore.get() as? LoginInfo
        // Built before the validity check, so width and height are null when decoding failed.
        val param = CommentImgReq(imagePathFile, size?.outWidth, size?.outHeight, uid = loginInfo?.uid)

        //构造上传的body
        if (size == null || size.outMimeType.isNullOrEmpty()) throw IllegalStateException("image is bad")
        // Only a size with a non-empty mime type reaches this point, so the file part always gets
        // a content type.
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        val requestFileBody = param.file.asRequestBody(size.outMimeType.toMediaTypeOrNull())
        val fileName = param.file.name
        // URLEncoder uses form encoding, so a name like "a b.jpg" is sent as "a+b.jpg".
        val fileNameUrlEncode = URLEncoder.encode(fileName, "UTF-8")
        val userNameUrlEncode = URLEncoder.encode(param.userName, "UTF-8")
        bodyBuilder.addFormDataPart("file", fileNameUrlEncode, requestFileBody)
        bodyBuilder.addFormDataPart("userName", userNameUrlEncode)
        bodyBuilder.addFormDataPart("userToken", param.userToken)
        // Zero or negative dimensions are left out instead of being sent.
        param.width?.let { if (it >0) bodyBuilder.addFormDataPart("width", it.toString())}
        param.height?.let { if (it >0) bodyBuilder.addFormDataPart("height", it.toString())}
        // Without cached login info, uid is null and the part is omitted.
        param.uid?.let { bodyBuilder.addFormDataPart("uid",it.toString())}

        val requestBody = bodyBuilder.build()
        return NetworkModule.luckyImageApiService.uploadMedia(requestBody)
    }
}
