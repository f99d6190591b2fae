package app.core;

import androidx.lifecycle.SavedStateHandle;

import app.attachments.AttachmentDialogs;
import app.injection.ActivityRetainedComponent;
import app.injection.ApplicationComponent;
import app.injection.ServiceComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import files.DocumentOptionsSheetLauncher;
import files.FilesRetrofitHolder;
import modules.AppModule;
import pagination.AttachmentMapper;
import params.PageParams;

/**
 * Builds the component of one ViewModel (ServiceComponent) from the app-wide and
 * activity-retained components, with the module instances it is created with.
 */
public final class WorkTrackers implements ViewModelComponentBuilder {
	public final ApplicationComponent singletonImpl;
	public final ActivityRetainedComponent activityRetainedImpl;
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;

	public WorkTrackers(ApplicationComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
		this.singletonImpl = singletonImpl;
		this.activityRetainedImpl = activityRetainedImpl;
	}

	@Override
	public WorkTrackers savedStateHandle(SavedStateHandle handle) {
		this.savedStateHandle = Preconditions.checkNotNull(handle);
		return this;
	}

	@Override
	public WorkTrackers viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
		this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
		return this;
	}

	@Override
	public ServiceComponent build() {
		Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
		Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
		// The component keeps its module instances and reads nothing from them, so each is made
		// with kind 0.
		return new ServiceComponent(singletonImpl, activityRetainedImpl,
			new DocumentOptionsSheetLauncher(0), new AttachmentMapper(), new DocumentOptionsSheetLauncher(0),
			new AttachmentMapper(), new AppModule(), new AttachmentDialogs(), new AttachmentDialogs(),
			new DocumentOptionsSheetLauncher(0), new DocumentOptionsSheetLauncher(0), new AttachmentMapper(),
			new DocumentOptionsSheetLauncher(0), new AttachmentDialogs(), new DocumentOptionsSheetLauncher(0),
			new FilesRetrofitHolder(0), new DocumentOptionsSheetLauncher(0), new FilesRetrofitHolder(0),
			new AttachmentMapper(), new PageParams(0));
	}
}
