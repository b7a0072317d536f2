/*
 * Translates Kotlin metadata enums for class kind, modality, type-argument projection and
 * type-parameter variance into the descriptor enums. Each method is a stateless when mapping,
 * except that some inputs fall back to defaults or are rejected.
 */
package kotlin.metadata.mapping

import descriptors.ClassKind
import descriptors.Modality
import metadata.KmClass
import metadata.KmModality
import metadata.KmType
import metadata.KmTypeParameter
import types.Variance

object MetadataMapper {
    // KmClass.Kind -> ClassKind
    fun mapClassKind(kind: KmClass.Kind?): ClassKind {
        return when (kind) {
            KmClass.Kind.CLASS -> ClassKind.CLASS
            KmClass.Kind.INTERFACE -> ClassKind.INTERFACE
            KmClass.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
            KmClass.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
            KmClass.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
            // Companion and plain objects both become OBJECT, so that distinction is lost; null
            // and any other kind fall to CLASS.
            KmClass.Kind.OBJECT, KmClass.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
            else -> ClassKind.CLASS
        }
    }

    fun mapModality(modality: KmModality?): Modality {
        // A null modality also yields FINAL.
        return when (modality) {
            KmModality.FINAL -> Modality.FINAL
            KmModality.OPEN -> Modality.OPEN
            KmModality.ABSTRACT -> Modality.ABSTRACT
            KmModality.SEALED -> Modality.SEALED
            else -> Modality.FINAL // 默认 final
        }
    }


    fun mapTypeProjection(projection: KmType.Argument.Projection): Variance {
        return when (projection) {
            KmType.Argument.Projection.IN -> Variance.IN_VARIANCE
            KmType.Argument.Projection.OUT -> Variance.OUT_VARIANCE
            KmType.Argument.Projection.INV -> Variance.INVARIANT
            // Star projections have no variance here, so callers must handle them before calling.
            KmType.Argument.Projection.STAR -> throw IllegalArgumentException(
                "Only IN, OUT and INV are supported. Actual argument: $projection"
            )
        }
    }

    /**
     * Each of the three constants maps directly; the when is exhaustive without an else.
     */
    fun mapVariance(variance: KmTypeParameter.Variance): Variance {
        return when (variance) {
            KmTypeParameter.Variance.IN -> Variance.IN_VARIANCE
            KmTypeParameter.Variance.OUT -> Variance.OUT_VARIANCE
            KmTypeParameter.Variance.INV -> Variance.INVARIANT
        }
    }
}
