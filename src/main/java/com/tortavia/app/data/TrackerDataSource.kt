/*
 * Maps request models onto calls on the shared service inherited from BaseDataSource, wrapping
 * each call in getResult so every method returns an ApiResult holding the raw ResponseBody. Some
 * methods pass model fields straight through as arguments, while the others first pack fields into
 * a multipart form body. In those bodies nullable fields fall back to an empty string, so each
 * listed part is sent even when the model leaves it unset. The target URL, device, language and id
 * values travel beside the body as separate arguments taken from the same model. The class
 * declares no fields of its own, and all methods are suspend functions, so callers must invoke
 * them from a coroutine.
 */
package com.tortavia.app.data

import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseDataSource
import com.tortavia.app.data.model.ForgotPassRequest
import com.tortavia.app.data.model.LoginRequest
import com.tortavia.app.data.model.SendRegIdRequest
import com.tortavia.app.data.model.eventsettings.AllModuleDownloadRequest
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.data.model.eventsettings.DeleteAccountRequest
import com.tortavia.app.data.model.eventsettings.EventConfigRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.GetUserDataRequest
import com.tortavia.app.data.model.eventsettings.LivePollSubmitRequest
import com.tortavia.app.data.model.eventsettings.MuteChatUser
import com.tortavia.app.data.model.eventsettings.PrivateChatSetting
import com.tortavia.app.data.model.login.RegisterRequest
import com.tortavia.app.data.model.login.SendDeviceIdRequest
import com.tortavia.app.data.model.login.UpdateUser

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Each method builds the call lazily inside the lambda handed to getResult, so the request is made
 * under getResult's control rather than before it.
 */
class TrackerDataSource : BaseDataSource() {

