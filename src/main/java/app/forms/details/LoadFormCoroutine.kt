/*
 * Loads a form's elements and publishes them to the view model as each result arrives. For each
 * result it republishes the form, the elements and their index range, and the email-prefill flag.
 * Because collect suspends, the brand request for a form with a brand id starts only after the
 * elements flow completes.
 */
package app.forms.details

import app.prefs.isNotBlank
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class LoadFormCoroutine(private val viewModel: FormV2DetailsViewModel, private val form:FormV2) {

    suspend operator fun invoke() {
        // flowOn moves only the upstream fetch to the IO dispatcher; this collect block runs in
        // the caller's context.
        viewModel.repository.fetchFormElements(form.id).flowOn(Dispatchers.IO).collect {
            // The form is published again on every emission, even one with no data.
            viewModel.mutableForm.k(ContentState(form))
            it.data?.asPage()?.let {
                // indices is the range of list positions, so three elements give 0..2.
                viewModel.maxPages = it.indices
                viewModel.mutableElements.k(it)
            }

            viewModel.mutableEmailPrefill.k(viewModel.toolbarInformation?.emailRequired.orFalse)

            // The error branch resets loading and submitted only while no elements are stored,
            // counting elements kept from an earlier emission.
            collectResponseState(
                success = { _ ->
                   Unit
                },
                error = {
                    viewModel.loading = false
                    viewModel.submitted = false
                })
        }
        if (form.brandId.isNotBlank()) {
            // let repeats the null check because brandId is nullable.
            form.brandId?.let { brandId ->
                viewModel.brandRepository.brand(brandId).collect {
                    viewModel.mutableBrand.k(ContentState(it.data))
                }
            }
        }
    }

    /** After each state of the elements request: [success] with the questions once they are there, else [error]. */
    private fun collectResponseState(success: (List<app.model.FieldItem>) -> Unit, error: () -> Unit) {
        viewModel.mutableElements.value?.let(success) ?: error()
    }
}
