/*
 * Hilt activity component, despite its name: it memoizes one binding per activity, builds fragment
 * components, and gives Hilt the ViewModel factory. That factory pairs a fixed set of 46 ViewModel
 * class names with a WorkTrackers builder made from the application and retained components. Both
 * are rebuilt on each request, so nothing about ViewModels is cached here.
 */
package app.injection;

import app.collect.KeyListBuilder;
import app.core.WorkTrackers;
import app.imageeditor.tasks.MessagesListSearchCoroutine;
import app.main.MainActivityEvent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class ViewModelComponent implements MainActivityEvent, MessagesListSearchCoroutine, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
	/**
	 * The app-wide component, passed on to every builder made here.
	 */
	public final ApplicationComponent singletonImpl;
	/**
	 * The retained component this activity belongs to; WorkTrackers takes it together with
	 * singletonImpl.
	 */
	public final ActivityRetainedComponent activityRetainedImpl;
	public final ViewModelComponent self = this;
	/**
	 * Set once in the constructor and memoized, so it yields one object per instance of this
	 * component.
	 */
	public Provider permissionsManagerProvider;

	public ViewModelComponent(ApplicationComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
		this.singletonImpl = singletonImpl;
		this.activityRetainedImpl = activityRetainedImpl;

		// SwitchingProvider's two 0 arguments pick the binding; DoubleCheck creates it on the
		// first get() and returns that same object afterwards.
		permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonImpl, this, 0, 0));
	}

	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		// A new builder per call, carrying both the application component and this activity
		// component.
		return new FragmentComponentBuilderImpl(singletonImpl, this);
	}

	/**
	 * Hilt's activity ViewModel factory over the names and builder of createViewModelFactory; each
	 * name is looked up as a class only when a ViewModel is asked for.
	 */
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Builds a fresh factory on each call rather than returning a stored one.
		return createViewModelFactory();
	}

	@Override
	public Map<Class<?>, Boolean> getViewModelKeys() {
		// Recomputes the name set and the key map on every call.
		return viewModelKeys(createViewModelNames());
	}

	@Override
	public ViewModelComponentBuilder getViewModelComponentBuilder() {
		// The builder gets only the application and retained components, not this activity
		// component.
		return new WorkTrackers(singletonImpl, activityRetainedImpl);
	}

	private static Map<Class<?>, Boolean> viewModelKeys(Set<?> classNames) {
		// Every name maps to true, a name added twice stays one key, and LazyClassKeyMap lets
		// callers look names up by Class.
		Map<String, Boolean> keys = new HashMap<>();
		for (Object name : classNames) {
			// The cast holds because createViewModelNames adds only strings.
			keys.put((String) name, true);
		}
		return LazyClassKeyMap.of(keys);
	}

	/**
	 * Builds the Hilt ViewModel factory: the set of class names that may be created by injection,
	 * plus the builder of the component that creates them.
	 */
	public final DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
		Set classNames = createViewModelNames();
		
		// Each call makes its own WorkTrackers, so two factories never share a builder object.
		ActivityRetainedComponent activityRetained = this.activityRetainedImpl;
		ApplicationComponent singleton = this.singletonImpl;
		
		WorkTrackers workTrackers = new WorkTrackers(singleton, activityRetained);
		
		// The name set and the builder travel together into the factory.
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(classNames), workTrackers);
	}

	/** The class names of the ViewModels this component's ViewModel component can create. */
	private static Set createViewModelNames() {
		// The order of the adds does not matter, since the names end up in a set.
		KeyListBuilder builder = new KeyListBuilder();
		builder.add("com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel");
		builder.add("com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel");
		builder.add("com.branelor.media.athletics.ui.AthleticsViewModel");
		builder.add("com.branelor.attachments.AttachmentViewViewModel");
		builder.add("com.branelor.attachments.AttachmentsDialogViewModel");
		builder.add("com.branelor.pbis.behavior.BehaviorViewModel");
		builder.add("com.branelor.rooms.classinfo.ui.ClassInfoViewModel");
		builder.add("com.branelor.classwork.ui.ClassworkListViewModel");
		builder.add("com.branelor.app.home.combined.ui.ValsaLinViewModel");
		builder.add("com.branelor.media.dining.ui.DiningViewModel");
		builder.add("com.branelor.materials.documents.ui.DocumentDetailsViewModel");
		builder.add("com.branelor.materials.documents.ui.DocumentPreviewViewModel");
		builder.add("com.branelor.materials.documents.ui.DocumentsListViewModel");
		builder.add("com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel");
		builder.add("com.branelor.media.events.ui.EventsViewModel");
		builder.add("com.branelor.media.sytalix.details.FormV2DetailsViewModel");
		builder.add("com.branelor.media.sytalix.ui.FormsV2ListViewModel");
		builder.add("com.branelor.media.forms.ui.FormsViewModel");
		builder.add("com.branelor.rooms.assessments.gradedview.GradedAssessmentViewModel");
		builder.add("com.branelor.app.home.ui.HomeViewModel");
		builder.add("com.branelor.imageeditor.ImageEditorViewModel");
		builder.add("com.branelor.app.livefeed.ui.LiveFeedViewModel");
		builder.add("com.branelor.auth.login.ui.LoginViewModel");
		builder.add("com.branelor.app.main.activity.MainActivityViewModel");
		builder.add("com.branelor.chat.ui.MessagesListViewModel");
		builder.add("com.branelor.media.settings.ui.MessagesNotificationsViewModel");
		builder.add("com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel");
		builder.add("com.branelor.chat.ui.MessagesThreadDetailsViewModel");
		builder.add("com.branelor.chat.ui.MessagesThreadMembersViewModel");
		builder.add("com.branelor.chat.ui.MessagesThreadViewModel");
		builder.add("com.branelor.media.news.ui.NewsViewModel");
		// There are two NotificationsViewModel classes, in media.notifications.ui and
		// media.settings.ui, and both stay because the keys are full class names.
		builder.add("com.branelor.media.notifications.ui.NotificationsViewModel");
		builder.add("com.branelor.media.settings.ui.NotificationsViewModel");
		builder.add("com.branelor.media.pages.ui.PagesViewModel");
		builder.add("com.branelor.pririlor.RoomsMenuViewModel");
		builder.add("com.branelor.app.main.menu.schools.SchoolsMenuViewModel");
		builder.add("com.branelor.app.main.menu.sections.SectionsMenuViewModel");
		builder.add("com.branelor.media.settings.ui.SettingsViewModel");
		builder.add("com.branelor.core.ui.SharedMenuViewModel");
		builder.add("com.branelor.media.staff.ui.StaffViewModel");
		builder.add("com.branelor.rooms.streams.ui.StreamsViewModel");
		builder.add("com.branelor.submit.assignment.SubmissionHistoryViewModel");
		builder.add("com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel");
		builder.add("com.branelor.submit.assignment.SubmitAssignmentViewModel");
		builder.add("com.branelor.auth.login.ui.TermsOfUseViewModel");
		builder.add("com.branelor.media.settings.ui.TimezoneListViewModel");
		
		// keys is read as a List once all the adds are done.
		List names = builder.keys;
		// The result depends on size: no names give the empty set, one gives a singleton set, and
		// more give an unmodifiable HashSet copy, which also drops duplicates. All three are
		// read-only, and with the 46 names here the third case runs.
		Set classNames = names.isEmpty() ? Collections.emptySet() :
			names.size() == 1 ? Collections.singleton(names.get(0)) :
			Collections.unmodifiableSet(new HashSet(names));
		return classNames;
	}
}
