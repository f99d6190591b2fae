/*
 * Hilt fragment component, despite its name. It keeps the application component and the
 * activity-level component it was built from, and gives fragments the ViewModel factory of that
 * activity component. It also injects four attachment screens, none of which receives any field.
 * The long interface list ties it to the injector and entry-point interfaces of many screens; the
 * ThreadMarker interfaces are empty. Only getHiltInternalFactoryFactory and the four attachment
 * injectors have bodies in this class.
 */
package app.injection;

import app.ui.diff.DiffInjector;
import app.home.feed.FeedInjector;
import app.livefeed.ui.LiveFeedInjector;
import app.content.ContentInjector;
import app.holders.HolderInjector;
import app.attachments.dialog.AttachmentViewerFragment_GeneratedInjector;
import app.attachments.dialog.AttachmentsBottomSheetDialog_GeneratedInjector;
import app.attachments.dialog.GoogleDriveLinkBottomSheetDialog_GeneratedInjector;
import app.attachments.dialog.InsertLinkBottomSheetDialog_GeneratedInjector;
import app.auth.coroutines.LoginEvent;
import app.auth.coroutines.AuthCoroutineInjector;
import app.login.ui.LoginInjector;
import app.login.ui.LoginUiInjector;
import app.chat.actions.ChatActionsInjector;
import app.chat.actions.AuthTokenInterceptor;
import app.chat.actions.ThreadMarkerA;
import app.chat.actions.ThreadMarkerB;
import app.chat.actions.ThreadMarkerC;
import app.chat.actions.ThreadMarkerD;
import app.audio.AudioInjector;
import app.pririlor.coroutines.RoomsMenuMarker;
import app.classwork.list.ClassworkInjector;
import app.cache.CacheInjector;
import app.documents.binding2.DocumentsInjectorA;
import app.documents.binding2.DocumentsInjectorB;
import app.documents.binding2.DocumentsInjectorC;
import app.documents.binding2.DocumentsInjectorD;
import app.athletics.scores.ScoresInjector;
import app.dining.ui.DiningInjector;
import app.layouts.LayoutInjector;
import app.databinding.layouts.LayoutsInjector;
import app.forms.observers.FormsFragmentEntryPoint;
import app.forms.details.FormV2DetailsEntryPoint;
import app.forms.details.ESignatureEmailValidationEntryPoint;
import app.sytalix.list.FormsListInjector;
import app.databinding.layouts2.Layouts2Injector;
import app.pages.web.WebInjector;
import app.settings.SettingsRouter;
import app.settings.SettingsEvents;
import app.settings.SettingsInjector;
import app.settings.NotificationStateMarker;
import app.settings.NotificationSettingsMarker;
import app.staff.StaffInjector;
import app.staff2.Staff2Injector;
import app.behavior.ui.BehaviorComponent;
import app.behavior.ui.BehaviorEvents;
import app.behavior.ui.BehaviorRouter;
import app.behavior.ui.BehaviorInjector;
import app.assessments.results.ResultsInjector;
import app.assessments.AssessmentsInjector;
import app.classinfo.teachers.TeachersInjector;
import app.streams.StreamsInjector;
import announcements.detail.AnnouncementDetailInjector;
import app.submit.assignment.SubmitEvents;
import app.submit.assignment.SubmitRouter;
import app.submit.assignment.AuthRepository;
import app.submit.assignment.SubmitInjector;
import forms.RoomsFormsFragment_GeneratedInjector;

import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog;
import com.branelor.attachments.InsertLinkBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements DiffInjector, FeedInjector, LiveFeedInjector, ContentInjector, HolderInjector, AttachmentViewerFragment_GeneratedInjector, AttachmentsBottomSheetDialog_GeneratedInjector, GoogleDriveLinkBottomSheetDialog_GeneratedInjector, InsertLinkBottomSheetDialog_GeneratedInjector, LoginEvent, AuthCoroutineInjector, LoginInjector, LoginUiInjector, ChatActionsInjector, AuthTokenInterceptor, ThreadMarkerC, ThreadMarkerD, ThreadMarkerA, ThreadMarkerB, AudioInjector, RoomsMenuMarker, ClassworkInjector, CacheInjector, DocumentsInjectorA, DocumentsInjectorB, DocumentsInjectorC, DocumentsInjectorD, ScoresInjector, DiningInjector, LayoutsInjector, FormsFragmentEntryPoint, FormV2DetailsEntryPoint, ESignatureEmailValidationEntryPoint, FormsListInjector, LayoutInjector, Layouts2Injector, WebInjector, SettingsRouter, SettingsEvents, SettingsInjector, NotificationStateMarker, NotificationSettingsMarker, StaffInjector, Staff2Injector, BehaviorComponent, BehaviorEvents, BehaviorRouter, BehaviorInjector, ResultsInjector, AssessmentsInjector, TeachersInjector, StreamsInjector, AnnouncementDetailInjector, SubmitEvents, SubmitRouter, AuthRepository, SubmitInjector, RoomsFormsFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {

	/**
	 * The app-wide component; no method of this class reads it.
	 */
	public final ApplicationComponent singletonImpl;
	/**
	 * Although typed ViewModelComponent, this is the activity component: that class implements
	 * Hilt's ActivityComponent and hands itself to the fragment component builder.
	 */
	public final ViewModelComponent activityRetainedImpl;

	/**
	 * Stores both references and does no other work; a null activity component makes
	 * getHiltInternalFactoryFactory throw NullPointerException.
	 */
	public ServiceComponentImpl(ApplicationComponent singletonImpl, ViewModelComponent activityRetainedImpl) {
		this.singletonImpl = singletonImpl;
		this.activityRetainedImpl = activityRetainedImpl;
	}

	/**
	 * Delegates to the activity component, whose method builds a new factory on every call from
	 * the same 46 ViewModel class names. Fragments and their activity therefore draw ViewModels
	 * from one list and one builder type.
	 */
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return activityRetainedImpl.getHiltInternalFactoryFactory();
	}

	// The attachment screens have no injected fields.
	@Override
	public void injectAttachmentViewerFragment(AttachmentViewerFragment fragment) {
	}

	/**
	 * Empty body: the dialog keeps every field just as its own code set it.
	 */
	@Override
	public void injectAttachmentsBottomSheetDialog(AttachmentsBottomSheetDialog fragment) {
	}

	/**
	 * Likewise empty; nothing from either component reaches this dialog through injection.
	 */
	@Override
	public void injectGoogleDriveLinkBottomSheetDialog(GoogleDriveLinkBottomSheetDialog fragment) {
	}

	/**
	 * Also empty, so calling it has no effect on the dialog.
	 */
	@Override
	public void injectInsertLinkBottomSheetDialog(InsertLinkBottomSheetDialog fragment) {
	}
}
