/*
 * Holds the shared collaborators that deserialization needs, in 22 untyped fields, and can also be
 * filled with a screen's views instead. The first constructor takes the collaborators, uses a bit
 * mask to swap some of them for defaults, and ends by building a ClassDeserializer over this
 * object and storing it in components. createContext then pairs this shared set with per-file
 * metadata tables, and deserializeClass sends lookups through the stored ClassDeserializer. The
 * second constructor stores 22 views by position into the same fields. Because each method casts
 * its field back to a concrete type, createContext and deserializeClass only work on instances
 * built by the first constructor.
 */
package app.injection

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SharedInstances
import androidx.recyclerview.widget.RecyclerView
import audio.TypeTransformer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import config.DeserializationConfiguration
import containers.DeserializedContainerSource
import deserialization.DeserializationContext
import deserializer.AnnotationAndConstantLoader
import deserializer.ClassDataFinder
import deserializer.ClassDeserializer
import deserializer.DefaultContracts
import deserializer.ErrorReporter
import deserializer.FlexibleTypeDeserializer
import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import extensions.ExtensionRegistryLite
import filters.DefaultFilter
import metadata.BinaryVersion
import metadata.NameResolver
import metadata.TypeTable
import metadata.VersionRequirementTable
import names.ClassId
import notfound.NotFoundClasses
import platform.AdditionalClassPartsProvider
import platform.PlatformDependentDeclarationFilter
import samconversion.SamConversionResolver
import scopes.DefaultTypeAttributeTranslator
import settings.LocalClassifierTypeSettings
import storage.StorageManager
import typechecking.DefaultTypeChecker
import typechecking.KotlinTypeChecker

class DeserializationComponents {
    @JvmField
    var storageManager: Any? = null

    @JvmField
    var moduleDescriptor: Any? = null

    @JvmField
    var configuration: Any? = null

    @JvmField
    var classDataFinder: Any? = null

    @JvmField
    var annotationAndConstantLoader: Any? = null

    @JvmField
    var packageFragmentProvider: Any? = null

    @JvmField
    var localClassifierTypeSettings: Any? = null

    @JvmField
    var errorReporter: Any? = null

    @JvmField
    var lookupTracker: Any? = null

    @JvmField
    var flexibleTypeDeserializer: Any? = null

    @JvmField
    var fictitiousClassDescriptorFactories: Any? = null

    @JvmField
    var notFoundClasses: Any? = null

    @JvmField
    var contractDeserializer: Any? = null

    @JvmField
    var additionalClassPartsProvider: Any? = null

    @JvmField
    var platformDependentDeclarationFilter: Any? = null

    @JvmField
    var extensionRegistryLite: Any? = null

    @JvmField
    var kotlinTypeChecker: Any? = null

    @JvmField
    var samConversionResolver: Any? = null

    @JvmField
    var platformDependentTypeTransformer: Any? = null

    @JvmField
    var typeAttributeTranslators: Any? = null

    @JvmField
    var enumEntriesDeserializationSupport: Any? = null

    /**
     * The first constructor sets this last, to a ClassDeserializer built over this object.
     * deserializeClass casts it back, so calling that method on an instance from the view
     * constructor throws ClassCastException.
     */
    @JvmField
    var components: Any? = null

