package app.ui.navigation

import androidx.lifecycle.viewModelScope

import android.content.Context
import android.view.View
import androidx.lifecycle.s_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.z0_2
import annotations.Annotations
import app.chat.adapters.AttachmentViewHolder
import app.injection.DeserializationComponents
import app.submit.assignment.AssignmentAttachmentViewHolder
import app.util.orFalse
import attachment.AttachmentUI
import attachment.FileType
import builtins.InterfaceFactory
import builtins.InterfaceScope
import builtins.PlatformBuiltIns
import builtins.PlatformSettings
import chains.RealChain
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.rooms.streams.ui.StreamsFragment
import components.ContextHolder
import components.JavaComponents
import components.TypeParameterResolver
import consent.ConsentState
import context.ResolverContext
import context.StateHolder
import coroutines.Dispatcher
import coroutines.ProcessScope
import descriptors.Annotated
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationContainer
import descriptors.FunctionDescriptor
import descriptors.Modality
import deserialize.AnnotationLoader
import deserialize.TypeDeserializer
import deserialized.DeserializedTypeParameter
import dispatch.MainDispatcherHolder
import errors.Throwables
import failures.ResolutionError
import files.StorageFolder
import impl.SimpleClassDescriptor
import inlineclasses.InlineClasses
import javamodel.JavaPackage
import javaresolve.ClassReference
import javaresolve.ResolverCaches
import lambdas.TaggedCallback
import lazyjava.JavaPackageFragment
import lazyjava.LazyJavaClass
import lazyjava.PackageMemberScope
import lookup.MissingClasses
import metadata.NameResolver
import names.Name
import projection.ArgumentProjection
import projection.ArgumentVariance
import projection.Lookups
import protobuf.TypeProto
import protobuf.TypeTable
import qualifiers.Qualifiers
import reflection.ArgumentJavaTypeLambda
import reflection.FunctionReference
import reflection.JvmSignatures
import reflection.ReflectType
import reflection.ReflectTypeLambda
import session.MultiplexLambda
import resolve.ClassIds
import retry.Backoff
import signatures.Descriptors
import state.StateSource
import storage.StorageManager
import types.Launcher
import types.TypeConstructor
import types.TypeRefiner
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda

