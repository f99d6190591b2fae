/*
 * Runs app startup as a chain of steps, each gated on the previous one returning Success: fetch
 * languages, set the preferred language, fetch schools, build sections, resolve the default
 * school, then restore the selected school. The first non-Success result ends the chain with
 * NoneState, so no later step runs. The fetched values are never read; only whether each result is
 * a Success steers the flow.
 */
package app.repository2

import app.sections.domain.DefaultSchoolResolver
import app.sections.domain.LanguageUpdater
import app.sections.domain.SectionBuilderImpl
import java.util.Locale
import result.NoneState
import result.Result
import result.Success

class InitAppUseCase(
    private val getLanguagesUseCase: SchoolDataUseCase,
    private val initPreferredLanguageUseCase: LanguageUpdater,
    private val schoolsUseCase: SchoolDataUseCase,
    private val initSchoolsUseCase: SectionBuilderImpl,
    private val initDefaultSchoolUseCase: DefaultSchoolResolver,
    private val currentSchoolUseCase: CurrentSchoolUseCase

) {


    /**
     * The locale is only used for the preferred-language update, which happens after the language
     * fetch has succeeded.
     */
    suspend fun initialize(version: Locale):Result<Unit> {
        when (val languages = getLanguagesUseCase.fetchSchool()) {
            is Success -> {
                initPreferredLanguageUseCase.updateLanguage(version)

                when (val schools = schoolsUseCase.fetchSchool()) {
                    is Success -> {
                      when(val sections=initSchoolsUseCase.buildSections()){
                          is Success->{
                              when(val defaultSchool=initDefaultSchoolUseCase.resolveDefaultSchool()){
                                  is Success->{
                                      // Reached only when all four earlier results were Success;
                                      // its own outcome is not checked before returning Success.
                                      currentSchoolUseCase.restoreSelectedSchool()

                                     return Success(Unit)


                                  }

                                  else -> {   return NoneState()}
                              }
                          }
                          else -> {   return NoneState()}
                      }
                    }
                    else -> {   return NoneState()}

                }


            }

            else -> {
                return  NoneState()
            }


        }
    }
}
