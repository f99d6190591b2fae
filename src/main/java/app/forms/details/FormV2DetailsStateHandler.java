/*
 * Receives Resource values from a flow and turns them into updates on FormV2DetailsViewModel.
 * classId picks the meaning: 0 treats the resource as a form-details load, and any other value
 * treats it as the outcome of a submit action. emit does its work synchronously and returns Unit
 * without suspending.
 */
package app.forms.details;

import app.forms.api.FormDetailsResponse;
import app.prefs.CommonExtensionsKt;
import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;
import app.prefs.UiState;
import com.branelor.media.sytalix.details.FormV2DetailsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pt.FlowCollector;

public final class FormV2DetailsStateHandler implements FlowCollector {
   public final int classId;
   public final FormV2DetailsViewModel this$0;

   public FormV2DetailsStateHandler(FormV2DetailsViewModel viewModel, int classId) {
      this.classId = classId;
      this.this$0 = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      int variant = this.classId;
      Unit unit = Unit.INSTANCE;
      switch(variant) {
      case 0:
         // The value is cast to Resource, so feeding anything else throws ClassCastException; the
         // result of handleUiState is dropped and Unit is returned instead.
         this.handleUiState((Resource)value, continuation);
         break;
      default:
         this.handleUiState((Resource)value, continuation);
      }

      return unit;
   }

   public final Object handleUiState(Resource resource, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      int variant = this.classId;
      FormV2DetailsViewModel viewModel = this.this$0;
      switch(variant) {
      case 0:
         // Form details loaded
         if (resource instanceof SuccessState) {
            FormDetailsResponse details = (FormDetailsResponse)resource.getData();
            viewModel.formDetails.k(new UiState(details));
            viewModel.formName.k(CommonExtensionsKt.orEmpty(details.name));
            viewModel.setLoading(false);
         }
         // The checks are separate ifs, so a resource that is neither SuccessState nor ErrorState
         // changes nothing; on error only the loading flag is cleared, and formDetails and
         // formName are left untouched.
         if (resource instanceof ErrorState) {
            resource.getData();
            viewModel.setLoading(false);
         }
         return unit;
      default:
         // Result of an action: the event carries whether it failed
         if (resource instanceof SuccessState) {
            resource.getData();
            viewModel.errorEvent.k(new UiState(Boolean.FALSE));
            viewModel.handleSubmitSuccess();
         }
         if (resource instanceof ErrorState) {
            resource.getData();
            viewModel.errorEvent.k(new UiState(Boolean.TRUE));
         }
         return unit;
      }
   }
}
