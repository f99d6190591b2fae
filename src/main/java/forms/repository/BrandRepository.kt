package forms.repository

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import branding.BrandDTO
import com.bumptech.glide.d_2
import forms.remote.BrandApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The brands of the forms service: the colour, logo and title a form is shown with. */
class BrandRepository(val brandApi: BrandApi) {

    /** The brand [brandId]: one state, its data the brand (null when the request failed). */
    fun brand(brandId: String): Flow<Resource<BrandDTO?>> = flow {
        val result = d_2.V { brandApi.fetchBrand(brandId) }
        emit(if (result is SuccessState) SuccessState(result.data?.data) else ErrorState(null, "the brand could not be loaded"))
    }
}
