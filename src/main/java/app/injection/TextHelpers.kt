/*
 * Gathers small stateless helpers. They turn the ints 1 to 5 into constant names or a
 * terminal-state answer, test one-based bit flags, and wrap binding providers in Dagger's
 * DoubleCheck for ApplicationComponent's slots. The rest build strings or throw ClassCastException
 * for non-null values.
 */
package app.injection

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import dagger.internal.DoubleCheck
import com.google.android.gms.internal.measurement.o5_2
import enums.EnumOrdinals
import java.util.function.BiConsumer
import kotlin.jvm.internal.Intrinsics
import javax.inject.Provider
import stubs.StubType

object TextHelpers {

    /**
     * Values 1 to 5 map to names; any other value, such as 0 or 6, returns the string "null", not
     * a null reference.
     */
    fun countryCodeSourceName(value: Int): String = when (value) {
        1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
        2 -> "FROM_NUMBER_WITH_IDD"
        3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
        4 -> "FROM_DEFAULT_COUNTRY"
        5 -> "UNSPECIFIED"
        else -> "null"
    }

    fun values(): IntArray = EnumOrdinals.all(13)

    /**
     * Only modelClass reaches the factory, because the single-argument create overload is called
     * and extras is not passed on. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<*>, extras: CreationExtras): ViewModel =
        factory.create(modelClass as Class<ViewModel>)

    /**
     * Flags are numbered from 1: flagNumber 3 tests mask 1 shl 2 = 4, so value 6 gives true and
     * value 3 gives false. 0 throws NullPointerException. Int shifts use only the low five bits,
     * so flagNumber 33 tests the same bit as flagNumber 1.
     */
    fun hasFlag(flagNumber: Int, value: Int): Boolean =
        if (flagNumber == 0) throw NullPointerException() else (1 shl (flagNumber - 1)).let { (value and it) != 0 }

    /**
     * Returns the mask that hasFlag tests, for example flagBit(4) = 8 and flagBit(32) =
     * Int.MIN_VALUE.
     */
    fun flagBit(flagNumber: Int): Int =
        if (flagNumber == 0) throw NullPointerException() else 1 shl (flagNumber - 1)

    /**
     * Only 4 and 5 count as terminal. Any value outside 1 to 5, including 0, throws
     * NullPointerException.
     */
    fun isTerminalState(value: Int): Boolean = when (value) {
        1 -> false
        2 -> false
        3 -> false
        4 -> true
        5 -> true
        else -> throw NullPointerException()
    }

    /**
     * Each call makes a new DoubleCheck, so the cache belongs to the returned provider. Two calls
     * with the same bindingId give two separate caches and can yield two instances.
     */
    fun provideLazy(component: ApplicationComponent, bindingId: Int): Provider<Any> =
        DoubleCheck.provider(SingletonProvider<Any>(component, bindingId))

    /**
     * Same wrapping, for providers that also need a ServiceComponent and an extra int.
     */
    fun provideLazyWithArgs(
        appComponent: ApplicationComponent,
        serviceComponent: ServiceComponent,
        bindingId: Int,
        extra: Int,
    ): Provider<Any> = DoubleCheck.provider(
        SwitchingProvider(appComponent, serviceComponent, bindingId, extra)
    )

    /**
     * Changes the caller's builder and returns all of its content, including any text that was
     * already there.
     */
    fun appendViewText(view: RecyclerView, builder: StringBuilder): String {
        builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
        return builder.toString()
    }

    fun concatWithInt(prefix: String, value: Int): String =
        StringBuilder(prefix).append(value).toString()

    fun concatIntPair(prefix: String, value: Int, infix: String, id: Int): String =
        StringBuilder(prefix).append(value).append(infix).append(id).toString()

    fun concatWithObject(prefix: String, obj: Fragment, infix: String): String =
        StringBuilder(prefix).append(obj).append(infix).toString()

    fun concatTwo(a: String, b: String): String =
        StringBuilder(a).append(b).toString()

    fun concatThree(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    fun appendTwo(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    fun appendBooleanAndText(builder: StringBuilder, flag: Boolean, suffix: String): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    fun buildWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun buildWithTwo(prefix: String, a: String, b: String): StringBuilder =
        StringBuilder(prefix).append(a).append(b)

    /**
     * Returns only for null; any non-null value throws ClassCastException. The three require
     * functions below follow the same rule for their own types.
     */
    fun requireParcelable(value: Parcelable?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * The text is resolved through view's context, not iv's, and getString throws
     * Resources.NotFoundException for an unknown id.
     */
    fun setContentDescriptionFromRes(view: View, res: Int, iv: ImageView) {
        iv.contentDescription = view.context.getString(res)
    }

    fun requireNullableCast(value: o5_2?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * Class.name is the binary name, so a nested class appears as Outer$Inner.
     */
    fun appendClassName(clazz: Class<*>, builder: StringBuilder, separator: String) {
        builder.append(clazz.name)
        builder.append(separator)
    }

    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    fun requireNullType(value: StubType?) {
        if (value != null) throw ClassCastException()
    }

    fun acceptPair(consumer: BiConsumer<Any?, Any?>, a: Any?, b: Any?) =
        consumer.accept(a, b)

    /**
     * getBoolean throws Resources.NotFoundException for a missing id; expression is the text that
     * Kotlin's null check would report.
     */
    fun getCheckedBoolean(store: Resources, key: Int, expression: String): Boolean {
        val value = store.getBoolean(key)
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }

    /**
     * Same shape as countryCodeSourceName: any value outside 1 to 5 returns the string "null".
     */
    fun validationResultName(value: Int): String = when (value) {
        1 -> "INVALID_COUNTRY_CODE"
        2 -> "NOT_A_NUMBER"
        3 -> "TOO_SHORT_AFTER_IDD"
        4 -> "TOO_SHORT_NSN"
        5 -> "TOO_LONG"
        else -> "null"
    }
}