/** Zero-argument callback whose behaviour is selected by [kind]. */
class TaggedLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each kind fixes the runtime types of first and second, and a mismatch throws
     * ClassCastException. Kinds that are not listed, including 20, reach the last branch.
     */
    override fun invoke(): Any? =
        when (kind) {
        // For example, this yields filesDir/datastore/firebase_session_settings.preferences_pb, so
        // the file name follows the property's name.
        0 ->
            File(
                (first as Context).applicationContext.filesDir,
                "datastore/${(second as FirebaseSessionDataStoreProperty).name}.preferences_pb",
            )
        1 -> {
            // Runs on the immediate main dispatcher. The launched job is discarded, and callers
            // only get Unit.
            Launcher.launch(
                ProcessScope,
                MainDispatcherHolder.dispatcher.immediate(),
                0,
                s_2(first as LiveData, second as z0_2, null),
                2,
            )
            Unit
        }
        2 -> StateHolder(first as Dispatcher, (second as StateSource).current())
        3 -> {
            (first as ValsaLinFragment).apply {
                // The prompt flag is recorded before the embedded view is hidden.
                viewModel().permissionPrompts
                    .set(
                        "android.permission.POST_NOTIFICATIONS",
                        true,
                    )
                (second as PermissionEmbedded).visibility = View.GONE
            }
            Unit
        }
        4 -> {
            (first as LoginPhoneFragment).apply {
                LoginViewModel.sendVerificationCode(viewModel.value, second as String)
            }
            Unit
        }
        5 -> {
            val progressIndeterminateFeature = this.first as AttachmentUI
            // Clicks are ignored while the attachment is still loading.
            if (!progressIndeterminateFeature.isLoading) {
                (second as AttachmentViewHolder).listener.onClick(progressIndeterminateFeature)
            }
            Unit
        }
        6 -> {
            (first as StreamsFragment).apply {
                viewModel().permissionPrompts
                    .set(
                        "android.permission.POST_NOTIFICATIONS",
                        true,
                    )
                (second as PermissionEmbedded).visibility = View.GONE
            }
            Unit
        }
        7 -> {
            val fragment = first as AssignmentAttachmentViewHolder
            val viewModel = fragment.binding.viewModel
            // Nothing happens when the binding has no view model.
            if (viewModel != null) {
                val attachmentUI =
                    second as AttachmentUI
                val combinedAttachments =
                    viewModel.attachments
                val temp =
                    if (combinedAttachments.value.contains(attachmentUI).orFalse()) {
                        combinedAttachments
                    } else {
                        null
                    }
                temp?.let {
                    temp.update(temp.value.filter { it.id != attachmentUI.id })
                }
                // The upload is deleted for FILE attachments whether or not the entry was found in
                // the list.
                if (attachmentUI.type == FileType.FILE) {
                    val outputFile =
                        listOf(attachmentUI.id)
                    com.bumptech.glide.e_2
                        .M(
                            viewModel.uploads.delete("assignments",
                                outputFile),
                            viewModel.viewModelScope,
                        )
                }
            }
            Unit
        }
        8 -> {
            val sdkInstanceName = first as String
            val cause = second as Throwable
            val format =
                "SDK instance with name %s is not found, returning no-op implementation." +
                        " Please make sure to call Datadog.initialize([instanceName]) before" +
                        " getting the instance. SDK instance was requested from:\n%s"
            // Splitting and rejoining with "\n" gives the stack trace uniform line breaks.
            val causes = Throwables.stackTraceText(cause).lineSequence().toList().joinToString("\n")
            // Locale.US keeps the message format independent of the device locale.
            val message = format.format(Locale.US, sdkInstanceName, causes)
            message
        }
        9 -> {
            // Grows the delay by 10%, capped at the maximum delay.
            val backoff = first as Backoff
            val nextDelay = com.bumptech.glide.d_2.o0(backoff.delay * 1.1)
            // The delay is written before the latch is released, so a thread returning from await
            // sees the new value.
            backoff.delay = Math.min(backoff.maxDelay, nextDelay)
            (second as CountDownLatch).countDown()
            Unit
        }
        10 -> {
            val persisted = first as ConsentState
            val initial = second as ConsentState
            val message = "Unexpected consent migration from $persisted to $initial"
            message
        }
        11 -> {
            val filePath = (first as File).path
            val sdkStoragePath = (second as StorageFolder).directory.path
            val format = Locale.US
            val message =
                "The file provided (%s) doesn't belong to the current folder (%s)"
                    .format(format, filePath, sdkStoragePath)
            message
        }
        12 -> {
            val sdkInstanceName = first as String
            val request = second as RealChain
            val message =
            "$sdkInstanceName for OkHttp instrumentation is not" +
            " found, skipping tracking of request with url=${request.request.url}"
            message
        }

        13 -> {
            val scope = first as FunctionReference

            val descriptor = scope.container
            val name = second as String
            val signature = scope.signature

            val candidates: Iterable<*>
            val members: List<*>
            // "<init>" selects constructors and any other name selects functions. In both cases a
            // member matches when its JVM signature equals the referenced one.
            if (name == "<init>") {
                val constructors = descriptor.constructorDescriptors().toList()
                candidates = constructors
                members =
                    constructors.filter { member ->
                        val methodSignature =
                            if (member.isPrimary() &&
                                InlineClasses.isInlineClass(member.containingDeclaration)
                            ) {
                                // An inline class's primary constructor maps to constructor-impl
                                // returning void. Its "V" is swapped for the class descriptor so
                                // it can match signatures that return the class. Any other shape
                                // fails require with IllegalArgumentException.
                                val jvmSignature = JvmSignatures.map(member).asString()
                                require(
                                    jvmSignature.startsWith("constructor-impl") &&
                                            jvmSignature.endsWith(")V"),
                                ) {
                                    "Invalid signature of $member: $jvmSignature"
                                }
                                jvmSignature.removeSuffix("V") +
                                        Descriptors.ofClass(
                                            ClassIds
                                                .of(member.containingDeclaration)!!
                                                .asString(),
                                        )
                            } else {
                                JvmSignatures.map(member).asString()
                            }
                        methodSignature == signature
                    }
            } else {
                val functionName = Name.identifier(name)
                val functions = descriptor.functionsByName(functionName)
                candidates = functions
                members =
                    functions.filter {
                        JvmSignatures.map(it).asString() == signature
                    }
            }

            // Zero matches and several matches both fail. The error lists every candidate, not
            // just the matches, or says "no members found" when there are none.
            if (members.size != 1) {
                val allMembers =
                    candidates.joinToString("\n", transform = MultiplexLambda.descriptorRenderer)
                throw ResolutionError(
                    "Function '$name' (JVM signature: $signature) not resolved in $descriptor:" +
                            (if (allMembers.isEmpty()) " no members found" else "\n" + allMembers),
                    2,
                )
            }
            members.single() as FunctionDescriptor
        }
        14 -> {
            val id1 = first as ReflectType

            val nestedClassifier = id1.type.arguments()
            // A type with no arguments returns an empty list without creating the lazy value.
            if (nestedClassifier.isEmpty()) {
                emptyList<ArgumentProjection>()
            } else {
                // With PUBLICATION the value may be computed more than once under contention, and
                // only the first result is kept.
                val inner = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectTypeLambda(id1, 0))
                val computeJavaType = second as Function0<*>?

                nestedClassifier.mapIndexed { index, param ->
                    if (param.isStarProjection()) {
                        ArgumentProjection.STAR
                    } else {
                        val projection = param.type
                        val javaType =
                            if (computeJavaType == null) null else ArgumentJavaTypeLambda(id1, index, inner)
                        val reifiedType = ReflectType(projection, javaType)
                        // This relies on the declaration order of the projection kind enum: 0 is
                        // invariant, 1 is in, 2 is out. Reordering that enum changes the mapping.
                        when (param.projectionKind().ordinal) {
                            0 -> ArgumentProjection(ArgumentVariance.INVARIANT, reifiedType)
                            1 -> ArgumentProjection(ArgumentVariance.IN, reifiedType)
                            2 -> ArgumentProjection(ArgumentVariance.OUT, reifiedType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
        15 -> {
            val annotationClass = first as Class<*>
            val values = second as Map<*, *>
            buildString {
                append('@')
                // canonicalName is null for local and anonymous classes, which appends "null".
                append(annotationClass.canonicalName)
                // Entries are joined with ", " inside parentheses, so an empty map renders as
                // "@Name()".
                values.entries.joinTo(this, ", ", "(", ")", transform = MultiplexLambda.entryRenderer)
            }
        }
        16 -> {
            val f = first as InterfaceFactory

            // Builds an abstract interface whose only supertype is Any from the module's
            // built-ins.
            val klass =
                SimpleClassDescriptor(
                    f.computeContainingDeclaration.invoke(f.module) as DeclarationContainer,
                    InterfaceFactory.interfaceName,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(
                        f.module
                            .builtIns
                            .anyType,
                    ),
                    second as StorageManager,
                )

            // The class must be initialized before it is returned. It gets no constructors and no
            // primary constructor, since interfaces have none.
            klass.initialize(InterfaceScope(second as StorageManager, klass), emptySet(), null)

            klass
        }
        17 -> {
            val name = first as PlatformBuiltIns
            val scope = name.builtInsModule
            val containingDeclaration = second as StorageManager
            val memberScope = TaggedCallback(10, name)
            PlatformSettings(
                scope,
                containingDeclaration,
                memberScope,
            )
        }
        18 -> {
            val supertypeRef = first as PlatformSettings
            val scope = supertypeRef.components()
            val containingDeclaration = second as StorageManager
            val kotlinType =
                Lookups.findClass(
                    scope.module,
                    InterfaceFactory.interfaceClassId,
                    MissingClasses(containingDeclaration, supertypeRef.components().module),
                )
            kotlinType.defaultType
        }
        19 -> {
            val scope = first as LazyJavaClass
            val strategy = ResolverCaches.EMPTY
            val initializeScope = second as ClassDescriptor
            val context = scope.context
            val components = context.components as JavaComponents
            // A separate JavaComponents instance is built with the same values, so the new class
            // does not share the original instance.
            val copy =
                JavaComponents(
                    components.storage,
                    components.finder,
                    components.classFinder,
                    components.descriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.propertyEvaluator,
                    components.samResolver,
                    components.sourceFactory,
                    components.moduleClassResolver,
                    components.packageProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.qualifierResolver,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.javaModuleResolver,
                )
            // The new class keeps the original type parameter resolver and qualifiers, and only
            // the components are replaced.
            LazyJavaClass(
                ResolverContext(
                    copy,
                    context.typeParameterResolver as TypeParameterResolver,
                    context.delegateQualifiers as Lazy<*>,
                ),
                scope.containingDeclaration,
                scope.jClass,
                initializeScope,
            )
        }

        21 -> {
            val scope = first as ResolverContext
            // Looks the referenced class up among the module's built-ins by its fully qualified
            // name.
            scope.module.builtIns
                .getBuiltInClassByFqName((second as ClassReference).fqName)
                .defaultType
        }

        22 -> {
            val holder = first as ResolverContext
            val annotations = (second as Annotated).annotations
            (holder.components as JavaComponents).qualifierResolver.merge(
                (holder.defaultQualifiers as Lazy<*>).value as Qualifiers,
                annotations,
            )
        }

        23 -> {
            val scope = first as ResolverContext
            val additionalAnnotations = second as Annotations
            // Reading the lazy default qualifiers here forces their computation before the merge.
            val result = (scope.components as JavaComponents).qualifierResolver
                .merge(
                    (scope.defaultQualifiers as Lazy<*>).value as Qualifiers,
                    additionalAnnotations,
                )
            result
        }

        24 -> {
            val scope = first as ContextHolder
            JavaPackageFragment(
                scope.context,
                second as JavaPackage,
            )
        }
        25 -> {
            val scope = first as ResolverContext
            val finder = (scope.components as JavaComponents).finder
            val packageFqName = (second as PackageMemberScope).javaPackage.fqName
            null
        }

        26 -> {
            val typeParameterRef = (first as TypeDeserializer).context
            val typeParameter = (typeParameterRef.components as DeserializationComponents).annotationLoader
                as AnnotationLoader
            // Type annotations are read through the deserialization context's name resolver.
            typeParameter.loadTypeAnnotations(second as TypeProto, typeParameterRef.nameResolver as NameResolver)
        }

        27 -> {
            val variantTypeRef = first as DeserializedTypeParameter
            val declaredTypeParameter = second as TypeTable

            val inheritedTypeParameter =
                ((variantTypeRef.context.components as DeserializationComponents).annotationLoader as AnnotationLoader)
                    .loadTypeParameterAnnotations(variantTypeRef.protoData, declaredTypeParameter)

            // toList copies the loaded annotations into a list.
            inheritedTypeParameter.toList()
        }
        else -> {
            val refiner = first as TypeRefiner
            val supertypes = (second as TypeConstructor).supertypes()
            // The refinement is applied to a null receiver, so this always fails.
            throw NullPointerException()
        }
    }
}
