/*
 * Maps this app's layout resources to their ViewDataBinding classes for the Android data binding
 * runtime. A static SparseIntArray turns each R.layout id into a local id from 1 to 151.
 * getDataBinder uses that local id and the root view's "layout/<name>_0" tag to choose and
 * construct the binding; it routes ids in blocks of 50 and hands ids 101 to 150 to
 * getThirdBlockDataBinder. getLayoutId goes the other way, from a tag to a layout id by reflection
 * on R.layout, and accepts only ids the same lookup knows. convertBrIdToString reads property
 * names from InnerBrLookup, and collectDependencies returns mappers for five library modules.
 */
package com.jalvevel.manager.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AcknowledgeBinding;
import app.databinding.AcknowledgeConfirmationBinding;
import app.databinding.ActionRowBinding;
import app.databinding.ActionsBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.AvatarCardBinding2;
import app.databinding.CardBinding;
import app.databinding.CardBinding2;
import app.databinding.CategoryItemBinding;
import app.databinding.CheckBoxRowBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.CheckableRowBinding;
import app.databinding.ChevronItemBinding;
import app.databinding.ChevronItemBinding2;
import app.databinding.ChooseCompanyBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ClickableCardBinding2;
import app.databinding.ClickableLabelBinding;
import app.databinding.ClickableLabelBinding2;
import app.databinding.ClickableTextBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.CollapsingToolbarBinding2;
import app.databinding.CollapsingToolbarBinding4;
import app.databinding.CollapsingToolbarBinding5;
import app.databinding.CommentAcknowledgeBinding;
import app.databinding.CommentAcknowledgementsBinding;
import app.databinding.CommentBinding;
import app.databinding.CommentCardBinding;
import app.databinding.CommentCardBinding2;
import app.databinding.CommentItemBinding;
import app.databinding.CommentListBinding;
import app.databinding.CommentViewBinding;
import app.databinding.CommentsBinding2;
import app.databinding.CommentsFragmentBinding;
import app.databinding.CommentsListBinding;
import app.databinding.CommentsListBinding2;
import app.databinding.ConstraintBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContentLoadingBinding;
import app.databinding.ContentLoadingBinding2;
import app.databinding.ContextListBinding;
import app.databinding.ContextSelectionItemBinding;
import app.databinding.ConversationBinding3;
import app.databinding.ConversationInputBinding2;
import app.databinding.CourseDetailBinding;
import app.databinding.DriverCommentsBinding;
import app.databinding.DriverHighlightedCommentsBinding;
import app.databinding.DriverResourcesBinding;
import app.databinding.DriversGroupBinding;
import app.databinding.DriversListBinding;
import app.databinding.EmployeeListBinding;
import app.databinding.EngagementNpsBinding;
import app.databinding.EngagementOverviewBinding;
import app.databinding.EngagementScoreBinding;
import app.databinding.EnvironmentBinding;
import app.databinding.ErrorFrameBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ExpandButtonBinding;
import app.databinding.ExpandableBinding;
import app.databinding.ExpandableItemBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FormBinding;
import app.databinding.FormFieldBinding;
import app.databinding.FrameTextBinding;
import app.databinding.GuidelineBinding2;
import app.databinding.IconLabelItemBinding;
import app.databinding.IconVisibilityBinding;
import app.databinding.ImageItemBinding;
import app.databinding.QuaneTiaBinding;
import app.databinding.PrinoTixLessonBinding;
import app.databinding.ImproveLessonPlayerBinding;
import app.databinding.ImproveLoadingBinding;
import app.databinding.ImproveResourceCardBinding;
import app.databinding.ImproveResourceItemBinding;
import app.databinding.ImproveResourceItemBinding2;
import app.databinding.ImproveResourcesBinding;
import app.databinding.ImproveResourcesBinding2;
import app.databinding.ImproveScreenBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemTitleDetailBinding;
import app.databinding.LabelTextBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LinearItemBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListItemBinding2;
import app.databinding.ListItemBinding3;
import app.databinding.ListItemBinding4;
import app.databinding.ListWithToolbarBinding;
import app.databinding.LoadingResourcesBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MarkdownBinding;
import app.databinding.MarkdownBinding2;
import app.databinding.MarkdownItemBinding;
import app.databinding.MediaThumbnailBinding;
import app.databinding.MentionEditBinding;
import app.databinding.NestedListBinding;
import app.databinding.OverviewBinding;
import app.databinding.OverviewEngagementBinding;
import app.databinding.PagerBinding;
import app.databinding.SolbeTecBinding;
import app.databinding.PriorityBannerBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.ProgressActionBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.PushSettingsBinding;
import app.databinding.RadioSwitchBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerListBinding4;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerWithTagBinding;
import app.databinding.RefreshableListBinding;
import app.databinding.ReplyNoteBinding;
import app.databinding.ResourceItemBinding;
import app.databinding.ResourcesFilterBinding;
import app.databinding.SettingsHeaderBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleContainerBinding;
import app.databinding.SingleContainerBinding2;
import app.databinding.SingleLayoutBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding3;
import app.databinding.SpannedTextBinding;
import app.databinding.SpannedTextBinding2;
import app.databinding.StatusTextBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.SurveyFragmentBinding;
import app.databinding.SwitchBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.TextEntryBinding;
import app.databinding.TextInputBinding3;
import app.databinding.TextItemBinding;
import app.databinding.TextPairBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.ToggleActionsBinding;
import app.databinding.ToggleButtonsBinding;
import app.databinding.ToolbarBinding4;
import app.databinding.TwoButtonBinding;
import app.databinding.TwoLabelItemBinding;
import app.databinding.UnreadSummaryBinding;
import app.databinding.ViewPagerBinding2;
import app.databinding.WebPlayerBinding;