    //get EventSettings
    suspend fun getContainerMultiEventSettingsFromServer(eventRequest: EventSettingsRequest): ApiResult<ResponseBody> {
        // The second parameter that getEventConfigSettingsFromServer fills with topEventCode is
        // skipped here, and language and device are passed by name, so the service's default or
        // overload decides that second value.
        return getResult { service.getContainerMultiEventSettingsFromServer(eventRequest.eventCode, language = eventRequest.language, device = eventRequest.device) }
    }
    //get EventConfig
    suspend fun getEventConfigSettingsFromServer(eventRequest: EventConfigRequest): ApiResult<ResponseBody> {
        // This is the same service endpoint as the method above, differing only in that
        // topEventCode is supplied positionally as the second argument.
        return getResult { service.getContainerMultiEventSettingsFromServer(
            eventRequest.eventCode,
            eventRequest.topEventCode,
            language = eventRequest.language,
            device = eventRequest.device
        )
        }
    }
    //get AppEventSettings
    suspend fun getAppEventSettingsFromServer(eventRequest: AppEventSettingsRequest): ApiResult<ResponseBody> {
        // The arguments are positional, so their order must match the service signature. The fixed
        // "1" always occupies the second slot, whatever the request model holds.
        return getResult { service.getAppEventSettingsFromServer(
            eventRequest.settingsUrl,
            "1",
            eventRequest.user_id,
            eventRequest.mea_lang,
            eventRequest.u,
            eventRequest.device
        )
        }
    }
    //get All Modules
    suspend fun downloadAllModules(allModuleDownloadRequest: AllModuleDownloadRequest): ApiResult<ResponseBody> {
        // The URL comes from the request model, and get_modules is forwarded unchanged in second
        // position.
        return getResult { service.singleAppGetAllModulesDataFromServer(
            allModuleDownloadRequest.url,
            allModuleDownloadRequest.get_modules,
            allModuleDownloadRequest.user_id,
            allModuleDownloadRequest.mea_lang,
            allModuleDownloadRequest.u,
            allModuleDownloadRequest.device
        )
        }
    }
    //Login
    suspend fun loginUser(loginRequest: LoginRequest): ApiResult<ResponseBody> {
        // Null model fields become "" so all six parts are always present. For example, a null
        // old_user_id still sends old_user_id with an empty value. A null url likewise becomes "",
        // while u and device are passed as they are.
        return getResult { service.singleAppLogin(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("old_user_id", loginRequest.old_user_id ?: "")
                .addFormDataPart("login", loginRequest.login ?: "")
                .addFormDataPart("registrationId", loginRequest.registrationId ?: "")
                .addFormDataPart("username", loginRequest.username ?: "")
                .addFormDataPart("password", loginRequest.password ?: "")
                .addFormDataPart("user_lang", loginRequest.user_lang ?: "")
                .build(), loginRequest.url?: "",
            loginRequest.u,
            loginRequest.device
        )
        }
    }
    //forgot pass
    suspend fun forgotPass(forgotPassRequest: ForgotPassRequest): ApiResult<ResponseBody> {
        // This reuses the singleAppLogin service call with only three form parts, so which server
        // action runs depends on forgotPassRequest.url.
        return getResult { service.singleAppLogin(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("login", forgotPassRequest.login ?: "")
                .addFormDataPart("username", forgotPassRequest.username ?: "")
                .addFormDataPart("user_lang", forgotPassRequest.user_lang ?: "")
                .build(), forgotPassRequest.url?: "",
            forgotPassRequest.u,
            forgotPassRequest.device
        )
        }
    }
    //sendRegIdToServer
    suspend fun sendRegIdToServer(sendRegIdRequest: SendRegIdRequest): ApiResult<ResponseBody> {
        // The five form keys match those built in saveRegistrationDeviceId, but here uuid is
        // passed by name and no language argument is sent.
        return getResult { service.sendRegIdToServer(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("event_id", sendRegIdRequest.event_id ?: "")
                .addFormDataPart("event_code", sendRegIdRequest.event_code ?: "")
                .addFormDataPart("event_type", sendRegIdRequest.event_type ?: "")
                .addFormDataPart("device_uid", sendRegIdRequest.device_uid ?: "")
                .addFormDataPart("user_id", sendRegIdRequest.user_id ?: "")
                .build(), sendRegIdRequest.url?: "",
            uuid = sendRegIdRequest.u,
            device = sendRegIdRequest.device
        )
        }
    }
    //registerUser
    suspend fun registerUser(registerData : RegisterRequest): ApiResult<ResponseBody> {
        // formed is read once into a local so each part below can use a safe call. When formed is
        // null, all seven formed[...] parts are still sent, each with an empty value.
        val formed = registerData.formed
        // The bracketed keys such as formed[first_name] are sent literally as part names. All four
        // trailing arguments fall back to "", so none of them reaches the service as null.
        return getResult { service.singleAppSendFromRegister(
            MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("show", registerData.show ?: "")
            .addFormDataPart("eventSub", registerData.eventSub ?: "")
            .addFormDataPart("form_id", registerData.form_id ?: "")
            .addFormDataPart("account_id", registerData.account_id ?: "")
                .addFormDataPart("formed[chk_attendee]", formed?.chk_attendee ?: "")
                .addFormDataPart("formed[first_name]", formed?.first_name ?: "")
                .addFormDataPart("formed[last_name]", formed?.last_name ?: "")
                .addFormDataPart("formed[e_mail]", formed?.e_mail ?: "")
                .addFormDataPart("formed[password]", formed?.password ?: "")
                .addFormDataPart("formed[i_agree_]", formed?.i_agree_ ?: "")
                .addFormDataPart("formed[submit]", formed?.submit ?: "")
            .build(), registerData.regUrl?: "",
            registerData.eventId ?: "",
            registerData.u ?: "",
            registerData.device ?: ""
        )
        }
    }
    //updateUser
    suspend fun updateUser(userData: UpdateUser): ApiResult<ResponseBody> {
        // photo is added as a plain text part, so whatever string the model holds is sent rather
        // than file bytes. userId, uuid and device are passed by name, each defaulting to "".
        return getResult { service.singleAppSaveProfile(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("first_name", userData.first_name ?: "")
                .addFormDataPart("last_name", userData.last_name ?: "")
                .addFormDataPart("position", userData.position ?: "")
                .addFormDataPart("company", userData.company ?: "")
                .addFormDataPart("bio", userData.bio ?: "")
                .addFormDataPart("email", userData.email ?: "")
                .addFormDataPart("phone", userData.phone ?: "")
                .addFormDataPart("website", userData.website ?: "")
                .addFormDataPart("blog", userData.blog ?: "")
                .addFormDataPart("facebook", userData.facebook ?: "")
                .addFormDataPart("twitter", userData.twitter ?: "")
                .addFormDataPart("linkedin", userData.linkedin ?: "")
                .addFormDataPart("google", userData.google ?: "")
                .addFormDataPart("github", userData.github ?: "")
                .addFormDataPart("user_lang", userData.user_lang ?: "")
                .addFormDataPart("photo", userData.photo ?: "")
                .build(), userData.regUrl?: "",
            userId = userData.userId ?: "",
            uuid = userData.u ?: "",
            device = userData.device ?: ""
        )
        }
    }
    //saveRegistrationDeviceId
    suspend fun saveRegistrationDeviceId(registerData : SendDeviceIdRequest): ApiResult<ResponseBody> {
        // The model's newToken is sent under device_uid, and no uuid argument is passed. This
        // differs from sendRegIdToServer, which sends the same keys.
        return getResult { service.saveRegistrationDeviceId(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("event_id", registerData.currentEventID ?: "")
                .addFormDataPart("event_code", registerData.currentEventCode ?: "")
                .addFormDataPart("event_type", registerData.currentEventType ?: "")
                .addFormDataPart("device_uid", registerData.newToken ?: "")
                .addFormDataPart("user_id", registerData.userId ?: "")
                .build(), registerData.saveDeviceUrl?: "",mea_lang = registerData.meaLang ?: "",device = registerData.device ?: ""
        )
        }
    }

