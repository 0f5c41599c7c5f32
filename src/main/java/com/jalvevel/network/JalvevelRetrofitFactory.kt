/*
 * Assembles the ApiService for one Environment by building a fresh OkHttp client, wiring it into
 * Retrofit with the environment's API URL, and creating the service proxy. Each request passes
 * through the caller's interceptors, then through a network interceptor that sets the User-Agent,
 * and the API host's certificate pins are checked on the connection. Bodies are converted by a
 * JSON:API factory for the registered resource classes, with a plain Jackson converter added after
 * it. Retrofit consults converter factories in the order they were added, so the JSON:API one is
 * asked first.
 */
package com.jalvevel.network

import app.api.ApiObjectMapper
import app.api.ApiService
import app.api.ResponseFactory
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.jalvevel.network.authentication.BearerTokenResource
import com.jalvevel.network.categories.CategoryResource
import com.jalvevel.network.comments.AnswerAcknowledgementResource
import com.jalvevel.network.comments.CommentResource
import com.jalvevel.network.comments.QuestionResource
import com.jalvevel.network.comments.ValueResource
import com.jalvevel.network.contexts.AttributeResource
import com.jalvevel.network.contexts.ContextResource
import com.jalvevel.network.conversation.ConversationMessagePostResource
import com.jalvevel.network.conversation.ConversationMessageResource
import com.jalvevel.network.engagement.EngagementDriverResource
import com.jalvevel.network.engagement.StoryResource
import com.jalvevel.network.improve.ImproveCompanyResource
import com.jalvevel.network.improve.ImproveResource
import com.jalvevel.network.improve.LessonResource
import com.jalvevel.network.improve.TutorialResource
import com.jalvevel.network.improve.course.CourseResource
import com.jalvevel.network.improve.course.LessonProgressResource
import com.jalvevel.network.score.CategoryScoreResource
import com.jalvevel.network.session.AccountResource
import com.jalvevel.network.session.CompanyResource
import com.jalvevel.network.session.EmployeeResource
import com.jalvevel.network.session.SessionResource
import com.jalvevel.network.survey.SurveyResource
import app.environment.Environment
import app.environment.EnvironmentUtils
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Builds the ApiService client for one environment, with host pinning, a fixed User-Agent, caller
 * interceptors and JSON:API plus plain JSON converters.
 */
class JalvevelRetrofitFactory : ResponseFactory {

    /**
     * Nothing is cached, so every call builds a separate OkHttp client with its own connection
     * pool and returns a separate service instance.
     */
    override fun create(
        environment: Environment,
        interceptors: Collection<Interceptor>
    ): ApiService {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().apply {
                    // As a network interceptor this runs after the application interceptors and
                    // OkHttp's own header defaults, so header() replaces any User-Agent set
                    // earlier, including one from a caller's interceptor.
                    addNetworkInterceptor(
                        Interceptor { chain ->
                            chain.request()
                                .newBuilder()
                                .header("User-Agent", "Example Android")
                                .build()
                                .let { chain.proceed(it) }
                        }
                    )

                    // Caller interceptors are added as application interceptors in the
                    // collection's iteration order; an empty collection adds none, and each one
                    // sees a call once, before the User-Agent rewrite.
                    interceptors.forEach { addInterceptor(it) }

                    certificatePinner(
                        CertificatePinner.Builder().apply {
                            // Each pin's hash is passed to OkHttp as given, so it must carry a
                            // sha256/ or sha1/ prefix or the builder throws
                            // IllegalArgumentException; with no pins the pinner stays empty and no
                            // certificate is checked against pins.
                            val pins = environment.host
                                .sslPins
                                .map { it.hash }
                                .toTypedArray()
                            // Pins are only registered when the environment defines any
                            if (pins.isNotEmpty()) {
                                // Only apiHost is pinned, and a connection passes when its chain
                                // matches any one of the listed pins, so two hashes allow either
                                // of two certificates.
                                add(environment.host.apiHost, *pins)
                            }
                        }.build()
                    )
                }.build()
            )
            .baseUrl(EnvironmentUtils.getApiUrl(environment))
            .addConverterFactory(
                JSONAPIConverterFactory(
                    ApiObjectMapper(),
                    CommentResource::class.java,
                    QuestionResource::class.java,
                    ValueResource::class.java,
                    AnswerAcknowledgementResource::class.java,
                    CategoryResource::class.java,
                    ContextResource::class.java,
                    AttributeResource::class.java,
                    SessionResource::class.java,
                    AccountResource::class.java,
                    CompanyResource::class.java,
                    EmployeeResource::class.java,
                    BearerTokenResource::class.java,
                    ConversationMessageResource::class.java,
                    ConversationMessagePostResource::class.java,
                    EngagementDriverResource::class.java,
                    CategoryScoreResource::class.java,
                    CourseResource::class.java,
                    ImproveResource::class.java,
                    TutorialResource::class.java,
                    LessonResource::class.java,
                    ImproveCompanyResource::class.java,
                    LessonProgressResource::class.java,
                    SurveyResource::class.java,
                    StoryResource::class.java
                )
            )
            .addConverterFactory(
                JacksonConverterFactory.create(ApiObjectMapper())
            )
            .build()
            .create(ApiService::class.java)
    }

}