import com.jalvevel.manager.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Local ids run without gaps from 1 to 151, so the block arithmetic in getDataBinder sends each id
 * to exactly one of four sections: two inline switches, getThirdBlockDataBinder, and a single
 * check for id 151. All tables are filled in static initializers before any method of the class
 * can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * First local id. Ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * has to mean "not this module's layout". Paired with R.layout.acknowledgement_count_item_view;
   * (1-1)/50 = 0 puts it in block 0, which builds SummaryItemBinding.
   */
  private static final int LAYOUT_ACKNOWLEDGEMENTCOUNTITEMVIEW = 1;

  /**
   * Paired with R.layout.authentication_choose_company_step; block 0 builds ChooseCompanyBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONCHOOSECOMPANYSTEP = 2;

  /**
   * Paired with R.layout.authentication_company_item_view; block 0 builds AvatarCardBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONCOMPANYITEMVIEW = 3;

  /**
   * Paired with R.layout.authentication_email_step; block 0 builds FormBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_AUTHENTICATIONEMAILSTEP = 4;

  /**
   * Paired with R.layout.authentication_forgot_password_step; block 0 builds ForgotPasswordBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONFORGOTPASSWORDSTEP = 5;

  /**
   * Paired with R.layout.authentication_fragment; block 0 builds ViewPagerBinding2 for it once the
   * tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONFRAGMENT = 6;

  /**
   * Paired with R.layout.authentication_magic_link_step; block 0 builds FormFieldBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONMAGICLINKSTEP = 7;

  /**
   * Paired with R.layout.authentication_password_step; block 0 builds TextInputBinding3 for it
   * once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONPASSWORDSTEP = 8;

  /**
   * Paired with R.layout.authentication_select_method_step; block 0 builds ProgressActionBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONSELECTMETHODSTEP = 9;

  /**
   * Paired with R.layout.authentication_two_factor_step; block 0 builds TextEntryBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_AUTHENTICATIONTWOFACTORSTEP = 10;

  /**
   * Paired with R.layout.avatar_view; block 0 builds ImageItemBinding for it. getLayoutId maps the
   * tag "layout/avatar_view_0" back to this layout.
   */
  private static final int LAYOUT_AVATARVIEW = 11;

  /**
   * Paired with R.layout.category_default_driver_item; block 0 builds CheckBoxRowBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_CATEGORYDEFAULTDRIVERITEM = 12;

  /**
   * Paired with R.layout.category_driver_item; block 0 builds ImproveResourceItemBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_CATEGORYDRIVERITEM = 13;

  /**
   * Paired with R.layout.category_list; block 0 builds RecyclerListBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_CATEGORYLIST = 14;

  /**
   * Paired with R.layout.category_subdriver_item; block 0 builds CheckableItemBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_CATEGORYSUBDRIVERITEM = 15;

  /**
   * Paired with R.layout.collapsing_toolbar_icon_and_subtitle; block 0 builds
   * CollapsingToolbarBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_COLLAPSINGTOOLBARICONANDSUBTITLE = 16;

  /**
   * Paired with R.layout.collapsing_toolbar_menu; block 0 builds CollapsingToolbarBinding4 for it
   * once the tag matches.
   */
  private static final int LAYOUT_COLLAPSINGTOOLBARMENU = 17;

  /**
   * Paired with R.layout.comment_acknowledgements; block 0 builds CommentAcknowledgementsBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_COMMENTACKNOWLEDGEMENTS = 18;

  /**
   * Paired with R.layout.comment_details_employee_item; block 0 builds SingleTextBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_COMMENTDETAILSEMPLOYEEITEM = 19;

  /**
   * Paired with R.layout.comment_details_header; block 0 builds GuidelineBinding2 for it once the
   * tag matches.
   */
  private static final int LAYOUT_COMMENTDETAILSHEADER = 20;

  /**
   * Paired with R.layout.comment_item; block 0 builds CommentViewBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_COMMENTITEM = 21;

  /**
   * Paired with R.layout.comment_item_end_of_new_summary; block 0 builds ClickableLabelBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_COMMENTITEMENDOFNEWSUMMARY = 22;

  /**
   * Paired with R.layout.comment_item_unread_summary; block 0 builds UnreadSummaryBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_COMMENTITEMUNREADSUMMARY = 23;

  /**
   * Paired with R.layout.comment_view; block 0 builds CommentAcknowledgeBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_COMMENTVIEW = 24;

  /**
   * Paired with R.layout.comments_list; block 0 builds CommentsListBinding2 for it once the tag
   * matches.
   */
  private static final int LAYOUT_COMMENTSLIST = 25;

  /**
   * Paired with R.layout.comments_priority_driver_carousel; block 0 builds NestedListBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_COMMENTSPRIORITYDRIVERCAROUSEL = 26;

  /**
   * Paired with R.layout.comments_priority_driver_carousel_item; block 0 builds
   * IconLabelItemBinding for it once the tag matches.
   */
  private static final int LAYOUT_COMMENTSPRIORITYDRIVERCAROUSELITEM = 27;

  /**
   * Paired with R.layout.comments_tabs_fragment; block 0 builds CommentsListBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_COMMENTSTABSFRAGMENT = 28;

  /**
   * Paired with R.layout.context_current_selection_preview_item; block 0 builds CardBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_CONTEXTCURRENTSELECTIONPREVIEWITEM = 29;

  /**
   * Paired with R.layout.context_item_view; block 0 builds ContextSelectionItemBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_CONTEXTITEMVIEW = 30;

  /**
   * Paired with R.layout.conversation_choose_reply_view; block 0 builds ReplyNoteBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_CONVERSATIONCHOOSEREPLYVIEW = 31;

  /**
   * Paired with R.layout.conversation_comment_item; block 0 builds CommentBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_CONVERSATIONCOMMENTITEM = 32;

  /**
   * Paired with R.layout.conversation_empty_summary_item; block 0 builds TextPairBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_CONVERSATIONEMPTYSUMMARYITEM = 33;

  /**
   * Paired with R.layout.conversation_fragment; block 0 builds ConversationBinding3 for it once
   * the tag matches.
   */
  private static final int LAYOUT_CONVERSATIONFRAGMENT = 34;

  /**
   * Paired with R.layout.conversation_input_field_view; block 0 builds MentionEditBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_CONVERSATIONINPUTFIELDVIEW = 35;

  /**
   * Paired with R.layout.conversation_mention_item_view; block 0 builds AvatarCardBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_CONVERSATIONMENTIONITEMVIEW = 36;

  /**
   * Paired with R.layout.conversation_reply_item; block 0 builds ItemCardBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_CONVERSATIONREPLYITEM = 37;

  /**
   * Paired with R.layout.dialog_acknowledge_confirm; block 0 builds AcknowledgeBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_DIALOGACKNOWLEDGECONFIRM = 38;

  /**
   * Paired with R.layout.dialog_acknowledge_counts; block 0 builds CommentListBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_DIALOGACKNOWLEDGECOUNTS = 39;

  /**
   * Paired with R.layout.dialog_app_deprecated; block 0 builds ClickableLabelBinding2 for it once
   * the tag matches.
   */
  private static final int LAYOUT_DIALOGAPPDEPRECATED = 40;

  /**
   * Paired with R.layout.dialog_close_survey_warning; block 0 builds TwoButtonBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_DIALOGCLOSESURVEYWARNING = 41;

  /**
   * Paired with R.layout.dialog_contexts_list; block 0 builds ContextListBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_DIALOGCONTEXTSLIST = 42;

  /**
   * Paired with R.layout.dialog_driver_info; block 0 builds CommentItemBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_DIALOGDRIVERINFO = 43;

  /**
   * Paired with R.layout.dialog_driver_priority_accept; block 0 builds ErrorStateBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_DIALOGDRIVERPRIORITYACCEPT = 44;

  /**
   * Paired with R.layout.dialog_driver_priority_remove; block 0 builds ContentLoadingBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_DIALOGDRIVERPRIORITYREMOVE = 45;

  /**
   * Paired with R.layout.dialog_driver_priority_why_suggested; block 0 builds
   * ContentLoadingBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_DIALOGDRIVERPRIORITYWHYSUGGESTED = 46;

  /**
   * Paired with R.layout.dialog_environment_switcher; block 0 builds EnvironmentBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_DIALOGENVIRONMENTSWITCHER = 47;

  /**
   * Paired with R.layout.dialog_error; block 0 builds ErrorFrameBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_DIALOGERROR = 48;

  /**
   * Paired with R.layout.dialog_filter; block 0 builds FilterDialogBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_DIALOGFILTER = 49;

  /**
   * Last id of block 0: (50-1)/50 = 0. Paired with R.layout.dialog_improve_lesson and built as
   * RecyclerSectionBinding in the first switch.
   */
  private static final int LAYOUT_DIALOGIMPROVELESSON = 50;

  /**
   * First id of block 1: (51-1)/50 = 1, so it is matched in the second switch, not the first.
   * Paired with R.layout.dialog_improve_lesson_item_description and built as SingleTextBinding3.
   */
  private static final int LAYOUT_DIALOGIMPROVELESSONITEMDESCRIPTION = 51;

  /**
   * Paired with R.layout.dialog_improve_lesson_item_subtitle; block 1 builds TitleTextBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_DIALOGIMPROVELESSONITEMSUBTITLE = 52;

  /**
   * Paired with R.layout.dialog_improve_lesson_item_title; block 1 builds TitleTextBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_DIALOGIMPROVELESSONITEMTITLE = 53;

  /**
   * Paired with R.layout.dialog_logout_confirm; block 1 builds ActionsBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_DIALOGLOGOUTCONFIRM = 54;

  /**
   * Paired with R.layout.dialog_message_details; block 1 builds EmployeeListBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_DIALOGMESSAGEDETAILS = 55;

  /**
   * Paired with R.layout.dialog_open_link_confirm; block 1 builds AcknowledgeConfirmationBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_DIALOGOPENLINKCONFIRM = 56;

  /**
   * Paired with R.layout.dialog_reply_discard_warning; block 1 builds TwoLabelItemBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_DIALOGREPLYDISCARDWARNING = 57;

  /**
   * Paired with R.layout.dialog_resources_filter; block 1 builds ResourcesFilterBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_DIALOGRESOURCESFILTER = 58;

  /**
   * Paired with R.layout.driver_comments_empty_state_item; block 1 builds LinearContainerBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_DRIVERCOMMENTSEMPTYSTATEITEM = 59;

  /**
   * Paired with R.layout.driver_comments_fragment; block 1 builds DriverCommentsBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_DRIVERCOMMENTSFRAGMENT = 60;

  /**
   * Paired with R.layout.driver_comments_suggested_priority_driver_banner; block 1 builds
   * PriorityBannerBinding for it once the tag matches.
   */
  private static final int LAYOUT_DRIVERCOMMENTSSUGGESTEDPRIORITYDRIVERBANNER = 61;

  /**
   * Paired with R.layout.driver_fragment; block 1 builds TabbedPagerBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_DRIVERFRAGMENT = 62;

  /**
   * Paired with R.layout.driver_highlighted_comments_header; block 1 builds
   * DriverHighlightedCommentsBinding for it once the tag matches.
   */
  private static final int LAYOUT_DRIVERHIGHLIGHTEDCOMMENTSHEADER = 63;

  /**
   * Paired with R.layout.driver_insights in the lookup. Block 1 builds DriversListBinding for it,
   * and the tag it expects is built from that layout name, "layout/driver_insights_0".
   */
  private static final int LAYOUT_GARRIRIX = 64;

  /**
   * Paired with R.layout.driver_priority_item; block 1 builds ListItemBinding2 for it once the tag
   * matches.
   */
  private static final int LAYOUT_DRIVERPRIORITYITEM = 65;

  /**
   * Paired with R.layout.driver_see_all_comments_item; block 1 builds ClickableTextBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_DRIVERSEEALLCOMMENTSITEM = 66;

  /**
   * Paired with R.layout.driver_suggested_priority_item; block 1 builds ToggleButtonsBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_DRIVERSUGGESTEDPRIORITYITEM = 67;

  /**
   * Paired with R.layout.environment_switcher; block 1 builds RadioSwitchBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_ENVIRONMENTSWITCHER = 68;

  /**
   * Paired with R.layout.error_view; block 1 builds CommentCardBinding2 for it once the tag
   * matches.
   */
  private static final int LAYOUT_ERRORVIEW = 69;

  /**
   * Paired with R.layout.expand_button_view; block 1 builds IconVisibilityBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_EXPANDBUTTONVIEW = 70;

  /**
   * Paired with R.layout.filter_badge_menu_item; block 1 builds FrameTextBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_FILTERBADGEMENUITEM = 71;

  /**
   * Paired with R.layout.filter_item; block 1 builds CheckableRowBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_FILTERITEM = 72;

  /**
   * Paired with R.layout.filter_item_default_option; block 1 builds CheckableItemBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_FILTERITEMDEFAULTOPTION = 73;

  /**
   * Paired with R.layout.filter_item_scale; block 1 builds CategoryItemBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_FILTERITEMSCALE = 74;

  /**
   * Paired with R.layout.filter_list; block 1 builds RecyclerWithTagBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_FILTERLIST = 75;

  /**
   * Paired with R.layout.filter_section_expandable; block 1 builds ExpandButtonBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_FILTERSECTIONEXPANDABLE = 76;

  /**
   * Paired with R.layout.improve_all_driver_fragment; block 1 builds QuaneTiaBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_IMPROVEALLDRIVERFRAGMENT = 77;

  /**
   * Paired with R.layout.improve_all_driver_item; block 1 builds ChevronItemBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_IMPROVEALLDRIVERITEM = 78;

  /**
   * Paired with R.layout.improve_course_fragment; block 1 builds CourseDetailBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_IMPROVECOURSEFRAGMENT = 79;

  /**
   * Paired with R.layout.improve_course_item_header; block 1 builds ItemTitleDetailBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVECOURSEITEMHEADER = 80;

  /**
   * Paired with R.layout.improve_course_item_lesson; block 1 builds PrinoTixLessonBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVECOURSEITEMLESSON = 81;

  /**
   * Paired with R.layout.improve_driver_fragment; block 1 builds CollapsingToolbarBinding5 for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEDRIVERFRAGMENT = 82;

  /**
   * Paired with R.layout.improve_driver_resources; block 1 builds DriverResourcesBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEDRIVERRESOURCES = 83;

  /**
   * Paired with R.layout.improve_driver_resources_item_resource; block 1 builds
   * ResourceItemBinding for it once the tag matches.
   */
  private static final int LAYOUT_IMPROVEDRIVERRESOURCESITEMRESOURCE = 84;

  /**
   * Paired with R.layout.improve_fragment; block 1 builds ImproveScreenBinding for it once the tag
   * matches.
   */
  private static final int LAYOUT_IMPROVEFRAGMENT = 85;

  /**
   * Paired with R.layout.improve_item_driver_resources; block 1 builds ListItemBinding4 for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMDRIVERRESOURCES = 86;

  /**
   * Paired with R.layout.improve_item_drivers_all; block 1 builds ClickableCardBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMDRIVERSALL = 87;

  /**
   * Paired with R.layout.improve_item_featured_micro_course; block 1 builds CardBinding2 for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMFEATUREDMICROCOURSE = 88;

  /**
   * Paired with R.layout.improve_item_header; block 1 builds ImproveResourceCardBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMHEADER = 89;

  /**
   * Paired with R.layout.improve_item_resources; block 1 builds RecyclerBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESOURCES = 90;

  /**
   * Paired with R.layout.improve_item_resources_all; block 1 builds RecyclerPanelBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESOURCESALL = 91;

  /**
   * Paired with R.layout.improve_item_resources_all_item; block 1 builds ClickableCardBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESOURCESALLITEM = 92;

  /**
   * Paired with R.layout.improve_item_resources_item; block 1 builds ImproveResourcesBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESOURCESITEM = 93;

  /**
   * Paired with R.layout.improve_item_resume; block 1 builds RecyclerViewBinding for it once the
   * tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESUME = 94;

  /**
   * Paired with R.layout.improve_item_resume_item; block 1 builds ProfileCardBinding for it once
   * the tag matches.
   */
  private static final int LAYOUT_IMPROVEITEMRESUMEITEM = 95;

  /**
   * Paired with R.layout.improve_lesson_player_fragment; block 1 builds ImproveLessonPlayerBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_IMPROVELESSONPLAYERFRAGMENT = 96;

  /**
   * Paired with R.layout.improve_resource_item_image; block 1 builds MediaThumbnailBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_IMPROVERESOURCEITEMIMAGE = 97;

  /**
   * Paired with R.layout.improve_resources_filter_badge_menu_item; block 1 builds ActionRowBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_IMPROVERESOURCESFILTERBADGEMENUITEM = 98;

  /**
   * Paired with R.layout.improve_resources_fragment; block 1 builds ImproveResourcesBinding2 for
   * it once the tag matches.
   */
  private static final int LAYOUT_IMPROVERESOURCESFRAGMENT = 99;

  /**
   * Last id of block 1: (100-1)/50 = 1. Paired with R.layout.improve_resources_item_resource and
   * built as ImproveResourceItemBinding in the second switch.
   */
  private static final int LAYOUT_IMPROVERESOURCESITEMRESOURCE = 100;

  /**
   * First id of block 2: (101-1)/50 = 2, so getDataBinder passes it to getThirdBlockDataBinder.
   * Paired with R.layout.improve_resources_list and built there as RecyclerListBinding4.
   */
  private static final int LAYOUT_IMPROVERESOURCESLIST = 101;

  /**
   * Paired with R.layout.loading_comment_item_view; getThirdBlockDataBinder builds
   * SingleContainerBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGCOMMENTITEMVIEW = 102;

  /**
   * Paired with R.layout.loading_context_item_view; getThirdBlockDataBinder builds
   * ImproveLoadingBinding for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGCONTEXTITEMVIEW = 103;

  /**
   * Paired with R.layout.loading_drivers_view; getThirdBlockDataBinder builds LinearItemBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGDRIVERSVIEW = 104;

  /**
   * Paired with R.layout.loading_improve_course_view; getThirdBlockDataBinder builds
   * ContainerBinding for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGIMPROVECOURSEVIEW = 105;

  /**
   * Paired with R.layout.loading_improve_driver_resources_view; getThirdBlockDataBinder builds
   * LoadingResourcesBinding for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEW = 106;

  /**
   * Paired with R.layout.loading_improve_driver_resources_view_item; getThirdBlockDataBinder
   * builds SimpleLayoutBinding for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEWITEM = 107;

  /**
   * Paired with R.layout.loading_improve_view; getThirdBlockDataBinder builds
   * SimpleContainerBinding for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGIMPROVEVIEW = 108;

  /**
   * Paired with R.layout.loading_overview_view; getThirdBlockDataBinder builds SingleLayoutBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_LOADINGOVERVIEWVIEW = 109;

  /**
   * Paired with R.layout.overview_driver_expandable_header; getThirdBlockDataBinder builds
   * ExpandableItemBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWDRIVEREXPANDABLEHEADER = 110;

  /**
   * Paired with R.layout.overview_driver_group_header; getThirdBlockDataBinder builds
   * SimpleTextBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWDRIVERGROUPHEADER = 111;

  /**
   * Paired with R.layout.overview_driver_key_drivers_header; getThirdBlockDataBinder builds
   * DriversGroupBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWDRIVERKEYDRIVERSHEADER = 112;

  /**
   * Paired with R.layout.overview_driver_row_item; getThirdBlockDataBinder builds ListItemBinding3
   * for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWDRIVERROWITEM = 113;

  /**
   * Paired with R.layout.overview_driver_row_item_old; getThirdBlockDataBinder builds
   * ChevronItemBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWDRIVERROWITEMOLD = 114;

  /**
   * Paired with R.layout.overview_engagement_nps_page_item; getThirdBlockDataBinder builds
   * EngagementNpsBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTNPSPAGEITEM = 115;

  /**
   * Paired with R.layout.overview_engagement_nps_view; getThirdBlockDataBinder builds
   * StatusTextBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTNPSVIEW = 116;

  /**
   * Paired with R.layout.overview_engagement_participation_page_item; getThirdBlockDataBinder
   * builds EngagementOverviewBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONPAGEITEM = 117;

  /**
   * Paired with R.layout.overview_engagement_participation_slider_view; getThirdBlockDataBinder
   * builds ProgressCardBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONSLIDERVIEW = 118;

  /**
   * Paired with R.layout.overview_engagement_participation_text_variant_page_item;
   * getThirdBlockDataBinder builds SpannedTextBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONTEXTVARIANTPAGEITEM = 119;

  /**
   * Paired with R.layout.overview_engagement_score_page_item; getThirdBlockDataBinder builds
   * EngagementScoreBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTSCOREPAGEITEM = 120;

  /**
   * Paired with R.layout.overview_engagement_score_row_item; getThirdBlockDataBinder builds
   * OverviewEngagementBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWENGAGEMENTSCOREROWITEM = 121;

  /**
   * Paired with R.layout.overview_fragment; getThirdBlockDataBinder builds OverviewBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWFRAGMENT = 122;

  /**
   * Paired with R.layout.overview_score_header; getThirdBlockDataBinder builds ItemHeaderBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWSCOREHEADER = 123;

  /**
   * Paired with R.layout.overview_subdriver_expandable_header; getThirdBlockDataBinder builds
   * ExpandableBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWSUBDRIVEREXPANDABLEHEADER = 124;

  /**
   * Paired with R.layout.overview_subdriver_page_item; getThirdBlockDataBinder builds
   * SpannedTextBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWSUBDRIVERPAGEITEM = 125;

  /**
   * Paired with R.layout.overview_subdriver_pages_list_row_item; getThirdBlockDataBinder builds
   * PagerBinding for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWSUBDRIVERPAGESLISTROWITEM = 126;

  /**
   * Paired with R.layout.overview_survey_link_item; getThirdBlockDataBinder builds MarkdownBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_OVERVIEWSURVEYLINKITEM = 127;

  /**
   * Paired with R.layout.personal_comments_fragment; getThirdBlockDataBinder builds
   * CommentsFragmentBinding for it once the tag matches.
   */
  private static final int LAYOUT_PERSONALCOMMENTSFRAGMENT = 128;

  /**
   * Paired with R.layout.personal_comments_item_comment; getThirdBlockDataBinder builds
   * CommentCardBinding for it once the tag matches.
   */
  private static final int LAYOUT_PERSONALCOMMENTSITEMCOMMENT = 129;

  /**
   * Paired with R.layout.personal_conversation_fragment; getThirdBlockDataBinder builds
   * RefreshableListBinding for it once the tag matches.
   */
  private static final int LAYOUT_PERSONALCONVERSATIONFRAGMENT = 130;

  /**
   * Paired with R.layout.personal_conversation_input_field_view; getThirdBlockDataBinder builds
   * ConversationInputBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_PERSONALCONVERSATIONINPUTFIELDVIEW = 131;

  /**
   * Paired with R.layout.personal_conversation_item_comment; getThirdBlockDataBinder builds
   * SolbeTecBinding for it once the tag matches.
   */
  private static final int LAYOUT_PERSONALCONVERSATIONITEMCOMMENT = 132;

  /**
   * Paired with R.layout.priorities_why_suggested_checkmark_item; getThirdBlockDataBinder builds
   * LabelTextBinding for it once the tag matches.
   */
  private static final int LAYOUT_PRIORITIESWHYSUGGESTEDCHECKMARKITEM = 133;

  /**
   * Paired with R.layout.priorities_why_suggested_story_item; getThirdBlockDataBinder builds
   * MarkdownBinding2 for it once the tag matches.
   */
  private static final int LAYOUT_PRIORITIESWHYSUGGESTEDSTORYITEM = 134;

  /**
   * Paired with R.layout.push_notification_item_view; getThirdBlockDataBinder builds SwitchBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_PUSHNOTIFICATIONITEMVIEW = 135;

  /**
   * Paired with R.layout.push_notifications_fragment; getThirdBlockDataBinder builds
   * PushSettingsBinding for it once the tag matches.
   */
  private static final int LAYOUT_PUSHNOTIFICATIONSFRAGMENT = 136;

  /**
   * Paired with R.layout.root_activity; getThirdBlockDataBinder builds MainActivityBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_ROOTACTIVITY = 137;

  /**
   * Paired with R.layout.settings_avatar_view; getThirdBlockDataBinder builds ListItemBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSAVATARVIEW = 138;

  /**
   * Paired with R.layout.settings_fragment; getThirdBlockDataBinder builds RecyclerListBinding2
   * for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 139;

  /**
   * Paired with R.layout.settings_item; getThirdBlockDataBinder builds ConstraintBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEM = 140;

  /**
   * Paired with R.layout.settings_item_app_version; getThirdBlockDataBinder builds TextItemBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEMAPPVERSION = 141;

  /**
   * Paired with R.layout.settings_item_dashboard_switcher; getThirdBlockDataBinder builds
   * ToggleActionsBinding for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEMDASHBOARDSWITCHER = 142;

  /**
   * Paired with R.layout.settings_item_divider; getThirdBlockDataBinder builds
   * SingleContainerBinding for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEMDIVIDER = 143;

  /**
   * Paired with R.layout.settings_item_logout; getThirdBlockDataBinder builds ClickableTextBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEMLOGOUT = 144;

  /**
   * Paired with R.layout.settings_item_user; getThirdBlockDataBinder builds SettingsHeaderBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_SETTINGSITEMUSER = 145;

  /**
   * Paired with R.layout.single_comment_fragment; getThirdBlockDataBinder builds CommentsBinding2
   * for it once the tag matches.
   */
  private static final int LAYOUT_SINGLECOMMENTFRAGMENT = 146;

  /**
   * Paired with R.layout.survey_fragment; getThirdBlockDataBinder builds SurveyFragmentBinding for
   * it once the tag matches.
   */
  private static final int LAYOUT_SURVEYFRAGMENT = 147;

  /**
   * Paired with R.layout.survey_link; getThirdBlockDataBinder builds MarkdownItemBinding for it
   * once the tag matches.
   */
  private static final int LAYOUT_SURVEYLINK = 148;

  /**
   * Paired with R.layout.survey_player_fragment; getThirdBlockDataBinder builds WebPlayerBinding
   * for it once the tag matches.
   */
  private static final int LAYOUT_SURVEYPLAYERFRAGMENT = 149;

  /**
   * Last id of block 2: (150-1)/50 = 2. Paired with R.layout.template_fragment and built as
   * ToolbarBinding4 in getThirdBlockDataBinder.
   */
  private static final int LAYOUT_TEMPLATEFRAGMENT = 150;

  /**
   * Highest local id and the only one in block 3, since (151-1)/50 = 3. Paired with
   * R.layout.template_interactor_fragment; getDataBinder checks it on its own and builds
   * ListWithToolbarBinding. A new id 152 would also land in block 3 and would need its own check
   * there.
   */
  private static final int LAYOUT_TEMPLATEINTERACTORFRAGMENT = 151;

  /**
   * Maps each R.layout id owned by this module to its local id. getDataBinder and getLayoutId both
   * test the result for > 0, because get returns 0 for any layout that was never put here. The
   * initial capacity of 151 equals the number of puts in the static block, so filling it needs no
   * growth. The field is public and not wrapped, so a put made elsewhere would change dispatch for
   * every caller.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // Each put pairs a resource id with the constant of the same layout. A layout missing here
    // reads as 0 and is never bound by this mapper, even if a case for it exists below. If two
    // resource ids shared one local id, both would reach the same case, whose tag check would then
    // reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acknowledgement_count_item_view, LAYOUT_ACKNOWLEDGEMENTCOUNTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_choose_company_step, LAYOUT_AUTHENTICATIONCHOOSECOMPANYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_company_item_view, LAYOUT_AUTHENTICATIONCOMPANYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_email_step, LAYOUT_AUTHENTICATIONEMAILSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_forgot_password_step, LAYOUT_AUTHENTICATIONFORGOTPASSWORDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_fragment, LAYOUT_AUTHENTICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_magic_link_step, LAYOUT_AUTHENTICATIONMAGICLINKSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_password_step, LAYOUT_AUTHENTICATIONPASSWORDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_select_method_step, LAYOUT_AUTHENTICATIONSELECTMETHODSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_two_factor_step, LAYOUT_AUTHENTICATIONTWOFACTORSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_view, LAYOUT_AVATARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_default_driver_item, LAYOUT_CATEGORYDEFAULTDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_driver_item, LAYOUT_CATEGORYDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list, LAYOUT_CATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_subdriver_item, LAYOUT_CATEGORYSUBDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collapsing_toolbar_icon_and_subtitle, LAYOUT_COLLAPSINGTOOLBARICONANDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collapsing_toolbar_menu, LAYOUT_COLLAPSINGTOOLBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_acknowledgements, LAYOUT_COMMENTACKNOWLEDGEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_details_employee_item, LAYOUT_COMMENTDETAILSEMPLOYEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_details_header, LAYOUT_COMMENTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_end_of_new_summary, LAYOUT_COMMENTITEMENDOFNEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_unread_summary, LAYOUT_COMMENTITEMUNREADSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view, LAYOUT_COMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_list, LAYOUT_COMMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_priority_driver_carousel, LAYOUT_COMMENTSPRIORITYDRIVERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_priority_driver_carousel_item, LAYOUT_COMMENTSPRIORITYDRIVERCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_tabs_fragment, LAYOUT_COMMENTSTABSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_current_selection_preview_item, LAYOUT_CONTEXTCURRENTSELECTIONPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_item_view, LAYOUT_CONTEXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_choose_reply_view, LAYOUT_CONVERSATIONCHOOSEREPLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_comment_item, LAYOUT_CONVERSATIONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_empty_summary_item, LAYOUT_CONVERSATIONEMPTYSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_input_field_view, LAYOUT_CONVERSATIONINPUTFIELDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_mention_item_view, LAYOUT_CONVERSATIONMENTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_reply_item, LAYOUT_CONVERSATIONREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_acknowledge_confirm, LAYOUT_DIALOGACKNOWLEDGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_acknowledge_counts, LAYOUT_DIALOGACKNOWLEDGECOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_deprecated, LAYOUT_DIALOGAPPDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_survey_warning, LAYOUT_DIALOGCLOSESURVEYWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contexts_list, LAYOUT_DIALOGCONTEXTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_driver_info, LAYOUT_DIALOGDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_driver_priority_accept, LAYOUT_DIALOGDRIVERPRIORITYACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_driver_priority_remove, LAYOUT_DIALOGDRIVERPRIORITYREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_driver_priority_why_suggested, LAYOUT_DIALOGDRIVERPRIORITYWHYSUGGESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_environment_switcher, LAYOUT_DIALOGENVIRONMENTSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_lesson, LAYOUT_DIALOGIMPROVELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_lesson_item_description, LAYOUT_DIALOGIMPROVELESSONITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_lesson_item_subtitle, LAYOUT_DIALOGIMPROVELESSONITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve_lesson_item_title, LAYOUT_DIALOGIMPROVELESSONITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_confirm, LAYOUT_DIALOGLOGOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_details, LAYOUT_DIALOGMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_link_confirm, LAYOUT_DIALOGOPENLINKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_discard_warning, LAYOUT_DIALOGREPLYDISCARDWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resources_filter, LAYOUT_DIALOGRESOURCESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_comments_empty_state_item, LAYOUT_DRIVERCOMMENTSEMPTYSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_comments_fragment, LAYOUT_DRIVERCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_comments_suggested_priority_driver_banner, LAYOUT_DRIVERCOMMENTSSUGGESTEDPRIORITYDRIVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_fragment, LAYOUT_DRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_highlighted_comments_header, LAYOUT_DRIVERHIGHLIGHTEDCOMMENTSHEADER);
    // The driver_insights resource is registered under LAYOUT_GARRIRIX (64), the same constant the
    // DriversListBinding case switches on, so the pair stays consistent despite the differing
    // names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_insights, LAYOUT_GARRIRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_priority_item, LAYOUT_DRIVERPRIORITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_see_all_comments_item, LAYOUT_DRIVERSEEALLCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_suggested_priority_item, LAYOUT_DRIVERSUGGESTEDPRIORITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environment_switcher, LAYOUT_ENVIRONMENTSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view, LAYOUT_ERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expand_button_view, LAYOUT_EXPANDBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_badge_menu_item, LAYOUT_FILTERBADGEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_default_option, LAYOUT_FILTERITEMDEFAULTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_scale, LAYOUT_FILTERITEMSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list, LAYOUT_FILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_section_expandable, LAYOUT_FILTERSECTIONEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_all_driver_fragment, LAYOUT_IMPROVEALLDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_all_driver_item, LAYOUT_IMPROVEALLDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_course_fragment, LAYOUT_IMPROVECOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_course_item_header, LAYOUT_IMPROVECOURSEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_course_item_lesson, LAYOUT_IMPROVECOURSEITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_driver_fragment, LAYOUT_IMPROVEDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_driver_resources, LAYOUT_IMPROVEDRIVERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_driver_resources_item_resource, LAYOUT_IMPROVEDRIVERRESOURCESITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_fragment, LAYOUT_IMPROVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_driver_resources, LAYOUT_IMPROVEITEMDRIVERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_drivers_all, LAYOUT_IMPROVEITEMDRIVERSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_featured_micro_course, LAYOUT_IMPROVEITEMFEATUREDMICROCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_header, LAYOUT_IMPROVEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resources, LAYOUT_IMPROVEITEMRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resources_all, LAYOUT_IMPROVEITEMRESOURCESALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resources_all_item, LAYOUT_IMPROVEITEMRESOURCESALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resources_item, LAYOUT_IMPROVEITEMRESOURCESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resume, LAYOUT_IMPROVEITEMRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_item_resume_item, LAYOUT_IMPROVEITEMRESUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_lesson_player_fragment, LAYOUT_IMPROVELESSONPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_resource_item_image, LAYOUT_IMPROVERESOURCEITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_resources_filter_badge_menu_item, LAYOUT_IMPROVERESOURCESFILTERBADGEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_resources_fragment, LAYOUT_IMPROVERESOURCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_resources_item_resource, LAYOUT_IMPROVERESOURCESITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improve_resources_list, LAYOUT_IMPROVERESOURCESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_comment_item_view, LAYOUT_LOADINGCOMMENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_context_item_view, LAYOUT_LOADINGCONTEXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_drivers_view, LAYOUT_LOADINGDRIVERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_improve_course_view, LAYOUT_LOADINGIMPROVECOURSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_improve_driver_resources_view, LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_improve_driver_resources_view_item, LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_improve_view, LAYOUT_LOADINGIMPROVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_overview_view, LAYOUT_LOADINGOVERVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_driver_expandable_header, LAYOUT_OVERVIEWDRIVEREXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_driver_group_header, LAYOUT_OVERVIEWDRIVERGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_driver_key_drivers_header, LAYOUT_OVERVIEWDRIVERKEYDRIVERSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_driver_row_item, LAYOUT_OVERVIEWDRIVERROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_driver_row_item_old, LAYOUT_OVERVIEWDRIVERROWITEMOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_nps_page_item, LAYOUT_OVERVIEWENGAGEMENTNPSPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_nps_view, LAYOUT_OVERVIEWENGAGEMENTNPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_participation_page_item, LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_participation_slider_view, LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONSLIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_participation_text_variant_page_item, LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONTEXTVARIANTPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_score_page_item, LAYOUT_OVERVIEWENGAGEMENTSCOREPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_engagement_score_row_item, LAYOUT_OVERVIEWENGAGEMENTSCOREROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_fragment, LAYOUT_OVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_score_header, LAYOUT_OVERVIEWSCOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_subdriver_expandable_header, LAYOUT_OVERVIEWSUBDRIVEREXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_subdriver_page_item, LAYOUT_OVERVIEWSUBDRIVERPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_subdriver_pages_list_row_item, LAYOUT_OVERVIEWSUBDRIVERPAGESLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_survey_link_item, LAYOUT_OVERVIEWSURVEYLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_comments_fragment, LAYOUT_PERSONALCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_comments_item_comment, LAYOUT_PERSONALCOMMENTSITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_conversation_fragment, LAYOUT_PERSONALCONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_conversation_input_field_view, LAYOUT_PERSONALCONVERSATIONINPUTFIELDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_conversation_item_comment, LAYOUT_PERSONALCONVERSATIONITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.priorities_why_suggested_checkmark_item, LAYOUT_PRIORITIESWHYSUGGESTEDCHECKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.priorities_why_suggested_story_item, LAYOUT_PRIORITIESWHYSUGGESTEDSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_notification_item_view, LAYOUT_PUSHNOTIFICATIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_notifications_fragment, LAYOUT_PUSHNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_activity, LAYOUT_ROOTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_avatar_view, LAYOUT_SETTINGSAVATARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_app_version, LAYOUT_SETTINGSITEMAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_dashboard_switcher, LAYOUT_SETTINGSITEMDASHBOARDSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_logout, LAYOUT_SETTINGSITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_user, LAYOUT_SETTINGSITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_comment_fragment, LAYOUT_SINGLECOMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_fragment, LAYOUT_SURVEYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_link, LAYOUT_SURVEYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_player_fragment, LAYOUT_SURVEYPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_fragment, LAYOUT_TEMPLATEFRAGMENT);
    // Last entry, local id 151. Removing or renumbering it would leave block 3 of getDataBinder
    // with nothing to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_interactor_fragment, LAYOUT_TEMPLATEINTERACTORFRAGMENT);
  }

  /**
   * Returns a new list on each call, holding mapper instances for the data binding base adapters
   * and the four bindingcollectionadapter2 modules (core, paging, recyclerview, viewpager2). The
   * list's initial capacity of 5 equals the number of entries, and nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a BR id to its property name through InnerBrLookup.sKeys; for example 13 gives
   * "viewModel" and 0 gives "_all". Ids outside 0..13 are absent from the SparseArray, whose get
   * returns null, so such ids produce null here too.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the layout id for a root tag "layout/<name>_0" of one of this module's layouts, or 0.
   * DataBindingUtil.bind(View) uses it to find the layout of an already inflated view.
   */
  @Override
  public int getLayoutId(String tag) {
    // Any tag not of the form layout/<name>_0, including null, returns 0 before any reflection
    // runs. The prefix ends in '/' and the suffix starts with '_', so a tag passing both tests
    // cannot have them overlap, and the substring bounds below never invert.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Drops the 7-character prefix and the 2-character suffix, then reads the static int field
      // of that name on R.layout; getInt(null) works because the field is static. Example:
      // "layout/avatar_view_0" has length 20, substring(7, 18) is "avatar_view", and the field
      // read gives R.layout.avatar_view.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name that exists on R.layout but was never put into INTERNAL_LAYOUT_ID_LOOKUP reads 0
      // there, so only layouts this mapper can bind are reported. For "layout/avatar_view_0" the
      // lookup gives 11, which is > 0, so the resource id is returned.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Builds the binding for a view inflated from one of this module's layouts. The resource id
   * becomes a local id first; 0 means the layout is not registered here, and the method returns
   * null. For a registered layout the view's tag must equal "layout/<name>_0" for that layout,
   * otherwise IllegalArgumentException names the layout and the tag received, so the layout id and
   * the view have to come from the same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs only for registered layouts; an unregistered id with an untagged view
      // still ends in null rather than an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Worked routing: local id 50 gives (50-1)/50 = 0 and stays here, 51 gives 1, 101 gives 2
      // and 151 gives 3. Renumbering a constant therefore moves it into another section, and a
      // case left in its old section would never match.
      if(block == 0) {
        switch(localizedLayoutId) {
          // Every case compares the literal to the tag, so a tag that is not a String just fails
          // equals and falls to the throw, with no ClassCastException.
          case  LAYOUT_ACKNOWLEDGEMENTCOUNTITEMVIEW: {
            if ("layout/acknowledgement_count_item_view_0".equals(tag)) {
              return new SummaryItemBinding(component, view);
            }
            // The received tag is joined into the message through string concatenation, which
            // prints any tag object through its toString.
            throw new IllegalArgumentException("The tag for acknowledgement_count_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONCHOOSECOMPANYSTEP: {
            if ("layout/authentication_choose_company_step_0".equals(tag)) {
              return new ChooseCompanyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_choose_company_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONCOMPANYITEMVIEW: {
            if ("layout/authentication_company_item_view_0".equals(tag)) {
              return new AvatarCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_company_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONEMAILSTEP: {
            if ("layout/authentication_email_step_0".equals(tag)) {
              return new FormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_email_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONFORGOTPASSWORDSTEP: {
            if ("layout/authentication_forgot_password_step_0".equals(tag)) {
              return new ForgotPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_forgot_password_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONFRAGMENT: {
            if ("layout/authentication_fragment_0".equals(tag)) {
              return new ViewPagerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONMAGICLINKSTEP: {
            if ("layout/authentication_magic_link_step_0".equals(tag)) {
              return new FormFieldBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_magic_link_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONPASSWORDSTEP: {
            if ("layout/authentication_password_step_0".equals(tag)) {
              return new TextInputBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_password_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONSELECTMETHODSTEP: {
            if ("layout/authentication_select_method_step_0".equals(tag)) {
              return new ProgressActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_select_method_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHENTICATIONTWOFACTORSTEP: {
            if ("layout/authentication_two_factor_step_0".equals(tag)) {
              return new TextEntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for authentication_two_factor_step is invalid. Received: " + tag);
          }
          case  LAYOUT_AVATARVIEW: {
            if ("layout/avatar_view_0".equals(tag)) {
              return new ImageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYDEFAULTDRIVERITEM: {
            if ("layout/category_default_driver_item_0".equals(tag)) {
              return new CheckBoxRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for category_default_driver_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYDRIVERITEM: {
            if ("layout/category_driver_item_0".equals(tag)) {
              return new ImproveResourceItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for category_driver_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYLIST: {
            if ("layout/category_list_0".equals(tag)) {
              return new RecyclerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for category_list is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYSUBDRIVERITEM: {
            if ("layout/category_subdriver_item_0".equals(tag)) {
              return new CheckableItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for category_subdriver_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COLLAPSINGTOOLBARICONANDSUBTITLE: {
            if ("layout/collapsing_toolbar_icon_and_subtitle_0".equals(tag)) {
              return new CollapsingToolbarBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for collapsing_toolbar_icon_and_subtitle is invalid. Received: " + tag);
          }
          case  LAYOUT_COLLAPSINGTOOLBARMENU: {
            if ("layout/collapsing_toolbar_menu_0".equals(tag)) {
              return new CollapsingToolbarBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for collapsing_toolbar_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTACKNOWLEDGEMENTS: {
            if ("layout/comment_acknowledgements_0".equals(tag)) {
              return new CommentAcknowledgementsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_acknowledgements is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTDETAILSEMPLOYEEITEM: {
            if ("layout/comment_details_employee_item_0".equals(tag)) {
              return new SingleTextBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_details_employee_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTDETAILSHEADER: {
            if ("layout/comment_details_header_0".equals(tag)) {
              return new GuidelineBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_details_header is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTITEM: {
            if ("layout/comment_item_0".equals(tag)) {
              return new CommentViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTITEMENDOFNEWSUMMARY: {
            if ("layout/comment_item_end_of_new_summary_0".equals(tag)) {
              return new ClickableLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_item_end_of_new_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTITEMUNREADSUMMARY: {
            if ("layout/comment_item_unread_summary_0".equals(tag)) {
              return new UnreadSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_item_unread_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTVIEW: {
            if ("layout/comment_view_0".equals(tag)) {
              return new CommentAcknowledgeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTSLIST: {
            if ("layout/comments_list_0".equals(tag)) {
              return new CommentsListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for comments_list is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTSPRIORITYDRIVERCAROUSEL: {
            if ("layout/comments_priority_driver_carousel_0".equals(tag)) {
              return new NestedListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comments_priority_driver_carousel is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTSPRIORITYDRIVERCAROUSELITEM: {
            if ("layout/comments_priority_driver_carousel_item_0".equals(tag)) {
              return new IconLabelItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comments_priority_driver_carousel_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTSTABSFRAGMENT: {
            if ("layout/comments_tabs_fragment_0".equals(tag)) {
              return new CommentsListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comments_tabs_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTEXTCURRENTSELECTIONPREVIEWITEM: {
            if ("layout/context_current_selection_preview_item_0".equals(tag)) {
              return new CardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for context_current_selection_preview_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTEXTITEMVIEW: {
            if ("layout/context_item_view_0".equals(tag)) {
              return new ContextSelectionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for context_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONCHOOSEREPLYVIEW: {
            if ("layout/conversation_choose_reply_view_0".equals(tag)) {
              return new ReplyNoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_choose_reply_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONCOMMENTITEM: {
            if ("layout/conversation_comment_item_0".equals(tag)) {
              return new CommentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONEMPTYSUMMARYITEM: {
            if ("layout/conversation_empty_summary_item_0".equals(tag)) {
              return new TextPairBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_empty_summary_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONFRAGMENT: {
            if ("layout/conversation_fragment_0".equals(tag)) {
              return new ConversationBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONINPUTFIELDVIEW: {
            if ("layout/conversation_input_field_view_0".equals(tag)) {
              return new MentionEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_input_field_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONMENTIONITEMVIEW: {
            if ("layout/conversation_mention_item_view_0".equals(tag)) {
              return new AvatarCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_mention_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CONVERSATIONREPLYITEM: {
            if ("layout/conversation_reply_item_0".equals(tag)) {
              return new ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_reply_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGACKNOWLEDGECONFIRM: {
            if ("layout/dialog_acknowledge_confirm_0".equals(tag)) {
              return new AcknowledgeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_acknowledge_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGACKNOWLEDGECOUNTS: {
            if ("layout/dialog_acknowledge_counts_0".equals(tag)) {
              return new CommentListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_acknowledge_counts is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGAPPDEPRECATED: {
            if ("layout/dialog_app_deprecated_0".equals(tag)) {
              return new ClickableLabelBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_app_deprecated is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCLOSESURVEYWARNING: {
            if ("layout/dialog_close_survey_warning_0".equals(tag)) {
              return new TwoButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_close_survey_warning is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCONTEXTSLIST: {
            if ("layout/dialog_contexts_list_0".equals(tag)) {
              return new ContextListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_contexts_list is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDRIVERINFO: {
            if ("layout/dialog_driver_info_0".equals(tag)) {
              return new CommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_driver_info is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDRIVERPRIORITYACCEPT: {
            if ("layout/dialog_driver_priority_accept_0".equals(tag)) {
              return new ErrorStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_driver_priority_accept is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDRIVERPRIORITYREMOVE: {
            if ("layout/dialog_driver_priority_remove_0".equals(tag)) {
              return new ContentLoadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_driver_priority_remove is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDRIVERPRIORITYWHYSUGGESTED: {
            if ("layout/dialog_driver_priority_why_suggested_0".equals(tag)) {
              return new ContentLoadingBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_driver_priority_why_suggested is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGENVIRONMENTSWITCHER: {
            if ("layout/dialog_environment_switcher_0".equals(tag)) {
              return new EnvironmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_environment_switcher is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGERROR: {
            if ("layout/dialog_error_0".equals(tag)) {
              return new ErrorFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFILTER: {
            if ("layout/dialog_filter_0".equals(tag)) {
              return new FilterDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGIMPROVELESSON: {
            if ("layout/dialog_improve_lesson_0".equals(tag)) {
              return new RecyclerSectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_improve_lesson is invalid. Received: " + tag);
          }
        }
        // Reached only for a local id from 1 to 50 that has no case in the switch; the result is
        // null rather than an exception.
        return null;
      }
      // Block 1 covers local ids 51 to 100, from LAYOUT_DIALOGIMPROVELESSONITEMDESCRIPTION to
      // LAYOUT_IMPROVERESOURCESITEMRESOURCE.
      if(block == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_DIALOGIMPROVELESSONITEMDESCRIPTION: {
            if ("layout/dialog_improve_lesson_item_description_0".equals(tag)) {
              return new SingleTextBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_improve_lesson_item_description is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGIMPROVELESSONITEMSUBTITLE: {
            if ("layout/dialog_improve_lesson_item_subtitle_0".equals(tag)) {
              return new TitleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_improve_lesson_item_subtitle is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGIMPROVELESSONITEMTITLE: {
            if ("layout/dialog_improve_lesson_item_title_0".equals(tag)) {
              return new TitleTextBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_improve_lesson_item_title is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLOGOUTCONFIRM: {
            if ("layout/dialog_logout_confirm_0".equals(tag)) {
              return new ActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGMESSAGEDETAILS: {
            if ("layout/dialog_message_details_0".equals(tag)) {
              return new EmployeeListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_message_details is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGOPENLINKCONFIRM: {
            if ("layout/dialog_open_link_confirm_0".equals(tag)) {
              return new AcknowledgeConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_open_link_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGREPLYDISCARDWARNING: {
            if ("layout/dialog_reply_discard_warning_0".equals(tag)) {
              return new TwoLabelItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reply_discard_warning is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGRESOURCESFILTER: {
            if ("layout/dialog_resources_filter_0".equals(tag)) {
              return new ResourcesFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_resources_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERCOMMENTSEMPTYSTATEITEM: {
            if ("layout/driver_comments_empty_state_item_0".equals(tag)) {
              return new LinearContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_comments_empty_state_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERCOMMENTSFRAGMENT: {
            if ("layout/driver_comments_fragment_0".equals(tag)) {
              return new DriverCommentsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_comments_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERCOMMENTSSUGGESTEDPRIORITYDRIVERBANNER: {
            if ("layout/driver_comments_suggested_priority_driver_banner_0".equals(tag)) {
              return new PriorityBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_comments_suggested_priority_driver_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERFRAGMENT: {
            if ("layout/driver_fragment_0".equals(tag)) {
              return new TabbedPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERHIGHLIGHTEDCOMMENTSHEADER: {
            if ("layout/driver_highlighted_comments_header_0".equals(tag)) {
              return new DriverHighlightedCommentsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_highlighted_comments_header is invalid. Received: " + tag);
          }
          // Case for local id 64; the tag it accepts is built from the driver_insights layout
          // name, not from the constant's name.
          case  LAYOUT_GARRIRIX: {
            if ("layout/driver_insights_0".equals(tag)) {
              return new DriversListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_insights is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERPRIORITYITEM: {
            if ("layout/driver_priority_item_0".equals(tag)) {
              return new ListItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_priority_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERSEEALLCOMMENTSITEM: {
            if ("layout/driver_see_all_comments_item_0".equals(tag)) {
              return new ClickableTextBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_see_all_comments_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DRIVERSUGGESTEDPRIORITYITEM: {
            if ("layout/driver_suggested_priority_item_0".equals(tag)) {
              return new ToggleButtonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for driver_suggested_priority_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ENVIRONMENTSWITCHER: {
            if ("layout/environment_switcher_0".equals(tag)) {
              return new RadioSwitchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for environment_switcher is invalid. Received: " + tag);
          }
          case  LAYOUT_ERRORVIEW: {
            if ("layout/error_view_0".equals(tag)) {
              return new CommentCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
          }
          case  LAYOUT_EXPANDBUTTONVIEW: {
            if ("layout/expand_button_view_0".equals(tag)) {
              return new IconVisibilityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for expand_button_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERBADGEMENUITEM: {
            if ("layout/filter_badge_menu_item_0".equals(tag)) {
              return new FrameTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_badge_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERITEM: {
            if ("layout/filter_item_0".equals(tag)) {
              return new CheckableRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERITEMDEFAULTOPTION: {
            if ("layout/filter_item_default_option_0".equals(tag)) {
              return new CheckableItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_item_default_option is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERITEMSCALE: {
            if ("layout/filter_item_scale_0".equals(tag)) {
              return new CategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_item_scale is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERLIST: {
            if ("layout/filter_list_0".equals(tag)) {
              return new RecyclerWithTagBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERSECTIONEXPANDABLE: {
            if ("layout/filter_section_expandable_0".equals(tag)) {
              return new ExpandButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_section_expandable is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEALLDRIVERFRAGMENT: {
            if ("layout/improve_all_driver_fragment_0".equals(tag)) {
              return new QuaneTiaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_all_driver_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEALLDRIVERITEM: {
            if ("layout/improve_all_driver_item_0".equals(tag)) {
              return new ChevronItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_all_driver_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVECOURSEFRAGMENT: {
            if ("layout/improve_course_fragment_0".equals(tag)) {
              return new CourseDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_course_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVECOURSEITEMHEADER: {
            if ("layout/improve_course_item_header_0".equals(tag)) {
              return new ItemTitleDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_course_item_header is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVECOURSEITEMLESSON: {
            if ("layout/improve_course_item_lesson_0".equals(tag)) {
              return new PrinoTixLessonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_course_item_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEDRIVERFRAGMENT: {
            if ("layout/improve_driver_fragment_0".equals(tag)) {
              return new CollapsingToolbarBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_driver_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEDRIVERRESOURCES: {
            if ("layout/improve_driver_resources_0".equals(tag)) {
              return new DriverResourcesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_driver_resources is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEDRIVERRESOURCESITEMRESOURCE: {
            if ("layout/improve_driver_resources_item_resource_0".equals(tag)) {
              return new ResourceItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_driver_resources_item_resource is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEFRAGMENT: {
            if ("layout/improve_fragment_0".equals(tag)) {
              return new ImproveScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMDRIVERRESOURCES: {
            if ("layout/improve_item_driver_resources_0".equals(tag)) {
              return new ListItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_driver_resources is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMDRIVERSALL: {
            if ("layout/improve_item_drivers_all_0".equals(tag)) {
              return new ClickableCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_drivers_all is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMFEATUREDMICROCOURSE: {
            if ("layout/improve_item_featured_micro_course_0".equals(tag)) {
              return new CardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_featured_micro_course is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMHEADER: {
            if ("layout/improve_item_header_0".equals(tag)) {
              return new ImproveResourceCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_header is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESOURCES: {
            if ("layout/improve_item_resources_0".equals(tag)) {
              return new RecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resources is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESOURCESALL: {
            if ("layout/improve_item_resources_all_0".equals(tag)) {
              return new RecyclerPanelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resources_all is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESOURCESALLITEM: {
            if ("layout/improve_item_resources_all_item_0".equals(tag)) {
              return new ClickableCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resources_all_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESOURCESITEM: {
            if ("layout/improve_item_resources_item_0".equals(tag)) {
              return new ImproveResourcesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resources_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESUME: {
            if ("layout/improve_item_resume_0".equals(tag)) {
              return new RecyclerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resume is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVEITEMRESUMEITEM: {
            if ("layout/improve_item_resume_item_0".equals(tag)) {
              return new ProfileCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_item_resume_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVELESSONPLAYERFRAGMENT: {
            if ("layout/improve_lesson_player_fragment_0".equals(tag)) {
              return new ImproveLessonPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_lesson_player_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVERESOURCEITEMIMAGE: {
            if ("layout/improve_resource_item_image_0".equals(tag)) {
              return new MediaThumbnailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_resource_item_image is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVERESOURCESFILTERBADGEMENUITEM: {
            if ("layout/improve_resources_filter_badge_menu_item_0".equals(tag)) {
              return new ActionRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_resources_filter_badge_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVERESOURCESFRAGMENT: {
            if ("layout/improve_resources_fragment_0".equals(tag)) {
              return new ImproveResourcesBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_resources_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_IMPROVERESOURCESITEMRESOURCE: {
            if ("layout/improve_resources_item_resource_0".equals(tag)) {
              return new ImproveResourceItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for improve_resources_item_resource is invalid. Received: " + tag);
          }
        }
        // Reached only for a local id from 51 to 100 that has no case here; the answer is null.
        return null;
      }
      if(block == 2) {
        // Local ids 101 to 150 continue in a separate method. The tag is passed along, already
        // read and checked non-null here, so the view is not read again.
        return getThirdBlockDataBinder(component, view, localizedLayoutId, tag);
      }
      if(block == 3) {
        // Block 3 holds only local id 151, because no larger constant exists, so one comparison
        // takes the place of a switch.
        if(localizedLayoutId == LAYOUT_TEMPLATEINTERACTORFRAGMENT) {
          if ("layout/template_interactor_fragment_0".equals(tag)) {
            return new ListWithToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for template_interactor_fragment is invalid. Received: " + tag);
        }
        // With the lookup as filled in the static block, no local id other than 151 reaches block
        // 3, so this line returns null only for ids added there later.
        return null;
      }
    }
    // Unregistered layout ids end here with null, as does a registered id whose block is above 3.
    return null;
  }

  /**
   * Variant for a layout whose root is split across several views. It returns null for every
   * input: at once for a null or empty array, and otherwise after checking that the first view has
   * a tag when the layout is registered here. The only non-null outcome is the RuntimeException
   * raised for an untagged first view of a registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150 with the same rule as the inline switches: the tag
   * must equal layout/<name>_0 for that layout, otherwise IllegalArgumentException. Because the
   * method is public, a direct caller skips both the lookup and the null-tag check; a null tag
   * then fails equals and throws, and any id outside 101..150 returns null.
   */
  public final ViewDataBinding getThirdBlockDataBinder(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101 is the lowest that reaches this switch, since (101-1)/50 = 2.
      case  LAYOUT_IMPROVERESOURCESLIST: {
        if ("layout/improve_resources_list_0".equals(tag)) {
          return new RecyclerListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for improve_resources_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGCOMMENTITEMVIEW: {
        if ("layout/loading_comment_item_view_0".equals(tag)) {
          return new SingleContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_comment_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGCONTEXTITEMVIEW: {
        if ("layout/loading_context_item_view_0".equals(tag)) {
          return new ImproveLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_context_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGDRIVERSVIEW: {
        if ("layout/loading_drivers_view_0".equals(tag)) {
          return new LinearItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_drivers_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGIMPROVECOURSEVIEW: {
        if ("layout/loading_improve_course_view_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_improve_course_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEW: {
        if ("layout/loading_improve_driver_resources_view_0".equals(tag)) {
          return new LoadingResourcesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_improve_driver_resources_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGIMPROVEDRIVERRESOURCESVIEWITEM: {
        if ("layout/loading_improve_driver_resources_view_item_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_improve_driver_resources_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGIMPROVEVIEW: {
        if ("layout/loading_improve_view_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_improve_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGOVERVIEWVIEW: {
        if ("layout/loading_overview_view_0".equals(tag)) {
          return new SingleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_overview_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWDRIVEREXPANDABLEHEADER: {
        if ("layout/overview_driver_expandable_header_0".equals(tag)) {
          return new ExpandableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_driver_expandable_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWDRIVERGROUPHEADER: {
        if ("layout/overview_driver_group_header_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_driver_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWDRIVERKEYDRIVERSHEADER: {
        if ("layout/overview_driver_key_drivers_header_0".equals(tag)) {
          return new DriversGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_driver_key_drivers_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWDRIVERROWITEM: {
        if ("layout/overview_driver_row_item_0".equals(tag)) {
          return new ListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_driver_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWDRIVERROWITEMOLD: {
        if ("layout/overview_driver_row_item_old_0".equals(tag)) {
          return new ChevronItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_driver_row_item_old is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTNPSPAGEITEM: {
        if ("layout/overview_engagement_nps_page_item_0".equals(tag)) {
          return new EngagementNpsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_nps_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTNPSVIEW: {
        if ("layout/overview_engagement_nps_view_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_nps_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONPAGEITEM: {
        if ("layout/overview_engagement_participation_page_item_0".equals(tag)) {
          return new EngagementOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_participation_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONSLIDERVIEW: {
        if ("layout/overview_engagement_participation_slider_view_0".equals(tag)) {
          return new ProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_participation_slider_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTPARTICIPATIONTEXTVARIANTPAGEITEM: {
        if ("layout/overview_engagement_participation_text_variant_page_item_0".equals(tag)) {
          return new SpannedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_participation_text_variant_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTSCOREPAGEITEM: {
        if ("layout/overview_engagement_score_page_item_0".equals(tag)) {
          return new EngagementScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_score_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWENGAGEMENTSCOREROWITEM: {
        if ("layout/overview_engagement_score_row_item_0".equals(tag)) {
          return new OverviewEngagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_engagement_score_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWFRAGMENT: {
        if ("layout/overview_fragment_0".equals(tag)) {
          return new OverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWSCOREHEADER: {
        if ("layout/overview_score_header_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_score_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWSUBDRIVEREXPANDABLEHEADER: {
        if ("layout/overview_subdriver_expandable_header_0".equals(tag)) {
          return new ExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_subdriver_expandable_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWSUBDRIVERPAGEITEM: {
        if ("layout/overview_subdriver_page_item_0".equals(tag)) {
          return new SpannedTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_subdriver_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWSUBDRIVERPAGESLISTROWITEM: {
        if ("layout/overview_subdriver_pages_list_row_item_0".equals(tag)) {
          return new PagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_subdriver_pages_list_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERVIEWSURVEYLINKITEM: {
        if ("layout/overview_survey_link_item_0".equals(tag)) {
          return new MarkdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_survey_link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCOMMENTSFRAGMENT: {
        if ("layout/personal_comments_fragment_0".equals(tag)) {
          return new CommentsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_comments_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCOMMENTSITEMCOMMENT: {
        if ("layout/personal_comments_item_comment_0".equals(tag)) {
          return new CommentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_comments_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCONVERSATIONFRAGMENT: {
        if ("layout/personal_conversation_fragment_0".equals(tag)) {
          return new RefreshableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_conversation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCONVERSATIONINPUTFIELDVIEW: {
        if ("layout/personal_conversation_input_field_view_0".equals(tag)) {
          return new ConversationInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_conversation_input_field_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCONVERSATIONITEMCOMMENT: {
        if ("layout/personal_conversation_item_comment_0".equals(tag)) {
          return new SolbeTecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_conversation_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIORITIESWHYSUGGESTEDCHECKMARKITEM: {
        if ("layout/priorities_why_suggested_checkmark_item_0".equals(tag)) {
          return new LabelTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priorities_why_suggested_checkmark_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIORITIESWHYSUGGESTEDSTORYITEM: {
        if ("layout/priorities_why_suggested_story_item_0".equals(tag)) {
          return new MarkdownBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for priorities_why_suggested_story_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONITEMVIEW: {
        if ("layout/push_notification_item_view_0".equals(tag)) {
          return new SwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notification_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONSFRAGMENT: {
        if ("layout/push_notifications_fragment_0".equals(tag)) {
          return new PushSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications_fragment is invalid. Received: " + tag);
      }
      // The root activity's layout is bound here too; it needs the tag "layout/root_activity_0" on
      // its root view like every other layout.
      case  LAYOUT_ROOTACTIVITY: {
        if ("layout/root_activity_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for root_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSAVATARVIEW: {
        if ("layout/settings_avatar_view_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_avatar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEM: {
        if ("layout/settings_item_0".equals(tag)) {
          return new ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMAPPVERSION: {
        if ("layout/settings_item_app_version_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMDASHBOARDSWITCHER: {
        if ("layout/settings_item_dashboard_switcher_0".equals(tag)) {
          return new ToggleActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_dashboard_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMDIVIDER: {
        if ("layout/settings_item_divider_0".equals(tag)) {
          return new SingleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMLOGOUT: {
        if ("layout/settings_item_logout_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMUSER: {
        if ("layout/settings_item_user_0".equals(tag)) {
          return new SettingsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLECOMMENTFRAGMENT: {
        if ("layout/single_comment_fragment_0".equals(tag)) {
          return new CommentsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for single_comment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYFRAGMENT: {
        if ("layout/survey_fragment_0".equals(tag)) {
          return new SurveyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYLINK: {
        if ("layout/survey_link_0".equals(tag)) {
          return new MarkdownItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_link is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYPLAYERFRAGMENT: {
        if ("layout/survey_player_fragment_0".equals(tag)) {
          return new WebPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_player_fragment is invalid. Received: " + tag);
      }
      // Local id 150 is the highest id handled here; 151 is checked inline in getDataBinder.
      case  LAYOUT_TEMPLATEFRAGMENT: {
        if ("layout/template_fragment_0".equals(tag)) {
          return new ToolbarBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
      }
    }
    // Any other local id returns null, including one from the first two blocks if passed in
    // directly.
    return null;
  }

  /**
   * Holds BR property names by id for convertBrIdToString. The ids run from 0 to 13 without gaps
   * and the capacity of 14 matches them, so every id in that range resolves to a name and any
   * other id gives null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the data binding name that signals a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialogViewModel");
      sKeys.put(3, "employeeName");
      sKeys.put(4, "isInExpandedState");
      sKeys.put(5, "logoImageScaleType");
      sKeys.put(6, "marginEndValue");
      sKeys.put(7, "paddingEndValue");
      sKeys.put(8, "percentage");
      sKeys.put(9, "smallVerticalPadding");
      sKeys.put(10, "title");
      sKeys.put(11, "valueColor");
      sKeys.put(12, "valueIcon");
      // Id 13 is the highest key, so convertBrIdToString(14) or any larger id returns null.
      sKeys.put(13, "viewModel");
    }
  }
}