    // Set bits in mask replace the matching argument with its default value.
    constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDataFinder: ClassDataFinder,
        annotationAndConstantLoader: AnnotationAndConstantLoader,
        packageFragmentProvider: PackageFragmentProvider,
        errorReporter: ErrorReporter,
        flexibleTypeDeserializer: FlexibleTypeDeserializer,
        fictitiousClassDescriptorFactories: Iterable<*>,
        notFoundClasses: NotFoundClasses,
        additionalClassPartsProvider: AdditionalClassPartsProvider?,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter?,
        extensionRegistryLite: ExtensionRegistryLite,
        kotlinTypeChecker: KotlinTypeChecker?,
        samConversionResolver: SamConversionResolver,
        typeAttributeTranslators: List<*>?,
        enumEntriesDeserializationSupport: DeserializationConfiguration?,
        mask: Int
    ) {
        // These four fields always get fixed defaults; no argument or mask bit changes them.
        val configuration = DeserializationConfiguration.DEFAULT
        val localClassifierTypeSettings = LocalClassifierTypeSettings.DEFAULT
        val lookupTracker = SharedInstances.NO_LOOKUP
        val contractDeserializer = DefaultContracts.DEFAULT
        // Example: mask = 0x6000 sets bits 0x2000 and 0x4000, so the additional parts and the
        // declaration filter take defaults, while the type checker comes from kotlinTypeChecker
        // because 0x10000 is clear. Arguments at masked positions are ignored, so callers can pass
        // null there, and bits the code does not test have no effect.
        val additionalParts = if ((mask and 0x2000) != 0) {
            SharedInstances.NO_ADDITIONAL_PARTS
        } else {
            additionalClassPartsProvider
        }
        val declarationFilter = if ((mask and 0x4000) != 0) {
            DefaultFilter.NONE
        } else {
            platformDependentDeclarationFilter
        }
        val typeChecker = if ((mask and 0x10000) != 0) {
            DefaultTypeChecker.DEFAULT
        } else {
            kotlinTypeChecker
        }
        // No argument feeds this value: it is TypeTransformer.NONE when bit 0x40000 is set and
        // null otherwise.
        val typeTransformer = if ((mask and 0x40000) != 0) TypeTransformer.NONE else null
        // With bit 0x80000 the translators become a one-element list holding
        // DefaultTypeAttributeTranslator.INSTANCE; without it the argument is stored as given,
        // even if null.
        val translators = if ((mask and 0x80000) != 0) {
            listOf(DefaultTypeAttributeTranslator.INSTANCE)
        } else {
            typeAttributeTranslators
        }
        // Typed Any? because the default comes from LocalClassifierTypeSettings, while the
        // argument is a DeserializationConfiguration.
        val enumEntriesSupport: Any? = if ((mask and 0x100000) != 0) {
            LocalClassifierTypeSettings.ENUM_ENTRIES_DEFAULT
        } else {
            enumEntriesDeserializationSupport
        }
        this.storageManager = storageManager
        this.moduleDescriptor = moduleDescriptor
        this.configuration = configuration
        this.classDataFinder = classDataFinder
        this.annotationAndConstantLoader = annotationAndConstantLoader
        this.packageFragmentProvider = packageFragmentProvider
        this.localClassifierTypeSettings = localClassifierTypeSettings
        this.errorReporter = errorReporter
        this.lookupTracker = lookupTracker
        this.flexibleTypeDeserializer = flexibleTypeDeserializer
        this.fictitiousClassDescriptorFactories = fictitiousClassDescriptorFactories
        this.notFoundClasses = notFoundClasses
        this.contractDeserializer = contractDeserializer
        this.additionalClassPartsProvider = additionalParts
        this.platformDependentDeclarationFilter = declarationFilter
        this.extensionRegistryLite = extensionRegistryLite
        this.kotlinTypeChecker = typeChecker
        this.samConversionResolver = samConversionResolver
        this.platformDependentTypeTransformer = typeTransformer
        this.typeAttributeTranslators = translators
        this.enumEntriesDeserializationSupport = enumEntriesSupport
        // Built only after every field above is assigned, because the ClassDeserializer receives
        // this object and can then read those fields.
        components = ClassDeserializer(this)
    }

    /**
     * Each call makes a new context that shares this component set and carries one file's name
     * resolver, tables and version. descriptor is passed third, after nameResolver, so the
     * argument order differs from the parameter order. The last two constructor arguments are
     * always null and an empty list.
     */
    fun createContext(
        descriptor: PackageFragmentDescriptor,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: BinaryVersion,
        containerSource: DeserializedContainerSource?
    ): DeserializationContext = DeserializationContext(
        this,
        nameResolver,
        descriptor,
        typeTable,
        versionRequirementTable,
        metadataVersion,
        containerSource,
        null,
        emptyList()
    )

    fun deserializeClass(classId: ClassId): ClassDescriptor? {
        val deserializer = components as ClassDeserializer
        val knownClassIds = ClassDeserializer.knownClassIds
        // Passes null as the second argument and returns the ClassDeserializer's result unchanged,
        // including null.
        return deserializer.deserializeClass(classId, null)
    }

    /**
     * Takes 22 nullable views, one for each field, and assigns them in declaration order. It never
     * builds a ClassDeserializer, so components ends up holding a view.
     */
    constructor(
        rootLayout: ConstraintLayout?,
        primaryButton: FloatingActionButton?,
        checkedText: AppCompatCheckedTextView?,
        contentLayout: ConstraintLayout?,
        secondaryButton: FloatingActionButton?,
        image: AppCompatImageView?,
        firstList: RecyclerView?,
        secondList: RecyclerView?,
        thirdList: RecyclerView?,
        firstText: AppCompatTextView?,
        secondText: AppCompatTextView?,
        thirdText: AppCompatTextView?,
        fourthText: AppCompatTextView?,
        fifthText: AppCompatTextView?,
        sixthText: AppCompatTextView?,
        seventhText: AppCompatTextView?,
        eighthText: AppCompatTextView?,
        ninthText: AppCompatTextView?,
        firstDivider: View?,
        secondDivider: View?,
        thirdDivider: View?,
        fourthDivider: View?
    ) {
        // Each argument goes to the field at the same position, so rootLayout lands in
        // storageManager and fourthDivider in components. Reading a view back means going through
        // this mapping.
        storageManager = rootLayout
        moduleDescriptor = primaryButton
        configuration = checkedText
        classDataFinder = contentLayout
        annotationAndConstantLoader = secondaryButton
        packageFragmentProvider = image
        localClassifierTypeSettings = firstList
        errorReporter = secondList
        lookupTracker = thirdList
        flexibleTypeDeserializer = firstText
        fictitiousClassDescriptorFactories = secondText
        notFoundClasses = thirdText
        contractDeserializer = fourthText
        additionalClassPartsProvider = fifthText
        platformDependentDeclarationFilter = sixthText
        extensionRegistryLite = seventhText
        kotlinTypeChecker = eighthText
        samConversionResolver = ninthText
        platformDependentTypeTransformer = firstDivider
        typeAttributeTranslators = secondDivider
        enumEntriesDeserializationSupport = thirdDivider
        components = fourthDivider
    }
}
