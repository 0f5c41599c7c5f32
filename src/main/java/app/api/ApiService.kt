/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method builds one request
 * from its annotations and returns an unexecuted Call, so the caller decides whether to run it
 * synchronously or enqueue it. Most responses are JSON:API documents wrapped in Envelope, holding
 * either one resource or a list, while Call<Unit> endpoints keep only the status. Authenticated
 * methods take the token string as a parameter and place it in the Authorization header, and many
 * body-carrying methods also take the Content-Type value from the caller. Methods with a bare verb
 * annotation take their target through @Url, so the caller supplies the path.
 */
package app.api

import com.github.jasminb.jsonapi.JSONAPIDocument as Envelope
import com.jalvevel.data.settings.AccountSettingsResponse
import com.jalvevel.network.authentication.BasicLoginCredentialsPostBody
import com.jalvevel.network.authentication.BearerTokenResource
import com.jalvevel.network.authentication.CheckEmailPostBody
import com.jalvevel.network.authentication.CheckEmailResponse
import com.jalvevel.network.authentication.MagicLinkLoginCredentialsPostBody
import com.jalvevel.network.authentication.MagicLinkPostBody
import com.jalvevel.network.authentication.ResetEmailPostBody
import com.jalvevel.network.authentication.SSOLoginCredentialsPostBody
import com.jalvevel.network.authentication.SmsResponse
import com.jalvevel.network.authentication.VerifyCodePostBody
import com.jalvevel.network.categories.CategoryResource
import com.jalvevel.network.comments.AnswerAcknowledgementResource
import com.jalvevel.network.comments.CommentResource
import com.jalvevel.network.comments.UnreadCountResponse
import com.jalvevel.network.contexts.ContextResource
import com.jalvevel.network.conversation.ConversationMessagePostResource
import com.jalvevel.network.conversation.ConversationMessageResource
import com.jalvevel.network.deeplinks.MailLinkActionPostBody
import com.jalvevel.network.deeplinks.MailLinkActionResponse
import com.jalvevel.network.device.RegisterDevicePostBody
import com.jalvevel.network.device.UnregisterDevicePostBody
import com.jalvevel.network.improve.ImproveCompanyResource
import com.jalvevel.network.improve.ImproveResource
import com.jalvevel.network.improve.course.CourseResource
import com.jalvevel.network.improve.course.LessonProgressResource
import com.jalvevel.network.score.CategoryScoreResource
import com.jalvevel.network.session.EmployeeResource
import com.jalvevel.network.session.SessionResource
import com.jalvevel.network.survey.SurveyResource
import com.jalvevel.network.survey.token.SurveyTokenResponse
import com.jalvevel.network.uxflows.AlsaVanGetDontAskConfirmAcknowledge
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every bearerToken argument is written verbatim into the Authorization header, so any scheme
 * prefix must already be in the string. Methods without that parameter send no Authorization
 * header from here; these are the password, SSO and magic-link logins, the magic-link code
 * request, the password reset and the email check.
 */
interface ApiService {

    /**
     * Reading and writing share one path and one type: the PUT sends a whole
     * AccountSettingsResponse and expects the same type back.
     */
    @GET("/v1/accounts/me/settings")
    fun getAccountSettings(@Header("Authorization") bearerToken: String): Call<AccountSettingsResponse>

    @PUT("/v1/accounts/me/settings")
    fun updateAccountSettings(@Header("Authorization") bearerToken: String, @Header("Content-Type") contentType: String, @Body settings: AccountSettingsResponse): Call<AccountSettingsResponse>

    /**
     * Retrofit URL-encodes both path values before substituting them, so an id containing a slash
     * becomes %2F instead of adding a path segment.
     */
    @GET("/v1/comments/{commentId}/managers/contexts/{contextId}")
    fun getCommentManagers(@Path("commentId") commentId: String, @Path("contextId") contextId: String, @Header("Authorization") bearerToken: String): Call<Envelope<List<EmployeeResource>>>

