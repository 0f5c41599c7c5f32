/*
 * Declares a service-locator contract in which each method takes no arguments and hands back one
 * app dependency. These range from repositories and providers to a token store, a search worker
 * factory and the environment source. Nothing here fixes whether a call builds a new object or
 * returns a shared one; that is left to implementations.
 */
package app.di2;

import ad.PageProvider;

import mention.MentionApiService;

import d8.BenefitsProvider;

import app.environment2.EnvironmentSource;

import app.category.score.PollService;
import app.category.score.RoleService;

import improve2.HomeRepository;
import improve2.ReportProvider;

import hd.PriorityProvider;

import i8.LocationProvider;
import i8.SearchWorkerFactory;

import data.accountsettings.SurveyProvider;

import j8.QuizProvider;

import k8.WorkspaceProvider;

import app.comments.PraiseProvider;
import app.comments.ReportingProvider;

import app.alsavan.DocumentProvider;

import app.request.ResourceProvider;

import survey4.SkillProvider;

import login.TokenStore;

import app.survey.token.WellbeingProvider;

import app.categories.DepartmentProvider;

import app.comment.AvatarProvider;

import app.comments.work.CalendarProvider;
import app.comments.work.FeedbackRepository;
import app.comments.work.StatisticsProvider;
import app.comments.work.TaskProvider;

import app.environment.EnvironmentProvider;

import xc.ReviewProvider;

import app.conversation6.CheckInProvider;
import app.conversation6.GoalProvider;

public interface ComponentRegistry {
    WellbeingProvider getWellbeingProvider();

    LocationProvider getLocationProvider();

    PageProvider getPageProvider();

    /**
     * Getter names don't always match their return types, so go by the type: this one yields a
     * PollService, and getRoleProvider yields a RoleService.
     */
    PollService getPollProvider();

    PraiseProvider getPraiseProvider();

    QuizProvider getQuizProvider();

    GoalProvider getGoalProvider();

    FeedbackRepository getFeedbackRepository();

    ReportProvider getReportProvider();

    SkillProvider getSkillProvider();

    CheckInProvider getCheckInProvider();

    TokenStore getTokenStore();

    ReportingProvider getReportingProvider();

    TaskProvider getTaskProvider();

    DocumentProvider getDocumentProvider();

    HomeRepository getHomeRepository();

    /**
     * Two separate environment types are exposed: EnvironmentProvider from app.environment here,
     * and EnvironmentSource from app.environment2 at the end.
     */
    EnvironmentProvider getEnvironmentProvider();

    CalendarProvider getCalendarProvider();

    ReviewProvider getReviewProvider();

    /**
     * Returns a MentionApiService, the type MentionRepository is built with in
     * CacheFeatureProvider, despite the schedule name.
     */
    MentionApiService getScheduleProvider();

    AvatarProvider getAvatarProvider();

    PriorityProvider getPriorityProvider();

    StatisticsProvider getStatisticsProvider();

    ResourceProvider getResourceProvider();

    /**
     * Yields a factory rather than a provider; SearchFeatureProvider builds
     * DefaultSearchRepository with a value of this type.
     */
    SearchWorkerFactory getSearchWorkerFactory();

    SurveyProvider getSurveyProvider();

    WorkspaceProvider getWorkspaceProvider();

    RoleService getRoleProvider();

    DepartmentProvider getDepartmentProvider();

    BenefitsProvider getBenefitsProvider();

    EnvironmentSource getEnvironmentSource();
}
