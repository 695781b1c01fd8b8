/*
 * Function object mapping a PublishType to the Int in its labelResId.
 */
package veldaNia

import jp.co.oblato.fenleno.data.entity.PublishType

internal object PublishTypeLabelResIdLambda : (PublishType) -> Int {
    override operator fun invoke(v: PublishType) = v.labelResId
}