    @GET
    fun getEmployeesAtUrl(@Url path: String, @QueryMap(encoded = true) params: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<EmployeeResource>>>

    @GET
    fun getCommentsAtUrl(@Url path: String, @Header("Authorization") bearerToken: String): Call<Envelope<List<CommentResource>>>

    /**
     * Unlike most calls here, the count comes back as a plain UnreadCountResponse and not inside
     * an Envelope.
     */
    @GET("/v1/comments/contexts/{contextId}/unread")
    fun getUnreadCount(@Path("contextId") contextId: String, @Header("Authorization") bearerToken: String, @QueryMap(encoded = true) includes: Map<String, String>): Call<UnreadCountResponse>

    /**
     * The request body is itself a JSON:API document, so the acknowledgement resource must be
     * wrapped in an Envelope. The reply carries a single comment resource.
     */
    @POST("/v1/comments/{commentId}/acknowledge")
    fun acknowledgeComment(@Path("commentId") commentId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String, @Header("Content-Type") contentType: String, @Body answeredAcknowledgement: Envelope<AnswerAcknowledgementResource>): Call<Envelope<CommentResource>>

    @GET("/v1/conversations/comments/{commentId}/messages")
    fun getCommentConversationMessages(@Path("commentId") commentId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<ConversationMessageResource>>>

    /**
     * Posts to a caller-supplied URL, with includes appended as pre-encoded query parameters, and
     * parses the reply as a single message resource.
     */
    @POST
    fun postConversationMessageAtUrl(@Url path: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String, @Header("Content-Type") contentType: String, @Body message: Envelope<ConversationMessagePostResource>): Call<Envelope<ConversationMessageResource>>

    /**
     * Takes no query map, so any query parameters must already be part of the given URL.
     */
    @GET
    fun getConversationMessagesPage(@Url path: String, @Header("Authorization") bearerToken: String): Call<Envelope<List<ConversationMessageResource>>>

    @POST("/v1/comments/contexts/{contextId}/mark_as_read")
    fun markContextCommentsAsRead(@Path("contextId") contextId: String, @Header("Authorization") bearerToken: String): Call<Unit>

    @GET
    fun getCategoryScoresAtUrl(@Url path: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<CategoryScoreResource>>>

    /**
     * Both improve endpoints share the contexts/{contextId}/v2 prefix, and featured courses append
     * /featured to it.
     */
    @GET("/v1/improve/contexts/{contextId}/v2")
    fun getImproveContext(@Path("contextId") contextId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<ImproveResource>>>

    @GET("/v1/courses/{courseId}")
    fun getCourse(@Path("courseId") courseId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<CourseResource>>

    @GET("/v1/improve/contexts/{contextId}/v2/featured")
    fun getFeaturedCourses(@Path("contextId") contextId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<CourseResource>>>

    @GET("/v1/categories")
    fun getCategories(@QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<CategoryResource>>>

    /**
     * The PATCH reply body is dropped, so callers learn only success or failure from the status.
     */
    @PATCH("/v1/lesson_progress")
    fun updateLessonProgress(
        @QueryMap(encoded = true) includes: Map<String, String>,
        @Header("Authorization") bearerToken: String,
        @Header("Content-Type") contentType: String,
        @Body lessonProgress: Envelope<LessonProgressResource>
    ): Call<Unit>

    @DELETE("/v1/auth")
    fun logout(@Header("Authorization") bearerToken: String): Call<Unit>

    /**
     * The transfer token is parsed as a plain SurveyTokenResponse, not as an Envelope.
     */
    @POST("/v1/auth/transfer/generate")
    fun generateTransferToken(@Header("Authorization") bearerToken: String): Call<SurveyTokenResponse>

    /**
     * Sent without an Authorization header; only the status of the reply is kept.
     */
    @POST("/v1/auth/code/generate")
    fun generateMagicLinkCode(@Body magicLinkPostBody: MagicLinkPostBody, @Header("Content-Type") contentType: String): Call<Unit>

    /**
     * Sends a POST with an empty body to any caller-given path and keeps only the status.
     */
    @POST
    fun postToUrl(@Url path: String, @Header("Authorization") bearerToken: String): Call<Unit>

    @POST
    fun postEmptyToUrl(@Url path: String, @Header("Authorization") bearerToken: String): Call<Unit>

    /**
     * Has neither an Authorization nor a Content-Type parameter, so the body's content type is
     * whatever the configured converter produces.
     */
    @POST("/v1/auth/password/forgot")
    fun requestPasswordReset(@Body resetEmailBody: ResetEmailPostBody): Call<Unit>

    @GET("/v1/comments/contexts/{contextId}")
    fun getContextComments(@Path("contextId") contextId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<CommentResource>>>

    @GET("/v1/comments/{commentId}")
    fun getComment(@Path("commentId") commentId: String, @QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<CommentResource>>

    @GET("/v1/responses/employee/open")
    fun getOpenSurveys(@Header("Authorization") bearerToken: String): Call<Envelope<List<SurveyResource>>>

    /**
     * The password, SSO and magic-link logins each return the bearer token as a single resource
     * inside an Envelope.
     */
    @POST("/v1/auth/password")
    fun loginWithPassword(@Body loginCredentialsResource: BasicLoginCredentialsPostBody, @Header("Content-Type") contentType: String): Call<Envelope<BearerTokenResource>>

    @GET("/v1/session")
    fun getSession(@QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<SessionResource>>

    @GET("/v1/contexts")
    fun getContexts(@QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<ContextResource>>>

    @GET("/v1/company_resources")
    fun getImproveCompanies(@QueryMap(encoded = true) includes: Map<String, String>, @Header("Authorization") bearerToken: String): Call<Envelope<List<ImproveCompanyResource>>>

    /**
     * companyId is substituted into the path, while the credentials travel in the body.
     */
    @POST("/v1/auth/saml/{companyId}")
    fun loginWithSso(@Path("companyId") companyId: String, @Body sso: SSOLoginCredentialsPostBody, @Header("Content-Type") contentType: String): Call<Envelope<BearerTokenResource>>

    /**
     * Both two-factor calls need a bearer token already. The SMS request has no body and returns
     * an SmsResponse, while the verification returns no content.
     */
    @POST("/v1/auth/twofactor/sms")
    fun requestSmsCode(@Header("Authorization") bearerToken: String): Call<SmsResponse>

    @POST("/v1/auth/twofactor/verify")
    fun verifyTwoFactorCode(@Header("Authorization") bearerToken: String, @Header("Content-Type") contentType: String, @Body verificationCode: VerifyCodePostBody): Call<Unit>

    @POST("/v1/auth/code")
    fun loginWithMagicLink(@Body loginCredentialsResource: MagicLinkLoginCredentialsPostBody, @Header("Content-Type") contentType: String): Call<Envelope<BearerTokenResource>>

    /**
     * Deletes the resource named by the caller-given URL and keeps only the status.
     */
    @DELETE
    fun deleteAtUrl(@Url path: String, @Header("Authorization") bearerToken: String): Call<Unit>

    /**
     * Registration passes Content-Type explicitly. Unregistration does not, so its body uses the
     * converter's default content type.
     */
    @POST("/v1/devices/register")
    fun registerDevice(@Header("Authorization") bearerToken: String, @Body body: RegisterDevicePostBody, @Header("Content-Type") contentType: String): Call<Unit>

    @POST("/v1/devices/unregister")
    fun unregisterDevice(@Header("Authorization") bearerToken: String, @Body body: UnregisterDevicePostBody): Call<Unit>

    @POST("v1/mails/links/action")
    fun postMailLinkAction(@Body fetchMailLinkActionBody: MailLinkActionPostBody, @Header("Authorization") bearerToken: String): Call<MailLinkActionResponse>

    /**
     * Reading and setting the acknowledgement share one path, told apart only by GET versus POST;
     * the POST has no body.
     */
    @GET("/v1/uxflows/account/dontAskConfirmationAcknowledge")
    fun getDontAskConfirmAcknowledge(@Header("Authorization") bearerToken: String): Call<AlsaVanGetDontAskConfirmAcknowledge>

    @POST("/v1/uxflows/account/dontAskConfirmationAcknowledge")
    fun acknowledgeDontAskConfirmation(@Header("Authorization") bearerToken: String): Call<Unit>

    /**
     * An unauthenticated lookup that returns a plain CheckEmailResponse and not an Envelope.
     */
    @POST("/v1/auth/check_email")
    fun checkEmail(@Body body: CheckEmailPostBody, @Header("Content-Type") contentType: String): Call<CheckEmailResponse>
}