    //getAttendeeChatStatus
    suspend fun getAttendeeChatStatus(eventRequest: AppEventSettingsRequest): ApiResult<ResponseBody> {
        // The single account_id part is filled from user_id, and the same user_id is also passed
        // separately as userId, so both carry one value.
        return getResult { service.getAttendeeChatStatus(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("account_id", eventRequest.user_id ?: "")
                .build(), eventRequest.settingsUrl,
            userId = eventRequest.user_id,
                mea_lang = eventRequest.mea_lang,
                uuid = eventRequest.u,
                device = eventRequest.device
        )
        }
    }
    //getDataForSpecificUser
    suspend fun getDataForSpecificUser(getUserDataReq: GetUserDataRequest): ApiResult<ResponseBody> {
        // user_id is passed in both the second and third positions, so the two service parameters
        // there always receive the same value.
        return getResult { service.getDataForSpecificUser(getUserDataReq.settingsUrl,
            getUserDataReq.user_id,
            getUserDataReq.user_id,
            getUserDataReq.mea_lang,
            getUserDataReq.u,
            getUserDataReq.device
        )
        }
    }
    //deleteAccount
    suspend fun deleteAccount(userId: DeleteAccountRequest): ApiResult<ResponseBody> {
        // Unlike most methods here, the URL comes before the body. The del_acc_mobile part is
        // fixed at "1" for every call, and a null user_id is sent as an empty part.
        return getResult { service.deleteAccount(
            userId.settingsUrl,
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", userId.user_id ?: "")
                    .addFormDataPart("del_acc_mobile", "1")
                    .build(),
                userId.u,
            userId.device
        )
        }
    }
    //singleAppSendLivePollForm
    suspend fun singleAppSendLivePollForm(request: LivePollSubmitRequest): ApiResult<ResponseBody> {
        // As in deleteAccount, the URL argument precedes the form body. A null model field becomes
        // an empty part rather than being left out.
        return getResult { service.singleAppSendLivePollForm(
                request.settingsUrl,
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("form_id", request.form_id ?: "")
                    .addFormDataPart("event_id", request.event_id ?: "")
                    .addFormDataPart("account_id", request.account_id ?: "")
                    .addFormDataPart("answer_id", request.answer_id ?: "")
                    .addFormDataPart("user_lang", request.user_lang ?: "")
                    .build(),
                    request.u,
                    request.device
            )
        }
    }
    //configurePrivateChatSetting
    suspend fun configurePrivateChatSetting(request: PrivateChatSetting): ApiResult<ResponseBody> {
        // Only account_id goes into the body. disable_private_chat, user_id, mea_lang, u and
        // device are forwarded as separate arguments unchanged.
        return getResult { service.configurePrivateChatSetting(
            request.settingsUrl,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account_id", request.account_id ?: "")
                .build(),
            request.disable_private_chat,
            request.user_id,
            request.mea_lang,
            request.u,
            request.device
        )
        }
    }
    //muteChatUser
    suspend fun muteChatUser(request: MuteChatUser): ApiResult<ResponseBody> {
        // No "" fallback is applied to user_id and muted_user_id, and the compiler accepts that
        // only for non-null values. muted_user_id and user_id are also passed again as separate
        // arguments alongside the body.
        return getResult { service.muteChatUser(
            request.url,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", request.user_id)
                .addFormDataPart("muted_user_id", request.muted_user_id)
                .build(),
            request.muted_user_id,
            request.user_id,
            request.mea_lang,
            request.u,
            request.device
        )
        }
    }
}
