/*
 * Builds JSON:API sparse fieldset query parameters from the Java fields declared on each resource
 * class, one per resource type. Each property is a pair of the parameter name, such as
 * fields[comments], and a comma-separated list of that class's non-synthetic field names. The
 * requests therefore ask only for attributes the client declares. All pairs are computed by
 * reflection when the object is first accessed, so adding or renaming a field in a resource class
 * changes the requested fields with it.
 */
package com.jalvevel.network

import com.jalvevel.network.categories.CategoryResource
import com.jalvevel.network.comments.AnswerAcknowledgementResource
import com.jalvevel.network.comments.CommentResource
import com.jalvevel.network.comments.QuestionResource
import com.jalvevel.network.comments.ValueResource
import com.jalvevel.network.contexts.AttributeResource
import com.jalvevel.network.contexts.ContextResource
import com.jalvevel.network.conversation.ConversationMessageResource
import com.jalvevel.network.engagement.EngagementDriverResource
import com.jalvevel.network.engagement.StoryResource
import com.jalvevel.network.improve.ImproveCompanyResource
import com.jalvevel.network.improve.ImproveResource
import com.jalvevel.network.improve.course.CourseResource
import com.jalvevel.network.score.CategoryScoreResource
import com.jalvevel.network.session.AccountResource
import com.jalvevel.network.session.CompanyResource
import com.jalvevel.network.session.EmployeeResource
import com.jalvevel.network.session.SessionResource
import com.jalvevel.network.survey.SurveyResource
import java.lang.reflect.Field

/**
 * Being a Kotlin object, each pair is built once and shared by every caller.
 */
object JsonAPIFieldsQueryParameter {

    /**
     * Each line pairs a resource class with the JSON:API type name used as the key inside
     * fields[...].
     */
    val commentFields                   = createFieldQueryParameter(CommentResource::class.java.declaredFields, "comments")
    val questionFields                  = createFieldQueryParameter(QuestionResource::class.java.declaredFields, "questions")
    val valueFields                     = createFieldQueryParameter(ValueResource::class.java.declaredFields, "values")
    val answerAcknowledgementFields     = createFieldQueryParameter(AnswerAcknowledgementResource::class.java.declaredFields, "answer_acknowledgements")

    val categoryFields                  = createFieldQueryParameter(CategoryResource::class.java.declaredFields, "categories")

    val contextsFields                  = createFieldQueryParameter(ContextResource::class.java.declaredFields, "contexts")
    val attributeFields                 = createFieldQueryParameter(AttributeResource::class.java.declaredFields, "attributes")

    val sessionFields                   = createFieldQueryParameter(SessionResource::class.java.declaredFields, "sessions")
    val accountFields                   = createFieldQueryParameter(AccountResource::class.java.declaredFields, "accounts")
    val companyFields                   = createFieldQueryParameter(CompanyResource::class.java.declaredFields, "companies")
    val employeeFields                  = createFieldQueryParameter(EmployeeResource::class.java.declaredFields, "employees")

    val conversationMessageFields       = createFieldQueryParameter(ConversationMessageResource::class.java.declaredFields, "conversation_messages")
    
    val engagementDriversFields         = createFieldQueryParameter(EngagementDriverResource::class.java.declaredFields, "engagement_drivers")
    val categoryScoreFields             = createFieldQueryParameter(CategoryScoreResource::class.java.declaredFields, "category_scores")
    val storyFields                     = createFieldQueryParameter(StoryResource::class.java.declaredFields, "stories")

    val improveResourcesFields          = createFieldQueryParameter(ImproveResource::class.java.declaredFields, "improve_resources")
    val courseFields                    = createFieldQueryParameter(CourseResource::class.java.declaredFields, "courses")

    val improveCompanyResourcesFields   = createFieldQueryParameter(ImproveCompanyResource::class.java.declaredFields, "company_resources")

    /**
     * SurveyResource fields are requested under the responses type name rather than a survey-named
     * type.
     */
    val surveyFields                    = createFieldQueryParameter(SurveyResource::class.java.declaredFields, "responses")

    /**
     * reduceRight folds from the end, so names come out reversed: fields id, title, body yield
     * "body,title,id". An empty array makes reduceRight throw, which fails the whole object's
     * initialization.
     */
    private fun createCommaSeparatedStringOfClassAttributeNames(declaredFields: Array<Field>): String =
        declaredFields.map { it.name }.reduceRight { x, y -> if (x == null) y else "$y,$x" }

    /**
     * Synthetic fields are not written in source, so they are filtered out before naming, leaving
     * only the resource class's declared properties in the list.
     */
    private fun createFieldQueryParameter(declaredFields: Array<Field>, resourceTypeName: String): Pair<String, String> =
        Pair("fields[$resourceTypeName]", createCommaSeparatedStringOfClassAttributeNames(declaredFields.filter { !it.isSynthetic }.toTypedArray()))
}
