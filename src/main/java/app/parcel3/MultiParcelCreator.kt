/*
 * Rebuilds one of seventeen kinds of object from a Parcel, chosen by an integer type code fixed
 * when the creator is built. createFromParcel hands the parcel to read, which either forwards to
 * the target class's own CREATOR or reads fields in a fixed order and calls the constructor
 * itself. newArray allocates an array of the class chosen by the same code. The code must match
 * the class that wrote the parcel, because each branch reads a different sequence of values. Any
 * code outside 0 to 15 falls through to the Coordinates branch.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.common.collect.ImmutableList
import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import update.status.SerializableBase
import app.address.CustomDestination
import app.product.model.ProductResponse
import app.update2.AppUpdateConfig

/**
 * T must be the class that type selects, since nothing here checks that the two agree.
 */
internal class MultiParcelCreator<T>(private val type: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked under type erasure, so a mismatch never fails here but only where
     * the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Returns Any? so that all seventeen branches share one result type, and each branch advances
     * the parcel cursor by exactly what it reads.
     */
    private fun read(parcel: Parcel): Any? {
        return when (type) {
            0 -> GeobFrame.CREATOR.createFromParcel(parcel)
            1 -> InternalFrame.CREATOR.createFromParcel(parcel)
            2 -> MlltFrame.CREATOR.createFromParcel(parcel)
            3 -> PrivFrame.CREATOR.createFromParcel(parcel)
            // Reads in write order a non-null string, where !! throws on null, then a nullable
            // string, then a string array that is copied into an ImmutableList.
            4 -> TextInformationFrame(
                parcel.readString()!!, parcel.readString(),
                ImmutableList.copyOf(parcel.createStringArray()!!)
            )

            5 -> UrlLinkFrame.CREATOR.createFromParcel(parcel)
            6 -> AuthenticationToken.CREATOR.createFromParcel(parcel)
            7 -> AuthenticationTokenClaims.CREATOR.createFromParcel(parcel)
            8 -> AuthenticationTokenHeader.CREATOR.createFromParcel(parcel)
            9 -> GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel)
            10 -> Profile.CREATOR.createFromParcel(parcel)
            // The cast to the non-null AppUpdateConfig throws if null was written.
            11 -> ForcedConfigUpdateArgs(parcel.readSerializable() as AppUpdateConfig)
            // The first value must be non-null and the second may be null, and they are read in
            // this order.
            12 -> ElveRixScreenArgs(
                parcel.readSerializable() as SerializableBase,
                parcel.readSerializable() as CustomDestination?
            )
            // Reads a serialized ProductResponse followed by an int, so the writer must emit them
            // in the same order.
            13 -> ProductPhotoFullScreenArgs(
                parcel.readSerializable() as ProductResponse,
                parcel.readInt()
            )
            14 -> MotionPhotoMetadata.CREATOR.createFromParcel(parcel)
            15 -> SmtaMetadataEntry.CREATOR.createFromParcel(parcel)
            else -> Coordinates(parcel.readDouble(), parcel.readDouble())
        }
    }

    /**
     * The concrete element type is given to arrayOfNulls so the runtime array class matches the
     * type code, and the cast to Array<T?> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun newArray(size: Int): Array<T?> {
        return (when (type) {
            0 -> arrayOfNulls<GeobFrame>(size)
            1 -> arrayOfNulls<InternalFrame>(size)
            2 -> arrayOfNulls<MlltFrame>(size)
            3 -> arrayOfNulls<PrivFrame>(size)
            4 -> arrayOfNulls<TextInformationFrame>(size)
            5 -> arrayOfNulls<UrlLinkFrame>(size)
            6 -> arrayOfNulls<AuthenticationToken>(size)
            7 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            8 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            // A star projection is needed because ParcelableResourceWithMimeType takes a type
            // parameter.
            9 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            10 -> arrayOfNulls<Profile>(size)
            11 -> arrayOfNulls<ForcedConfigUpdateArgs>(size)
            12 -> arrayOfNulls<ElveRixScreenArgs>(size)
            13 -> arrayOfNulls<ProductPhotoFullScreenArgs>(size)
            14 -> arrayOfNulls<MotionPhotoMetadata>(size)
            15 -> arrayOfNulls<SmtaMetadataEntry>(size)
            else -> arrayOfNulls<Coordinates>(size)
        }) as Array<T?>
    }
}
