/*
 * A function object whose behaviour kind selects: kind 0 turns a String into repository request
 * result LiveData, and any other kind stores a successful Resource's data into filterResult.
 */
package app.forms.observers

import androidx.lifecycle.asLiveData
import app.api.mapping.RepositoryRequest
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.media.forms.ui.FormsViewModel
import kotlin.jvm.internal.Lambda

class FormsViewModelLambda(val model: FormsViewModel, val kind: Int):Lambda<Any?>(1),Function1<Any?,Any?>{
    override fun invoke(p1: Any?): Any? =
        when(this.kind){
        0-> (p1 as String).let{ RepositoryRequest(model.repository, 2, it).result.asLiveData() }
        else-> (p1 as Resource<*>).let { resource ->
            if (resource is SuccessState) {
                model.filterResult.value = resource.data
            }
            // Non-success resources leave filterResult unchanged.
            Unit
        }

    }
}
